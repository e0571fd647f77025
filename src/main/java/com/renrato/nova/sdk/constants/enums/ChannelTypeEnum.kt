/*
 * Gives each supported channel a code string and a display label.
 */
package com.renrato.nova.sdk.constants.enums

import androidx.annotation.Keep

@Keep
enum class ChannelTypeEnum(
    val code: String,
    val desc: String
) {
    DOUYIN("TIKTOK", "抖音"),
    ALIPAY("ALIPAY", "支付宝"),
    MEITUAN("MEITUAN", "美团");

    companion object
}
