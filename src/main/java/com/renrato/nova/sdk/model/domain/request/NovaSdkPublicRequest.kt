/*
 * Open base type for request bodies, which subclasses such as the coupon verify request extend.
 */
package com.renrato.nova.sdk.model.domain.request

import androidx.annotation.Keep

@Keep
open class NovaSdkPublicRequest
