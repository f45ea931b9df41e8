package com.android.ocr.ad.adwin

/**
 * Built only from the data object of a postAdWin response.
 */
data class AdWinData(
    val icon:String,//图片
    val url:String,//跳转
    val impUrl:List<String>,//展示上报地址
    val clkUrl:List<String>//点击上报地址
)
