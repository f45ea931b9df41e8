/*
 * Checks the ad rules with Robolectric against local stub servers by driving ConfigManager,
 * AdLoader, AdBoard and AdDisplayHelper directly. Each config is a Base64 JSON string set as the
 * remote-config default. The caps are checked against DataStore.adDisplay and adClick, which the
 * tests set directly. Config, boards and counters live in shared singletons, so each test first
 * sets the config and board it relies on.
 */
package com.android.ocr.ads

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.ocr.ad.AdDataProvider
import com.android.ocr.ad.AdDisplayHelper
import com.android.ocr.ad.AdLoader
import com.android.ocr.ad.BaseAd
import com.android.ocr.ad.admob.AdmobI
import com.android.ocr.ad.conf.BoardConfig
import com.android.ocr.ad.local.AdBoard
import com.android.ocr.ad.local.Position
import com.android.ocr.ad.local.Tag
import com.android.ocr.application.ConfigManager
import com.android.ocr.stubs.LocalServers
import com.android.ocr.tools.DataStore
import com.google.android.gms.ads.AdActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.magictranslator.application.worldwide.R
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Base64
import java.util.concurrent.TimeUnit

/** A Base64 ad config as the remote value carries it: caps, the positions loading_i / into_i / index_n on, board ids. */
fun adConfig(limit: Int = 3000, display: Int = 30, click: Int = 10, interIds: String = adId("inter-1", 1), nativeIds: String = adId("native-1", 1)): String =
    Base64.getEncoder().encodeToString(("""{"config":{"limit":$limit,"display":$display,"click":$click},"loading_i":true,"into_i":true,""" +
        """"index_n":true,"boards":[{"tag":"InterI","ids":[$interIds]},{"tag":"NativeN","ids":[$nativeIds]}]}""").toByteArray())

/**
 * Platform "A" is the one the loader handles; the second-pass test uses "B" as an unknown
 * platform.
 */
fun adId(id: String, priority: Int, platform: String = "A") = """{"id":"$id","priority":$priority,"platform":"$platform"}"""

/** Sets the remote ad config under both keys (the guide's and the plain one). */
fun remoteAdConfig(value: String) {
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("magic_ad_308" to value, "magic_ad_refer_308" to value))
}

/** The ads' rules: config, loader, cache, caps, daily reset and the native refresh interval. */
@RunWith(RobolectricTestRunner::class)
class AdRulesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() {
            LocalServers.start()
        }
    }

    /**
     * Runs every task due on the main looper now, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Joining the children of ConfigManager's job waits for the work loadConfig launched, so the
     * asserts see its results.
     */
    private fun loadConfigNow() = runBlocking {
        ConfigManager.loadConfig()
        ConfigManager.coroutineContext.job.children.toList().joinAll()
    }

    /** The board of [tag] with no ad, load or refresh yet; counters at 0. */
    private fun freshBoard(tag: Tag): AdBoard {
        DataStore.adDisplay = 0
        DataStore.adClick = 0
        // AdDataProvider hands out a shared board, so clearing its cache, load job and refresh
        // time undoes what earlier tests left behind.
        return AdDataProvider.getLocalAdBoard(tag).apply { cache = null; loadJob = null; lastRefreshTime = 0 }
    }

    @Test
    fun configIsTheRemoteValueOrTheBundledDefault() {
        // The priorities are a 1, b 3 and c 2, so the board must list them highest first: b, c, a.
        remoteAdConfig(adConfig(interIds = listOf(adId("a", 1), adId("b", 3), adId("c", 2)).joinToString(",")))
        loadConfigNow()
        assertEquals(BoardConfig(3000, 30, 10), AdDataProvider.boardConfig)
        assertEquals(listOf("b", "c", "a"), AdDataProvider.boardList!!.first { it.tag == "InterI" }.ids.map { it.id })
        // into_i is on in this config. lang_n is absent from it and counts as off.
        assertTrue(ConfigManager.getPositionConfig("into_i"))
        assertFalse(ConfigManager.getPositionConfig("lang_n"))

        // A broken remote value keeps the boards already loaded, and every position counts as on.
        val loaded = AdDataProvider.boardList
        remoteAdConfig(Base64.getEncoder().encodeToString("{broken".toByteArray()))
        loadConfigNow()
        assertSame(loaded, AdDataProvider.boardList)
        assertTrue(ConfigManager.getPositionConfig("lang_n"))

        // An empty remote value falls back to the bundled default.
        remoteAdConfig("")
        loadConfigNow()
        assertEquals(listOf("InterI", "NativeN"), AdDataProvider.boardList!!.map { it.tag })
        // A valid load ends the all-on state left by the broken value, so an unknown position is
        // off again.
        assertFalse(ConfigManager.getPositionConfig("no_such_position"))
    }

    @Test
    fun countersResetOnceADayInLoadConfig() {
        remoteAdConfig("")
        fun loadWithLastRefresh(last: Long) {
            DataStore.adDisplay = 5
            DataStore.adClick = 2
            DataStore.lastRefreshConfTime = last
            loadConfigNow()
        }
        // The first load only records the time.
        loadWithLastRefresh(0)
        assertTrue(System.currentTimeMillis() - DataStore.lastRefreshConfTime < 5_000)
        assertEquals(5 to 2, DataStore.adDisplay to DataStore.adClick)
        // The counters are kept after 23 h and reset after 24 h plus 1 s, which also records a new
        // load time.
        loadWithLastRefresh(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(23))
        assertEquals(5 to 2, DataStore.adDisplay to DataStore.adClick)
        loadWithLastRefresh(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(24) - 1_000)
        assertEquals(0 to 0, DataStore.adDisplay to DataStore.adClick)
        assertTrue(System.currentTimeMillis() - DataStore.lastRefreshConfTime < 5_000)
    }

    @Test
    fun loaderTakesIdsByPriorityAndMakesASecondPass() {
        ConfigManager.parseAdConfig(adConfig(interIds = adId("low", 1) + "," + adId("high", 5)))
        val board = freshBoard(Tag.InterI)
        AdLoader.loadAd(Tag.InterI)
        idle()
        // Priority 5 outranks priority 1, so the ad that gets cached is "high".
        assertEquals("high", board.cache!!.id)

        // When every id fails (an empty id, an unknown platform), each is tried again in a second pass.
        ConfigManager.parseAdConfig(adConfig(interIds = adId("other", 1, "B") + "," + adId("", 2)))
        freshBoard(Tag.InterI)
        ShadowLog.clear()
        AdLoader.loadAd(Tag.InterI)!!.let { idle(); assertTrue(it.isCompleted) }
        val tried = ShadowLog.getLogsForTag("InterI").map { it.msg }.filter { it.startsWith("start load") }
        val pass = listOf("start load -----> id:  priority: 2", "start load -----> id: other priority: 1")
        // Both ids are tried in priority order, 2 before 1, and then the whole list once more:
        // four attempts in all.
        assertEquals(pass + pass, tried)
        // board is the same shared instance that freshBoard returned, so this checks the second
        // load.
        assertNull(board.cache)
    }

    @Test
    fun cachedAdExpiresAfterTheConfigLimit() {
        ConfigManager.parseAdConfig(adConfig(limit = 60))
        val board = AdBoard(Tag.InterI)
        // With limit 60, an ad made 58 s ago is still valid and one made 60 s ago has expired.
        // Reading hasCache on the expired ad also clears the cache.
        board.cache = BaseAd("a", 1, "A").apply { createTime = System.currentTimeMillis() - 58_000 }
        assertTrue(board.hasCache)
        board.cache!!.createTime = System.currentTimeMillis() - 60_000
        assertFalse(board.hasCache)
        assertNull(board.cache)
    }

    @Test
    fun capsSkipTheInterstitialAndShownAdsCount() {
        ConfigManager.parseAdConfig(adConfig(display = 2, click = 1))
        val board = freshBoard(Tag.InterI)
        AdLoader.loadAd(Tag.InterI)
        idle()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Drains every intent the activity has started since the previous call.
        fun started() = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        var opened = 0
        fun show() = AdDisplayHelper().showI(activity, Tag.InterI, Position.EnterI) { opened++ }

        // At the display cap or the click cap the screen goes on at once and the cached ad stays unused.
        DataStore.adDisplay = 2
        show()
        DataStore.adDisplay = 0
        DataStore.adClick = 1
        show()
        assertEquals(2, opened)
        assertTrue(board.hasCache)
        assertTrue(started().none { it.component?.className == AdActivity::class.java.name })

        // Below the caps the ad shows first; its display and click count, and the screen goes on when it closes.
        DataStore.adClick = 0
        show()
        val adIntent: Intent = started().single { it.component?.className == AdActivity::class.java.name }
        val ad = Robolectric.buildActivity(AdActivity::class.java, adIntent).setup()
        (ad.get().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0).performClick()
        assertEquals(1 to 1, DataStore.adDisplay to DataStore.adClick)
        assertEquals(2, opened)
        ad.pause().stop().destroy()
        assertEquals(3, opened)

        // A cached ad that the SDK refuses to show (here one shown before) lets the screen go on too.
        idle()
        (board.cache as AdmobI).ad.show(activity)
        DataStore.adClick = 0
        show()
        assertEquals(4, opened)
    }

    @Test
    fun nativeAdKeepsItsRefreshIntervalAndHidesWhenLimited() {
        // A device has been up a while since it booted, mostly asleep.
        ShadowSystemClock.simulateDeepSleep(Duration.ofHours(1))
        ConfigManager.parseAdConfig(adConfig(display = 30))
        val board = freshBoard(Tag.NativeN)
        AdLoader.loadAd(Tag.NativeN)
        idle()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val group = FrameLayout(activity)
        fun show() = AdDisplayHelper().showN(activity.lifecycle.currentState, Tag.NativeN, group, R.layout.layout_ad, Position.HomeN)

        show()
        idle()
        // The stub native ad's texts fill the headline, body and call-to-action views of
        // layout_ad.
        assertEquals(listOf("Test Ad", "Placeholder native ad", "Open"),
            listOf(R.id.ad_headline, R.id.ad_body, R.id.ad_call).map { group.findViewById<TextView>(it).text.toString() })
        assertEquals(1, DataStore.adDisplay)
        assertTrue(board.hasCache)

        // Within the 10.5 s refresh interval nothing changes, even when limited.
        shadowOf(Looper.getMainLooper()).idleFor(10_400, TimeUnit.MILLISECONDS)
        // 30 equals the display cap set above, so the board counts as limited from here on.
        DataStore.adDisplay = 30
        show()
        assertEquals(View.VISIBLE, group.visibility)
        assertTrue(board.hasCache)

        // After it, a limited board hides the slot and an unlimited one shows the next ad.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        show()
        assertEquals(View.GONE, group.visibility)
        DataStore.adDisplay = 1
        show()
        assertEquals(View.VISIBLE, group.visibility)
        // The unlimited show counts one display, taking the count from 1 to 2, and uses the cached
        // ad, which leaves the cache empty.
        assertEquals(2, DataStore.adDisplay)
        assertNull(board.cache)
    }
}
