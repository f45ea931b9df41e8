/*
 * Keeps a tag's ad units and can reorder them, highest priority first.
 */
package com.android.ocr.ad.conf

class Board(val tag: String, val ids: Array<BoardId>) {

    /**优先需求高的广告单元先展示*/
    fun sortByPriority() {
        if (ids.size > 1) ids.sortByDescending { it.priority }
    }

}
