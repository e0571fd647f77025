/*
 * Callbacks for an API call's result, and the SDK variant adds a start hook.
 */
package nova.volley

interface NovaApiCallback {
    fun onSuccess(response: Any?)

    fun onError(errorCode: String, errorMessage: String)

    fun onFinish()
}

interface NovaSdkCallback : NovaApiCallback {
    fun onStart()
}
