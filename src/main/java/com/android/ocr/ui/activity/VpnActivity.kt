/*
 * Shows the VPN connect screen and drives it from the VPN service state. VPNViewModel publishes
 * BaseService.State through stateData, and stateObserver maps each state onto the power button,
 * texts and backgrounds, either through onConnected and onDisconnected or through an inline
 * transitional look, and may show an interstitial after Connected or Stopped. Taps on vpnBg2, a
 * "multi" code from the model and an "auto" launch extra all lead to prepareConnect or
 * model.startConnect. vpnBg2.isEnabled doubles as a busy flag: Connecting and Stopping clear it,
 * which blocks taps and back navigation until a settled state sets it again.
 */
package com.android.ocr.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.ocr.ad.AdDataProvider
import com.android.ocr.ad.AdDisplayHelper
import com.android.ocr.ad.AdLoader
import com.android.ocr.ad.local.Position
import com.android.ocr.ad.local.Tag
import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.application.ConfigManager
import com.android.ocr.databinding.ActivityVpnBinding
import com.android.ocr.tools.DataStore
import com.android.ocr.tools.doIfResumed
import com.android.ocr.tools.point
import com.android.ocr.tools.show
import com.android.ocr.viewmodel.VPNViewModel
import com.android.ocr.vpn.ServerManager
import com.android.ocr.vpn.VPNController
import com.github.shadowsocks.bg.BaseService
import com.magictranslator.application.worldwide.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VpnActivity : BaseActivity<ActivityVpnBinding>() {
    override val bind: ActivityVpnBinding by lazy { ActivityVpnBinding.inflate(layoutInflater) }

    val model by viewModels<VPNViewModel>()

    /**
     * Spins the power icon one full turn (0 to 360 degrees) every 1000 ms, restarting from 0
     * without end, until onConnected or onDisconnected cancels it.
     */
    val powerLoading by lazy {
        ObjectAnimator.ofFloat(bind.vpnPower, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    /**
     * Shown at the end of vpnText only in the disconnected look. The connected and connecting
     * looks clear it.
     */
    private val arrowDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.ic_arrow) }

    private val adDisplayHelper by lazy { AdDisplayHelper() }

    /**
     * The VPN consent intent from prepareConnect is launched through this, and
     * OcrActivityResultHandler receives the result.
     */
    private val vpnLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        OcrActivityResultHandler(this))

    /**
     * Makes repeated Connecting or Stopping emissions redraw the transitional look only once.
     * Idle, Connected and Stopped reset it, so the next transition draws again.
     */
    var skipObserverState = false
    /**
     * Registered with observeForever, so it runs even while the activity is stopped. onDestroy
     * must remove it, or the lambda would keep the destroyed activity and its views alive and keep
     * updating them.
     */
    private val stateObserver: (BaseService.State) -> Unit = {
        when (it) {
            BaseService.State.Idle -> {
                skipObserverState = false
                onDisconnected()
            }

            BaseService.State.Connecting -> {
                if (skipObserverState.not()) {
                    skipObserverState = true
                    // Disabling the button also makes onBackPressed ignore back presses until a
                    // settled state enables it again.
                    bind.vpnBg2.isEnabled = false
                    bind.vpnPower.setImageResource(R.drawable.ic_vpn_loading)
                    bind.vpnPowerText.text = getText(R.string.power_connecting)
                    bind.vpnText.text = getText(R.string.connecting)
                    bind.vpnText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    bind.vpnText2.text = getText(R.string.connecting2)
                    powerLoading.start()
                }
            }

            BaseService.State.Connected -> {
                skipObserverState = false
                onConnected()
                // Only when cancelJobCheck is false are the tracking point and the interstitial
                // possible. The result screen opens only if jumpResult is set and the app is in
                // front when the display callback runs.
                if (!VPNController.cancelJobCheck) {
                    point("ld_enter_3")
                    if (ConfigManager.getPositionConfig("connect_i")) {
                        adDisplayHelper.showI(this, Tag.InterI, Position.ConI) {
                            if (!VPNController.jumpResult) return@showI
                            if (ActivityLifeManager.isAppInFront())
                                startActivity(Intent(this, VpnResultActivity::class.java))
                        }
                    }
                }
                // Called on every Connected emission, whether or not the display above ran.
                AdLoader.loadAd(Tag.InterI)
            }

            BaseService.State.Stopping -> {
                if (skipObserverState.not()) {
                    skipObserverState = true
                    bind.vpnBg2.isEnabled = false
                    bind.vpnPower.setImageResource(R.drawable.ic_vpn_loading)
                    bind.vpnPowerText.text = getText(R.string.power_disconnecting)
                    bind.vpnText.text = getText(R.string.disconnecting)
                    powerLoading.start()
                }
            }

            BaseService.State.Stopped -> {
                skipObserverState = false
                if (!VPNController.cancelJobCheck) {
                    point("ld_enter_4")
                    if (ConfigManager.getPositionConfig("connect_i")) {
                        // Same flow as the Connected branch, but with the disconnect position, and
                        // the UI resets only after the display call returns.
                        adDisplayHelper.showI(this, Tag.InterI, Position.DisconI) {
                            if (!VPNController.jumpResult) return@showI
                            if (ActivityLifeManager.isAppInFront())
                                startActivity(Intent(this, VpnResultActivity::class.java))
                        }
                    }
                }
                onDisconnected()
            }

            else -> { /*no-op*/
            }
        }
    }

    /**
     * Draws the current state from VPNController.lastState right away, since stateObserver draws
     * only on later emissions. Any state other than Connected, including Connecting, gets the
     * disconnected look.
     */
    override fun initView() {
        if (VPNController.lastState == BaseService.State.Connected) {
            onConnected()
        } else {
            onDisconnected()
        }
    }

    override fun initListener() {
        bind.vBack.setOnClickListener {
            finish()
        }

        // Passes true, so a needed VPN consent is requested before any toggle.
        bind.vpnBg2.setOnClickListener {
            prepareConnect(true)
        }

        bind.guideBtn.setOnClickListener {
            bind.groupGuide.visibility = View.GONE
            // Setting this to 1 stops onResume from showing the guide again.
            DataStore.guideVpn = 1
        }
    }

    override fun initData() {
        lifecycle.addObserver(model)
        model.stateData.observeForever(stateObserver)
        model.codeData.observe(this) {
            // The string template turns a null code into "null", so only an exact "multi" toggles,
            // and it skips the consent request.
            if ("$it" == "multi") {
                prepareConnect(false)
            }
        }
        // Auto launch starts connecting directly, without the consent step, except in CN.
        if (intent.getBooleanExtra("auto", false)) {
            // An auto launch does nothing when already connected.
            if (VPNController.lastState != BaseService.State.Connected) {
                if (DataStore.ipCountry == "CN") {
                    lifecycleScope.launch {
                        show(this@VpnActivity, "The laws and policies of Chinese Mainland do not support the use of VPN")
                        delay(2000)
                        moveTaskToBack(true)
                    }
                    return
                }
                model.startConnect()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AdLoader.preloadAd()

        // skipLoading is set to true before the consent screen is launched, so coming back from it
        // does not trigger this native ad load. The ad is shown only when the load job completes
        // and the activity is still resumed.
        if (ActivityLifeManager.skipLoading.not() && ConfigManager.getPositionConfig("vpn_n")) {
            AdDisplayHelper.showPositionN = Position.VpnN
            AdDataProvider.getLocalAdBoard(Tag.NativeN)
                .loadJob?.invokeOnCompletion {
                    doIfResumed {
                        adDisplayHelper.showN(
                            lifecycle.currentState,
                            Tag.NativeN,
                            bind.vpnContainer,
                            R.layout.layout_ad,
                            Position.VpnN
                        )
                    }
                }
        }

        // The guide appears only on the first visit (guideVpn == 0), not on an auto launch, and
        // not while connected.
        if (DataStore.guideVpn == 0 && intent.getBooleanExtra("auto", false).not()) {
            if (VPNController.lastState != BaseService.State.Connected) {
                 bind.groupGuide.visibility = View.VISIBLE
            }
        }
    }

    override fun onBackPressed() {
        // While vpnBg2 is disabled (Connecting or Stopping), back presses are swallowed.
        if (bind.vpnBg2.isEnabled) {
            super.onBackPressed()
        }
    }

    /**
     * Toggles the connection. With requestPermission true and a non-null VPNController.vpnIntent,
     * it only launches that intent and returns. Otherwise it stops when lastState.canStop, and
     * starts in every other case.
     */
    fun prepareConnect(requestPermission: Boolean) {
        if (DataStore.ipCountry == "CN") {
            // Shows the notice and moves the task to the background after 2000 ms. No connection
            // is started; one that runs can still be stopped.
            lifecycleScope.launch {
                show(this@VpnActivity, "The laws and policies of Chinese Mainland do not support the use of VPN")
                delay(2000)
                moveTaskToBack(true)
            }
            // When the state can stop, execution falls through, so the toggle below ends the
            // running connection unless the consent path returns first.
            if (!VPNController.lastState.canStop) return
        }
        if (requestPermission) {
            val intent = VPNController.vpnIntent
            if (intent != null) {
                point("net_permis")
                // Set before launch so that onResume, which runs after the consent screen closes,
                // skips its native ad load.
                ActivityLifeManager.skipLoading = true
                vpnLauncher.launch(intent)
                return
            }
        }
        if (VPNController.lastState.canStop) {
            model.stopConnect()
        } else {
            model.startConnect()
        }
    }

    fun onDisconnected() {
        // cancel leaves the icon at whatever angle the animation reached, so the rotation is reset
        // to 0 below.
        powerLoading.cancel()
        bind.vpnBg2.isEnabled = true
        bind.vpnPower.rotation = 0f
        bind.vpnPower.setImageResource(R.drawable.ic_vpn_power)
        bind.vpnPowerText.text = getText(R.string.power_disconnected)
        bind.vpnText.text = getText(R.string.disconnected)
        bind.vpnText.setTextColor(ContextCompat.getColor(this, R.color.vpn_blue))
        bind.vpnText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowDrawable, null)

        bind.vpnText2.text = getText(R.string.disconnected2)
        bind.vpnBg1.setImageResource(R.mipmap.ic_vpn_default_bg)
        bind.vpnBg2.setImageResource(R.drawable.ic_vpn_default)
        bind.vpnServerName.text = getText(R.string.smart)
    }

    fun onConnected() {
        powerLoading.cancel()
        bind.vpnBg2.isEnabled = true
        bind.vpnPower.rotation = 0f
        bind.vpnPower.setImageResource(R.drawable.ic_vpn_power)
        bind.vpnPowerText.text = getText(R.string.power_connected)
        bind.vpnText.text = getText(R.string.connected)
        bind.vpnText.setTextColor(ContextCompat.getColor(this, R.color.vpn_green))
        bind.vpnText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        bind.vpnText2.text = getText(R.string.connected2)
        bind.vpnBg1.setImageResource(R.mipmap.ic_vpn_connected_bg)
        bind.vpnBg2.setImageResource(R.drawable.ic_vpn_connected)
        // Built as "country - cityName" from ServerManager.currentServer. For example, country
        // "Japan" and city "Tokyo" give "Japan - Tokyo".
        bind.vpnServerName.text = "${ServerManager.currentServer.country} - ${ServerManager.currentServer.cityName}"
    }

    override fun onDestroy() {
        model.stateData.removeObserver(stateObserver)
        super.onDestroy()
    }
}
