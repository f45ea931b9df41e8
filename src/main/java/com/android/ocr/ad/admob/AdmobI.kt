/*
 * Holds one board entry's loaded interstitial and the IP captured at construction; ad stays unset
 * until a load callback assigns it.
 */
package com.android.ocr.ad.admob

import com.android.ocr.ad.BaseAd
import com.android.ocr.ad.conf.BoardId
import com.android.ocr.tools.NetUtils
import com.google.android.gms.ads.interstitial.InterstitialAd

class AdmobI(boardId:BoardId,val ip:String = NetUtils.getIpAddress()):BaseAd(boardId.id,boardId.priority,boardId.platform){
    lateinit var ad:InterstitialAd

}
