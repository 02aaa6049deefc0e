/*
 * Open base type for every event posted through EventDispatcher.
 */
package com.nordadex.contentad.common.event

open class BusEvent
