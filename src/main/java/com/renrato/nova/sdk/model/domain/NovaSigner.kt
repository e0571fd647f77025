/*
 * Signs a request payload once, when the object is built. The content is serialized to JSON and
 * placed in a key-sorted map with the nonce, a keychain salt and a timestamp in seconds. The MD5
 * of that map's JSON becomes the signature. Changing content afterwards does not update the
 * signature.
 */
package com.renrato.nova.sdk.model.domain

import androidx.annotation.Keep

import com.fshows.android.foundation.gears.FsKeychains
import com.fshows.android.stark.extensions.HashingExt

import util.JsonUtil

import random.NonceGenerator

import java.util.TreeMap

@Keep
data class NovaSigner(
    /**
     * 内容
     */
    var content: Any?,
    /**
     * 随机串
     */
    val nonce: String = NonceGenerator.generate(),
    /**
     * 时间戳
     */
    val timestamp: String = (System.currentTimeMillis() / 1000).toString()
) {

    /**
     * 签名
     */
    private val signature: String
    private val contentString: String

    init {
        // Unit content is serialized as an empty object
        val jsonContent = content.let { if (it is Unit) Any() else it }
        contentString = JsonUtil.toJson(jsonContent)
        // TreeMap sorts the keys, so the JSON is always content, nonce, salt, timestamp and its
        // hash is repeatable.
        val treeMap = TreeMap<String, String>()
        treeMap["content"] = contentString
        treeMap["nonce"] = nonce
        treeMap["salt"] = FsKeychains.getKeychainItemValue("nova-sdk.salt")
        treeMap["timestamp"] = timestamp
        signature = HashingExt.md5(JsonUtil.toJson(treeMap))
    }

    /**
     * The salt is used in the hash but never sent.
     */
    fun getHeaderMap(): Map<String, String> {
        return mutableMapOf("nonce" to nonce, "timestamp" to timestamp, "sign" to signature)
    }

}
