// Stand-in for the maker's hashing helpers: MD5 as lower-case hex.
package com.fshows.android.stark.extensions

import java.security.MessageDigest

object HashingExt {
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
