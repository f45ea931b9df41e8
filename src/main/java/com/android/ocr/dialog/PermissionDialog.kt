/*
 * Shows a permission prompt with a cancel button and a settings button. onCreateView builds the
 * binding by hand from three required text views. onStart then styles and sizes the window, and
 * onViewCreated wires both buttons to close(). close() turns cancelling back on and dismisses
 * after a short delay once the fragment is resumed. Anything that reads bind must run after
 * onCreateView has returned.
 */
package com.android.ocr.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.android.ocr.databinding.DialogPermissionBinding
import com.android.ocr.tools.getPx
import com.magictranslator.application.worldwide.R
import kotlinx.coroutines.delay

/**
 * Shown non-cancelable; back press and outside touch do nothing until close() turns cancelling
 * back on. onSetting runs after the settings button requests close(). The fragment manager
 * recreates it without onSetting, so a recreated one closes and leaves the host to show it again.
 */
class PermissionDialog(val onSetting: () -> Unit = {}) : DialogFragment() {

    // Assigned only in onCreateView; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var bind: DialogPermissionBinding

    // Returns at once when the fragment is not added, so calls on a dismissed or never-shown
    // dialog do nothing. Otherwise it waits 200 ms inside a resumed lifecycle and then dismisses
    // with state loss allowed, so dismissing after onSaveInstanceState does not throw.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the framework restored this fragment, so it is dismissed right
        // away.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set here as well as reset in close(), so every newly created view starts non-cancelable.
        isCancelable = false
        val view = inflater.inflate(R.layout.dialog_permission, container, false)
        // missingId tracks the lookup in progress, so the exception names the first required child
        // that was not found. For example, if pre_cancel and pre_setting exist but pre_title does
        // not, it ends as R.id.pre_title.
        var missingId = R.id.pre_cancel
        val preCancel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.pre_cancel)
        if (preCancel != null) {
            missingId = R.id.pre_setting
            val preSetting = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.pre_setting)
            if (preSetting != null) {
                missingId = R.id.pre_title
                val preTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.pre_title)
                if (preTitle != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    val root = view as ConstraintLayout
                    bind = DialogPermissionBinding(root, preCancel, preSetting, preTitle)
                    return root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the size is a fixed 272 by 188
        // converted through getPx.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                windowAnimations = R.style.Animation_Design_BottomSheetDialog
                width = getPx(272f).toInt()
                height = getPx(188f).toInt()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.preSetting.setOnClickListener {
            // close() only schedules the dismissal, so onSetting runs synchronously while the
            // dialog is still showing.
            close()
            onSetting()
        }
        bind.preCancel.setOnClickListener {
            close()
        }
    }
}
