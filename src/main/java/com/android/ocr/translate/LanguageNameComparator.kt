/*
 * Orders LanguageData by name in case-sensitive String order, with null names first.
 */
package com.android.ocr.translate

import com.android.ocr.data.LanguageData
import kotlin.comparisons.compareValues

class LanguageNameComparator : Comparator<LanguageData> {
    override fun compare(o1: LanguageData, o2: LanguageData): Int {
        return compareValues(o1.name, o2.name)
    }
}
