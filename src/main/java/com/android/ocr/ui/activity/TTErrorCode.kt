/*
 * Compile-time constants naming translation result codes. As const val they are inlined into each
 * caller, so changing a value requires rebuilding every caller.
 */
package com.android.ocr.ui.activity

/**
 * Result codes of a text translation, as translateWithTimeout sets them: 1 success, 0 model missing, -1 ML failed,
 * -2 timed out, -3 no network. The input checks run before a translation starts.
 */
object TTErrorCode {
    const val RET_SUCCEED = 1
    const val RET_MODEL_ERROR = 0
    const val RET_FAIL = -1
    const val RET_OVER_REQ = -2
    const val RET_NET_ERROR = -3
    const val RET_CHECK_INPUT_ERROR = -4
    const val RET_DATA_ERROR = -5
}
