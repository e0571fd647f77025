/*
 * Sets up the SDK's process-wide state from a host context and then starts the libraries the SDK
 * relies on. It stores the application context, caches the screen size in pixels and keeps the
 * supplied config. It then starts, in order, the foundation layer, toasts, Fresco, scheme handling
 * and the OkGo HTTP client. init must run before anything reads applicationContext, which is
 * lateinit and throws if read unset. The screen fields stay 0 until init runs.
 */
package com.renrato.nova.sdk

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics

import androidx.annotation.Keep

import http.OkHttpBuilderHelper

import com.facebook.drawee.backends.pipeline.Fresco
import com.fshows.android.stark.FsFoundationInitializer
import com.fshows.android.stark.scheme.SchemeDispatcher
import com.hjq.toast.Toaster
import com.renrato.nova.sdk.scheme.NovaSdkCouponVerifySchemeAction
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.interceptor.HttpLoggingInterceptor

import util.DebugUtil

import java.util.logging.Level

import okhttp3.OkHttpClient

@Keep
object NovaSdkInitializer {

    internal lateinit var applicationContext: Context

    private var novaSdkConfig: NovaSdkConfig? = null

    var screenWidth = 0

    var screenHeight = 0

    /**
     * When no config is stored, each call returns a new default instance, so changes made to that
     * returned object are lost.
     */
    fun getSdkConfig(): NovaSdkConfig {
        return novaSdkConfig ?: NovaSdkConfig()
    }

    @JvmOverloads
    @JvmStatic
    fun init(context: Context, config: NovaSdkConfig? = null) {
        // Assigned first because initScreen and initOkGo read this field.
        applicationContext = context.applicationContext
        initScreen()

        // A null config keeps any config stored by an earlier init, or stores a fresh default if
        // there is none.
        novaSdkConfig = config ?: getSdkConfig()
        FsFoundationInitializer.init(context, true)
        Toaster.init(context.applicationContext as Application)

        Fresco.initialize(context)

        initScheme()

        initOkGo(applicationContext)

    }

    private fun initScheme() {
        SchemeDispatcher.getInstance().registerAction(NovaSdkCouponVerifySchemeAction())
    }

    private fun initOkGo(context: Context) {
        val builder = OkHttpBuilderHelper.configure(OkHttpClient.Builder())
        val loggingInterceptor = HttpLoggingInterceptor("OkGo")
        // Debug builds log full request and response bodies, and other builds log only basic
        // details.
        val level = if (DebugUtil.isDebug()) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.BASIC
        }
        loggingInterceptor.setPrintLevel(level)
        loggingInterceptor.setColorLevel(Level.INFO)
        builder.addInterceptor(loggingInterceptor)
        // Every OkGo request uses the client built above, with caching turned off and a retry
        // count of 1.
        OkGo.getInstance().init(context.applicationContext as Application)
            .setOkHttpClient(builder.build())
            .setCacheMode(CacheMode.NO_CACHE)
            .setCacheTime(-1)
            .setRetryCount(1)
    }

    private fun initScreen() {
        val dm: DisplayMetrics = applicationContext.resources.displayMetrics
        // These fields are only set here, so they keep the size from the time of init.
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
    }

}
