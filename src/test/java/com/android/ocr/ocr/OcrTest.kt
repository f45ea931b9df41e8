/*
 * Drives the camera screen end to end under native graphics. A PNG of black text on white is
 * written to a temp file, and its path goes into the camera.frame system property that the
 * camera's frame is made from. openCamera walks from launch to OcrActivity, while answerPermission
 * and pickLanguage act as the user would. The tests then read the views and the live data of
 * OcrTransViewModel for each outcome: three translated blocks, a refusal leading to settings, the
 * re-read of an empty result, a timeout and no network. @After closes every screen so that each
 * test starts the app afresh.
 */
package com.android.ocr.ocr

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.android.ocr.Host
import com.android.ocr.dialog.PermissionDialog
import com.android.ocr.stubs.LocalServers
import com.android.ocr.translate.LanguageUtils
import com.android.ocr.ui.activity.IndexActivity
import com.android.ocr.ui.activity.LangActivity
import com.android.ocr.ui.activity.OcrActivity
import com.android.ocr.viewmodel.OcrTransViewModel
import com.magictranslator.application.worldwide.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Camera text: the camera's frame is a picture of printed English text made here (or the plain frame), Tesseract reads
 * it, Apertium translates English to Spanish; other languages have no model.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrTest {
    companion object {
        lateinit var servers: LocalServers

        @JvmStatic
        @BeforeClass
        fun startServers() {
            servers = LocalServers.start()
        }
    }

    /**
     * This is read on each use because Robolectric makes a new application for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A picture of printed lines far apart (one text block each). */
    private fun picture(vararg lines: String): Bitmap {
        // The frame is 720 by 1280 in portrait, and only three lines fit, because a fourth would
        // have its baseline at 200 + 440*3 = 1520, below the bottom.
        val picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        picture.eraseColor(Color.WHITE)
        // Black 48 px anti-aliased text on the white frame gives the recogniser sharp,
        // high-contrast glyphs.
        val paint = Paint().apply { color = Color.BLACK; textSize = 48f; isAntiAlias = true }
        // A new Canvas per line draws on the same bitmap, with x 60 as the left margin and y as
        // the baseline, giving baselines at 200, 640 and 1080.
        lines.forEachIndexed { i, line -> Canvas(picture).drawText(line, 60f, 200f + 440f * i, paint) }
        return picture
    }

    /** Makes the camera show the [picture] of the lines, or the plain frame when none. */
    private fun cameraSees(vararg lines: String) {
        // Clearing the property returns the camera to its plain frame, which holds no text to
        // read.
        if (lines.isEmpty()) return run { System.clearProperty("camera.frame") }
        // deleteOnExit removes the file when the JVM ends, not when the test ends.
        val file = File.createTempFile("frame", ".png").apply { deleteOnExit() }
        // PNG is lossless, so the quality of 100 has no effect and the text edges are kept
        // exactly.
        file.outputStream().use { picture(*lines).compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("camera.frame", file.path)
    }

    private val host = Host()

    /** The screens end with the test, so the next one starts the app afresh. */
    @After
    fun closeAll() = host.closeAll()

    /** From the launcher through home to the camera screen, closing the ads on the way. */
    private fun openCamera(): OcrActivity {
        host.launch()
        // The 60 s wait covers the launch screen, its interstitial and home's load.
        assertTrue(host.runClosingAds(60_000) { host.top is IndexActivity })
        (host.top as IndexActivity).bind.iOcr.performClick()
        assertTrue(host.runClosingAds(30_000) { host.top is OcrActivity })
        // The half second gives the screen time to ask for the camera permission before
        // answerPermission reads the last request.
        host.run(500)
        return host.top as OcrActivity
    }

    /** Answers the screen's permission request as the user would; a refusal makes Android ask for a rationale next. */
    private fun answerPermission(ocr: OcrActivity, grant: Boolean) {
        // The screen's own request is read so that the answer goes back with its request code.
        val request = shadowOf(ocr).lastRequestedPermission
        assertEquals(listOf(CAMERA), request.requestedPermissions.toList())
        if (grant) shadowOf(app).grantPermissions(CAMERA)
        else shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        val answer = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The result method is called directly because Robolectric shows no system prompt to
        // answer.
        ocr.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer))
    }

    private fun pickLanguage(label: View, name: String) {
        label.performClick()
        host.runUntil(5_000) { host.top is LangActivity }
        val list = (host.top as LangActivity).bind.langList
        // The index in supportLanguagesData is the list's adapter position, and an unknown name
        // gives -1, which makes the !! below fail.
        val position = LanguageUtils.supportLanguagesData.indexOfFirst { it.name == name }
        // Scrolling first gets the row bound, and the 200 ms wait lets it be laid out before
        // findViewHolderForAdapterPosition reads it.
        list.scrollToPosition(position)
        host.run(200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Picking a row returns to OcrActivity with the choice applied.
        host.runUntil(5_000) { host.top is OcrActivity }
    }

    /**
     * The loading state is the presence of the fragment tagged translateLoading.
     */
    private fun loadingShown(ocr: OcrActivity) =
        ocr.supportFragmentManager.findFragmentByTag("translateLoading") != null

    /**
     * Returns the source label and the target label as a pair.
     */
    private fun labels(ocr: OcrActivity) =
        ocr.bind.ocrLang.tsOrigin.text.toString() to ocr.bind.ocrLang.tsOriginText.text.toString()

    @Test
    fun captureShowsThePrintedTextTranslatedBlockByBlock() {
        cameraSees("The house is big.", "The dog is black.", "The boy eats an apple.")
        val ocr = openCamera()
        answerPermission(ocr, grant = true)
        host.run(300)
        // tsOrigin picks the source language and tsOriginText picks the target.
        pickLanguage(ocr.bind.ocrLang.tsOrigin, "English")
        pickLanguage(ocr.bind.ocrLang.tsOriginText, "Spanish")
        assertEquals("English" to "Spanish", labels(ocr))

        // The live preview's bitmap is the frame that a capture freezes.
        val frame = ocr.bind.ocrPreview.bitmap!!
        // The app reports each block that ML Kit translated as "trueOf".
        val blockTranslations = { servers.events.count { "\"name\":\"trueOf\"" in it } }
        val before = blockTranslations()
        ocr.bind.ocrCapture.performClick()
        host.run(100)
        // assertSame requires the shown image to be that very preview bitmap object.
        assertSame(frame, (ocr.bind.ocrBitmap.drawable as BitmapDrawable).bitmap)
        assertTrue(ocr.bind.ocrBitmap.isShown && ocr.bind.ocrGray.isShown && loadingShown(ocr))
        // Recognition and translation run on real threads, so runReal lets real time pass, up to
        // 17 s.
        assertTrue(host.runReal(17_000) { ocr.bind.ocrResult.text.isNotEmpty() })
        host.run(500)
        val spanish = "La casa es grande.\nEl perro es negro.\nEl chico come una manzana.\n"
        // The result has one line per block in drawing order, each ending with a newline.
        assertEquals(spanish, ocr.bind.ocrResult.text.toString())
        // Counting from the value before the capture leaves out earlier trueOf events, and exactly
        // 3 means one per block.
        assertTrue(host.runUntil(2_000) { blockTranslations() - before == 3 })
        assertTrue(ocr.bind.ocrResult.isShown && ocr.bind.ocrGray.isShown)
        assertTrue(host.runUntil(2_000) { !loadingShown(ocr) })

        ocr.bind.ocrGray.performClick()
        host.run(300)
        // A tap on the gray layer hides the result and returns to the live preview.
        assertFalse(ocr.bind.ocrGray.isShown || ocr.bind.ocrResult.isShown)
        assertNotNull(ocr.bind.ocrPreview.bitmap)
    }

    @Test
    fun refusedPermissionLeadsToTheSettingsPage() {
        val ocr = openCamera()
        // Opening the screen asks; the prompt dismissed (no rationale due), coming back from it does not ask again.
        val asked = shadowOf(ocr).lastRequestedPermission
        ocr.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // stack.last() is the camera screen's controller, and pausing then resuming it replays a
        // return from the prompt.
        host.stack.last().pause().resume()
        // The same request object shows that the resume made no new request.
        assertSame(asked, shadowOf(ocr).lastRequestedPermission)
        // A tap asks again; after a refusal a tap shows the dialog instead of asking again.
        ocr.bind.ocrCapture.performClick()
        // This refusal also sets the rationale flag, so the next tap goes to the dialog.
        answerPermission(ocr, grant = false)
        val request = shadowOf(ocr).lastRequestedPermission
        ocr.bind.ocrCapture.performClick()
        host.run(300)
        assertSame(request, shadowOf(ocr).lastRequestedPermission)
        // The gray layer stays hidden, so no capture started without the permission.
        assertFalse(ocr.bind.ocrGray.isShown)
        val dialog = ocr.supportFragmentManager.findFragmentByTag("permission") as PermissionDialog
        dialog.bind.preSetting.performClick()
        host.run(500)
        val settings = host.outside.single { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        // The settings page opens for this package through its package: URI.
        assertEquals("package:${app.packageName}", settings.dataString)
        // The dialog closes itself after sending the user to settings.
        assertTrue(host.runUntil(2_000) { ocr.supportFragmentManager.findFragmentByTag("permission") == null })

        // The screen restored from its saved state while the dialog shows: one dialog, whose button still leads to the
        // settings page.
        ocr.bind.ocrCapture.performClick()
        host.run(300)
        // The live screen's state is saved while the dialog fragment is part of it.
        val saved = Bundle().also { host.stack.last().saveInstanceState(it) }
        // A second OcrActivity is built from that state, and its fragment manager brings the
        // dialog back.
        val restored = Robolectric.buildActivity(OcrActivity::class.java).setup(saved)
        host.run(500)
        val dialogs = restored.get().supportFragmentManager.fragments.filterIsInstance<PermissionDialog>()
        // Exactly one dialog shows, so the restored screen does not add a second one on top of the
        // restored dialog.
        assertEquals(1, dialogs.size)
        dialogs[0].bind.preSetting.performClick()
        host.run(500)
        // The restored dialog's button works too, and its settings intent joins the first.
        assertEquals(2, host.outside.count { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
        // The restored screen is not on Host's stack, so closeAll would miss it, and it is taken
        // down here instead.
        restored.pause().stop().destroy()
    }

    @Test
    fun nothingRecognisedIsReadAgainAfterFiveSecondsWhileTheScreenStays() {
        cameraSees()
        val ocr = openCamera()
        answerPermission(ocr, grant = true)
        host.run(300)
        var reads = 0
        var results = 0
        // observeForever delivers a value already held at once, so these counts assume that
        // neither live data has a value yet.
        ocr.model.recognizeBitmapData.observeForever { reads++ }
        ocr.model.resultCodeData.observeForever { results++ }
        ocr.bind.ocrCapture.performClick()
        // results counts each recognition outcome, and the plain frame gives one failure.
        assertTrue(host.runReal(17_000) { results == 1 })
        assertEquals(app.getString(R.string.text_rec_failed), ShadowToast.getTextOfLatestToast())
        // Back to the live preview by a tap on the gray layer: the old frame is not read again.
        ocr.bind.ocrGray.performClick()
        host.run(6_000)
        // The count is still 1 after 6 s, so going back to the preview stopped the re-read of the
        // old frame.
        assertEquals(1, reads)
        ocr.bind.ocrCapture.performClick()
        assertTrue(host.runReal(17_000) { results == 2 })
        // 4.9 s after the second failure there is no re-read yet, and the next 0.2 s passes the 5
        // s mark, so a third read starts.
        host.run(4_900)
        assertEquals(2, reads)
        host.run(200)
        assertEquals(3, reads)
        // While the retry waits, the frozen frame and the gray layer stay shown.
        assertTrue(ocr.bind.ocrBitmap.isShown && ocr.bind.ocrGray.isShown)
        // Once the screen is left, no further try.
        assertTrue(host.runReal(17_000) { results == 3 })
        // Opening the language list leaves the screen, so no fourth read follows.
        ocr.bind.ocrLang.tsOrigin.performClick()
        host.run(6_000)
        assertTrue(host.top is LangActivity)
        assertEquals(3, reads)
    }

    @Test
    fun timeoutKeepsTheFrameAndNoNetworkGoesBackToThePreview() {
        cameraSees("The house is big.")
        val ocr = openCamera()
        answerPermission(ocr, grant = true)
        host.run(300)
        // Afrikaans has no model here: with a network the block goes to the Bing page, which answers nothing.
        ocr.model.originLangData.value = LanguageUtils.getDataByName("Afrikaans")
        ocr.model.targetLangData.value = LanguageUtils.getDataByName("English")
        ocr.bind.ocrCapture.performClick()
        // The wait ends on code -2, which is reached while the page stays unanswered.
        assertTrue(host.runUntil(20_000) { ocr.model.resultCodeData.value == -2 })
        host.run(300)
        assertEquals(app.getString(R.string.text_rec_failed), ShadowToast.getTextOfLatestToast())
        // On this failure the frame stays frozen with no text, unlike the no-network case below.
        assertTrue(ocr.bind.ocrBitmap.isShown && ocr.bind.ocrGray.isShown && ocr.bind.ocrResult.text.isEmpty())
        assertTrue(host.runUntil(2_000) { !loadingShown(ocr) })

        // With no active default network, the next capture takes the offline path.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        ocr.bind.ocrGray.performClick()
        host.run(300)
        ocr.bind.ocrCapture.performClick()
        // Code -3 comes with the translate_failed toast and a return to the live preview.
        assertTrue(host.runReal(17_000) { ocr.model.resultCodeData.value == -3 })
        host.run(300)
        assertEquals(app.getString(R.string.translate_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(ocr.bind.ocrGray.isShown || ocr.bind.ocrResult.isShown)
        assertNotNull(ocr.bind.ocrPreview.bitmap)
        // The chosen languages survive both failures.
        assertEquals("Afrikaans" to "English", labels(ocr))
    }

    /** A block that ML Kit can't translate, with the camera screen no longer there for the Bing page: it is dropped. */
    @Test
    fun fallbackWithoutTheScreenIsDropped() {
        // The wait lets the language list load, because getDataByName looks names up in it.
        host.runReal(5_000) { LanguageUtils.supportLanguagesData.isNotEmpty() }
        // A bare OcrTransViewModel has no camera screen attached, which is the case under test.
        val model = OcrTransViewModel()
        model.originLangData.value = LanguageUtils.getDataByName("Afrikaans")
        model.targetLangData.value = LanguageUtils.getDataByName("English")
        // Setting the picture starts a read without any capture button.
        model.recognizeBitmapData.value = picture("The house is big.")
        assertTrue(host.runReal(17_000) { model.resultCodeData.value != null })
        // Comparing with an empty list prints any crash, so the dropped block must finish without
        // throwing.
        assertEquals(listOf<Throwable>(), host.crashes)
    }
}
