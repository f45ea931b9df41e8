/*
 * Shows a small non-cancelable loading dialog with a percentage that counts up to 100 and then
 * closes itself. onViewCreated starts a slow 17-second count. Callers can call completeLoading to
 * replace it with a 200 ms finish from the current value. currProgress carries the count between
 * the two animators, and each animator's end listener calls close(). onDestroyView cancels
 * whatever animator is running, because it writes into this dialog's views.
 */
package com.android.ocr.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.android.ocr.databinding.ItemLanguageBinding
import com.android.ocr.tools.getPx
import com.magictranslator.application.worldwide.R
import kotlinx.coroutines.delay

class TranslateLoadingDialog : DialogFragment() {

    /**
     * Last value shown, from 0 to 100. Each new animator starts from it, so a finish continues
     * from the current value instead of restarting at 0.
     */
    var currProgress: Int = 0
    lateinit var bind: ItemLanguageBinding
    /**
     * Kept so completeLoading can pause the slow run and onDestroyView can cancel the current one.
     */
    var animator: ValueAnimator? = null

    fun close() {
        if (!isAdded) return
        isCancelable = true
        lifecycleScope.launchWhenResumed {
            delay(200)
            // The state may have changed during the delay; retry once resumed again
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                dismissAllowingStateLoss()
            } else {
                lifecycleScope.launchWhenResumed {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Pausing rather than cancelling keeps the slow animator's end listener from firing. Example:
     * at currProgress 40, the new animator counts from 40 to 100 in 200 ms and then calls close().
     * When the fragment is not added, nothing happens.
     */
    fun completeLoading() {
        if (isAdded) {
            animator?.pause()
            animator = getAnimator(200).also { it.start() }
        }
    }

    /**
     * Each update stores the value and formats it into itemLang through the loading_progress
     * string, so reaching 100 both shows the full count and triggers close().
     */
    fun getAnimator(duration: Long) = ValueAnimator.ofInt(currProgress, 100).apply {
        setDuration(duration)
        addUpdateListener {
            currProgress = it.animatedValue as Int
            bind.itemLang.text = getString(R.string.loading_progress, currProgress)
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // This also fires after cancel(), so the cancel in onDestroyView reaches close() as
            // well.
            override fun onAnimationEnd(animation: Animator) {
                close()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = false
        val view = inflater.inflate(R.layout.dialog_translate_loading, container, false)
        // missingId names the lookup in progress, so the exception reports the first required
        // child that was not found.
        var missingId = R.id.loading_progress
        val progressText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.loading_progress)
        if (progressText != null) {
            missingId = R.id.loading_progress_bar
            val progressBar = ViewBindings.findChildViewById<ContentLoadingProgressBar>(view, R.id.loading_progress_bar)
            if (progressBar != null) {
                bind = ItemLanguageBinding(view as ConstraintLayout, progressText, progressBar)
                return bind.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                windowAnimations = R.style.Animation_Design_BottomSheetDialog
                // A fixed 140 by 96 window converted through getPx, with a transparent background.
                width = getPx(140f).toInt()
                height = getPx(96f).toInt()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On its own, the dialog reaches 100 and closes after 17 seconds, even if completeLoading
        // is never called.
        animator = getAnimator(17000).also {
            it.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator writes to this view, so it ends with it.
        animator?.cancel()
    }
}
