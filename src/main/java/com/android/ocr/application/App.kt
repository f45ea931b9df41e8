/*
 * Application entry point that sets up storage, Firebase and the shadowsocks core in every
 * process, then checks whether it is the main process by matching its pid's process name to the
 * package name. Only the main process registers lifecycle tracking, starts coroutines for
 * translation data, referrer and remote IP, sends install, session, first-open and stored events,
 * and runs an hourly point loop. Every process then connects the VPN controller.
 */
package com.android.ocr.application

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.android.ocr.http.FirstOpenService
import com.android.ocr.http.InstallEventService
import com.android.ocr.http.SessionService
import com.android.ocr.refer.Referrer
import com.android.ocr.service.UploadEvents
import com.android.ocr.tools.NetUtils
import com.android.ocr.tools.mmkv
import com.android.ocr.tools.point
import com.android.ocr.translate.MTranslator
import com.android.ocr.ui.activity.VpnActivity
import com.android.ocr.vpn.VPNController
import com.github.shadowsocks.Core
import com.google.firebase.FirebaseApp
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class App : Application() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var app: App

        /**
         * Renamed for Java so it does not clash with the getter generated for app.
         */
        @JvmName("requireApp")
        fun getApp(): App = app
    }

    /**
     * Returns an empty string when no running process has this pid.
     */
    fun getAppNameByPID(context: Context, pid: Int): String {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        return ""
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup so code reached from onCreate can use getApp().
        app = this
        MMKV.initialize(this)
        FirebaseApp.initializeApp(this) //初始化Firebase
        Core.init(this, VpnActivity::class)

        // 进程名无法获取时按主进程处理
        var isMainProcess = true
        try {
            val myPid = android.os.Process.myPid()
            val processName = getAppNameByPID(this@App, myPid)
            if (!TextUtils.isEmpty(processName)) {
                // An empty name leaves the default, so an unknown process is treated as main.
                isMainProcess = packageName == processName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isMainProcess) {
            //注册Activity生命周期监听
            ActivityLifeManager.init()
            //启动翻译相关
            MainScope().launch { MTranslator.prepareData(this) }
            //init refer.
            if (com.android.ocr.tools.DataStore.referModel == 0) {
                MainScope().launch { Referrer.run { getReferrer() } }
            }
            //获取ip
            MainScope().launch { NetUtils.getRemoteIP() }
            //启动服务
            InstallEventService.send()
            SessionService.send()
            //检查数据库数据是否需要发送
            UploadEvents.sendDatabase()
            //检查first open发送
            if (!mmkv.decodeBool("isSendFirst", false)){
                FirstOpenService.send()
            }
            //启动事件定时器
            MainScope().launch(Dispatchers.IO) {
                // Never exits: point fires at once, then every 3,600,000 ms (one hour) for the
                // process lifetime.
                while (true){
                    point("start_a")
                    delay(60 * 60 * 1000L)
                }
            }

        }
        // Runs in every process, outside the main-process check.
        VPNController.connection.connect(applicationContext, VPNController)
    }
}
