/*
 * Resumes the waiting recognition coroutine with null when the ML Kit task fails, and drops the
 * exception.
 */
package com.android.ocr.ocr

import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.text.Text

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RecognizeFailureListener(private val continuation: CancellableContinuation<Text?>) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        continuation.resume(null)
    }
}
