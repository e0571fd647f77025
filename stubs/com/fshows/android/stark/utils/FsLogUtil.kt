// Stand-in for the maker's log helper: writes to android.util.Log.
package com.fshows.android.stark.utils

import android.util.Log

object FsLogUtil {
    fun error(message: String, throwable: Throwable) = Log.e("FsLog", message, throwable)
}
