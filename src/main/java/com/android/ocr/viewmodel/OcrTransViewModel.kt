/*
 * Runs on-device text recognition on each bitmap posted to recognizeBitmapData and translates
 * every recognized block from the origin language to the target language. The init block restores
 * the last chosen languages and observes the bitmap LiveData, so each new bitmap starts
 * transBitmap on the main thread. transBitmap first translates all blocks with the ML translator
 * in parallel, then uses the Bing translator for a block when its ML code is -1 or 0. It ends by
 * publishing the joined text to targetTextData and an outcome to resultCodeData: 1 success, -1
 * recognition returned null, -2 timeout, -3 no network.
 */
package com.android.ocr.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.data.LanguageData
import com.android.ocr.ocr.MRecognizeUtil
import com.android.ocr.tools.DataStore
import com.android.ocr.tools.events
import com.android.ocr.tools.log
import com.android.ocr.tools.point
import com.android.ocr.tools.NetUtils
import com.android.ocr.translate.LanguageUtils
import com.android.ocr.translate.MTranslator
import com.android.ocr.ui.activity.OcrActivity
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class OcrTransViewModel: ViewModel() {

    val originLangData: MutableLiveData<LanguageData> = MutableLiveData()

    val targetLangData: MutableLiveData<LanguageData> = MutableLiveData()

    val recognizeBitmapData: MutableLiveData<Bitmap> = MutableLiveData()

    val targetTextData: MutableLiveData<String> = MutableLiveData()

    val resultCodeData: MutableLiveData<Int> = MutableLiveData()

    val translator = MTranslator()

    /**
     * Set to "2" when the origin and target languages are equal and to "1" otherwise, but only
     * when a run finishes within the time limit; it is sent as the ocClick2 event parameter after
     * a successful run.
     */
    var mag: String = ""

    init {
        val originLang = DataStore.lastOCROriginLang
        val targetLang = DataStore.lastOCRTargetLang
        // Without a stored choice, the origin falls back to Afrikaans and the target to English.
        originLangData.value = if (originLang == null) LanguageUtils.afrikaansData
            else LanguageUtils.getDataByName(originLang)
        targetLangData.value = if (targetLang == null) LanguageUtils.englishData
            else LanguageUtils.getDataByName(targetLang)

        // observeForever needs no lifecycle owner, so every value set on recognizeBitmapData, even
        // the same bitmap again, starts a new recognition run.
        recognizeBitmapData.observeForever {
            //启动识别 & 翻译
            viewModelScope.launch(Dispatchers.Main) {
                transBitmap(it)
            }
        }
    }

    override fun onCleared() {
        // Clears the translator's shared task map when the ViewModel is destroyed.
        MTranslator.taskMap.clear()
    }


    suspend fun transBitmap(recognitionBitmap: Bitmap) = coroutineScope{
        var text: Text? = null
        // One entry per block: its index, the block itself, and the ML result as (code, language,
        // translated text or null).
        val textBlockList = ArrayList<Triple<Int, Text.TextBlock, Triple<Int, LanguageData, String?>>>()
        // One outcome per block as (task key, code). The key gets an "ml-" prefix for blocks the
        // ML translator handled, and later only the list's size and any -3 code are read.
        val transCodeList = ArrayList<Pair<String, Int>>()
        val mlResultMap = mutableMapOf<Int, String>() //存放所有翻译成功的result
        var isEnd = true
        var time = 0
        var beginPointed = false
        // Counts whole seconds since the run began and is reported as "mag" in the trueBing and
        // trueOf events. It stops only after isEnd turns false, so transBitmap can return up to a
        // second after the results are posted.
        launch{
            while (isEnd){
                delay(1000)
                time++
            }
        }
        // Gives Unit on completion and null after 17 seconds. Because the block waits for all of
        // its child launches, the Bing fallbacks also count toward the limit.
        val result = withTimeoutOrNull(17000) {
            // Keeps the timed block alive for at least two seconds, even when recognition finishes
            // sooner.
            launch{
                delay(2000)
            }
            //识别
            text = MRecognizeUtil.recognize(recognitionBitmap, originLangData.value!!.recognitionLabel)
            text?.run {
                log("MTranslator", "recognize: ${this.text}")
                // Waits until every block's ML translation has finished. When started from the
                // observer, these children run on the main dispatcher, so their list additions
                // don't interleave.
                coroutineScope {
                    textBlocks.forEachIndexed  { index, textBlock ->
                         launch{
                             val result = translator.translateOfML(originLangData.value!!, targetLangData.value!!, textBlock.text, index.toString())
                             textBlockList.add(Triple(index, textBlock, result))
                         }
                    }
                }
                point("ocClick1")
                // Parallel translations finish in any order, so sorting by index restores reading
                // order.
                if (textBlockList.size > 1) textBlockList.sortBy { it.first }
                if (originLangData.value == targetLangData.value){
                    point("begin")
                    beginPointed = true
                }
                textBlockList.forEach{ triple ->
                launch {
                    if (!beginPointed) point("begin")
                    val task = triple.first.toString()
                    val code = triple.third.first
                    val oriLang = triple.third.second
                    val mlResult = triple.third.third
                    log("MTranslator", "ML -> task:${triple.first} --- code:$code --- oriLang:${oriLang.name} --- mlResult:$mlResult")
                    when (code) {
                        -1, 0 -> {
                            // Code 0 with no network is recorded as -3, which marks the whole run
                            // as a network failure. Code -1, or code 0 with a network, goes to
                            // Bing.
                            if (code == 0 && !NetUtils.getNetWorkEnable()) {
                                transCodeList.add(Pair("ml-$task", -3))
                            } else {
                                //获取任务栈中的OcrActivity; without it the page can't be shown
                                val activity = ActivityLifeManager.tasks.find { it is OcrActivity } as? OcrActivity ?: return@launch
                                val fragmentManager = activity.supportFragmentManager
                                val result = translator.translateOfBing(task, fragmentManager, oriLang, targetLangData.value!!, triple.second.text)
                                events("trueBing") {
                                    it.putString("mag", "$time")
                                }
                                log("MTranslator", "bing -> task:$task --- backTask:${result.first} --- bingResult:${result.second}")
                                mlResultMap[task.toInt()] = result.second
                                transCodeList.add(Pair(task, 1))
                            }
                        }
                        1 -> {
                            events("trueOf") {
                                it.putString("mag", time.toString())
                            }
                            // Code 1 means the ML translation succeeded, so its text is stored
                            // under the block index.
                            mlResultMap[task.toInt()] = mlResult!!
                            transCodeList.add(Pair("ml-$task", code))
                        }
                    }
                }
                }
            }
            //识别结果为空也算正常结束，不算超时
            Unit
        }
        // Stops the seconds ticker.
        isEnd = false
        result?.run {
            mag = if (originLangData.value == targetLangData.value){
                "2"
            }else{
                "1"
            }

            text?.run {
                //判断网络问题
                if (transCodeList.any { it.second == -3 }) {
                    resultCodeData.value = -3
                }else{
                    val sb = StringBuilder()
                    if (transCodeList.size > 1) transCodeList.sortBy { it.first }
                    // Joins the results by block index, one per line: three blocks translated to
                    // a, b and c give "a\nb\nc\n".
                    transCodeList.forEachIndexed { i, _ -> sb.append("${mlResultMap[i]}\n") }
                    targetTextData.value = sb.toString()
                    //翻译成功
                    resultCodeData.value = 1
                }
            } ?: run {
                //空数据
                resultCodeData.value = -1
            }
        } ?: run {
            //超时
            resultCodeData.value = -2
        }
        // Success events are sent only for code 1. The extra trueSa point is sent when the origin
        // and target languages are equal.
        when(resultCodeData.value){
            1 -> {
                events("ocClick2") {
                    it.putString("mag", mag)
                }
                if (originLangData.value == targetLangData.value){
                    point("trueSa")
                }
            }
        }
    }
}
