/*
 * Handles native ad events. A load failure resumes the waiting coroutine with the error code. An
 * open adds one to the stored click count. An impression records a point event chosen by the
 * current native display position.
 */
package com.android.ocr.ad.admob

import com.android.ocr.ad.AdDisplayHelper
import com.android.ocr.ad.local.Position
import com.android.ocr.tools.DataStore
import com.android.ocr.tools.point
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AdmobNativeListener(
     private val continuation: CancellableContinuation<Int>
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        continuation.resume(error.code)
    }

    override fun onAdOpened() {
        DataStore.adClick = DataStore.adClick + 1
    }

    override fun onAdImpression() {
        // Positions other than these four record nothing.
        when(AdDisplayHelper.showPositionN){
            Position.HomeN -> "ld_success_2".point()
            Position.MineN -> "ld_success_5".point()
            Position.ProN -> "ld_success_6".point()
            Position.PrivacyN -> "ld_success_9".point()
            else -> {}
        }
    }


}
