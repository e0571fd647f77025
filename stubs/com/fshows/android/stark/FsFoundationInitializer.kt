// Stand-in for the maker's foundation library: sets nothing up.
package com.fshows.android.stark

import android.content.Context

object FsFoundationInitializer {
    fun init(context: Context, debug: Boolean) {}
}
