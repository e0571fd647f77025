/*
 * Handles a couponVerify scheme URI by reading its channel and code query parameters and posting
 * them as a JSON body to the coupon/verify endpoint through Volley. If either parameter is bad, it
 * shows an error toast and sends nothing. Otherwise the callback turns the server's result into a
 * toast. Success shows a text built from the channel's desc, and an error shows the message it is
 * given.
 */
package com.renrato.nova.sdk.scheme

import android.content.Context
import android.net.Uri

import androidx.annotation.Keep

import com.android.volley.toolbox.Volley
import com.fshows.android.stark.scheme.SchemeAction
import com.hjq.toast.Toaster
import com.renrato.nova.sdk.constants.enums.ChannelTypeEnum
import com.renrato.nova.sdk.model.domain.request.NovaSdkPublicRequest

import nova.volley.NovaApiDefinition
import nova.volley.NovaApiRequest
import nova.volley.NovaSdkCallback

class NovaSdkCouponVerifySchemeAction : SchemeAction {

    override val path = "couponVerify"

    override fun doAction(context: Context, uri: Uri) {
        // The channel must match an enum code exactly, so channel=X gives null and the parameter
        // error toast.
        val channel = ChannelTypeEnum.values().find { it.code == uri.getQueryParameter("channel") }
        val code = uri.getQueryParameter("code")
        if (channel == null || code.isNullOrEmpty()) {
            Toaster.show("核销参数错误")
            return
        }
        val callback = object : NovaSdkCallback {
            override fun onStart() {}
            override fun onSuccess(response: Any?) = Toaster.show("${channel.desc}券核销成功")
            override fun onError(errorCode: String, errorMessage: String) = Toaster.show(errorMessage)
            override fun onFinish() {}
        }
        val apiRequest = NovaApiRequest(NovaApiDefinition<CouponVerifyRequest, Any>("coupon/verify", Any::class.java))
        Volley.newRequestQueue(context).add(apiRequest.buildRequest(callback, CouponVerifyRequest(channel.code, code)))
    }

    @Keep
    class CouponVerifyRequest(val channel: String, val code: String) : NovaSdkPublicRequest()
}
