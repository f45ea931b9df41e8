/*
 * Checks the language picker in three ways: the merged list that LanguageUtils builds, the rows
 * that LangRecyclerAdapter binds, and how a pick in LangActivity flows back into TranslateActivity
 * and the "_origin_lang" and "_target_lang" keys. row and rows bind adapter rows by hand, with no
 * layout pass, and read each row's name and whether its mark is the selected check drawable.
 * openList and pick drive the real screens through Host, which must run the clock after each click
 * so that activity changes and callbacks happen. openTranslate comes from TextTranslationTest and
 * waits for the language data first.
 */
package com.android.ocr.translate

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.ocr.Host
import com.android.ocr.data.LanguageData
import com.android.ocr.stubs.LocalServers
import com.android.ocr.tools.DataStore
import com.android.ocr.translate.TextTranslationTest.Companion.openTranslate
import com.android.ocr.ui.activity.LangActivity
import com.android.ocr.ui.view.LangRecyclerAdapter
import com.magictranslator.application.worldwide.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The language list: ML Kit and Bing languages by name, Auto Detect when asked, the last choice marked. */
@RunWith(RobolectricTestRunner::class)
class LanguageListTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() {
            // The returned servers are not kept, since this class never builds a server URL.
            LocalServers.start()
        }

        /**
         * Calls the adapter's own create and bind for one position. The RecyclerView with a layout
         * manager serves only as the parent to inflate into. Rows made this way are detached, yet
         * their clicks still reach the adapter's listener.
         */
        fun row(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int) = adapter.onCreateViewHolder(
            RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }, position
        ).also { adapter.onBindViewHolder(it, position) }

        /** Each row's name and whether it is marked, as the adapter binds it. */
        fun rows(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) = (0 until adapter.itemCount).map { position ->
            val holder = row(adapter, position)
            val row = (holder as LangRecyclerAdapter.Holder).bind
            // The mark is read from the resource that Robolectric's shadow says the ImageView's
            // drawable came from, and any other drawable counts as unmarked.
            val mark = shadowOf((row.itemSelect as ImageView).drawable).createdFromResId
            row.itemLang.text.toString() to (mark == R.drawable.ic_check_selected)
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own Host, and closeAll
     * clears its screens afterwards.
     */
    private val host = Host()

    @After
    fun closeScreens() = host.closeAll()

    /** Opens the language list from [label]: the list and its rows as shown (name, marked). */
    private fun openList(label: View): Pair<RecyclerView, List<Pair<String, Boolean>>> {
        // The label opens LangActivity, and half a second of app time brings it to the top.
        label.performClick()
        host.run(500)
        val list = (host.top as LangActivity).findViewById<RecyclerView>(R.id.lang_list)
        @Suppress("UNCHECKED_CAST")
        return list to rows(list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
    }

    /** Taps the row named [name] in the open list. */
    private fun pick(list: RecyclerView, shown: List<Pair<String, Boolean>>, name: String) {
        // A name that is not shown gives -1, and the lookup of a holder below then fails at the
        // !!.
        val position = shown.indexOfFirst { it.first == name }
        // findViewHolderForAdapterPosition returns only holders that are laid out, so the row is
        // scrolled into view first and the 200 ms run lays it out.
        list.scrollToPosition(position)
        host.run(200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        host.run(500)
    }

    @Test
    fun picksOriginAndRemembersIt() {
        // With guideTrans at 0 the guide shows on this first open, so guideBtn can be tapped.
        // After the sample runs, the guide no longer shows, as checked on the next open.
        DataStore.guideTrans = 0
        // With no remembered languages, the origin is Auto Detect, and the list marks that row.
        val screen = host.openTranslate(null, null)
        val (list, shown) = openList(screen.bind.tsLang.tsOrigin)
        assertEquals("Auto Detect" to true, shown[0])
        assertEquals(1, shown.count { it.second })
        pick(list, shown, "English")
        assertEquals("English", screen.bind.tsLang.tsOrigin.text.toString())
        assertEquals("English", DataStore.reference.getString("_origin_lang", null))

        // the guide's sample then translates from English (to the default English)
        screen.bind.guideBtn.performClick()
        // The translation runs on real threads, so real time is polled for up to 10 s until the
        // result panel shows.
        assertTrue(host.runReal(10_000) { screen.bind.tsResult.root.isShown })
        // The texts after the "Translate" label are the origin name, the source text, the target
        // name and the result.
        assertEquals(listOf("English", "Hello", "English", "Hello"), Host.visibleTexts(screen).let { it.subList(it.indexOf("Translate") + 1, it.size) })
        // After the guide's sample the model's mag reads "sa", whereas the typed, auto-detected
        // flow gives "of".
        assertEquals("sa", screen.model.mag)

        // a target picked in its list (no Auto Detect) is remembered too
        val (targets, targetRows) = openList(screen.bind.tsLang.tsOriginText)
        pick(targets, targetRows, "Japanese")
        assertEquals("Japanese", screen.bind.tsLang.tsOriginText.text.toString())
        assertEquals("Japanese", DataStore.reference.getString("_target_lang", null))

        // Everything is closed and a fresh screen opened, so both names must come from DataStore
        // rather than the old screen.
        host.closeAll()
        val next = host.openTranslate()
        assertEquals(listOf("English", "Japanese"), listOf(next.bind.tsLang.tsOrigin.text, next.bind.tsLang.tsOriginText.text).map { it.toString() })
        assertTrue(!next.bind.guideGroup.isShown)
        val (_, marked) = openList(next.bind.tsLang.tsOriginText)
        assertEquals(listOf("Japanese"), marked.filter { it.second }.map { it.first })
    }

    @Test
    fun listOrderAndMarkedEntry() {
        // Builds supportLanguagesData directly, without opening a screen.
        LanguageUtils.initSupportLanguagesList()
        val languages = LanguageUtils.supportLanguagesData
        val names = languages.map { it.name }
        // The names are sorted and have no duplicates, since the two sources are joined on the
        // name.
        assertEquals(names.sorted(), names)
        assertEquals(names.toSet().size, names.size)
        // joined by name: each list gives its own code, a name in one list only has no code from the other
        val byName = languages.associateBy { it.name }
        // Chinese carries both codes and a recognitionLabel of "Hans/Hant".
        assertEquals(listOf("zh", "zh-Hans", "Hans/Hant"), byName["Chinese"]!!.let { listOf(it.mlCode, it.bingCode, it.recognitionLabel) })
        // Bengali and Bangla come from different lists, so each lacks the other's code and stays a
        // separate row.
        assertEquals(listOf("bn", ""), byName["Bengali"]!!.let { listOf(it.mlCode, it.bingCode) })
        assertEquals(listOf("", "bn"), byName["Bangla"]!!.let { listOf(it.mlCode, it.bingCode) })
        assertEquals(listOf("hi", "hi", "Deva"), byName["Hindi"]!!.let { listOf(it.mlCode, it.bingCode, it.recognitionLabel) })

        // Auto Detect leads when asked and shifts the list; the last language is marked, else the first language
        val withAuto = LangRecyclerAdapter(true, "Spanish")
        val marked = rows(withAuto)
        assertEquals(listOf("Auto Detect") + names, marked.map { it.first })
        assertEquals(listOf("Spanish"), marked.filter { it.second }.map { it.first })
        // With no last choice, the first language is marked, not Auto Detect.
        assertEquals(listOf(names[0] to true), rows(LangRecyclerAdapter(true, null)).filter { it.second })
        // a tap on another row hands on its language with its place in the list; the marked row does nothing
        var picked: LanguageData? = null
        withAuto.setOnItemClick { picked = it }
        // The +1 skips the Auto Detect row. Tapping the marked Spanish row leaves picked null.
        row(withAuto, names.indexOf("Spanish") + 1).itemView.performClick()
        assertEquals(null, picked)
        row(withAuto, 1).itemView.performClick()
        // Row 1 holds names[0], and the picked data carries index 1, its row position, not 0.
        assertEquals(names[0] to 1, picked!!.let { it.name to it.index })
    }
}
