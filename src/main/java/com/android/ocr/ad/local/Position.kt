/*
 * Names the app screens and slots where an ad can be placed.
 */
package com.android.ocr.ad.local

enum class Position {
    LoadingI, HomeN, VpnN, ConI, DisconI, LangN, VpnResultOnN, VpnResultOffN,
    EnterI, BackI, TextTransN, TextSuccessI, OcrSuccessI,
    HomeI, MineI, ProI, SendI, AiManualI, AiScoreI, MineN, ProN, PrivacyN
}
