/*
 * Pairs an author name with an integer total and provides no defaults.
 */
package com.gartazo.android.net.model

data class Author(val author: String, val total: Int)
