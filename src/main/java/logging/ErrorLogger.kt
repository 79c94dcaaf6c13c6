/*
 * Writes a message and throwable to the Android log at error level under the given tag.
 */
package logging

import android.util.Log

object ErrorLogger {
    fun logError(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}
