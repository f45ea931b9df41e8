/*
 * Stops the VPN service through Core after a two-second suspension.
 */
package com.android.ocr.viewmodel

import com.github.shadowsocks.Core
import kotlinx.coroutines.delay

internal suspend fun stopConnectCoroutine() {
    delay(2000)
    Core.stopService()

}
