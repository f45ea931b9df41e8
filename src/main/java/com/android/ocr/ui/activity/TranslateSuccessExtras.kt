/*
 * Fills the translate_success event bundle with the activity model's mag value.
 */
package com.android.ocr.ui.activity

import android.os.Bundle

class TranslateSuccessExtras(private val activity: TranslateActivity) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("mag", activity.model.mag)
    }
}
