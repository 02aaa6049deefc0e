/*
 * Typed reads and writes over the "idiom" preferences file, the same file SP reads the ad share
 * from; numbers default to 0 when unset, and every write goes through apply.
 */
package com.gartazo.android.utils

import android.content.Context
import com.gartazo.android.IdiomApp
import lib.text.strings.StringDecoder

/** The app's settings, in one preferences file. */
object SPHelper {
    /**
     * StringDecoder produces this key once, when the object is first used.
     */
    private val SUBJECT_NUM = StringDecoder.decode(-15475355079419L)
    private const val USER_JSON = "user_json"
    private const val GROMORE_PERCENT = "gromore_percent"

    private val sp get() = IdiomApp.instance.getSharedPreferences("idiom", Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean = false) = sp.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getInt(key: String) = sp.getInt(key, 0)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getLong(key: String) = sp.getLong(key, 0L)

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun getUserJson(): String? = sp.getString(USER_JSON, null)

    fun putUserJson(json: String?) = sp.edit().putString(USER_JSON, json).apply()

    /** The number of the subject the quiz is on; the first is 1. */
    val subjectNum get() = sp.getInt(SUBJECT_NUM, 1)

    /**
     * Reads the number and stores one more: with nothing stored the read gives 1, so 2 is written.
     */
    fun putSubjectNum() = putInt(SUBJECT_NUM, subjectNum + 1)

    /**
     * Stored under the key SP.isMbEnabled reads: 30 lets a draw of 0 to 99 pass in 30 of 100
     * cases.
     */
    fun putGromorePercent(percent: Int) = putInt(GROMORE_PERCENT, percent)
}
