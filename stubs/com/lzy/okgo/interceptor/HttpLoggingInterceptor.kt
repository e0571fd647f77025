// Stand-in for OkGo's logging interceptor: logs each request line, with its body at BODY.
package com.lzy.okgo.interceptor

import okhttp3.Interceptor
import okio.Buffer

import java.util.logging.Logger

class HttpLoggingInterceptor(private val tag: String) : Interceptor {
    enum class Level { BASIC, BODY }

    private var printLevel = Level.BASIC
    private var colorLevel = java.util.logging.Level.INFO

    fun setPrintLevel(level: Level) { printLevel = level }

    fun setColorLevel(level: java.util.logging.Level) { colorLevel = level }

    /**
     * This stub logs only the request, unlike OkGo's interceptor, which also logs the response.
     */
    override fun intercept(chain: Interceptor.Chain) = chain.request().let {
        val body = Buffer().also { buffer -> if (printLevel == Level.BODY) it.body?.writeTo(buffer) }.readUtf8()
        Logger.getLogger(tag).log(colorLevel, "--> ${it.method} ${it.url} $body")
        chain.proceed(it)
    }
}
