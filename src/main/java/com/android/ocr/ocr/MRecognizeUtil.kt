/*
 * Runs ML Kit text recognition on a bitmap as a suspending call, using one of five recognizers
 * that are created once as fields of this object. A script label picks the recognizer. The task's
 * success and failure callbacks are passed to the coroutine through the two listener classes, so
 * the caller gets the recognized Text or null.
 */
package com.android.ocr.ocr

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.suspendCancellableCoroutine

object MRecognizeUtil {
    /**
     * 创建拉丁文识别器
     */

    val latin: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    /**
     * 创建中文识别器
     */
    val chinese: TextRecognizer =
        TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())

    /**
     * 创建梵文识别器
     */
    val devan: TextRecognizer =
        TextRecognition.getClient(DevanagariTextRecognizerOptions.Builder().build())

    /**
     * 创建日语识别器
     */
    val japan: TextRecognizer =
        TextRecognition.getClient(JapaneseTextRecognizerOptions.Builder().build())

    /**
     * 创建韩语识别器
     */
    val korean: TextRecognizer =
        TextRecognition.getClient(KoreanTextRecognizerOptions.Builder().build())

    /**
     * Recognizes the bitmap with the recognizer for the language's script label; null on failure.
     */
    suspend fun recognize(bitmap: Bitmap, recognitionLabel: String): Text? = suspendCancellableCoroutine {
        // "Han" is matched as a substring, so any label containing it uses the Chinese recognizer;
        // the other labels need an exact match, and any label that matches nothing, including an
        // empty one, falls back to Latin.
        val recognizer = when {
            recognitionLabel.contains("Han") -> chinese
            recognitionLabel == "Deva" -> devan
            recognitionLabel == "Jpan" -> japan
            recognitionLabel == "Kore" -> korean
            else -> latin
        }
        // Rotation 0 treats the bitmap as upright. Only one of the two listeners resumes the
        // coroutine, and nothing here cancels the task if the coroutine is cancelled.
        recognizer.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener(RecognizeSuccessListener(it))
            .addOnFailureListener(RecognizeFailureListener(it))
    }
}
