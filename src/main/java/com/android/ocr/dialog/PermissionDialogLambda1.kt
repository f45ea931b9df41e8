/*
 * Provides a second shared View.OnClickListener class whose constructor fixes one of four click
 * actions. onClick dispatches on the stored classId and casts target back to its receiver type.
 * The dialog branch runs the PermissionDialog settings path. The OcrActivity branch decides
 * between capturing, explaining and requesting the camera permission. The VpnActivity branch
 * records the guide as seen and connects, and the VpnResultActivity branch opens a web page.
 */
package com.android.ocr.dialog

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.tools.DataStore
import com.android.ocr.tools.events
import com.android.ocr.tools.log
import com.android.ocr.tools.point
import com.android.ocr.ui.activity.OcrActivity
import com.android.ocr.ui.activity.VpnActivity
import com.android.ocr.ui.activity.VpnResultActivity

// Shared click listener; the handled action depends on the receiver it was created with
class PermissionDialogLambda1 : View.OnClickListener {
    /**
     * Set once per constructor; it picks the onClick branch and always matches target's type, so
     * the casts there hold.
     */
    private val classId: Int
    private val target: Any
    constructor(dialog: PermissionDialog) {
        classId = 0
        target = dialog
    }

    constructor(activity: OcrActivity) {
        classId = 1
        target = activity
    }

    constructor(activity: VpnActivity) {
        classId = 2
        target = activity
    }

    constructor(activity: VpnResultActivity) {
        classId = 3
        target = activity
    }

    override fun onClick(view: View?) {
        when(classId){
            0-> {
                val dialog = target as PermissionDialog
                run {
                    // The same order as the settings button in PermissionDialog: the dismissal is
                    // scheduled first, then onSetting runs.
                    dialog.close()
                    dialog.onSetting()
                }
            }
            1-> {
                val activity = target as OcrActivity
                run {
                    events("use") {}
                    // Captures at once if the permission is granted. When the system says a
                    // rationale is due, it shows the in-app PermissionDialog; otherwise it asks
                    // through permissionLauncher.
                    if(ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED){
                        activity.capture()
                    } else if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)){
                        // The check is true for both a null dialog and one no longer attached, so
                        // a new dialog is shown only when none is attached. Its settings callback
                        // calls handlePermissionSetting.
                        if(activity.permissionDialog?.isAdded != true)
                            activity.permissionDialog = PermissionDialog {
                                activity.handlePermissionSetting()
                            }.also {
                                it.show(activity.supportFragmentManager, "permission")
                            }
                    } else {
                        // The event is recorded only on the first use; the permission request runs
                        // either way.
                        if(activity.first)
                            point("cammer")
                        ActivityLifeManager.skipLoading = true
                        activity.permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
            }
            2-> {
                val activity = target as VpnActivity
                activity.let{
                    // Writes the flag to storage and mirrors it in memory, so both read 1 before
                    // prepareConnect(true) runs.
                    DataStore.saveInt("guide_vpn",1)
                    DataStore.guideVpn = 1
                    it.bind.groupGuide.visibility = View.GONE
                    activity.prepareConnect(true)
                }
            }
            else->{
                val activity = target as VpnResultActivity
                // runCatching swallows any failure, including ActivityNotFoundException when no
                // app handles ACTION_VIEW, so the click then has no visible effect.
                kotlin.runCatching {
                    log(
                        "ad_win",
                        "cpsecnce 点击"
                    )
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.promo-site.example")
                    )
                    activity.startActivity(intent)
                }
            }
        }
    }
}
