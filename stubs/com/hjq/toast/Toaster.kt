// Stand-in for the Toaster library: shows texts as Android Toasts.
package com.hjq.toast

import android.app.Application
import android.widget.Toast

object Toaster {
    private lateinit var application: Application

    fun init(application: Application) { this.application = application }

    fun show(text: CharSequence) = Toast.makeText(application, text, Toast.LENGTH_SHORT).show()
}
