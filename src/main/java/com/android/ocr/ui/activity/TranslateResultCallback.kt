/*
 * Applies a language picked on another screen to TranslateActivity's model: on RESULT_OK with a
 * "lang" extra, it sets the target language when "option" is 1 and the origin language otherwise.
 */
package com.android.ocr.ui.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.ocr.data.LanguageData

class TranslateResultCallback(private val activity: TranslateActivity) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(activityResult: ActivityResult?) {
        // A null result throws NullPointerException here; a missing "option" extra reads as 0 and
        // so selects the origin language.
        if (activityResult!!.resultCode == Activity.RESULT_OK) {
            val lang = activityResult.data?.getParcelableExtra<LanguageData>("lang")
            if (lang != null) {
                if (activityResult.data?.getIntExtra("option", 0) == 1) {
                    activity.model.selTargetLangData.value = lang
                } else {
                    activity.model.selOriginLangData.value = lang
                }
            }
        }
    }
}
