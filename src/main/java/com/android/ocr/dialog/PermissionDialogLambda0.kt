/*
 * Provides one View.OnClickListener class for four unrelated click actions, chosen by the
 * constructor that built it. Each constructor stores a fixed classId and its receiver. onClick
 * switches on classId and casts target back to that receiver's type before acting. The dialog
 * branch only closes the PermissionDialog, while the other branches drive navigation in
 * IndexActivity, LangActivity and VpnResultActivity.
 */
package com.android.ocr.dialog

import android.content.Intent
import android.view.View
import com.android.ocr.application.ActivityLifeManager
import com.android.ocr.tools.point
import com.android.ocr.ui.activity.IndexActivity
import com.android.ocr.ui.activity.LangActivity
import com.android.ocr.ui.activity.TranslateActivity
import com.android.ocr.ui.activity.VpnActivity
import com.android.ocr.ui.activity.VpnResultActivity
import com.android.ocr.vpn.VPNController

// Shared click listener; the handled action depends on the receiver it was created with
class PermissionDialogLambda0 : View.OnClickListener {
    /**
     * Fixed by the constructor used. It selects the branch in onClick, and target always holds the
     * matching type, so the casts there hold.
     */
    private val classId: Int
    private val target: Any
    constructor(dialog: PermissionDialog) {
        classId = 0
        target = dialog
    }

    constructor(activity: IndexActivity) {
        classId = 1
        target = activity
    }

    constructor(activity: LangActivity) {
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
                    dialog.close()
                }
            }
            // Hides the guide and records an event. If VPNController.vpnIntent is null, it opens
            // VpnActivity with auto set to true; otherwise it launches that intent through
            // vpnLauncher.
            1-> {
                val activity = target as IndexActivity
                activity.bind.groupGuide.visibility = View.GONE
                point("start_true")
                val vpnIntent = VPNController.vpnIntent
                if (vpnIntent == null) {
                    activity.startActivity(Intent(activity, VpnActivity::class.java).putExtra("auto", true))
                } else {
                    point("net_permis")
                    // Set before launching, so the flag is already true when the launched screen
                    // takes over.
                    ActivityLifeManager.skipLoading = true
                    activity.vpnLauncher.launch(vpnIntent)
                }
            }
            2-> {
                val activity = target as LangActivity
                point("trRetu")
                activity.finish()
            }
            else->{
                val activity = target as VpnResultActivity
                activity.startActivity(Intent(activity, TranslateActivity::class.java))
            }
        }
    }
}
