/*
 * Turns an API definition into a Volley request that carries signed headers and reports its result
 * to a callback. buildRequest calls onStart, signs the request body with NovaSigner and builds the
 * Volley request with success and error lambdas. It then applies the retry policy and tag and
 * returns the request without queueing it. On success, the callback gets onSuccess and then
 * onFinish. On error, a NovaApiException cause passes its own code and message through. Any other
 * error is mapped by Volley error type to a fixed message with code "-9999". onFinish follows
 * either outcome.
 */
package nova.volley

import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.fshows.android.stark.utils.FsLogUtil
import com.renrato.nova.sdk.model.domain.NovaSigner
import com.renrato.nova.sdk.model.domain.request.NovaSdkPublicRequest
import exception.NovaApiException
import util.JsonUtil

class NovaApiRequest<E, T> @JvmOverloads constructor(
    val apiDefinition: NovaApiDefinition<E, T>, var tag: String? = null
) {

    /**
     * 30-second timeout with zero retries, so a slow call fails once and is not resent.
     */
    var retryPolicy: DefaultRetryPolicy = DefaultRetryPolicy(30 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

    fun buildRequest(
        handle: NovaSdkCallback?, request: NovaSdkPublicRequest?
    ): NovaSdkVolleyRequest<T> {
        handle!!.onStart()
        // The signature covers this same request object that is sent as the body.
        val signer = NovaSigner(request)
        val novaSdkVolleyRequest = NovaSdkVolleyRequest(request, apiDefinition,
            { response: T -> handleSuccess(handle, response) },
            { error: VolleyError -> handleError(handle, request, error) },
            signer.getHeaderMap()
        )
        novaSdkVolleyRequest.setRetryPolicy(retryPolicy)
        // The tag lets callers cancel matching requests through Volley's cancelAll(tag).
        novaSdkVolleyRequest.setTag(tag)
        return novaSdkVolleyRequest
    }

    companion object {
        @JvmStatic
        fun handleSuccess(callback: NovaApiCallback?, response: Any?) {
            callback?.onSuccess(response)
            callback?.onFinish()
        }

        @JvmStatic
        fun handleError(
            callback: NovaApiCallback?, request: Any?, error: VolleyError
        ) {
            // Logs only when a cause exists, so bare Volley errors go unlogged.
            error.cause?.also {
                FsLogUtil.error("NovaSdkVolleyRequest.request error, req=${JsonUtil.toJson(request)}, error={}", it)
            }
            if (error.cause is NovaApiException) {
                val e = error.cause as NovaApiException
                callback?.onError(e.errorCode, e.errorMessage)
            } else {
                var errorMsg = "网络繁忙，请稍后重试"
                // Order matters: in Volley, NoConnectionError extends NetworkError and ClientError
                // extends ServerError. Each subclass must therefore be matched before its parent,
                // or it would get the parent's message.
                when (error) {
                    is NoConnectionError -> {
                        errorMsg = "当前无网络，请打开网络后重试"
                    }
                    is NetworkError -> {
                        errorMsg = "网络错误，请检查网络连接"
                    }
                    is TimeoutError -> {
                        errorMsg = "连接超时，请检查网络连接"
                    }
                    is ClientError -> {
                        errorMsg = "客户端网络错误，请检查网络连接"
                    }
                    is ServerError -> {
                        errorMsg = "服务器开小差了，请稍后重试"
                    }
                    else -> {}
                }
                // Errors that match no branch keep the default busy message.
                callback?.onError("-9999", errorMsg)
            }
            callback?.onFinish()
        }
    }
}
