/*
 * Turns an interstitial load callback into a resumed coroutine. On success it stores the ad on the
 * given AdmobI and resumes with 65553; on failure it resumes with the AdMob error code.
 */
package com.android.ocr.ad.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AdmobInterstitialCallback(
     private val admob:AdmobI ,
     private val continuation: CancellableContinuation<Int>
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        admob.ad = ad
        continuation.resume(65553)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        continuation.resume(error.code)
    }
}
