package com.android.ocr.ad.admob

import com.android.ocr.ad.local.Position

/**
 * The native positions whose impressions are reported, under the names the impression events use; each pairs with the
 * ld_start event of the same number in AdDisplayHelper.showN.
 */
object AdPath {
    val QuiteAd = Position.HomeN
    val ReadLoadAd = Position.MineN
    val QuiteGuide = Position.ProN
    val PostTransLoadAd = Position.PrivacyN
}
