package com.android.ocr.application

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object ConfigManagerCompleteListener : OnCompleteListener<Any> {
    /**
     * This runs on completion whether or not the task succeeded.
     */
    override fun onComplete(task: Task<Any>) {
        ConfigManager.loadConfig()
    }
}
