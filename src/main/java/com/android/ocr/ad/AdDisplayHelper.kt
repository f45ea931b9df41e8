/*
 * Shows cached AdMob ads. showI shows an interstitial over an activity, and showN binds a native
 * ad into a container view. Both follow the same path. They take the tag's AdBoard cached ad and
 * clear that cache so each loaded ad is shown only once. They log a start event for the position,
 * then show the ad. They attach a paid-event listener that builds an AdEvent and sends it through
 * AdEventService. Finally they ask AdLoader for a replacement when the tag preloads. showN also
 * throttles refreshes per board using lastRefreshTime.
 */
package com.android.ocr.ad

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.android.ocr.ad.admob.AdmobI
import com.android.ocr.ad.admob.AdmobN
import com.android.ocr.ad.local.Position
import com.android.ocr.ad.local.Tag
import com.android.ocr.dialog.TranslateLoadingDialog
import com.android.ocr.http.AdEventService
import com.android.ocr.service.AdEvent
import com.android.ocr.service.Latvia
import com.android.ocr.service.Ouch
import com.android.ocr.service.SkullCap
import com.android.ocr.tools.DataStore
import com.android.ocr.tools.NetUtils
import com.android.ocr.tools.point
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.magictranslator.application.worldwide.R

class AdDisplayHelper {

    /**
     * The loading dialog shown while an ad loads; isLoading is true while it shows.
     */
    var isLoading = false
    val dialog by lazy { TranslateLoadingDialog() }

    companion object {
        /**
         * This lives in the companion, so its value is shared by every AdDisplayHelper instance.
         * It starts as HomeN.
         */
        var showPositionN = Position.HomeN
    }

    /**
     * function runs right away when no ad is shown, or on dismissal (or a failed show) when one is.
     */
    fun showI(master: FragmentActivity, tag: Tag, position: Position, function: (() -> Unit)?) {
        val adBoard = AdDataProvider.getLocalAdBoard(tag)
        // Lifecycle states are ordered DESTROYED < INITIALIZED < CREATED < STARTED < RESUMED.
        // Because of that, a paused or stopped activity continues at once, as does a limited
        // board, and neither case starts a load.
        if (master.lifecycle.currentState < Lifecycle.State.RESUMED || adBoard.isLimited) {
            function?.invoke()
            return
        }
        // The cache is read and set to null in one expression, so a second call cannot reuse the
        // same ad. The cast throws if the cache holds something other than AdmobI.
        val target = (if (adBoard.hasCache) {
            adBoard.cache.apply {
                adBoard.cache = null
            }
        } else null) as AdmobI?
        if (target == null) {
            // With no cached ad, the continuation runs first. A load is then queued, so a later
            // call may find an ad.
            function?.invoke()
            if (tag.preload) {
                AdLoader.loadAd(tag)
            }
            return
        }
        // Positions not listed here log no start event.
        when (position) {
            Position.HomeI -> point("ld_start_1")
            Position.MineI -> point("ld_start_3")
            Position.ProI -> point("ld_start_4")
            Position.SendI -> point("ld_start_7")
            Position.AiManualI -> point("ld_start_10")
            Position.AiScoreI -> point("ld_start_14")
            else -> {}
        }
        // The callbacks are set before show(), so dismissal or a show failure still reaches the
        // continuation.
        target.ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                DataStore.adClick += 1
            }

            override fun onAdDismissedFullScreenContent() {
                function?.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                tag.print("show failed --- error code: ${adError.code}")
                function?.invoke()
            }

            override fun onAdImpression() {
                when (position) {
                    Position.HomeI -> point("ld_success_1")
                    Position.AiScoreI -> point("ld_success_14")
                    Position.MineI -> point("ld_success_3")
                    Position.ProI -> point("ld_success_4")
                    Position.SendI -> point("ld_success_7")
                    Position.AiManualI -> {  point("ld_success_10") }
                    else -> {}
                }
            }

            override fun onAdShowedFullScreenContent() {
                DataStore.adDisplay += 1
                tag.print("show succeed --- id: ${target.id} priority: ${target.priority}")
            }

        }
        // Each paid event reports the value in micros, the currency and the precision type as
        // text. It also reports the mediation adapter class name, which becomes an empty string
        // when the response info is null.
        target.ad.onPaidEventListener = OnPaidEventListener { adValue ->
            val skullCap = SkullCap()
            val latvia = Latvia()
            val adapter = target.ad.responseInfo?.mediationAdapterClassName ?: ""
            val adEvent = AdEvent(
                skullCap = skullCap,
                latvia = latvia,
                ouch = Ouch(),
                revenue = adValue.valueMicros,
                currency = adValue.currencyCode,
                placementId = adapter,
                adPlatform = "admob",
                adId = target.id,
                positionId = "interI",
                gameRewardTimes = "",
                headSpeed = "",
                adType = "i",
                connectCode = adValue.precisionType.toString(),
                arousedBy = target.ip,
                outernew = NetUtils.getIpAddress(),
                krRecall = "20.5.0",
            )
            AdEventService.send(adEvent)
        }
        // A preload starts right after show(), so the next interstitial can load while this one is
        // on screen.
        target.ad.show(master)
        if (tag.preload) {
            AdLoader.loadAd(tag)
        }
    }

    fun showN(state: Lifecycle.State, tag: Tag, group: ViewGroup, layout: Int, position: Position) {
        val adBoard = AdDataProvider.getLocalAdBoard(tag)
        // The throttle uses elapsedRealtime in milliseconds. For example, with lastRefreshTime
        // 10000, now 25000 and a refreshInterval of 30000, the gap of 15000 is under 30000, so the
        // current view is kept untouched.
        if (SystemClock.elapsedRealtime() - adBoard.lastRefreshTime < adBoard.tag.refreshInterval) {
            return
        }
        if (adBoard.isLimited) {
            // Only the limited case hides the container. The throttle and lifecycle returns leave
            // whatever it shows now.
            group.visibility = View.GONE
            return
        }
        // The caller supplies the lifecycle state, so this method works without an owner
        // reference.
        if (state < Lifecycle.State.RESUMED) {
            return
        }
        val target = (if (adBoard.hasCache) {
            adBoard.cache.apply {
                adBoard.cache = null
            }
        } else null) as AdmobN?
        if (target == null) {
            if (tag.preload) {
                AdLoader.loadAd(tag)
            }
            return
        }
        when (position) {
            Position.HomeN -> point("ld_start_2")
            Position.MineN -> point("ld_start_5")
            Position.ProN -> point("ld_start_6")
            Position.PrivacyN -> point("ld_start_9")
            else -> {}
        }
        if (group.visibility == View.GONE) {
            // A container hidden by an earlier limit is shown again once an ad is available.
            group.visibility = View.VISIBLE
        }
        group.background = null
        // This clears any placeholder background and any previous ad views. Inflating with
        // attachToRoot true then returns the group itself, so the findViewById calls below search
        // the whole container.
        group.removeAllViews()
        val nativeAd: NativeAd = target.ad!!
        // No revenue reporting until the ad is bound to its view
        nativeAd.setOnPaidEventListener { }
        val adView = LayoutInflater.from(group.context).inflate(layout, group, true)
        val ad: NativeAdView = adView.findViewById(R.id.ad_root)
        val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        // Every asset view is optional in the layout. When present, it is registered on the
        // NativeAdView, and it is filled and made visible only if the ad supplies that asset.
        // Views the layout marks GONE stay GONE.
        if (mediaView != null) {
            ad.mediaView = mediaView
            val mediaContent: MediaContent? = nativeAd.mediaContent
            if (mediaContent != null) {
                if (mediaView.visibility == View.INVISIBLE) {
                    mediaView.visibility = View.VISIBLE
                }
                mediaView.setMediaContent(mediaContent)
            }
        }
        val icon = adView.findViewById<AppCompatImageView>(R.id.ad_icon)
        if (icon != null) {
            ad.iconView = icon
            val iconItem = nativeAd.icon
            if (iconItem != null) {
                val iconDrawable = iconItem.drawable
                if (iconDrawable != null) {
                    if (icon.visibility == View.INVISIBLE) {
                        icon.visibility = View.VISIBLE
                    }
                    icon.setImageDrawable(iconDrawable)
                }
            }
        }
        val head = adView.findViewById<AppCompatTextView>(R.id.ad_headline)
        if (head != null) {
            ad.headlineView = head
            val headContent: String? = nativeAd.headline
            if (headContent != null) {
                if (head.visibility == View.INVISIBLE) {
                    head.visibility = View.VISIBLE
                }
                head.text = headContent
            }
        }
        val body = adView.findViewById<AppCompatTextView>(R.id.ad_body)
        if (body != null) {
            ad.bodyView = body
            val bodyContent: String? = nativeAd.body
            if (bodyContent != null) {
                if (body.visibility == View.INVISIBLE) {
                    body.visibility = View.VISIBLE
                }
                body.text = bodyContent
            }
        }
        val cta = adView.findViewById<AppCompatTextView>(R.id.ad_call)
        if (cta != null) {
            ad.callToActionView = cta
            val ctaContent: String? = nativeAd.callToAction
            if (ctaContent != null) {
                if (cta.visibility == View.INVISIBLE) {
                    cta.visibility = View.VISIBLE
                }
                cta.text = ctaContent
            }
        }
        // The ad is attached after all asset views are registered. The real revenue listener then
        // replaces the empty one.
        ad.setNativeAd(nativeAd)
        nativeAd.setOnPaidEventListener { adValue ->
            val skullCap = SkullCap()
            val latvia = Latvia()
            val adapter = nativeAd.responseInfo?.mediationAdapterClassName ?: ""
            val adEvent = AdEvent(
                skullCap = skullCap,
                latvia = latvia,
                ouch = Ouch(),
                revenue = adValue.valueMicros,
                currency = adValue.currencyCode,
                placementId = adapter,
                adPlatform = "admob",
                adId = target.id,
                positionId = "nativeN",
                gameRewardTimes = "",
                headSpeed = "",
                adType = "n",
                connectCode = adValue.precisionType.toString(),
                arousedBy = target.ip,
                outernew = NetUtils.getIpAddress(),
                krRecall = "20.5.0",
            )
            AdEventService.send(adEvent)
        }
        // The refresh time is stamped only after a native ad is actually bound, so the throttle
        // counts from the last shown ad.
        adBoard.lastRefreshTime = SystemClock.elapsedRealtime()
        DataStore.adDisplay += 1
        tag.print("show succeed --- id: ${target.id} priority: ${target.priority}")
        if (tag.preload) {
            AdLoader.loadAd(tag)
        }
    }

}
