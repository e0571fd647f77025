/*
 * Holds the base URL that each API request's endpoint path is appended to.
 */
package com.renrato.nova.sdk

import androidx.annotation.Keep

@Keep
class NovaSdkConfig(var baseUrl: String = "")
