// Stand-in for OkGo's cache modes.
package com.lzy.okgo.cache

enum class CacheMode { NO_CACHE }
