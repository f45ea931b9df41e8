/*
 * A Robolectric driver that plays the system around the app. It keeps its own stack of activity
 * controllers. Time advances only through run and its variants, which idle the main looper in 50
 * ms slices and call step after each slice. step polls every screen for activities it started or
 * for finishing, and hands results back to the screen that asked for them.
 */
package com.android.ocr

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.AdActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The host's part that Android plays for the app: it starts the manifest's launcher activity, runs the main looper,
 * starts the app's own activities that the app asks for, and destroys those that finish, keeping the lifecycle order
 * (pause the old, resume the new, stop the old). Intents for other apps are only kept in [outside].
 */
class Host(private val onScreen: (Activity) -> Unit = {}) {
    /** Exceptions left uncaught on the main thread (the app's coroutines end there): on Android each ends the app. */
    val crashes = ArrayList<Throwable>()

    init {
        // Frames come with the clock, as on a device, rather than running animations to their end at once.
        ShadowChoreographer.setPaused(true)
        // A device has been up a while since it booted (Robolectric's clock starts at 100 ms), mostly asleep.
        ShadowSystemClock.simulateDeepSleep(Duration.ofHours(1))
        // Set on the test thread, which runs the main looper here, so failures handed to this
        // thread's handler are printed and collected in crashes.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> e.printStackTrace(); crashes.add(e) }
    }

    val stack = ArrayList<ActivityController<out Activity>>()
    val outside = ArrayList<Intent>()
    // stack.last() throws on an empty stack, so top works only after launch.
    val top: Activity get() = stack.last().get()

    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return top
    }

    fun start(intent: Intent) {
        val name = intent.component?.className
        // Only the app's own package and the Google ads activity are built. Anything else,
        // including an intent with no explicit component, goes to outside and nothing runs.
        if (name == null || !name.startsWith("com.android.ocr") && !name.startsWith("com.google.android.gms.ads")) {
            outside.add(intent)
            return
        }
        // A screen that is already finishing is not paused or stopped again; step destroys it.
        val previous = stack.lastOrNull()?.takeUnless { it.get().isFinishing }
        previous?.pause()
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        previous?.stop()
        stack.add(controller)
    }

    /** The person leaves the app for the home screen: the top activity is paused and stopped. */
    fun background() {
        stack.last().pause().stop()
    }

    /** The person comes back to the app: the top activity is started and resumed again. */
    fun foreground() {
        stack.last().restart().resume()
    }

    /** Runs the main looper for [millis] of app time in 50 ms steps, each taking 5 ms of real time for the app's I/O. */
    fun run(millis: Long) {
        // Time is rounded down to whole 50 ms steps: run(120) advances 100 ms, and anything under
        // 50 advances nothing.
        repeat((millis / 50).toInt()) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            step()
        }
    }

    /** Like [runUntil], but the app's clock keeps step with real time, for work on other threads (Apertium, Tesseract). */
    fun runReal(millis: Long, done: () -> Boolean): Boolean {
        // Each step sleeps 45 ms here plus 5 ms inside run, so 50 ms of real time pass for each 50
        // ms of app time.
        repeat((millis / 50).toInt()) {
            if (done()) return true
            Thread.sleep(45)
            run(50)
        }
        return done()
    }

    /** Runs until [done] holds or [millis] of app time pass; returns whether it held. */
    fun runUntil(millis: Long, done: () -> Boolean): Boolean {
        repeat((millis / 50).toInt()) {
            if (done()) return true
            run(50)
        }
        // done is checked once more after the last step, so a condition that turns true on the
        // final step still counts.
        return done()
    }

    /** The screens end with the test, so the next one starts the app afresh. */
    fun closeAll() {
        // Only the top screen is still resumed, so it alone is paused and stopped; then every
        // screen is destroyed, top to bottom.
        stack.asReversed().forEachIndexed { i, screen -> if (i == 0) screen.pause().stop(); screen.destroy() }
        stack.clear()
    }

    /** Like [runUntil], while a person closes each interstitial ad with back after looking at it for a second. */
    fun runClosingAds(millis: Long, done: () -> Boolean): Boolean {
        var adTime = 0
        return runUntil(millis) {
            // Every 20th step with an ad on top, that is 20 × 50 ms = 1 s of app time, presses
            // back. adTime counts only steps that have an ad on top.
            if (top is AdActivity && ++adTime % 20 == 0) top.onBackPressed()
            done()
        }
    }

    private val callers = HashMap<Activity, Pair<Activity, Intent>>()

    private var shown: Activity? = null
    private var shownSteps = 0

    private fun step() {
        // A screen is reported once it has stayed on top for two frames' worth of steps, after its first layout.
        val current = stack.lastOrNull()?.get()
        if (current !== shown) {
            shown = current
            shownSteps = 0
        } else if (current != null && ++shownSteps == 2) {
            onScreen(current)
        }
        for (controller in stack.toList()) {
            shadowOf(controller.get()).nextStartedActivity?.let {
                val caller = stack.last().get()
                start(it)
                // An activity started for a result hands it back to the screen that asked when it finishes.
                val asked = shadowOf(caller).nextStartedActivityForResult
                // A negative request code means a plain start. If the caller is still on top, the
                // new screen was not built because it went to outside. Neither case is recorded.
                if (asked != null && asked.requestCode >= 0 && top !== caller) callers[top] = caller to asked.intent
            }
        }
        for (controller in stack.toList()) {
            // The order is pause, hand the result to the caller, resume the screen below, then
            // stop and destroy, which matches Android's sequence.
            if (controller.get().isFinishing) {
                val wasTop = controller === stack.last()
                stack.remove(controller)
                controller.pause()
                callers.remove(controller.get())?.let { (caller, intent) ->
                    shadowOf(caller).receiveResult(intent, shadowOf(controller.get()).resultCode, shadowOf(controller.get()).resultIntent)
                }
                val below = stack.lastOrNull()
                if (wasTop && below != null) below.restart().resume()
                controller.stop().destroy()
            }
        }
    }

    companion object {
        /** The texts that a person sees on the activity's screen. */
        fun visibleTexts(activity: Activity): List<String> {
            val texts = ArrayList<String>()
            fun walk(view: View) {
                // isShown is false when the view or any parent is not visible, so hidden subtrees
                // are skipped whole.
                if (!view.isShown) return
                if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return texts
        }

        /** Draws the activity's window into a PNG file. */
        fun screenshot(activity: Activity, file: File): File {
            val view = activity.window.decorView
            // A window not yet laid out has a width or height of 0. coerceAtLeast(1) keeps
            // createBitmap from rejecting it and yields a 1-pixel image instead.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }
}
