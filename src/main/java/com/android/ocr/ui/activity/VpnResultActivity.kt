/*
 * Shows the outcome of the last VPN state change, with an icon and text chosen from
 * VPNController.lastState. Every tappable view just closes the screen. Half a second after each
 * resume, if the screen is still resumed, it logs ld_enter_5 for a connected state or ld_enter_6
 * otherwise.
 */
package com.android.ocr.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.android.ocr.databinding.ActivityVpnResultBinding
import com.android.ocr.tools.point
import com.android.ocr.vpn.VPNController
import com.github.shadowsocks.bg.BaseService
import com.magictranslator.application.worldwide.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VpnResultActivity : BaseActivity<ActivityVpnResultBinding>() {

    override val bind by lazy {
        ActivityVpnResultBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_vpn_result,
                null,
                false
            )
        )
    }

    override fun initView() {
        // Any state other than Connected, such as connecting or stopping, is shown as a
        // disconnection.
        if (VPNController.lastState == BaseService.State.Connected) {
            bind.icState.setImageResource(R.mipmap.ic_vpn_result_on)
            bind.tvState.text = "Successful Connection"
        } else {
            bind.icState.setImageResource(R.mipmap.ic_vpn_result_off)
            bind.tvState.text = "Successful Disconnection"
        }
    }

    override fun initListener() {
        bind.iText.setOnClickListener { finish() }
        bind.iOcr.setOnClickListener { finish() }
        bind.vBack.setOnClickListener { finish() }
        bind.cpsense.setOnClickListener { finish() }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Plain launch keeps running while paused, so the explicit state check after the delay is
        // what skips the event when the user leaves within 500 ms.
        lifecycleScope.launch {
            delay(500)
            if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                if (VPNController.lastState == BaseService.State.Connected) {
                    "ld_enter_5".point()
                } else
                    "ld_enter_6".point()
            }

        }
    }
}
