/*
 * A single class implements three unrelated callback interfaces using two untyped fields. Each
 * callback casts those fields back to the types its constructor stored. Invoking a callback on an
 * instance built by a different constructor therefore throws ClassCastException.
 */
package com.android.ocr.ad

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.android.ocr.ad.admob.AdmobN
import com.android.ocr.http.AdEventService
import com.android.ocr.service.AdEvent
import com.android.ocr.service.Latvia
import com.android.ocr.service.Ouch
import com.android.ocr.service.SkullCap
import com.android.ocr.tools.NetUtils
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

import java.util.concurrent.atomic.AtomicReference

// Shared callback holder; which interface is used depends on the constructor that built it
class AdDisplayHelperCallbacks : OnPaidEventListener, CallbackToFutureAdapter.Resolver<Any?>,
    SynchronizationGuard.CriticalSection<Any?> {
    private val first: Any?
    private val second: Any?

    constructor(adDisplayHelper: AdDisplayHelper?, admobN: AdmobN) {
        this.first = adDisplayHelper
        this.second = admobN
    }

    constructor(uploader: Uploader?, transportContext: TransportContext?) {
        this.first = uploader
        this.second = transportContext
    }

    constructor(atomicReference: AtomicReference<*>?, str: String?) {
        this.first = atomicReference
        this.second = str
    }

    /**
     * The completer is placed in the shared reference, so other code can complete the future
     * later. The returned string becomes the future's label; for example, a name of "sync" gives
     * "sync-status".
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val reference = first as AtomicReference<Any?>
        val name = second as String
        reference.set(completer)
        return "$name-status"
    }

    /**
     * Runs inside the synchronization guard's critical section. It returns whether the uploader's
     * event store still holds pending events for that transport context.
     */
    override fun execute(): Any? {
        val uploader = first as Uploader
        val context = second as TransportContext
        return uploader.eventStore.hasPendingEventsFor(context)
    }

    /**
     * Builds the same revenue event as the native listener in AdDisplayHelper. It reads the ad
     * from the AdmobN field and uses an empty adapter name when the ad or its response info is
     * null.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val admobN = second as AdmobN
        val skullCap = SkullCap()
        val latvia = Latvia()
        val ouch = Ouch()
        val revenue = adValue.valueMicros
        val adapter = admobN.ad?.responseInfo?.mediationAdapterClassName ?: ""
        val adEvent = AdEvent(
            skullCap = skullCap,
            latvia = latvia,
            ouch = ouch,
            revenue = revenue,
            currency = adValue.currencyCode,
            placementId = adapter,
            adPlatform = "admob",
            adId = admobN.id,
            positionId = "nativeN",
            gameRewardTimes = "",
            headSpeed = "",
            adType = "n",
            connectCode = adValue.precisionType.toString(),
            arousedBy = admobN.ip,
            outernew = NetUtils.getIpAddress(),
            krRecall = "20.5.0",
        )
        AdEventService.send(adEvent)
    }
}
