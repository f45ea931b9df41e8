/*
 * Shows the language list with a check mark on one selected row. The constructor builds the list
 * once, optionally putting the auto-detect entry first, and stamps each entry with its list
 * position. It also finds the row whose name matches the previous choice. Tapping an unselected
 * row rebinds the old and new rows, moves the selection and reports the choice through the
 * callback given to setOnItemClick.
 */
package com.android.ocr.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.ocr.data.LanguageData
import com.android.ocr.databinding.ItemLanguageBinding
import com.android.ocr.translate.LanguageUtils
import com.magictranslator.application.worldwide.R

class LangRecyclerAdapter(withAutoDetect: Boolean, lastSelectedLang: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val languagesData = mutableListOf<LanguageData>()
    private var onItemClick: ((languageData: LanguageData) -> Unit)? = null

    private var lastSelectedLang = lastSelectedLang
    private var lastSelectedIndex = -1

    init {
        if (withAutoDetect) languagesData.add(LanguageUtils.autoDetectData)
        // With no previous choice, the first supported language is preselected; when auto-detect
        // is added first, that language sits at position 1.
        if (this.lastSelectedLang == null) this.lastSelectedLang =
            LanguageUtils.supportLanguagesData[0].name
        languagesData.addAll(LanguageUtils.supportLanguagesData)
        languagesData.forEachIndexed { index, languageData ->
            if (lastSelectedIndex < 0 && languageData.name == this.lastSelectedLang)
                lastSelectedIndex = index
            // The stored index equals the list position, so the click handler can record it as the
            // new selected row.
            languageData.index = index
        }
    }

    override fun getItemCount(): Int = languagesData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = (holder as Holder)
        val languageData = languagesData[position]
        item.bind.itemLang.text = languageData.name
        (item.bind.itemSelect as AppCompatImageView).setImageResource(
            if (lastSelectedIndex == position) R.drawable.ic_check_selected else R.drawable.ic_check_normal
        )

        item.bind.root.setOnClickListener {
            // Tapping the already checked row does nothing, so the callback fires only when the
            // selection changes.
            if (lastSelectedIndex != position) {
                notifyItemRangeChanged(position, 1)
                notifyItemRangeChanged(lastSelectedIndex, 1)
                lastSelectedIndex = languageData.index
                onItemClick?.invoke(languageData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
        val bind = ItemLanguageBinding.inflate(inflate, parent, false)
        return Holder(bind)
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class Holder(val bind: ItemLanguageBinding) : RecyclerView.ViewHolder(bind.root)

    // Sets the callback invoked when a different language is selected
    fun setOnItemClick(block: (languageData: LanguageData) -> Unit) {
        onItemClick = block
    }
}
