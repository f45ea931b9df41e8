/*
 * Drives a launch screen's progress value while startup work runs in the background. startLoading
 * animates progress toward 160 over a long span. Meanwhile it runs an optional connection step,
 * capped at 9 seconds, and then ad preloading and loading. When that work ends, a one-second
 * animator finishes the bar from wherever it stopped. Every frame posts (progress, false) to
 * valueData, and (160, true) is posted only when an animator reaches 160 while the owner is
 * resumed. The lifecycle callbacks keep the resume flag and stop the animation on pause.
 */
package com.android.ocr.viewmodel

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ocr.ad.AdLoader
import com.android.ocr.ad.local.Tag
import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.application.ConfigManager
import com.android.ocr.tools.InstallReferHelper
import com.android.ocr.tools.NetUtils
import com.android.ocr.tools.events
import com.android.ocr.tools.point
import com.android.ocr.vpn.ServerManager
import com.github.shadowsocks.Core
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.ceil

class LaunchViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * First is progress from 0 to 160; second becomes true only as the completion signal.
     */
    val valueData = MutableLiveData<Pair<Int, Boolean>>()
    /**
     * Shared by successive animators, so each new one starts where the previous one stopped.
     */
    private var progressValue = 0
    private var isResume = false
    private var anim: ValueAnimator? = null

    override fun onCreate(owner: LifecycleOwner) {
        if (ActivityLifeManager.isProcessColdLaunch()) {
            viewModelScope.launch {
                InstallReferHelper.getStickModel(System.currentTimeMillis())
                // After the referrer lookup, the client connection is closed.
                InstallReferHelper.referrerClient?.apply {
                    endConnection()
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Cleared before cancel, because cancel also triggers onAnimationEnd, which then cannot
        // post completion.
        isResume = false
        anim?.pause()
        anim?.cancel()
        progressValue = 0
    }

    override fun onResume(owner: LifecycleOwner) {
        isResume = true
    }

    fun startLoading(isTwo: Boolean) {
        progressValue = 0
        // These spans are only a ceiling; normally the background work ends first and the
        // one-second animator finishes the bar.
        val timeLimit = if (isTwo) {
            26000L
        } else {
            17000L
        }
        anim = getAnimator(timeLimit)
        anim?.start()
        viewModelScope.launch {
            coroutineScope {
                if (isTwo) {
                    // Launched in viewModelScope rather than as a child, so the explicit join is
                    // what makes the ad phase wait.
                    val job = viewModelScope.launch {
                        val vpnStartTime = System.currentTimeMillis()
                        // Returns null only on timeout; an early return when the network is off
                        // still yields Unit.
                        val vpnTime = withTimeoutOrNull(9000L) {
                            if (!NetUtils.getNetWorkEnable()) {
                                return@withTimeoutOrNull
                            }
                            point("get_two_2")
                            if (ServerManager.filterServer(true) == 4097) {
                                Core.startService()
                            }
                        }
                        if (vpnTime == null) {
                            events("get_v_time") { it.putString("fast", "10") }
                        } else {
                            // Example: 3200 ms elapsed gives 3.2, which ceil turns into "4".
                            val time = ceil((System.currentTimeMillis() - vpnStartTime) / 1000f).toInt().toString()
                            events("get_v_time") { it.putString("fast", time) }
                        }
                    }
                    job.join()
                }

                val adJob = viewModelScope.launch {
                    point("ld_enter_1")
                    // Finishes only when all three children do, so this phase lasts at least 2
                    // seconds.
                    coroutineScope {
                        launch {
                            AdLoader.preloadAd()
                        }

                        launch {
                            delay(2000L)
                        }

                        launch {
                            if (ConfigManager.getPositionConfig("loading_i")) {
                                // A null job means there is nothing to wait for.
                                AdLoader.loadAd(Tag.InterI)?.join()
                            }
                        }
                    }
                }
                adJob.join()
            }
            // Pausing rather than ending the long animator keeps its end listener from firing.
            anim?.pause()
            // Example: if the long animator was paused at 90, this one runs 90 to 160 in one
            // second.
            anim = getAnimator(1000L)
            anim?.start()
        }
    }

    private fun getAnimator(timeLimit: Long): ValueAnimator {
        val targetProgress = 160
        return ValueAnimator.ofInt(progressValue, targetProgress).apply {
            duration = timeLimit
            addUpdateListener { animation ->
                progressValue = animation.animatedValue as Int
                valueData.value = Pair(progressValue, false)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // A cancelled animator ends below 160, so this check does not treat it as
                    // completion.
                    if (isResume && progressValue == targetProgress) {
                        valueData.value = Pair(progressValue, true)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
    }
}
