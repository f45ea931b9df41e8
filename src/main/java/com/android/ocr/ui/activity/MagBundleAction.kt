/*
 * Fills an event bundle by putting the string "2" under "mag".
 */
package com.android.ocr.ui.activity

import android.os.Bundle

object MagBundleAction : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("mag", "2")
    }

}
