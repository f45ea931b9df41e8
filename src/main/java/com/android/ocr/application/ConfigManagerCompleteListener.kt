/*
 * Reloads the ad configuration whenever the attached Firebase task completes, whether it succeeded
 * or failed.
 */
package com.android.ocr.application

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object ConfigManagerCompleteListener : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        ConfigManager.loadConfig()
    }
}
