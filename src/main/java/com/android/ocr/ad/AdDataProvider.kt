/*
 * A process-wide store of ad state: one local AdBoard per tag, held for interstitial and native,
 * plus board configuration and board lists that other code sets.
 */
package com.android.ocr.ad

import com.android.ocr.ad.conf.Board
import com.android.ocr.ad.conf.BoardConfig
import com.android.ocr.ad.local.AdBoard
import com.android.ocr.ad.local.Tag

object AdDataProvider {

    val localAdBoardList = mutableListOf(AdBoard(Tag.InterI), AdBoard(Tag.NativeN))

    var boardConfig: BoardConfig? = null

    var boardList: List<Board>? = null

    fun getLocalAdBoard(tag: Tag): AdBoard {
        // The lookup compares tags by identity. A tag with no matching board throws on the
        // non-null assertion.
        return localAdBoardList.firstOrNull { it.tag === tag }!!
    }

}
