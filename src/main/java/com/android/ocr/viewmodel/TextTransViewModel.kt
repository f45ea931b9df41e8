/*
 * Holds the text-translation screen state as LiveData: source and target languages restored from
 * DataStore (auto-detect and English when nothing was saved), input text, translated output,
 * detected source language and a result code. Each value posted to originTextData starts
 * translateWithTimeout, which reads the selected languages and writes the output fields back here.
 */
package com.android.ocr.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ocr.data.LanguageData
import com.android.ocr.tools.DataStore
import com.android.ocr.translate.LanguageUtils
import com.android.ocr.translate.MTranslator
import kotlinx.coroutines.launch

class TextTransViewModel : ViewModel() {
    val selOriginLangData = MutableLiveData<LanguageData>()
    val detectOriginLangData = MutableLiveData<LanguageData>()
    val selTargetLangData = MutableLiveData<LanguageData>()
    val originTextData = MutableLiveData<String>()
    val targetTextData = MutableLiveData<String>()
    val resultCodeData = MutableLiveData<Int>()
    val translator = MTranslator()
    var mag = ""

    init {
        val lastOriginName = DataStore.lastOriginLang
        val lastTargetName = DataStore.lastTargetLang
        selOriginLangData.value = if (lastOriginName == null) LanguageUtils.autoDetectData else LanguageUtils.getDataByName(lastOriginName)
        selTargetLangData.value = if (lastTargetName == null) LanguageUtils.englishData else LanguageUtils.getDataByName(lastTargetName)
        // Translate every new origin text
        originTextData.observeForever {
            // Launched in viewModelScope, so a translation still running is cancelled when the
            // ViewModel is cleared.
            viewModelScope.launch { translateWithTimeout(this@TextTransViewModel, it) }
        }
    }
}
