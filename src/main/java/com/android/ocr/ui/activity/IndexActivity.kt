/*
 * Home screen that sends taps on three tiles to the translation, OCR and VPN screens. If the
 * "into_i" position config is on, each of these trips goes through an interstitial first. On
 * resume it shows the cached adWinCache icon and reports its impressions, preloads ads and, after
 * a short pause, renders the home native ad once that board's load job completes. A guide overlay
 * (groupGuide) can appear on resume or on a back press, and its skip button unlocks after a
 * five-second countdown. ActivityLifeManager.skipLoading is raised while the VPN consent dialog is
 * open and lowered in vpnLauncher's callback.
 */
package com.android.ocr.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.android.ocr.ad.AdDataProvider
import com.android.ocr.ad.AdDisplayHelper
import com.android.ocr.ad.AdLoader
import com.android.ocr.ad.adwin.adWinCache
import com.android.ocr.ad.adwin.adWinTracking
import com.android.ocr.ad.adwin.postAdWin
import com.android.ocr.ad.local.Position
import com.android.ocr.ad.local.Tag
import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.application.ConfigManager
import com.android.ocr.databinding.ActivityIndexBinding
import com.android.ocr.refer.Referrer
import com.android.ocr.tools.doIfResumed
import com.android.ocr.tools.log
import com.android.ocr.tools.point
import com.android.ocr.vpn.VPNController
import com.bumptech.glide.Glide
import com.github.shadowsocks.bg.BaseService
import com.magictranslator.application.worldwide.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IndexActivity : BaseActivity<ActivityIndexBinding>() {

    override val bind: ActivityIndexBinding by lazy { ActivityIndexBinding.inflate(layoutInflater) }

    override fun initData() {}

    /**
     * Shared by the native ad shown from onResume and the interstitial shown from
     * startFunctionPage.
     */
    val adDisplayHelper = AdDisplayHelper()

    override fun initListener() {
        bind.iText.setOnClickListener {
            startFunctionPage(TranslateActivity::class.java)
        }
        bind.iOcr.setOnClickListener {
            startFunctionPage(OcrActivity::class.java)
        }
        bind.iServer.setOnClickListener {
            startFunctionPage(VpnActivity::class.java)
        }
        bind.btnGuide.setOnClickListener {
            // With consent already held there is nothing to ask: VpnActivity opens at once.
            val consent = VpnService.prepare(this)
                ?: return@setOnClickListener startActivity(Intent(this, VpnActivity::class.java).putExtra("auto", true))
            // Raised only while the system consent dialog is up; vpnLauncher lowers it whatever
            // the dialog returns.
            ActivityLifeManager.skipLoading = true
            vpnLauncher.launch(consent)
        }
        bind.skip.setOnClickListener {
            point("start_false")
            bind.groupGuide.visibility = View.GONE
        }
        // The empty listener makes the guide background take taps itself instead of passing them
        // to the tiles beneath.
        bind.bgGuide.setOnClickListener {
        }
        bind.iconAdWin.setOnClickListener {
            try {
                val adWin = adWinCache
                // Returns early when nothing is cached or the url is null or empty, so ACTION_VIEW
                // only gets a usable link.
                if (adWin?.url.isNullOrEmpty()) return@setOnClickListener
                log("ad_win", "icon 点击")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(adWin?.url ?: ""))
                startActivity(intent)
                adWin?.clkUrl?.forEach {
                    adWinTracking(it)
                }
                // Cleared after click tracking so the next onResume hides the icon until a new
                // entry is cached.
                adWinCache = null
                postAdWin()
            } catch (e: Throwable) {
            }
        }
        bind.cpsense.setOnClickListener {
            try {
                log("ad_win", "cpsecnce 点击")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.partner.example"))
                startActivity(intent)
            } catch (e: Throwable) {
            }
        }
    }

    override fun initView() {
        // Stays disabled until countDownJob finishes its countdown.
        bind.skip.isEnabled = false
    }

    val vpnLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            ActivityLifeManager.skipLoading = false
            if (it.resultCode == Activity.RESULT_OK) {
                point("net_permis_true")
                startActivity(Intent(this, VpnActivity::class.java).putExtra("auto", true))
            }
        }

    override fun onBackPressed() {
        // While the guide overlay is visible, back does nothing at all.
        if (bind.groupGuide.isVisible) return
        // The back guide shows at most once, guarded by isBackGuide, and only for referModel 2
        // when the VPN isn't connected and the app is in front. Otherwise the task moves to the
        // background instead of the activity finishing.
        if (!ActivityLifeManager.isBackGuide && Referrer.referModel == 2) {
            if (VPNController.lastState != BaseService.State.Connected && ActivityLifeManager.isAppInFront()) {
                bind.groupGuide.visibility = View.VISIBLE
                countDownJob()
                ActivityLifeManager.isBackGuide = true
                return
            }
        }
        moveTaskToBack(true)
    }

    /**
     * Shows Skip(5s) down to Skip(1s), one second apart, before enabling the button. Because it
     * runs in lifecycleScope, it is cancelled when the activity is destroyed.
     */
    fun countDownJob() = lifecycleScope.launch {
        bind.skip.isEnabled = false
        for (i in 5 downTo 1) {
            bind.skip.text = "Skip($i" + "s)"
            delay(1000)
        }
        bind.skip.text = "Skip"
        bind.skip.isEnabled = true
    }

    override fun onResume() {
        super.onResume()
        adWinCache?.also { win ->
            Glide.with(this)
                .load(win.icon)
                .into(bind.iconAdWin)
            log("ad_win", "icon 展示成功")
            win.impUrl.forEach { adWinTracking(it) }
        }
        // Visibility follows the cache, so impressions are reported again on every resume while an
        // entry stays cached.
        bind.iconAdWin.isVisible = adWinCache != null
        AdLoader.preloadAd()
        if (!ActivityLifeManager.skipLoading) {
            bind.iServerName.text = resources.getString(R.string.smart)
            AdLoader.loadAd(Tag.InterI)
            AdLoader.loadAd(Tag.NativeN)
            if (!bind.groupGuide.isVisible) {
                lifecycleScope.launch {
                    // Short pause before showing the home native ad
                    delay(500)
                    // Rechecked after the delay because the user may have left the screen during
                    // those 500 ms.
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@launch
                    point("ld_enter_2")
                    if (ConfigManager.getPositionConfig("index_n")) {
                        AdDisplayHelper.showPositionN = Position.HomeN
                    }
                    // If the board has no loadJob, no completion handler is registered and this
                    // resume shows no native ad.
                    val job = AdDataProvider.getLocalAdBoard(Tag.NativeN).loadJob
                    job?.invokeOnCompletion {
                        doIfResumed {
                            adDisplayHelper.showN(lifecycle.currentState, Tag.NativeN, bind.iAd, R.layout.layout_ad, Position.HomeN)
                        }
                    }
                }
            }
        }
        // Referrer.showGuide stops this guide from reappearing on later resumes once it has been
        // shown.
        if (!Referrer.showGuide && Referrer.needGuide()) {
            if (VPNController.lastState != BaseService.State.Connected) {
                bind.groupGuide.visibility = View.VISIBLE
                Referrer.showGuide = true
                point("start_show")
                countDownJob()
            }
        }
    }

    fun startFunctionPage(c: Class<*>) {
        point("ld_enter_7")
        // With the config off the page opens at once; otherwise it opens from the interstitial's
        // callback, and only if the activity is still resumed.
        if (!ConfigManager.getPositionConfig("into_i")) {
            startActivity(Intent(this, c))
            return
        }
        adDisplayHelper.showI(this, Tag.InterI, Position.EnterI) {
            doIfResumed { startActivity(Intent(this, c)) }
        }
    }
}
