/*
 * Process-wide activity state: the list of created activities, a started-activity count that shows
 * whether the app is in front, a cold-launch flag and a skipLoading flag. The lifecycle callbacks
 * registered by init keep these values current.
 */
package com.android.ocr.application

import android.app.Activity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ActivityLifeManager {

    val tasks = ArrayList<Activity>()

    var isBackGuide = false


    /**活动生命记数*/
    var lifeCount = 0

    /**app是否在前台*/
    fun isAppInFront(): Boolean {
        return lifeCount > 0
    }

    var coldLaunch = true

    private var clearSkipLoading: Job? = null
    var skipLoading: Boolean = false
        set(value) {
            // The clear runs on a global coroutine, so a read made just after setting false still
            // sees true.
            if (!value) {
                // 延迟200ms再清除标记
                clearSkipLoading = GlobalScope.launch {
                    delay(200)
                    field = false
                }
            } else {
                // A true set within those 200 ms stays: the pending clear is dropped.
                clearSkipLoading?.cancel()
                field = value
            }
        }

    fun init() {
        App.getApp().registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks())
    }

    /**
     * task count less 1  is process launch
     * */
    fun isProcessColdLaunch() = tasks.size <= 1

}
