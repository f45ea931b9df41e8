/*
 * Copies each animation frame into the dialog: the value becomes currProgress, sets the progress
 * bar and is appended as a percentage to the translating label.
 */
package com.android.ocr.viewmodel

import android.animation.ValueAnimator
import androidx.core.widget.ContentLoadingProgressBar
import com.android.ocr.dialog.TranslateLoadingDialog
import com.magictranslator.application.worldwide.R

class TranslateLoadingProgressListener(private val dialog: TranslateLoadingDialog) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Cast expects an animator built with ofInt.
        dialog.currProgress = animation.animatedValue as Int
        (dialog.bind.itemSelect as ContentLoadingProgressBar).progress = dialog.currProgress
        dialog.bind.itemLang.text =
            "" + dialog.getText(R.string.translating) + "${dialog.currProgress}%"
    }
}
