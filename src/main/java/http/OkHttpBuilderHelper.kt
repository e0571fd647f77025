/*
 * Sets 30-second connect, read and write timeouts on the given OkHttp builder and returns that
 * same builder.
 */
package http

import okhttp3.OkHttpClient

import java.util.concurrent.TimeUnit

object OkHttpBuilderHelper {
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
}
