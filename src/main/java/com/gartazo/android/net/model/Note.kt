/*
 * Holds a mutable time and text pair that is Serializable, with defaults of zero and empty.
 */
package com.gartazo.android.net.model

import java.io.Serializable

data class Note(var time: Long = 0, var content: String = "") : Serializable
