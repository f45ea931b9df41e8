/*
 * Declares an empty DialogFragment subclass with no view or behaviour.
 */
package com.android.ocr.dialog

import androidx.fragment.app.DialogFragment

class VPNGuideDialog : DialogFragment()
