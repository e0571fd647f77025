// Stand-in for Fresco, a renderer not built here: sets nothing up.
package com.facebook.drawee.backends.pipeline

import android.content.Context

object Fresco {
    fun initialize(context: Context) {}
}
