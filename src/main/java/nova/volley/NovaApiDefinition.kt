/*
 * Pairs an endpoint path with the class that the response data is parsed into.
 */
package nova.volley

class NovaApiDefinition<E, T>(val path: String, val responseClass: Class<T>)
