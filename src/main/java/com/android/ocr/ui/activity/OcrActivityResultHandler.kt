/*
 * Serves as the activity-result callback for three activities, with classId set by the typed
 * constructor and deciding both the cast and the result type. OcrActivity and VpnActivity receive
 * an ActivityResult and VpnRequestActivity a Boolean, which the generic O allows. For OcrActivity,
 * a RESULT_OK carrying a "lang" LanguageData sets the target language when "option" is 1, and the
 * origin language otherwise, including when option is missing. VpnActivity clears skipLoading on
 * any result and calls prepareConnect(false) only on RESULT_OK.
 */
package com.android.ocr.ui.activity

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.data.LanguageData
import com.android.ocr.tools.point
import com.github.shadowsocks.VpnRequestActivity
import com.github.shadowsocks.core.R

class OcrActivityResultHandler<O> private constructor(
    private val classId: Int,
    private val target: Any
) :
    ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        when (classId) {
            0 -> (target as OcrActivity).run {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val lang = result.data?.getParcelableExtra<LanguageData>("lang")
                    if (lang != null) {
                        if (result.data?.getIntExtra("option", 0) == 1)
                            model.targetLangData.value = lang
                        else model.originLangData.value = lang
                    }
                }
            }
            1 -> (target as VpnActivity).apply {
                ActivityLifeManager.skipLoading = false
                if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                    point("net_permis_true")
                    prepareConnect(false)
                }
            }
            else -> (result as Boolean).let {
                if (it) {
                    Toast.makeText(
                        target as VpnRequestActivity,
                        R.string.vpn_permission_denied,
                        Toast.LENGTH_LONG
                    ).show()
                }
                (target as VpnRequestActivity).finish()
            }
        }
    }

    constructor(activity: OcrActivity) : this(0, activity)
    constructor(activity: VpnActivity) : this(1, activity)
    constructor(activity: VpnRequestActivity) : this(2, activity)
}
