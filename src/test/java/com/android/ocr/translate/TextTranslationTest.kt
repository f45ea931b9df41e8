/*
 * Drives text translation on TranslateActivity. Typed text passes the input checks and then goes
 * either to MTranslator's on-device path or to a BingWebPage fragment tagged "<origin> to
 * <target>". The outcome lands in the screen model's resultCodeData and targetTextData. The
 * openTranslate helpers store the remembered languages in DataStore, wait on real threads until
 * the language data and available models are loaded, then open the screen directly; other test
 * classes import them. Toasts are read back through ShadowToast, network loss comes from the
 * shadow ConnectivityManager, and every test closes its screens afterwards.
 */
package com.android.ocr.translate

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.ocr.Host
import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.data.LanguageData
import com.android.ocr.stubs.LocalServers
import com.android.ocr.tools.DataStore
import com.android.ocr.ui.activity.IndexActivity
import com.android.ocr.ui.activity.LangActivity
import com.android.ocr.ui.activity.TranslateActivity
import com.android.ocr.ui.fragment.BingWebPage
import com.magictranslator.application.worldwide.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Text translation: typed text through ML Kit's stand-ins (Apertium, language-detector) or the Bing page. */
@RunWith(RobolectricTestRunner::class)
class TextTranslationTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() {
            LocalServers.start()
        }

        /**
         * A getter, so each use reads the application of the test that is running.
         */
        private val app get() = RuntimeEnvironment.getApplication()
        private fun string(id: Int) = app.getString(id)

        /** Opens the text translation screen with the remembered languages, once the app's language data is ready. */
        fun Host.openTranslate(origin: String?, target: String?): TranslateActivity {
            // Null means no remembered language, so the screen falls back to Auto Detect and
            // English, as translatesTypedTextFromHome sees.
            DataStore.lastOriginLang = origin
            DataStore.lastTargetLang = target
            return openTranslate()
        }

        fun Host.openTranslate(): TranslateActivity {
            // Waits up to 5 s of real time for both to be loaded. The result of runReal is
            // ignored, so a slow load shows up only in later assertions.
            runReal(5_000) { LanguageUtils.supportLanguagesData.isNotEmpty() && MLTranslateUtils.availableModels != null }
            // opened straight, not coming back from the background: no launch screen
            ActivityLifeManager.skipLoading = true
            start(Intent(app, TranslateActivity::class.java))
            // Reset straight after the start so that only this opening skips the launch screen.
            ActivityLifeManager.skipLoading = false
            // Half a second of app time lets the screen finish its first layout and observers.
            run(500)
            return top as TranslateActivity
        }
    }

    private val host = Host()

    @After
    fun closeScreens() = host.closeAll()

    @Test
    fun translatesTypedTextFromHome() {
        // Both are cleared so the screen opens with its defaults, which are asserted below.
        DataStore.lastOriginLang = null
        DataStore.lastTargetLang = null
        host.launch()
        // Gives the launch up to 60 s to reach the home screen.
        assertTrue(host.runClosingAds(60_000) { host.top is IndexActivity })
        host.top.findViewById<View>(R.id.i_text).performClick()
        assertTrue(host.runClosingAds(20_000) { host.top is TranslateActivity })
        val screen = host.top as TranslateActivity
        assertEquals(listOf("Auto Detect", "English"), listOf(screen.bind.tsLang.tsOrigin.text, screen.bind.tsLang.tsOriginText.text).map { it.toString() })

        // the target list: Spanish
        screen.bind.tsLang.tsOriginText.performClick()
        host.run(500)
        val list = (host.top as LangActivity).findViewById<RecyclerView>(R.id.lang_list)
        // The index in supportLanguagesData can serve as the list position only because the target
        // list has no Auto Detect row; in the origin list it would be off by one.
        val spanish = LanguageUtils.supportLanguagesData.indexOfFirst { it.name == "Spanish" }
        list.scrollToPosition(spanish)
        host.run(200)
        list.findViewHolderForAdapterPosition(spanish)!!.itemView.performClick()
        host.run(500)
        assertEquals("Spanish", screen.bind.tsLang.tsOriginText.text.toString())

        screen.bind.tsInput.tsEdit.setText("Hello, how are you?")
        screen.bind.tsInput.tsTranslate.performClick()
        // A LinkedHashSet keeps each distinct percentage once, in the order first seen.
        val progress = LinkedHashSet<String>()
        assertTrue(host.runReal(17_000) {
            // Sampled on every poll while the dialog is attached, since its label shows the
            // progress.
            screen.translationDialog?.takeIf { it.isAdded }?.let { progress.add(it.bind.itemLang.text.toString()) }
            screen.bind.tsResult.root.visibility == View.VISIBLE
        })
        host.run(500)
        // At least two different values, such as "12%" and "100%", show that the dialog counted
        // up. The set is printed if the check fails.
        assertTrue(progress.toString(), progress.size >= 2 && progress.all { it.matches(Regex("\\d+%")) })
        // Once the result shows, the dialog is gone or detached.
        assertTrue(screen.translationDialog?.isAdded != true)
        // auto detect found English; the result view names the chosen languages
        assertEquals("English", screen.model.detectOriginLangData.value?.name)
        assertEquals("of", screen.model.mag)
        // The shown origin stays Auto Detect, even though English was detected.
        val result = Host.visibleTexts(screen).let { it.subList(it.indexOf("Translate") + 1, it.size) }
        assertEquals(listOf("Auto Detect", "Hello, how are you?", "Spanish"), result.take(3))
        // result[3] is the translation, and only its start is checked.
        assertTrue(result[3], result[3].startsWith("Hola"))
    }

    @Test
    fun inputChecksAndNoNetwork() {
        val screen = host.openTranslate("English", "Spanish")
        // The shadow of the same ConnectivityManager that the app queries, so
        // setDefaultNetworkActive changes what the app sees.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setDefaultNetworkActive(false)
        screen.bind.tsInput.tsEdit.setText("Hello")
        screen.bind.tsInput.tsTranslate.performClick()
        // The network check runs on the tap itself, so the toast is there without a clock run.
        assertEquals(string(R.string.no_network), ShadowToast.getTextOfLatestToast())
        // The network is restored so that the checks below hit the input rules rather than the
        // network.
        connectivity.setDefaultNetworkActive(true)

        screen.bind.tsInput.tsEdit.setText("")
        screen.bind.tsInput.tsTranslate.performClick()
        assertEquals(string(R.string.empty_input), ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        // 999 characters pass silently. 1000 is the first length that warns, and setText alone
        // triggers the warning.
        screen.bind.tsInput.tsEdit.setText("a".repeat(999))
        assertNull(ShadowToast.getTextOfLatestToast())
        screen.bind.tsInput.tsEdit.setText("a".repeat(1000))
        assertEquals(string(R.string.limited_input), ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        // A tap with 1000 characters warns again and opens no translation dialog.
        screen.bind.tsInput.tsTranslate.performClick()
        assertEquals(string(R.string.limited_input), ShadowToast.getTextOfLatestToast())
        assertNull(screen.translationDialog)
    }

    @Test
    fun eachResultCodeShowsItsMessage() {
        val screen = host.openTranslate("English", "Spanish")
        // Maps each failure code to the toast it must raise. Code 1 shows the result instead.
        val messages = mapOf(
            0 to R.string.mlkit_no_match, -1 to R.string.mlkit_no_translation, -2 to R.string.over_request_time,
            -3 to R.string.no_network, -4 to R.string.empty_input
        )
        for ((code, message) in messages) {
            // Setting a LiveData value on the main thread delivers it to the active observer at
            // once, so the toast can be read without a clock run.
            screen.model.resultCodeData.value = code
            assertEquals("code $code", string(message), ShadowToast.getTextOfLatestToast())
        }
        ShadowToast.reset()
        // -5 has no message, so nothing toasts and the result panel stays hidden.
        screen.model.resultCodeData.value = -5
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.bind.tsResult.root.visibility)
        screen.model.resultCodeData.value = 1
        assertEquals(View.VISIBLE, screen.bind.tsResult.root.visibility)
    }

    @Test
    fun missingModelFallsBackToBingPage() {
        // French has no installed model, as mlTranslationMapsDetectedLanguage shows, so the
        // translation needs the Bing page.
        val screen = host.openTranslate("French", "Spanish")
        val fragments = screen.supportFragmentManager
        // with the network gone after the screen's check, a missing model is reported at once, with no Bing page
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setDefaultNetworkActive(false)
        // Writing the model's text directly bypasses the button and its check, so the no-network
        // toast comes from the missing-model path.
        screen.model.originTextData.value = "Bonjour"
        host.runReal(5_000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(string(R.string.no_network), ShadowToast.getTextOfLatestToast())
        // The tag is built from the origin and target names.
        assertNull(fragments.findFragmentByTag("French to Spanish"))
        connectivity.setDefaultNetworkActive(true)

        // with a network the Bing page gets the task; it can't finish under Robolectric's WebView and is removed at the time limit
        ShadowToast.reset()
        screen.bind.tsInput.tsEdit.setText("Bonjour")
        screen.bind.tsInput.tsTranslate.performClick()
        assertTrue(host.runReal(5_000) { fragments.findFragmentByTag("French to Spanish") != null })
        // 17 s of app time passes the page's time limit, so the fragment is removed and the
        // message for code -2 shows.
        host.run(17_000)
        assertNull(fragments.findFragmentByTag("French to Spanish"))
        assertEquals(string(R.string.over_request_time), ShadowToast.getTextOfLatestToast())

        // Once loaded, the page's output comes back JSON-encoded; the result is its text, line breaks and quotes kept.
        screen.bind.tsInput.tsTranslate.performClick()
        assertTrue(host.runReal(5_000) { fragments.findFragmentByTag("French to Spanish") != null })
        val web = (fragments.findFragmentByTag("French to Spanish") as BingWebPage).bind.bingWebView
        // onPageFinished is called by hand with the URL the fragment loaded, which makes the
        // fragment evaluate its script. The 100 ms run lets that happen.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        host.run(100)
        // The Kotlin literal holds the JSON string "Bonjour \"toi\"\nça va" with its outer quotes.
        // Decoding drops those quotes and turns \" into a quote and \n into a newline.
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"Bonjour \\\"toi\\\"\\nça va\"")
        assertTrue(host.runUntil(5_000) { screen.model.resultCodeData.value == 1 })
        assertEquals("Bonjour \"toi\"\nça va", screen.model.targetTextData.value)
    }

    /** The screen closed while the loading dialog counts: the dialog's count ends with it. */
    @Test
    fun screenClosedWhileTranslating() {
        val screen = host.openTranslate("English", "Spanish")
        screen.bind.tsInput.tsEdit.setText("Hello")
        screen.bind.tsInput.tsTranslate.performClick()
        host.run(300)
        // After 300 ms of app time the dialog is up and counting.
        assertTrue(screen.translationDialog!!.isAdded)
        // The test passes if finishing mid-count and running another second throws nothing.
        screen.finish()
        host.run(1_000)
    }

    @Test
    fun mlTranslationMapsDetectedLanguage() {
        // This is the same wait as in openTranslate, since no screen is opened here.
        host.runReal(5_000) { LanguageUtils.supportLanguagesData.isNotEmpty() && MLTranslateUtils.availableModels != null }
        val translator = MTranslator()
        val auto = LanguageUtils.autoDetectData
        val spanish = LanguageUtils.getDataByName("Spanish")!!
        // Unconfined starts the call on the test thread. The result is then polled with runReal
        // for up to 10 s, and getCompleted throws if the call has not finished.
        fun ml(from: LanguageData, text: String) = GlobalScope.async(Dispatchers.Unconfined) {
            translator.translateOfML(from, spanish, text, "")
        }.let { result ->
            host.runReal(10_000) { result.isCompleted }
            result.getCompleted()
        }
        // a detected code maps to the list's language of that ML code; nothing detected keeps Auto Detect and fails
        val detected = ml(auto, "How are you?")
        // The Triple holds the code (1 here), the origin language used, and the translated text.
        assertEquals(1, detected.first)
        assertEquals(LanguageUtils.getDataByName("English"), detected.second)
        assertTrue(detected.third!!, detected.third!!.startsWith("Cómo"))
        // Digits alone give no detected language, so the result is code -1, the language stays
        // Auto Detect, and there is no text.
        assertEquals(Triple(-1, auto, null), ml(auto, "12345"))
        // a language without an installed model is code 0 and keeps the language
        assertEquals(Triple(0, LanguageUtils.getDataByName("French")!!, null), ml(LanguageUtils.getDataByName("French")!!, "Bonjour"))
    }
}
