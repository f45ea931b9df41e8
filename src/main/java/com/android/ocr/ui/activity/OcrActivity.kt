/*
 * Runs a camera text-recognition screen: a live CameraX preview, a capture that freezes the
 * current frame, and a result area for the translated text. A capture hands the frame's bitmap to
 * the view model through recognizeBitmapData. The code from resultCodeData then closes the loading
 * dialog, shows the text or a failure toast, and may resubmit the same frame. Origin and target
 * languages live in the view model, are mirrored into DataStore and the two labels, and come back
 * from the language picker through OcrActivityResultHandler. isGrayVisible records whether a
 * frozen frame is shown, and onResume and the retry both consult it.
 */
package com.android.ocr.ui.activity

import android.Manifest.permission.CAMERA
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.android.ocr.ad.AdDisplayHelper
import com.android.ocr.ad.AdLoader
import com.android.ocr.ad.local.Tag
import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.data.LanguageData
import com.android.ocr.databinding.ActivityOcrBinding
import com.android.ocr.dialog.PermissionDialog
import com.android.ocr.dialog.TranslateLoadingDialog
import com.android.ocr.ocr.CameraXManager
import com.android.ocr.tools.DataStore
import com.android.ocr.tools.NetUtils
import com.android.ocr.tools.events
import com.android.ocr.tools.point
import com.android.ocr.tools.show
import com.android.ocr.translate.LanguageUtils
import com.android.ocr.viewmodel.OcrTransViewModel
import com.magictranslator.application.worldwide.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OcrActivity : BaseActivity<ActivityOcrBinding>() {
    /**
     * Lazily created, so starting, stopping and tap-to-focus all use this one instance.
     */
    val cameraXManager by lazy { CameraXManager(this) }
    val model: OcrTransViewModel by viewModels()
    private val adDisplayHelper by lazy { AdDisplayHelper() }
    var permissionDialog: PermissionDialog? = null
    private var translationDialog: TranslateLoadingDialog? = null
    /**
     * True while a captured frame covers the preview; only capture sets it and only startCamera
     * clears it.
     */
    private var isGrayVisible = false
    /**
     * True until the first answer to the permission request arrives. It limits the "cammer" and
     * "cammerTrue" points to that first request, and it lets onResume ask by itself.
     */
    var first = true
    /**
     * Picker results go to OcrActivityResultHandler, which writes the chosen language into
     * originLangData or targetLangData according to the returned option.
     */
    private val langSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            OcrActivityResultHandler(this))
    /**
     * skipLoading is set true just before each launch of this request and is cleared here when any
     * answer comes back; only a grant starts the live preview.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            ActivityLifeManager.skipLoading = false
            if (it) {
                if (first) point("cammerTrue")
                startCamera()
            }
            first = false
        }

    override val bind by lazy { ActivityOcrBinding.inflate(layoutInflater) }

    override fun initData() {
        model.originLangData.observe(this, origin@{
            bind.ocrLang.tsOrigin.text = it.name
            // The name is saved under "_ocr_origin_lang" and then kept in
            // DataStore.lastOCROriginLang, which the result observer reads back.
            DataStore.lastOCROriginLang = it.name.also { name -> DataStore.saveString("_ocr_origin_lang", name) }
        })
        model.targetLangData.observe(this, target@{
            bind.ocrLang.tsOriginText.text = it.name
            // Same as for the origin, with the key "_ocr_target_lang".
            DataStore.lastOCRTargetLang = it.name.also { name -> DataStore.saveString("_ocr_target_lang", name) }
        })
        model.resultCodeData.observe(this, code@{ result ->
            translationDialog?.let {
                it.animator?.pause()
                it.isCancelable = true
                it.close()
            }
            if (adDisplayHelper.isLoading) {
                adDisplayHelper.dialog.close()
            }
            // 1 carries the translated text (empty when the picture has no text block), -1 means the
            // recognizer failed, -2 a timeout and -3 a recognised text that could not be translated
            // without a network.
            val resultMessages = if (result == 1) model.targetTextData.value else null
            // If nothing was recognised, the same bitmap is sent again after 5 s. The retry only
            // happens if the screen is still resumed, the frame is still shown and the result was
            // not from a translation, so leaving the screen or the frame stops the loop.
            if (resultMessages.isNullOrEmpty()) {//未识别
                lifecycleScope.launch {
                    delay(5000)//重新识别
                    // Reassigning the same bitmap is enough to rerun recognition, because LiveData
                    // notifies observers on every setValue even when the value is unchanged.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && isGrayVisible && (result == 1 || result == -1)) model.recognizeBitmapData.value =
                        model.recognizeBitmapData.value
                }
                show(this, getString(R.string.text_rec_failed))
            }
            // Reached for -3 or for a non-empty translation. For example, result -3 first passes
            // the branch above (toast, no retry, since only 1 and -1 retry), then arrives here and
            // calls translateFailed.
            if (result == -3 || !resultMessages.isNullOrEmpty()) {//识别结果
                point("e_ocr_result")
                bind.ocrLang.tsOrigin.text = DataStore.lastOCROriginLang
                bind.ocrLang.tsOriginText.text = DataStore.lastOCRTargetLang
                // Setting both values again from the stored names fires the observers in initData,
                // which write the same names back to DataStore.
                model.originLangData.value = LanguageUtils.getDataByName(DataStore.lastOCROriginLang)
                model.targetLangData.value = LanguageUtils.getDataByName(DataStore.lastOCRTargetLang)
                if (resultMessages.isNullOrEmpty()) {//未翻译
                    translateFailed()
                } else {//翻译成功
                    bind.ocrResultScroll.isVisible = true
                    bind.ocrResult.text = resultMessages
                    point("e_tran_result")
                }
            }
        })
        //加载插屏广告
        AdLoader.loadAd(Tag.InterI)
    }

    /**
     * Closes the loading dialog, shows the failure toast and returns to the live preview.
     * startCamera also clears isGrayVisible, so a retry still pending finds it false and does
     * nothing.
     */
    fun translateFailed() {
        translationDialog?.let {
            it.animator?.pause()
            it.isCancelable = true
            it.close()
        }
        show(this, getString(R.string.translate_failed))
        startCamera()
    }

    override fun initListener() {
        bind.ocrBack.setOnClickListener {
            point("trRetu")
            onBackPressed()
        }
        // Opens the picker for the origin language (option 0) through OcrActivityClickHandler.
        bind.ocrLang.tsOrigin.setOnClickListener(OcrActivityClickHandler(this))
        // Option 1 makes the picker's result set the target language.
        bind.ocrLang.tsOriginText.setOnClickListener {
            startLangActivity(1, bind.ocrLang.tsOriginText.text.toString())
        }
        bind.ocrCapture.setOnClickListener {
            // The event's bundle is filled by MagBundleAction.
            events("use", MagBundleAction)
            // With the permission granted, the frame is captured. When a rationale is due, the
            // dialog leading to the settings page is shown, at most one at a time. Otherwise the
            // system request is launched.
            if (ContextCompat.checkSelfPermission(
                    this,
                    CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                capture()
            } else {
                if (shouldShowRequestPermissionRationale(CAMERA)) {
                    if (permissionDialog?.isAdded != true) permissionDialog =
                        PermissionDialog { handlePermissionSetting() }.apply {
                            show(supportFragmentManager, "permission")
                        }
                } else {
                    if (first) point("cammer")
                    ActivityLifeManager.skipLoading = true
                    permissionLauncher.launch(CAMERA)
                }
            }
            // Any tap marks the guide as seen and saves it under "guide_ocr", so onResume no
            // longer shows it.
            DataStore.guideOcr = 1
            DataStore.saveInt("guide_ocr", DataStore.guideOcr)
            bind.guideGroup.isVisible = false
        }
        // Tapping the frozen frame discards it and the result and goes back to the live preview.
        bind.ocrGray.setOnClickListener { startCamera() }
        //聚焦
        bind.ocrPreview.setOnTouchListener { v, event ->
            if (event.action != MotionEvent.ACTION_DOWN) false
            else {
                val width = v.width.toFloat()
                val height = v.height.toFloat()
                // runCatching drops any failure from building or sending the focus request; with
                // no camera the safe calls send nothing.
                kotlin.runCatching {
                    // Points are given relative to the view's size, so a tap at (540, 960) on a
                    // 1080 by 1920 preview asks for focus at its centre.
                    val pointFactory = SurfaceOrientedMeteringPointFactory(width, height)
                    val point = pointFactory.createPoint(event.x, event.y)
                    val action =
                        FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).build()
                    cameraXManager.camera?.cameraControl?.startFocusAndMetering(action)
                        ?.addListener({}, ContextCompat.getMainExecutor(cameraXManager.context))
                }
                true
            }
        }
        // Same flow as the capture button, for the button on the guide overlay.
        bind.guideBtn.setOnClickListener {
            events("use", MagBundleAction)
            if (ContextCompat.checkSelfPermission(
                    this,
                    CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                capture()
            } else {
                if (shouldShowRequestPermissionRationale(CAMERA)) {
                    if (permissionDialog?.isAdded != true) permissionDialog =
                        PermissionDialog { handlePermissionSetting() }.apply {
                            show(supportFragmentManager, "permission")
                        }
                } else {
                    if (first) point("cammer")
                    ActivityLifeManager.skipLoading = true
                    permissionLauncher.launch(CAMERA)
                }
            }
            DataStore.guideOcr = 1
            DataStore.saveInt("guide_ocr", DataStore.guideOcr)
            bind.guideGroup.isVisible = false
        }
    }

    /**
     * Freezes the preview frame under the gray layer and recognises it. The frame is read before
     * stopCamera, so the shown and recognised image is the preview at the moment of the tap.
     */
    fun capture() {
        if (NetUtils.netWorkEnable) point("ocClick")
        val bitmap = bind.ocrPreview.bitmap
        cameraXManager.stopCamera()
        bind.ocrGray.visibility = View.VISIBLE
        bind.ocrResultScroll.visibility = View.VISIBLE
        bind.ocrBitmap.isVisible = true
        isGrayVisible = true
        bind.ocrBitmap.setImageBitmap(bitmap)
        // A new loading dialog is made for each capture; the resultCodeData observer closes it.
        translationDialog = TranslateLoadingDialog()
        translationDialog?.show(supportFragmentManager, "translateLoading")
        model.recognizeBitmapData.value = bitmap
    }

    /**
     * Opens the app's settings page, where the camera permission can be granted.
     */
    fun handlePermissionSetting() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
    }

    /**
     * option 0 selects the origin and 1 the target. The picker also gets the current name as
     * lastLang, with autoDetect false.
     */
    fun startLangActivity(option: Int, lastLang: String) {
        val intent = Intent(this, LangActivity::class.java)
        intent.putExtra("autoDetect", false)
        intent.putExtra("option", option)
        intent.putExtra("lastLang", lastLang)
        langSelectLauncher.launch(intent)
    }

    override fun initView() {
        // Starts the preview once the views exist, before any permission check. onResume starts it
        // again when the permission is granted and no frame is frozen.
        cameraXManager.startCamera(bind.ocrPreview)
    }

    /**
     * Returns the screen to the live preview by hiding the gray layer, result and frozen frame
     * before restarting the camera.
     */
    fun startCamera() {
        bind.ocrGray.visibility = View.GONE
        bind.ocrResult.text = null
        bind.ocrResultScroll.visibility = View.GONE
        bind.ocrBitmap.setImageDrawable(null)
        bind.ocrBitmap.isVisible = false
        isGrayVisible = false
        cameraXManager.startCamera(bind.ocrPreview)
    }


    override fun onResume() {
        super.onResume()
        // Ads are preloaded on every resume; the interstitial itself is requested once, in
        // initData.
        AdLoader.preloadAd()
        if (ContextCompat.checkSelfPermission(
                this,
                CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // A frozen frame is kept on return, for example from the language picker, instead of
            // being replaced by the live preview.
            if (!isGrayVisible) startCamera()
        } else {
            if (shouldShowRequestPermissionRationale(CAMERA)) {
                if (permissionDialog?.isAdded != true) permissionDialog =
                    PermissionDialog { handlePermissionSetting() }.apply {
                        show(supportFragmentManager, "permission")
                    }
            } else if (first) {
                // Asked by itself only until the first answer; after a refusal a tap asks again.
                point("cammer")
                ActivityLifeManager.skipLoading = true
                permissionLauncher.launch(CAMERA)
            }
        }
        // Keeps the camera stopped while a frozen frame is shown.
        if (isGrayVisible) cameraXManager.stopCamera()
        // The guide appears until a capture or guide tap sets guideOcr to 1.
        if (DataStore.guideOcr == 0) bind.guideGroup.isVisible = true
    }

    /**
     * Back always opens IndexActivity and finishes this screen, rather than returning to whatever
     * opened it.
     */
    override fun onBackPressed() {
        point("trRetu")
        startActivity(Intent(this, IndexActivity::class.java))
        finish()
    }
}
