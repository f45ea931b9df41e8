/*
 * Resumes the waiting recognition coroutine with the recognized Text when the ML Kit task
 * succeeds, the counterpart of the failure listener.
 */
package com.android.ocr.ocr

import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.text.Text

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RecognizeSuccessListener(private val continuation: CancellableContinuation<Text?>) :
    OnSuccessListener<Text> {
    override fun onSuccess(texts: Text) {
        continuation.resume(texts)
    }
}
