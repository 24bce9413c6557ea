/*
 * The first test follows one text-to-speech instance: silent before the engine initialises,
 * stopped on leaving a screen and when the activity stops, shut down only on destroy. The second
 * test resets the shadow engine before each new Ui. It checks the Settings voice line for four
 * cases: a Serbian voice, a Croatian fallback, no matching voice, and an engine that failed to
 * start.
 */
package com.selnovel.srpski

import android.speech.tts.TextToSpeech
import com.selnovel.srpski.data.Prefs
import java.util.Locale
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

/** The voice picks Serbian, falls back to Croatian, says when there is none; speech stops and ends with the app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class VoiceTest {
    @Test
    fun speechStopsOnLeavingAndEndsWithTheActivity() {
        val ui = Ui().onboard()
        ui.tap("Sounds & alphabet")
        // Tapped before engineReady, so the engine has not reported ready yet.
        ui.tap("A a")
        assertNull(ui.tts.lastSpokenText) // still Loading: silent
        ui.engineReady(Locale("sr", "RS"))
        ui.tap("A a")
        assertFalse(ui.tts.isStopped)
        // Leaving the screen stops speech without ending the engine.
        ui.back()
        assertTrue(ui.tts.isStopped)
        ui.tap("Sounds & alphabet")
        ui.tap("A a")
        ui.controller.pause().stop()
        assertTrue(ui.tts.isStopped)
        // Stopping the activity stops speech but keeps the engine for a later resume.
        assertFalse(ui.tts.isShutdown)
        ui.controller.destroy()
        ui.idle() // let Compose finish disposing, or later tests in this JVM stop recomposing
        assertTrue(ui.tts.isShutdown)
    }

    @Test
    fun settingsShowWhichVoiceIsUsed() {
        // Set directly so each Ui opens Home without the onboarding pages.
        Prefs(RuntimeEnvironment.getApplication()).onboarded = true
        fun settings(init: Ui.() -> Unit): Ui {
            // Clears the previous engine's voices, so each case offers only the locales it passes.
            ShadowTextToSpeech.reset()
            return Ui().apply { tap("Settings"); init() }
        }
        assertTrue(settings { engineReady(Locale("sr", "RS")) }.has("Using the Serbian voice (sr_RS)."))
        assertTrue(settings { engineReady(Locale("hr", "HR")) }.has("No Serbian voice on this phone, so a Croatian one"))
        // The engine starts but lists no voice at all.
        assertTrue(settings { engineReady() }.has("has no Serbian, Croatian or Bosnian voice"))
        // The engine reports ERROR instead of SUCCESS, as when it fails to start.
        val none = settings { tts.onInitListener.onInit(TextToSpeech.ERROR); idle() }
        assertTrue(none.has("No text-to-speech engine found"))
    }
}
