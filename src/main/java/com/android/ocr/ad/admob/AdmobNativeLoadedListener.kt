/*
 * Stores a delivered native ad on the given AdmobN and resumes the waiting coroutine with 65553,
 * the same success value interstitial loads use.
 */
package com.android.ocr.ad.admob

import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AdmobNativeLoadedListener(
     private val admob: AdmobN ,
     private val continuation: CancellableContinuation<Int>
) : NativeAd.OnNativeAdLoadedListener{
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        admob.ad = nativeAd
        continuation.resume(65553)
    }
}
