/*
 * Wraps ML Kit language identification and on-device translation in suspend functions that return
 * an empty string instead of throwing. Each Task's callbacks are bridged to a coroutine by small
 * listener classes that resume the caller's continuation. Translators are cached per options
 * object in an LRU cache that closes clients as they leave it. The set of downloaded models starts
 * as null and is refreshed after each successful download, so containsLanguage reports false until
 * fetchDownloadedModels has succeeded at least once.
 */
package com.android.ocr.translate

import android.util.LruCache
import com.android.ocr.tools.log
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("unused", "MemberVisibilityCanBePrivate")
object MLTranslateUtils {

    private const val LOG_TAG = "MLTranslateUtils"

    private val modelManager = RemoteModelManager.getInstance()
    private val languageIdentifier by lazy {
        LanguageIdentification.getClient()
    }
    /**
     * Default LruCache sizing counts each entry as one, so up to 58 translators are held; a miss
     * in get calls create, which builds a new client for those options.
     */
    private val translators = object : LruCache<TranslatorOptions, Translator>(58) {
        override fun create(key: TranslatorOptions): Translator {
            return Translation.getClient(key)
        }

        override fun entryRemoved(
            evicted: Boolean,
            key: TranslatorOptions,
            oldValue: Translator,
            newValue: Translator?
        ) {
            // Runs on eviction, removal or replacement; closing the old client frees what the
            // translator holds once the cache no longer tracks it.
            oldValue.close()
        }
    }

    @JvmStatic
    var availableModels: Set<TranslateRemoteModel>? = null
        private set

    /**
     * False both when no model list has been fetched yet and when no downloaded model has this
     * code.
     */
    fun containsLanguage(languageCode: String): Boolean {
        return availableModels?.find {
            it.language == languageCode
        } != null
    }

    private class AutoDetectLangSuccessListener(
        private val continuation: CancellableContinuation<String>
    ) : OnSuccessListener<Any?> {
        override fun onSuccess(result: Any?) {
            val language = result as String
            // "und" is reported when no language could be identified
            if (language == "und") {
                // The empty string is the same value the failure listener gives, so callers treat
                // "unknown" and "failed" alike.
                continuation.resume("")
            } else {
                log(LOG_TAG, "auto detect language: $language")
                continuation.resume(language)
            }
        }
    }

    private class AutoDetectLangFailureListener(
        private val continuation: CancellableContinuation<String>
    ) : OnFailureListener {
        override fun onFailure(e: Exception) {
            // The exception is dropped without logging; the caller only sees an empty string.
            continuation.resume("")
        }
    }

    private class DoTranslateSuccessListener(
        private val continuation: CancellableContinuation<String>
    ) : OnSuccessListener<Any?> {
        override fun onSuccess(translated: Any?) {
            val result = translated as String
            continuation.resume(result)
        }
    }

    private class DoTranslateFailureListener(
        private val continuation: CancellableContinuation<String>
    ) : OnFailureListener {
        override fun onFailure(e: Exception) {
            log(LOG_TAG, "doTranslate failure! ${e.message}")
            continuation.resume("")
        }
    }

    /**
     * Identifies the language of text; an empty string when it can't be told.
     */
    suspend fun autoDetectLang(text: String): String = suspendCancellableCoroutine {
        languageIdentifier.identifyLanguage(text)
            .addOnSuccessListener(AutoDetectLangSuccessListener(it))
            .addOnFailureListener(AutoDetectLangFailureListener(it))
    }

    /**
     * Translates text between two ML Kit language codes; an empty string on failure.
     */
    suspend fun doTranslate(from: String, to: String, text: String): String = suspendCancellableCoroutine {
        // The cache lookup below either reuses the client stored under this options key or creates
        // and stores a new one.
        val options = TranslatorOptions.Builder().setSourceLanguage(from).setTargetLanguage(to).build()
        translators.get(options).translate(text)
            .addOnSuccessListener(DoTranslateSuccessListener(it))
            .addOnFailureListener(DoTranslateFailureListener(it))
    }

    fun downloadLanguage(languageCode: String) {
        // Default DownloadConditions set no network or charging requirement; on success the model
        // list is refetched, while a failure is only logged.
        modelManager.download(TranslateRemoteModel.Builder(languageCode).build(), DownloadConditions.Builder().build())
            .addOnSuccessListener {
                log(LOG_TAG, "downloadLanguage success -- ${languageCode}")
                fetchDownloadedModels()
            }.addOnFailureListener {
                log(LOG_TAG, "downloadLanguage failure -- ${languageCode}")
            }
    }

    fun fetchDownloadedModels() {
        // Replaces the whole set when the task succeeds; a failed fetch leaves the previous value,
        // or null, in place.
        modelManager.getDownloadedModels(TranslateRemoteModel::class.java).addOnSuccessListener {
            availableModels = it
        }
    }
}
