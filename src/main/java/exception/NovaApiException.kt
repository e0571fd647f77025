/*
 * Carries a server error code and message, and the message doubles as the exception message.
 */
package exception

class NovaApiException(val errorCode: String, val errorMessage: String) : RuntimeException(errorMessage)
