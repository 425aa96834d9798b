/*
 * Forwards debug messages, and error messages with their throwable, to Android's Log.
 */
package com.zenvitec.lib

import android.util.Log

object BuzzLog {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun e(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
