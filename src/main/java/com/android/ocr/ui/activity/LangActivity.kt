/*
 * Shows a language list built from intent extras and returns the picked language to the caller.
 * Tapping an item finishes with RESULT_OK, carrying the original option value and the chosen
 * language under lang. The screen also preloads an interstitial ad. Half a second after each
 * resume it may show a native ad in langContainer, if the lang_n config allows.
 */
package com.android.ocr.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.ocr.ad.AdDisplayHelper
import com.android.ocr.ad.AdLoader
import com.android.ocr.ad.local.Position
import com.android.ocr.ad.local.Tag
import com.android.ocr.application.ConfigManager
import com.android.ocr.databinding.ActivityLangBinding
import com.android.ocr.tools.point
import com.android.ocr.ui.view.LangRecyclerAdapter
import com.magictranslator.application.worldwide.R
import kotlinx.coroutines.delay

class LangActivity : BaseActivity<ActivityLangBinding>() {
    override val bind by lazy {
        ActivityLangBinding.bind(layoutInflater.inflate(R.layout.activity_lang, null, false))
    }

    private val isNeedAutoDetect by lazy {
        intent.getBooleanExtra(
            "autoDetect", false
        )
    }
    /**
     * Passed back unchanged in the result so the caller can tell which request this answers;
     * defaults to 0 when absent.
     */
    private val option by lazy { intent.getIntExtra("option", 0) }
    private val lastLanguage by lazy { intent.getStringExtra("lastLang") }

    /**
     * Lazy, so the autoDetect and lastLang extras are read only when initView first attaches the
     * list.
     */
    private val adapter by lazy {
        LangRecyclerAdapter(
            isNeedAutoDetect,
            lastLanguage
        )
    }

    private val adDisplayHelper by lazy { AdDisplayHelper() }

    override fun initView() {
        bind.langList.run {
            layoutManager = LinearLayoutManager(this@LangActivity)
            setHasFixedSize(true)
            adapter = this@LangActivity.adapter
        }
    }

    override fun initListener() {
        bind.langBack.setOnClickListener { finish() }
    }

    override fun initData() {
        // Registered in initData, after initView has attached the adapter; each tap sets the
        // result and closes the screen.
        adapter.setOnItemClick {
            val intent = Intent()
            intent.putExtra("option", option)
            intent.putExtra("lang", it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        AdLoader.loadAd(Tag.InterI)
    }

    override fun onBackPressed() {
        // Logs trRetu after the default back handling; item taps and the langBack button call
        // finish() directly and log nothing.
        super.onBackPressed()
        "trRetu".point()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchWhenResumed {
            // Waits 500 ms and rechecks the state, so no ad is requested if the screen stopped
            // being resumed meanwhile.
            delay(500)
            if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                // Set before the config check, so the position changes even when lang_n disables
                // the ad.
                AdDisplayHelper.showPositionN = Position.LangN
                if (ConfigManager.getPositionConfig("lang_n")) {
                    adDisplayHelper.showN(
                        lifecycle.currentState,
                        Tag.NativeN,
                        bind.langContainer,
                        R.layout.layout_ad, Position.LangN
                    )
                }

            }
        }
    }
}
