/*
 * Loads the Bing translator web page in a WebView with the source text and language codes in the
 * query, then polls the output box through JavaScript every 500 ms. Once a final text appears, it
 * is passed to the callback stored in MTranslator.taskMap under this fragment's tag, and the
 * fragment removes itself. A separate 17-second timer removes the fragment whether or not a result
 * arrived. The destroy flag, shared by the timer and the polling loop, stops polling and blocks
 * the callback after removal.
 */
package com.android.ocr.ui.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.android.ocr.data.LanguageData
import com.android.ocr.databinding.PageBingWebBinding
import com.android.ocr.tools.log
import com.android.ocr.translate.MTranslator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONTokener
import kotlin.text.Charsets.UTF_8

class BingWebPage : BasePage<PageBingWebBinding>() {
    /**
     * Set to true inside either removal commit, and checked by the polling loop on each pass and
     * once more after it ends.
     */
    var destroy = false
    private val sourceLanguage: LanguageData? by lazy {
        arguments?.getParcelable<LanguageData>("from")
    }

    private val targetLanguage: LanguageData? by lazy {
        arguments?.getParcelable<LanguageData>("to")
    }

    private val originText: String by lazy {
        arguments?.getString("origin").orEmpty()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        bind.bingWebView.apply {
            this.settings.apply {
                this.javaScriptEnabled = true
                this.setDefaultTextEncodingName(UTF_8.displayName())
            }
        }
    }

    override fun initListener() {}
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): PageBingWebBinding {
        return PageBingWebBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        lifecycleScope.launch {
            // After 17000 ms the page removes itself whether or not a result was delivered.
            delay(17000)
            requireActivity().supportFragmentManager.commit(allowStateLoss = true) {
                destroy = true
                remove(this@BingWebPage)
            }
        }
        log("BingWebPage", "bing translator --> start task:${this.tag}  from:${sourceLanguage?.toString()}, to:${targetLanguage?.toString()}")
        // A missing language argument falls back to "en" for that side.
        val sourceLan = sourceLanguage?.bingCode ?: "en"
        val targetLan = targetLanguage?.bingCode ?: "en"
        bind.bingWebView.let {
            // Uri.encode percent-encodes the text so spaces and symbols survive in the query, e.g.
            // "a b" becomes "a%20b".
            val url = "https://www.bing.com/translator/?text=${Uri.encode(originText)}&from=${sourceLan}&to=${targetLan}"
            it.loadUrl(url)
        }
        //渲染完成后使用js获取文本
        bind.bingWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                var result: String? = null
                lifecycleScope.launch {
                    //结果获取
                    while (result.isNullOrEmpty()) {
                        if (destroy) {
                            break
                        }
                        // The script result arrives later through this callback, so result is set
                        // asynchronously, and the 500 ms delay gives it time to land before the
                        // loop checks it again.
                        bind.bingWebView.evaluateJavascript("javascript:document.getElementById('tta_output_ta').value") {
                            // The value comes back as a JSON literal; the text "null" is skipped,
                            // so polling continues.
                            if (it == "null") return@evaluateJavascript
                            // A length of 2 or less is an empty JSON string "", which is skipped.
                            if (it.length > 2) {
                                // The JSON string is read as text: quotes off, escapes undone.
                                val sub = JSONTokener(it).nextValue().toString()
                                // Text containing "..." is treated as unfinished, and polling goes
                                // on.
                                if (!sub.contains("...")) {
                                    result = sub
                                }
                            }
                        }
                        delay(500)
                    }
                    // If the timeout already removed the page, neither the callback nor a second
                    // removal runs.
                    if (destroy) return@launch
                    log("BingWebPage", "bing translator --> result   $result")
                    result?.let {
                        // The callback stored under this fragment's tag gets the text; if no entry
                        // exists, nothing is called.
                        MTranslator.taskMap[tag]?.invoke(it)
                    }
                    requireActivity().supportFragmentManager.commit(allowStateLoss = true) {
                        destroy = true
                        remove(this@BingWebPage)
                    }
                }
            }
        }
    }

}
