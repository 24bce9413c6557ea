package com.selnovel.srpski

import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.selnovel.srpski.study.StudyViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

/** Starts MainActivity as a phone would and reads and taps its screen through Compose semantics. */
class Ui {
    init {
        // lifecycle keeps the first Application it meets in a static; a phone has one per process,
        // but Robolectric makes one per test, so each test starts as a fresh install.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").run { isAccessible = true; set(null, null) }
    }

    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()

    /** The app's one view model, as SelnovelApp gets it. */
    val vm: StudyViewModel get() = ViewModelProvider(activity)[StudyViewModel::class.java]

    init { idle() }

    fun idle(ms: Long = 50) {
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) }
    }

    private fun roots(): List<ViewRootForTest> {
        val found = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { walk(it.window!!.decorView) }
        return found
    }

    fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun SemanticsNode.strings(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .map(AnnotatedString::text) + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every text on the screen, in order. */
    fun texts(): List<String> = nodes().flatMap { it.strings() }

    fun has(text: String): Boolean = texts().any { text in it }

    /** Taps the first control that shows [text], or the [last] one (a tile bank comes after the answer). */
    fun tap(text: String, last: Boolean = false) {
        val matches = nodes().filter { n -> n.strings().any { it == text } && SemanticsActions.OnClick in n.config }
        val node = (if (last) matches.lastOrNull() else matches.firstOrNull()) ?: error("no \"$text\" to tap on ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Waits for work off the main thread (the update check) until [text] shows. */
    fun waitFor(text: String, seconds: Int = 15) {
        repeat(seconds * 10) {
            if (has(text)) return
            Thread.sleep(100)
            idle(10)
        }
        error("\"$text\" never showed on ${texts()}")
    }

    fun type(text: String) {
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    fun slide(to: Float) {
        nodes().first { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!.invoke(to)
        idle()
    }

    /** Taps the slider's track at [fraction] of its width, as a finger would. */
    fun touchSlider(fraction: Float) {
        val slider = nodes().first { SemanticsActions.SetProgress in it.config }.layoutInfo.coordinates
        val x = slider.positionInRoot().x + (slider.size.width - 1) * fraction
        val y = slider.positionInRoot().y + slider.size.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            roots().first().view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0))
            idle()
        }
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Answers the onboarding pages: masculine, ti, speaking on. */
    fun onboard(): Ui = apply { listOf("Hajde", "Gladan sam — masculine", "Ti — partner, friends", "Yes, push me to speak").forEach(::tap) }

    val tts get() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    /** The engine binds; [locales] are the voices it has. */
    fun engineReady(vararg locales: java.util.Locale) {
        locales.forEach(ShadowTextToSpeech::addLanguageAvailability)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
    }
}
