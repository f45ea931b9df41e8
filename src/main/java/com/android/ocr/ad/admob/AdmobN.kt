/*
 * Holds one board entry's native ad, null until a load delivers one, plus the IP captured at
 * construction.
 */
package com.android.ocr.ad.admob

import com.android.ocr.ad.BaseAd
import com.android.ocr.ad.conf.BoardId
import com.android.ocr.tools.NetUtils
import com.google.android.gms.ads.nativead.NativeAd

class AdmobN(boardId:BoardId,var ip:String = NetUtils.getIpAddress()):BaseAd(boardId.id,boardId.priority,boardId.platform){

    var ad:NativeAd? = null
}
