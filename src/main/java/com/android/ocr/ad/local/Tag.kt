/*
 * Ad slot keys, each marking whether it is preloaded and giving a refresh interval that defaults
 * to zero; print logs a message under the slot's name.
 */
package com.android.ocr.ad.local

import com.android.ocr.tools.log

enum class Tag(
    //是否预加载
    val preload: Boolean,
    //刷新周期
    val refreshInterval: Long = 0
) {
    InterI(true),
    NativeN(true, 10500),
    //Loading
    LoadingI(true),
    IntoI(true),
    TextI(true),
    OcrI(true),
    IndexN(true, 10500),
    TransN(true, 10500),
    //语言列表
    LangN(true, 10500),
    //返回
    BackI(false),
    VpnN(true, 10500),
    ConnectI(false);

    fun print(string: String) {
        log(name, string)
    }

}
