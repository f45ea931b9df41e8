/*
 * Keeps one process-wide link to the Shadowsocks background service. It receives that service's
 * callbacks through ShadowsocksConnection, records the latest state in lastState and passes each
 * state to stateCallback. jumpResult is false when the state comes from a fresh binding and true
 * when it comes from a live stateChanged push. Coroutines run on the IO dispatcher under a
 * SupervisorJob, so one failed task does not cancel the others.
 */
package com.android.ocr.vpn

import android.net.VpnService
import com.android.ocr.application.App
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object VPNController : CoroutineScope, ShadowsocksConnection.Callback {
    var stateCallback: ((BaseService.State) -> Unit)? = null

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * VpnService.prepare returns null once VPN permission is granted; otherwise it returns the
     * system consent intent that must be launched first.
     */
    val vpnIntent get() = VpnService.prepare(App.getApp().applicationContext)

    val connection = ShadowsocksConnection(false)
    var lastState: BaseService.State = BaseService.State.Idle
    var jumpResult = false

    override fun onBinderDied() {
        stateCallback?.invoke(BaseService.State.Idle.also { lastState = it })
    }

    override fun onServiceConnected(service: IShadowsocksService) {
        val state = try {
            // service.state is an ordinal into State; an out-of-range value or a remote failure
            // falls back to Idle.
            BaseService.State.values()[service.state]
        } catch (e: Throwable) {
            BaseService.State.Idle
        }
        lastState = state
        jumpResult = false
        stateCallback?.invoke(state)
    }

    override fun onServiceDisconnected() {
        // Disconnecting first lets the same connection object bind again with this callback.
        connection.disconnect(App.getApp().applicationContext)
        connection.connect(App.getApp().applicationContext, this)
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        lastState = state
        jumpResult = true
        stateCallback?.invoke(state)
    }

    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {
    }

    override fun trafficPersisted(profileId: Long) {
    }

    var connectJob: Job? = null
    fun task(coroutine: suspend CoroutineScope.() -> Unit) {
        // Each call overwrites connectJob without cancelling the job it held before.
        connectJob = launch(block = coroutine)
    }

    var cancelJob: Job? = null
    var cancelJobCheck = false

    // Stops the VPN service after ten minutes; scheduled only once.
    fun autoCancel() {
        if (cancelJobCheck) return
        // The flag is set before launching and is not reset here, so every later call returns
        // early, even after the job has finished.
        cancelJobCheck = true
        cancelJob = launch {
            delay(2 * 5 * 60 * 1000L)
            Core.stopService()
        }
    }
}
