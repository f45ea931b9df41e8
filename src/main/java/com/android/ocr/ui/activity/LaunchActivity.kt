/*
 * Runs the launch screen. A lifecycle-bound LaunchViewModel emits pairs of progress and a finished
 * flag, which move a progress bar and a percentage label. Once finished, the screen shows an
 * interstitial ad when the "loading_i" position is enabled, then opens IndexActivity on a cold
 * launch and finishes. Each resume posts the ad window and calls prepareConnect. That method
 * either opens the VPN permission screen through vpnLauncher or starts loading in the model. The
 * permission result clears skipLoading and, when granted, runs prepareConnect again with
 * preConnect true.
 */
package com.android.ocr.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.android.ocr.ad.AdDisplayHelper
import com.android.ocr.ad.adwin.postAdWin
import com.android.ocr.ad.local.Position
import com.android.ocr.ad.local.Tag
import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.application.ConfigManager
import com.android.ocr.databinding.ActivityLaunchBinding
import com.android.ocr.http.GetServices
import com.android.ocr.tools.doIfResumed
import com.android.ocr.tools.getPx
import com.android.ocr.tools.point
import com.android.ocr.viewmodel.LaunchViewModel
import com.android.ocr.vpn.VPNController

class LaunchActivity : BaseActivity<ActivityLaunchBinding>() {

    /**
     * Set once the VPN permission screen has been launched, so prepareConnect never launches it a
     * second time for this activity instance.
     */
    private var showVpnPermission = false

    val model by viewModels<LaunchViewModel>()

    private val vpnLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // prepareConnect sets skipLoading to true just before opening the permission screen; it is
        // cleared here whatever the result.
        ActivityLifeManager.skipLoading = false

        if (it.resultCode == Activity.RESULT_OK) {
            point("get_six_4")
            // With preConnect true, startLoading(true) can be chosen, provided the VPN state
            // cannot stop and no permission intent is still needed.
            prepareConnect(showPermission = false, preConnect = true)
        } else {
            point("get_six_5")
        }
    }

    override val bind: ActivityLaunchBinding by lazy {
        ActivityLaunchBinding.inflate(layoutInflater)
    }

    override fun initData() {
        lifecycle.addObserver(model)

        // The pair's first value is the progress value and its second value is whether loading has
        // finished.
        model.valueData.observe(this) {

            bind.launchProgress.progress = it.first
            // progress runs up to 160, shown as a percentage
            bind.launchValue.text = "${(it.first.toFloat() / 160f * 100).toInt()}%"
            // The label rises by the progress converted to pixels, so it follows the bar; for
            // example progress 80 gives the text "50%".
            bind.launchValue.translationY = -getPx(it.first.toFloat())

            if (it.second) {
                if (ConfigManager.getPositionConfig("loading_i")) {
                    AdDisplayHelper().showI(
                        this@LaunchActivity,
                        Tag.InterI,
                        Position.LoadingI
                    ) {

                        // Navigation after the ad is wrapped in doIfResumed rather than run
                        // directly from the ad callback.
                        doIfResumed {
                            // Only a cold launch goes on to IndexActivity; otherwise this screen
                            // just finishes.
                            if (ActivityLifeManager.coldLaunch) {
                                startActivity(Intent(this@LaunchActivity, IndexActivity::class.java))
                            }
                            finish()
                        }
                    }

                } else {
                    if (ActivityLifeManager.coldLaunch) {
                        startActivity(Intent(this, IndexActivity::class.java))
                    }
                    finish()
                }
            }
        }

    }

    override fun initView() {
        GetServices.send()
    }

    override fun initListener() {

    }

    /**
     * Not calling super leaves back presses with no effect on this screen.
     */
    override fun onBackPressed() {
    }

    override fun onResume() {
        super.onResume()

        postAdWin()

        // Never asks for permission here, so every resume ends in a startLoading call.
        prepareConnect(showPermission = false, preConnect = false)
    }

    /**
     * The permission path runs at most once, and only if VPNController still supplies an intent;
     * it returns before any loading starts.
     */
    fun prepareConnect(showPermission: Boolean, preConnect: Boolean) {
        if (showPermission && !showVpnPermission) {
            val vpnIntent = VPNController.vpnIntent

            if (vpnIntent != null) {
                point("net_permis")
                ActivityLifeManager.skipLoading = true
                vpnLauncher.launch(vpnIntent, null)
                showVpnPermission = true
                point("get_six_3")
                return
            }
        }

        // Example: preConnect true, no pending intent and a state that cannot stop gives
        // startLoading(true); any other mix gives startLoading(false).
        if (!VPNController.lastState.canStop && VPNController.vpnIntent == null && preConnect) {
            model.startLoading(true)
        } else {
            model.startLoading(false)
        }
    }
}
