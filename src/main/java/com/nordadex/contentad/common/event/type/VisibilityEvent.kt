/*
 * Bus event that carries a single visible flag.
 */
package com.nordadex.contentad.common.event.type

import com.nordadex.contentad.common.event.BusEvent

class VisibilityEvent(val visible: Boolean) : BusEvent()
