/*
 * An activity that takes typed text, lets the user pick source and target languages, and shows the
 * translation. translatePrepare checks the network, the input length and emptiness. It then opens
 * a loading dialog and writes the text into the view model's originTextData. initData observes
 * resultCodeData; each result code dismisses the dialog and then either shows a message or, on
 * success, fills the result panel from the model's LiveData values. Language pickers go through
 * langSelectLauncher, whose results reach TranslateResultCallback, while onResume shows a native
 * ad and, on first use, a guide overlay.
 */
package com.android.ocr.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.android.ocr.ad.AdDisplayHelper
import com.android.ocr.ad.AdLoader
import com.android.ocr.ad.local.Position
import com.android.ocr.ad.local.Tag
import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.application.ConfigManager
import com.android.ocr.databinding.ActivityTranslateBinding
import com.android.ocr.dialog.TranslateLoadingDialog
import com.android.ocr.tools.DataStore
import com.android.ocr.tools.NetUtils
import com.android.ocr.tools.doIfResumed
import com.android.ocr.tools.events
import com.android.ocr.tools.point
import com.android.ocr.tools.show
import com.android.ocr.viewmodel.TextTransViewModel
import com.magictranslator.application.worldwide.R

class TranslateActivity : BaseActivity<ActivityTranslateBinding>() {

    override val bind: ActivityTranslateBinding by lazy {
        ActivityTranslateBinding.inflate(layoutInflater)
    }

    val model: TextTransViewModel by viewModels()

    /**
     * Stays null until the first translatePrepare call; onResume checks isAdded on it and the
     * result observer dismisses it.
     */
    var translationDialog: TranslateLoadingDialog? = null

    /**
     * Picker results are handed to TranslateResultCallback, which keeps a reference to this
     * activity.
     */
    val langSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TranslateResultCallback(this))

    val ocrLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    override fun initData() {
        // Source-language changes are handled by LaunchCallback rather than an inline lambda.
        model.selOriginLangData.observe(this, LaunchCallback(this))
        model.selTargetLangData.observe(this) {
            // tsOriginText is the target-language selector (option 1 below), so it displays the
            // chosen target name.
            bind.tsLang.tsOriginText.text = it.name
            // The target name is stored both under the "_target_lang" key and in
            // DataStore.lastTargetLang.
            DataStore.saveString("_target_lang", it.name)
            DataStore.lastTargetLang = it.name
        }
        model.resultCodeData.observe(this) {
            // Dismissed before any branch, so every result code closes the loading dialog,
            // including the one that shows no message. Its animator is paused first, as OcrActivity does, so it
            // no longer writes to the dismissed dialog.
            translationDialog?.animator?.pause()
            translationDialog?.dismiss()
            when (it) {
                TTErrorCode.RET_CHECK_INPUT_ERROR -> {
                    val msg = getString(R.string.empty_input)
                    show(msg)
                }

                // Only the dialog dismissal above applies here; no message is shown.
                TTErrorCode.RET_DATA_ERROR -> {}
                TTErrorCode.RET_FAIL -> {
                    val msg = getString(R.string.mlkit_no_translation)
                    show(msg)
                }

                TTErrorCode.RET_MODEL_ERROR -> {
                    val msg = getString(R.string.mlkit_no_match)
                    show(msg)
                }

                TTErrorCode.RET_NET_ERROR -> {
                    val msg = getString(R.string.no_network)
                    show(msg)
                }

                TTErrorCode.RET_OVER_REQ -> {
                    val msg = getString(R.string.over_request_time)
                    show(msg)
                }

                TTErrorCode.RET_SUCCEED -> {
                    translateSuccess()
                }
            }
        }
    }

    override fun initView() {

    }

    override fun initListener() {
        bind.tBack.setOnClickListener {
            onBackPressed()
        }
        bind.tsLang.tsOrigin.setOnClickListener {
            // Option 0 opens the source picker with autoDetect enabled and the current label
            // passed as lastLang.
            startLangActivity(0, bind.tsLang.tsOrigin.text.toString(), true)
        }
        bind.tsLang.tsOriginText.setOnClickListener {
            point("imgT_page_edittext")
            // Option 1 opens the target picker with autoDetect disabled.
            startLangActivity(1, bind.tsLang.tsOriginText.text.toString(), false)
        }
        bind.tsInput.tsTranslate.setOnClickListener {
            point("trPage_translate")
            translatePrepare()
        }
        bind.tsInput.tsOcr.setOnClickListener {
            point("trPageOcr")
            ocrLauncher.launch(Intent(this, OcrActivity::class.java))
        }
        bind.tsInput.tsEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The Boolean result is ignored here. Each edit at 1000 characters or more only
                // repeats the warning; rejection happens in translatePrepare.
                checkInputLength(s.toString())
            }
        })
        // the guide runs a sample translation and is not shown again
        bind.guideBtn.setOnClickListener {
            DataStore.guideTrans = 1
            bind.guideGroup.visibility = View.GONE
            // Setting the text fires the watcher above before translatePrepare reads the same
            // "Hello".
            bind.tsInput.tsEdit.text = SpannableStringBuilder("Hello")
            translatePrepare()
        }
        // An empty listener still makes the background clickable, so taps on it are consumed and
        // do not reach the views beneath the guide.
        bind.guideBg.setOnClickListener {

        }
    }

    /**
     * Back always starts IndexActivity and finishes this one, instead of popping the back stack.
     */
    override fun onBackPressed() {
        val intent = Intent(this, IndexActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        if (!ActivityLifeManager.skipLoading) {
            point("ld_enter_9")
            AdDisplayHelper.showPositionN = Position.TextTransN
            doIfResumed {
                // no native ad while the loading dialog or the keyboard is showing
                if (translationDialog?.isAdded != true &&
                    ViewCompat.getRootWindowInsets(window.decorView)
                        ?.isVisible(WindowInsetsCompat.Type.ime()) != true &&
                    ConfigManager.getPositionConfig("trans_n")
                ) {
                    adDisplayHelper
                        .showN(
                            lifecycle.currentState,
                            Tag.NativeN,
                            bind.tAd,
                            R.layout.layout_ad_small,
                            Position.TextTransN
                        )
                }
            }
        }
        // The guide reappears on every resume until guideBtn sets guideTrans to 1.
        if (DataStore.guideTrans == 0) {
            bind.guideGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Created on first use in onResume.
     */
    private val adDisplayHelper: AdDisplayHelper by lazy {
        AdDisplayHelper()
    }

    fun startLangActivity(option: Int, lastLang: String, autoDetect: Boolean) {
        val intent = Intent(this, LangActivity::class.java)
        intent.putExtra("autoDetect", autoDetect)
        intent.putExtra("option", option)
        intent.putExtra("lastLang", lastLang)
        langSelectLauncher.launch(intent)
    }

    fun checkInputLength(content: String): Boolean {
        // Inclusive limit: 999 characters pass, while 1000 shows the warning and returns false.
        if (content.length >= 1000) {
            val msg = getString(R.string.limited_input)
            show(msg)
            return false
        }
        return true
    }

    fun translatePrepare() {
        // The event and the interstitial preload run before the network check, so they happen even
        // when translation is aborted.
        events("use") { it.putString("mag", "1") }
        AdLoader.loadAd(Tag.InterI)
        if (!NetUtils.netWorkEnable) {
            val msg = getString(R.string.no_network)
            show(msg)
            return
        }
        point("trPageTranslate")
        val content = bind.tsInput.tsEdit.text.toString()
        // The length check runs before the empty check; empty input passes it and is caught next.
        if (!checkInputLength(content)) {
            return
        }
        if (content.isEmpty()) {
            val msg = getString(R.string.empty_input)
            show(msg)
            return
        }
        // A new dialog is created for every request, and the field is overwritten with it.
        translationDialog = TranslateLoadingDialog()
        translationDialog?.show(supportFragmentManager, "translationDialog")
        // The observer in initData is the only place the dialog is dismissed, once a result code
        // arrives.
        model.originTextData.value = content
    }

    /**
     * Reads the current values of the language and text LiveData at the moment of success, so the
     * panel shows whatever the model holds then.
     */
    private fun translateSuccess() {
        bind.tsResult.root.visibility = View.VISIBLE
        bind.tsResult.tsOrigin.visibility = View.VISIBLE
        bind.tsResult.tsOriginText.visibility = View.VISIBLE
        (bind.tsResult.tsTarget as View).visibility = View.VISIBLE
        (bind.tsResult.tsTargetText as View).visibility = View.VISIBLE
        bind.tsResult.tsOrigin.text = model.selOriginLangData.value?.name
        (bind.tsResult.tsTarget as TextView).text = model.selTargetLangData.value?.name
        bind.tsResult.tsOriginText.text = model.originTextData.value
        (bind.tsResult.tsTargetText as TextView).text = model.targetTextData.value
        // TranslateSuccessExtras adds the model's mag value to this event's bundle.
        events("translate_success", TranslateSuccessExtras(this))
    }
}
