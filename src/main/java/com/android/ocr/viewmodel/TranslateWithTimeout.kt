/*
 * Translates one text with the on-device ML translator first and falls back to Bing, all within a
 * 17-second limit, then publishes the outcome to the view model's LiveData. A side coroutine
 * counts elapsed seconds into mag, which goes into analytics events on success. Local variables
 * carry the language, text and code from the timed block to the final when. That when sets
 * resultCodeData last, so observers of that field see the text and language already updated.
 */
package com.android.ocr.viewmodel

import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.data.LanguageData
import com.android.ocr.tools.events
import com.android.ocr.tools.log
import com.android.ocr.tools.NetUtils
import com.android.ocr.tools.point
import com.android.ocr.translate.LanguageUtils
import com.android.ocr.ui.activity.TTErrorCode
import com.android.ocr.ui.activity.TranslateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun CoroutineScope.translateWithTimeout(model: TextTransViewModel, text: String) {
    var oriLang: LanguageData? = null
    var result = ""
    var code = 0
    var timeCount = true
    var mag = 0

    //记时
    launch {
        while (timeCount) {
            kotlinx.coroutines.delay(1000)
            mag++
        }
    }

    val tWithTimeout = withTimeoutOrNull(10000 + 7000) {
        // withTimeoutOrNull waits for its children to finish, so this child makes the block take
        // at least two seconds.
        launch {
            delay(2000)
        }

        point("begin")
        model.run {
            val mlResult = translator.translateOfML(
                selOriginLangData.value!!,
                selTargetLangData.value!!,
                text, ""
            )
            val mlCode = mlResult.first
            val mlLang = mlResult.second
            log("MTranslator", "ML -> code:$mlCode --- oriLang:${mlLang.name} --- mlResult:${mlResult.third}")
            timeCount = false

            when (mlCode) {
                TTErrorCode.RET_SUCCEED -> {
                    events("trueOf") { it.putString("mag", mag.toString()) }
                    oriLang = mlLang
                    result = mlResult.third!!
                    code = mlCode
                    model.mag = "of"
                }
                TTErrorCode.RET_FAIL, TTErrorCode.RET_MODEL_ERROR -> {
                    // A model error while offline is reported as a network error and skips Bing; a
                    // plain failure retries on Bing with auto-detection, while a model error keeps
                    // the language the ML step detected.
                    if (mlCode == TTErrorCode.RET_MODEL_ERROR && !NetUtils.getNetWorkEnable()) code = TTErrorCode.RET_NET_ERROR
                    else {
                        val bingLang = if (mlCode == TTErrorCode.RET_FAIL) LanguageUtils.autoDetectData else mlLang
                        val task = bingLang.name + " to " + selTargetLangData.value?.name
                        val backTask: String
                        val act = ActivityLifeManager.tasks.find { it is TranslateActivity } as TranslateActivity

                        val bingResult = translator.translateOfBing(
                            task, act.supportFragmentManager,
                            bingLang, selTargetLangData.value!!, text
                        )

                        backTask = bingResult.first
                        events("trueBing") { it.putString("mag", mag.toString()) }
                        log("MTranslator", "bing -> task:$task --- backTask:$backTask --- bingResult:${bingResult.second}")
                        oriLang = bingLang
                        result = bingResult.second
                        code = TTErrorCode.RET_SUCCEED
                        model.mag = "bing"
                    }
                }
            }
        }
    }
    // Also stops the counter when the timeout cancelled the block before the translation step
    // cleared it.
    timeCount = false

    when {
        // A null result means 17 seconds passed; any partial result is dropped and RET_OVER_REQ is
        // reported.
        tWithTimeout == null -> model.resultCodeData.value = TTErrorCode.RET_OVER_REQ
        code == TTErrorCode.RET_SUCCEED -> {
            model.detectOriginLangData.value = oriLang!!
            model.targetTextData.value = result
            // A detected source language equal to the target is marked as "sa" and recorded with
            // point.
            if (model.detectOriginLangData.value == model.selTargetLangData.value) {
                model.mag = "sa"
                point("trueSa")
            }
            model.resultCodeData.value = code
        }
        else -> model.resultCodeData.value = code
    }
}
