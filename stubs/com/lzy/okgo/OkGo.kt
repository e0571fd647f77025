// Stand-in for OkGo: keeps the client, ignores cache and retry settings.
package com.lzy.okgo

import android.app.Application

import com.lzy.okgo.cache.CacheMode

import okhttp3.OkHttpClient

object OkGo {
    var client: OkHttpClient? = null

    fun getInstance() = this

    fun init(app: Application) = this

    fun setOkHttpClient(client: OkHttpClient) = apply { this.client = client }

    fun setCacheMode(mode: CacheMode) = this

    fun setCacheTime(time: Long) = this

    fun setRetryCount(count: Int) = this
}
