/*
 * Publishes VPN connection state and a numeric result code as LiveData for a lifecycle owner.
 * Creation and destruction attach and detach a VPNController callback that feeds stateData.
 * Stopping mid-connect cancels the job and sets cancelJobCheck, which the next resume uses to
 * republish the last state. Connecting runs timed setup and starts the service only on code 4097.
 */
package com.android.ocr.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ocr.ad.AdLoader
import com.android.ocr.ad.local.Tag
import com.android.ocr.tools.NetUtils
import com.android.ocr.tools.point
import com.android.ocr.vpn.ServerManager
import com.android.ocr.vpn.VPNController
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class VPNViewModel : ViewModel(), DefaultLifecycleObserver {
    val stateData = MutableLiveData<BaseService.State>()
    val codeData = MutableLiveData<Int>()

    val stateCallback = { state: BaseService.State ->
        stateData.value = state
    }

    override fun onCreate(owner: LifecycleOwner) {
        VPNController.stateCallback = stateCallback

    }

    override fun onDestroy(owner: LifecycleOwner) {
        VPNController.stateCallback = null
    }

    override fun onResume(owner: LifecycleOwner) {
        //如果在连接途中跳转出去了，则要再次检测一下
        if (VPNController.cancelJobCheck) {
            viewModelScope.launch {
                // Republishes lastState after 200 ms, then clears cancelJobCheck 500 ms later so
                // later resumes skip this.
                delay(200)
                stateData.value =
                    if (VPNController.lastState == BaseService.State.Connected) BaseService.State.Connected else VPNController.lastState

                delay(500)
                VPNController.cancelJobCheck = false
            }
        }

    }

    override fun onStop(owner: LifecycleOwner) {

        //如果在连接途中跳转出去了，则取消协程

        if (VPNController.connectJob != null && VPNController.connectJob?.isActive == true) {
            VPNController.connectJob?.cancel()
            VPNController.cancelJobCheck = true


        }
    }


    fun stopConnect() {
        VPNController.launch { stopConnectCoroutine() }
    }

    fun startConnect() {

        if (!NetUtils.netWorkEnable) {
            // Without a network no connect task starts and only code 4096 is published.
            codeData.value = 4096
        } else {
            point("net_start")
            VPNController.task {
                //此时状态为连接中
                stateData.postValue(BaseService.State.Connecting)
                // Stays 4112 unless filterServer finishes before the timeout and assigns its
                // result.
                var code = 4112
                // Ends once all three children finish, so it lasts at least 2 s; at 17 s any
                // unfinished children are cancelled. Example: filterServer done at 1 s and the ad
                // at 3 s, so the block ends at 3 s.
                withTimeoutOrNull(17000L) {
                    //等待时间未满 再等待
                    launch {
                        delay(2000)
                    }

                    //VPN线路初始化
                    launch {
                        code = ServerManager.filterServer(false)
                    }

                    //插屏广告
                    launch {
                        AdLoader.loadAd(Tag.InterI)?.join()
                    }
                }


                //点击视图的状态，连接成功，更新视图；连接失败，更新视图
                if (code == 4097) {
                    Core.startService()
                } else {
                    //否则 已经断开更新到视图上去
                    VPNController.jumpResult = false
                    stateData.postValue(BaseService.State.Stopped)
                }
                //并且更新code，更新视图，如果超时，网络错误，直接连接失败量
                codeData.postValue(code)

            }
        }
    }



}
