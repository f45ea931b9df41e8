/*
 * Routes view clicks for four activities through one listener class. Each public constructor takes
 * one activity type and fixes classId, and because the primary constructor is private, the cast in
 * onClick always matches the activity given. OcrActivity opens its origin-language picker and
 * TranslateActivity its target picker. VpnActivity moves to IndexActivity and finishes, and
 * VpnResultActivity opens OcrActivity without finishing.
 */
package com.android.ocr.ui.activity

import android.content.Intent
import android.view.View

/**
 * 统一处理点击回调
 */
class OcrActivityClickHandler private constructor(
    private val classId: Int,
    private val target: Any
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> (target as OcrActivity).apply {
                startLangActivity(
                    0,
                    bind.ocrLang.tsOrigin.text.toString()
                )
            }
            1 -> (target as TranslateActivity).apply {
                startLangActivity(
                    1,
                    bind.tsLang.tsOriginText.text.toString(),
                    false
                )
            }
            2 -> {
                (target as VpnActivity).apply {
                    startActivity(Intent(this, IndexActivity::class.java))
                    finish()
                }
            }
            else -> (target as VpnResultActivity).apply {
                startActivity(Intent(this, OcrActivity::class.java))
            }
        }
    }

    constructor(activity: OcrActivity) : this(0, activity)
    constructor(activity: TranslateActivity) : this(1, activity)
    constructor(activity: VpnActivity) : this(2, activity)
    constructor(activity: VpnResultActivity) : this(3, activity)
}
