/*
 * Changes every setting and sets the new count to 10 through the slider's set-progress action. It
 * then finishes one card correctly and destroys and recreates the activity. The new screen and
 * view model must show the same settings, one session done, and the studied card no longer new.
 */
package com.selnovel.srpski

import com.selnovel.srpski.model.Address
import com.selnovel.srpski.model.Speaker
import com.selnovel.srpski.study.Answers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings and progress survive a restart, which opens Home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class RestartTest {
    @Test
    fun settingsAndProgressSurviveRestart() {
        val ui = Ui().onboard()
        ui.tap("Settings")
        listOf("Female", "Strangers & elders (vi)", "Off").forEach { ui.tap(it) }
        // slide passes the value itself to SetProgress, not a fraction of the track.
        ui.slide(10f)
        ui.back()
        // The start label already shows the new count of 10.
        ui.tap("Start — 10 new")
        val card = ui.vm.current!!.card
        ui.tap("Got it")
        Answers.words(ui.vm.textFor(card)).forEach { ui.tap(it, last = true) }
        ui.tap("Check")
        ui.tap("Continue")
        ui.back()

        // Pause, stop and destroy run in lifecycle order before a fresh Ui is built.
        ui.controller.pause().stop().destroy()
        val again = Ui()
        assertFalse(again.has("Hajde"))
        assertTrue(again.has("Start — 10 new"))
        assertTrue(again.has("1 sessions so far."))
        val vm = again.vm
        assertEquals(Speaker.FEMININE, vm.speaker)
        assertEquals(Address.VI, vm.address)
        assertFalse(vm.speakingEnabled)
        assertEquals(10, vm.newPerSession)
        // getValue throws if the card has no saved state, so this also proves the state was
        // reloaded.
        assertFalse(vm.states.getValue(card.id).isNew)
    }
}
