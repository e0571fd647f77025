// Stand-in for the maker's keychain: holds the items that the host app puts in.
package com.fshows.android.foundation.gears

object FsKeychains {
    private val items = HashMap<String, String>()

    fun setKeychainItemValue(key: String, value: String) { items[key] = value }

    fun getKeychainItemValue(key: String): String = items[key].orEmpty()
}
