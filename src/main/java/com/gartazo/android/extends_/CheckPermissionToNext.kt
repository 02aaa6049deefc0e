/*
 * Holds a do-nothing lambda, passed as the cancel callback in the calendar check.
 */
package com.gartazo.android.extends_

internal val checkCalendarMessageCallback = {}
