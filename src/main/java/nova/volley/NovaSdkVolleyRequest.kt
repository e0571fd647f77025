/*
 * Volley request that POSTs the request object as JSON to the configured base URL plus the
 * definition's path, sending the headers the caller gives. The response body is read as an
 * envelope. A false success flag becomes a NovaApiException, and otherwise its data field is
 * converted to the definition's response class.
 */
package nova.volley

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.toolbox.JsonRequest
import com.google.gson.JsonObject
import com.renrato.nova.sdk.NovaSdkInitializer
import exception.NovaApiException
import util.JsonUtil

class NovaSdkVolleyRequest<T>(
    request: Any?, private val apiDefinition: NovaApiDefinition<*, T>,
    listener: Response.Listener<T>, errorListener: Response.ErrorListener,
    private val headers: Map<String, String>
) : JsonRequest<T>(
    Method.POST, NovaSdkInitializer.getSdkConfig().baseUrl + apiDefinition.path,
    JsonUtil.toJson(request), listener, errorListener
) {

    override fun getHeaders() = headers

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> = try {
        val json = JsonUtil.fromJson(String(response.data), JsonObject::class.java)
        if (!json.get("success").asBoolean) {
            throw NovaApiException(json.get("errorCode").asString, json.get("errorMessage").asString)
        }
        // Data is serialized again so that Gson can parse it into the target class, and the null
        // cache entry leaves the response uncached.
        Response.success(JsonUtil.fromJson(JsonUtil.toJson(json.get("data")), apiDefinition.responseClass), null)
    } catch (e: Exception) {
        Response.error(ParseError(e))
    }
}
