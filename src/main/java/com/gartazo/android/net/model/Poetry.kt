/*
 * Serializable poem record whose content property builds a short preview.
 */
package com.gartazo.android.net.model

import java.io.Serializable

data class Poetry(
    val author: String,
    val created_at: String,
    val dynasty: String,
    val id: String,
    val paragraphs: List<String>?,
    val tags: String,
    val title: String,
    val type: String
) : Serializable {

    /**
     * Null paragraphs give empty text; ["a","b","c"] yields "ab", with no separator.
     */
    val content: String
        get() = paragraphs.orEmpty().take(2).joinToString("")
}
