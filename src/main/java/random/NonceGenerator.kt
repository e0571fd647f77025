/*
 * Makes a random 32-character hex nonce by removing the four dashes from a UUID string.
 */
package random

import java.util.UUID

object NonceGenerator {
    fun generate(): String = UUID.randomUUID().toString().replace("-", "")
}
