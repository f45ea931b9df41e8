/*
 * Translates text in two ways: through a web-page fragment that reports back via a shared callback
 * map keyed by task name, and through on-device ML models. prepareData loads the
 * supported-language list and the downloaded-model list, then makes sure models for the device
 * language and English are downloaded. translateOfBing stores a resume callback in taskMap before
 * adding the fragment, so the call completes only when taskMap[task] is invoked with a result.
 * translateOfML works out the source language, auto-detecting it if asked, and returns -1, 0 or 1
 * with the source language and any translation.
 */
package com.android.ocr.translate

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.android.ocr.data.LanguageData
import com.android.ocr.tools.log
import com.android.ocr.ui.fragment.BingWebPage
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MTranslator {

    companion object {

        /**
         * Shared by all instances; reusing a task name replaces the earlier callback.
         */
        val taskMap = hashMapOf<String, (text: String) -> Unit>()

        /**
         * 准备数据
         */
        suspend fun prepareData(scope: CoroutineScope) {
            // prepareData returns as soon as this coroutine is launched; the work keeps running in
            // scope.
            scope.launch {
                launch {
                    LanguageUtils.initSupportLanguagesList()
                }

                // The model checks below wait on this job so they see the fetched model list; the
                // language-list load runs alongside and is not awaited.
                val job = launch {
                    MLTranslateUtils.fetchDownloadedModels()
                }

                // 等待数据更新完毕
                job.join()

                // 保有系统语种
                launch {
                    if (!MLTranslateUtils.containsLanguage(Locale.getDefault().language)) {
                        MLTranslateUtils.downloadLanguage(Locale.getDefault().language)
                    }
                }

                // 保有英语
                launch {
                    if (!MLTranslateUtils.containsLanguage("en")) {
                        MLTranslateUtils.downloadLanguage("en")
                    }
                }
            }
        }

    }

    /**
     * 使用Bing翻译，返回任务名与译文
     */
    suspend fun translateOfBing(
        task: String,
        supportFragmentManager: FragmentManager,
        from: LanguageData,
        to: LanguageData,
        origin: String
    ) = suspendCancellableCoroutine<Pair<String, String>> {
        log("MTranslator", "start bing - task:$task")
        // runCatching drops the exception a continuation throws when resumed twice, so a repeat
        // result for the same task is ignored.
        taskMap[task] = { result ->
            kotlin.runCatching {
                it.resume(Pair(task, result))
            }
        }
        // If the commit throws, the error is swallowed and the call stays suspended until the
        // callback runs or the coroutine is cancelled.
        kotlin.runCatching {
            val bundle = Bundle().apply {
                putParcelable("from", from)
                putParcelable("to", to)
                putString("origin", origin)
            }
            // allowStateLoss lets the commit proceed after the activity saved its state; the task
            // name is also the fragment tag.
            supportFragmentManager.commit(allowStateLoss = true) {
                add(BingWebPage::class.java, bundle, task)
            }
        }
    }

    /**
     * 使用ML Kit翻译，返回结果码（-1失败，0模型缺失，1成功）、源语种与译文
     */
    suspend fun translateOfML(
        from: LanguageData,
        to: LanguageData,
        origin: String,
        task: String
    ) = suspendCancellableCoroutine<Triple<Int, LanguageData, String?>> {
        log("MTranslator", "start ML - task:$task")
        GlobalScope.launch(Dispatchers.IO) {
            // detectResult stays empty when a fixed source language is given.
            val detectResult = if (from == LanguageUtils.autoDetectData) {
                MLTranslateUtils.autoDetectLang(origin)
            } else ""
            // Example: with auto-detect and a detected "fr", the supported entry whose mlCode is
            // "fr" is used; an empty result, or a code with no entry, gives null.
            val fromLanguageData =
                if (from != LanguageUtils.autoDetectData) from else if (detectResult.isEmpty()) null else if (detectResult == LanguageUtils.autoDetectData.mlCode) {
                    LanguageUtils.autoDetectData
                } else {
                    LanguageUtils.supportLanguagesData.find { it.mlCode == detectResult }
                }
            if (fromLanguageData == null || to.mlCode.isEmpty()) {
                // The failure result carries the requested from, not a detected language.
                it.resume(
                    Triple(
                        -1, from, null
                    )
                )
                return@launch
            } else {
                // 缺失的模型都在后台下载
                if (listOf(fromLanguageData.mlCode, to.mlCode).count { code ->
                        if (!MLTranslateUtils.containsLanguage(code)) {
                            // count checks both codes, so each missing model gets its own
                            // background download, and any missing one returns 0 without waiting.
                            GlobalScope.launch(Dispatchers.IO) {
                                MLTranslateUtils.downloadLanguage(code)
                            }
                            return@count true
                        }
                        return@count false
                    } > 0) {
                    it.resume(Triple(0, fromLanguageData, null))
                    return@launch
                }
                val result = MLTranslateUtils.doTranslate(
                    fromLanguageData.mlCode, to.mlCode, origin
                )
                it.resume(
                    Triple(
                        1, fromLanguageData, result
                    )
                )
            }
        }

    }
}
