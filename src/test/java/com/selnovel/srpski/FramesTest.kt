/*
 * Drives the pattern-drill screen through Ui. It opens the coffee frame and checks that the
 * Serbian stays hidden until Check. Check must show the Serbian, speak it through the shadow
 * text-to-speech engine, and show the base-to-form change. The test then steps through all eight
 * fillers in order and checks that Start again returns to the first one.
 */
package com.selnovel.srpski

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A pattern drill asks in English, reveals and speaks the Serbian, and cycles its fillers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class FramesTest {
    @Test
    fun drillRevealsSpeaksAndCyclesFillers() {
        val ui = Ui().onboard()
        // Without a ready engine the voice is still loading and lastSpokenText stays null, as
        // VoiceTest shows, so the spoken answer could not be read back.
        ui.engineReady(Locale("sr", "RS"))
        ui.tap("Pattern drills")
        assertTrue(ui.has("I'd like ___, please."))
        // The frame is opened by its Serbian title, since tap needs an exact match on a clickable
        // node.
        ui.tap("Hoću ___, molim te.")
        assertTrue(ui.has("1 of 8"))
        assertTrue(ui.has("I'd like a coffee, please."))
        // has matches substrings, so this proves no part of the Serbian answer shows before Check.
        assertFalse(ui.has("Hoću kafu"))
        ui.tap("Check")
        assertTrue(ui.has("Hoću kafu, molim te."))
        // The two spaces on each side of the arrow are part of the shown text, and has needs them
        // exactly.
        assertTrue(ui.has("kafa  →  kafu"))
        assertEquals("Hoću kafu, molim te.", ui.tts.lastSpokenText)
        ui.tap("Why does it change?")
        assertTrue(ui.has("Feminine words swap their final -a for -u"))
        ui.tap("Next")
        assertTrue(ui.has("2 of 8"))
        assertFalse(ui.has("Hoću kafu"))

        // From item 2, four Check/Next pairs land on item 6, and the Check below reveals it.
        repeat(4) { ui.tap("Check"); ui.tap("Next") }
        ui.tap("Check")
        // čaj is its own base: labelled unchanged, no arrow.
        assertTrue(ui.has("čaj — unchanged"))
        assertFalse(ui.has("→  čaj"))
        // Next goes to item 7, which is checked, and the second Next reaches the last item.
        ui.tap("Next"); ui.tap("Check"); ui.tap("Next")
        assertTrue(ui.has("8 of 8"))
        ui.tap("Check")
        // An exact match is used, because has("Next") would also be true for any longer text
        // containing it.
        assertFalse(ui.texts().contains("Next"))
        ui.tap("Start again")
        assertTrue(ui.has("1 of 8"))
        assertTrue(ui.has("I'd like a coffee, please."))
    }
}
