/*
 * Drives app-wide behaviour from activity lifecycle events. Create and destroy keep the task list
 * in step, and start and stop keep lifeCount. The first LaunchActivity of a process loads config
 * and records the country. The last stop triggers the VPN auto-cancel, and a return to the
 * foreground can reopen LaunchActivity.
 */
package com.android.ocr.application

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.android.ocr.tools.DataStore
import com.android.ocr.tools.analytics
import com.android.ocr.tools.doIfResumed
import com.android.ocr.tools.log
import com.android.ocr.tools.point
import com.android.ocr.tools.show
import com.android.ocr.ui.activity.LangActivity
import com.android.ocr.ui.activity.LaunchActivity
import com.android.ocr.ui.activity.TranslateActivity
import com.android.ocr.ui.activity.VpnActivity
import com.android.ocr.vpn.VPNController
import com.github.shadowsocks.bg.BaseService
import com.google.android.gms.ads.AdActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityLifeManager.tasks.add(activity)

        // The tasks list already holds this activity, so a size of 1 means it is the first of the
        // process.
        if (ActivityLifeManager.isProcessColdLaunch() && activity is LaunchActivity) {
            if (!ConfigManager.production) {
                ConfigManager.logEnable = false
                Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener(ConfigManagerCompleteListener)
            }
            ConfigManager.loadConfig()
            // The country is taken from the device locale only while none is stored, and oneOpen
            // is logged then.
            if (DataStore.country == null) {
                val country = Locale.getDefault().country
                DataStore.saveString("find", country)
                DataStore.country = country
                point("oneOpen")
            }
            val country = DataStore.country
            analytics.setUserProperty("find", country)
            log("打点", "find ---> $country")

            point("cOpen")

        } else {
            if (activity is LangActivity) point("list")
        }
    }


    override fun onActivityPaused(activity: Activity) {
        // The full-screen ad activity is finished when it pauses, so it is not left in the back
        // stack.
        if (activity is AdActivity) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // While the stored IP country is CN, each start shows the notice and then sends the task
        // to the back after 2 s; the counting below still runs.
        if (DataStore.ipCountry == "CN") {
            val mainScope = MainScope()
            mainScope.launch {
                show(
                    activity,
                    "The laws and policies of Chinese Mainland do not support the use of VPN"
                )
                delay(2000)
                activity.moveTaskToBack(true)
            }
        }

        ActivityLifeManager.lifeCount += 1
        val isLaunch = activity is LaunchActivity
        if (isLaunch && !ActivityLifeManager.isProcessColdLaunch()) point("hOpen")
        // A count of 1 means the app has just come to the foreground from 0.
        if (ActivityLifeManager.lifeCount == 1) {
            VPNController.cancelJob?.cancel()
            ActivityLifeManager.coldLaunch = isLaunch
        }

    }

    override fun onActivityStopped(activity: Activity) {
        ActivityLifeManager.lifeCount -= 1
        // Zero means no activity is started, so the app went to the background; autoCancel runs
        // only if the VPN was connected.
        if (ActivityLifeManager.lifeCount == 0) {
            if (VPNController.lastState == BaseService.State.Connected) {
                VPNController.autoCancel()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // On a return to the foreground (lifeCount 1), when the newest activity is not
        // LaunchActivity, LaunchActivity is opened unless skipLoading is set. Page events are
        // logged only in the other branch.
        if (ActivityLifeManager.tasks.last() !is LaunchActivity && ActivityLifeManager.lifeCount == 1 && !ActivityLifeManager.skipLoading) {
            activity.startActivity(Intent(activity, LaunchActivity::class.java))
        } else {
            if (activity is VpnActivity && !ActivityLifeManager.skipLoading) {
                activity.doIfResumed {
                    point("netpage_show")
                }
            }
            if (activity is TranslateActivity && !ActivityLifeManager.skipLoading) {
                activity.doIfResumed {
                    point("trPage")
                }
            }
        }
    }


    override fun onActivityDestroyed(activity: Activity) {
        ActivityLifeManager.tasks.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
