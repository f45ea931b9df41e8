/*
 * Exercises install attribution. Referrer's getReferrer sets DataStore.referModel,
 * InstallReferHelper.getStickModel sets DataStore.isStickModel, and getInstallRefer fills
 * referrerUrl, installTime and clickTime for the install event. PlayStoreReferrerService is
 * registered with the app, answers with the referrer.url system property, and counts how often it
 * is asked. await runs a suspend block on the main scope and pumps the looper until it ends, while
 * @After wipes DataStore so that each method starts unattributed.
 */
package com.android.ocr.refer

import com.android.ocr.Host
import com.android.ocr.service.clickTime
import com.android.ocr.service.getInstallRefer
import com.android.ocr.service.installTime
import com.android.ocr.service.referrerUrl
import com.android.ocr.stubs.LocalServers
import com.android.ocr.stubs.PlayStoreReferrerService
import com.android.ocr.tools.DataStore
import com.android.ocr.tools.InstallReferHelper
import com.android.ocr.ui.activity.IndexActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
class AttributionTest {
    companion object {
        lateinit var servers: LocalServers

        @JvmStatic
        @BeforeClass
        fun startServers() {
            servers = LocalServers.start()
        }
    }

    private val host = Host()

    private fun playStore(referrer: String): PlayStoreReferrerService {
        // The property is set before register so the service answers with this referrer.
        System.setProperty("referrer.url", referrer)
        // Registering makes the service reachable for the app's lookups, and without it they find
        // none, as threeTries shows.
        return PlayStoreReferrerService.register(RuntimeEnvironment.getApplication())
    }

    /**
     * runCatching keeps a failure inside the result, so getOrThrow rethrows it on the test thread
     * after the wait.
     */
    private fun <T> await(block: suspend CoroutineScope.() -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        // The wait allows up to 60 s of looper time, enough for lookups that retry with delays,
        // and a block that never ends fails here instead of hanging.
        assertTrue(host.runUntil(60_000) { result != null })
        return result!!.getOrThrow()
    }

    /** The methods share the app's objects: each leaves the install unattributed, as the next start expects. */
    @After
    fun forget() {
        System.clearProperty("referrer.url")
        DataStore.referModel = 0
        DataStore.isStickModel = null
        // commit writes at once, so the next method reads an empty store.
        DataStore.reference.edit().clear().commit()
    }

    /**
     * On the first start an ad click's referrer saves model 2 and stick model "true", home shows the guide, and
     * the install event carries the Play Store's referrer details. The app starts in the test, after the referrer is set.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun firstStartWithAdReferrerSavesModelTwoAndHomeShowsGuide() {
        // This must be set before launch, because with LazyApplication on, App is created on first
        // use and its start-up lookup already sees this referrer.
        System.setProperty("referrer.url", "utm_source=google-play&gclid=Cj0KCQjw")
        host.launch()
        assertTrue(host.runClosingAds(30_000) { host.top is IndexActivity })
        // Reading the prefs keys directly shows that the values were stored and not only held in
        // memory.
        assertEquals(2, DataStore.reference.getInt("_refer_model", 0))
        assertEquals("true", DataStore.reference.getString("isStickModel", null))
        assertTrue((host.top as IndexActivity).bind.groupGuide.isShown)
        val install = servers.events.map(::JSONObject).last { it.getString("event") == "install" }
        assertEquals("utm_source=google-play&gclid=Cj0KCQjw", install.getString("referrer_url"))
        // The click time must be positive and earlier than the install time.
        assertTrue(install.getLong("install_time") > install.getLong("click_time") && install.getLong("click_time") > 0)
        assertEquals("1.0", install.getString("install_version"))
    }

    /** Which referrers mark an ad install, for both the model and the stick model; a cached stick model is not asked again. */
    @Test
    fun referrerMarkers() {
        val playStore = playStore("")
        // The pause lets the app's own start-up lookup finish before the loop, so it does not race
        // the loop's referrers.
        host.run(1_000)
        // Each pair is a referrer and whether it counts as an ad install, and both the %20 form
        // and the space form of "(not set)" must match.
        for ((referrer, ad) in listOf(
            "utm_source=fb4a" to true, "gclid=1" to true, "utm_medium=(not%20set)" to true,
            "utm_medium=(not set)" to true, "utm_source=youtubeads" to true, "utm_source=google-play&utm_medium=organic" to false,
        )) {
            System.setProperty("referrer.url", referrer)
            // Clearing the cache forces a real lookup on each turn, since a cached answer would
            // otherwise be kept.
            DataStore.isStickModel = null
            assertEquals(referrer, ad, await { InstallReferHelper.getStickModel(0) })
            // The cached value is the Boolean written as text, "true" or "false".
            assertEquals(referrer, "$ad", DataStore.isStickModel)
            await { Referrer.run { getReferrer() } }
            // An ad referrer gives model 2 and any other answer model 1, while 0 stays for no
            // saved answer.
            assertEquals(referrer, if (ad) 2 else 1, DataStore.referModel)
        }
        val asked = playStore.asked
        DataStore.isStickModel = "true"
        assertTrue(await { InstallReferHelper.getStickModel(0) })
        // With "true" cached, the service is not asked at all.
        assertEquals(asked, playStore.asked)

        // The install event's referrer details, read through the library's getters.
        await { getInstallRefer() }
        // The loop's last referrer is the organic one, so that is the value getInstallRefer read.
        assertEquals("utm_source=google-play&utm_medium=organic", referrerUrl)
        assertTrue(installTime > clickTime && clickTime > 0)
    }

    /** Without the Play Store's service: three tries, no model saved, stick model "false"; a service up by the third try still answers. */
    @Test
    fun threeTries() {
        // The app's own lookup (tries at 0, 5 and 10 s) finds no service and saves nothing.
        host.run(16_000)
        assertEquals(0, DataStore.referModel)
        // The stick-model lookup also finds no service, so "false" is cached.
        assertFalse(await { InstallReferHelper.getStickModel(0) })
        assertEquals("false", DataStore.isStickModel)
        // The failure is reported as a get_3_false custom event that carries mag "a".
        assertTrue(host.runUntil(5_000) { servers.events.any { JSONObject(it).optString("name") == "get_3_false" && "\"mag\":\"a\"" in it } })

        var done = false
        // This lookup starts with no service, and its later tries go on while the service is being
        // registered.
        MainScope().launch { Referrer.run { getReferrer() }; done = true }
        // 7 s in, the tries at 0 and 5 s have failed, and registering now lets the try at 10 s
        // reach the service.
        host.run(7_000)
        val playStore = playStore("gclid=1")
        assertTrue(host.runUntil(10_000) { done })
        // The gclid referrer gives model 2.
        assertEquals(2, DataStore.referModel)

        // A Play Store that answers an empty referrer is asked three times for the stick model.
        System.setProperty("referrer.url", "")
        DataStore.isStickModel = null
        val asked = playStore.asked
        assertFalse(await { InstallReferHelper.getStickModel(0) })
        // Each empty answer counts as no referrer, so all three tries are used.
        assertEquals(3, playStore.asked - asked)
        assertEquals("false", DataStore.isStickModel)
    }
}
