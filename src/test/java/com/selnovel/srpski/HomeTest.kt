/*
 * Checks the Home tiles after a fresh onboarding: nothing due, 6 new, and a start button for 6. It
 * then opens each of four screens by its button, checks for its title, and returns with system
 * back. Finally it uses Settings' own Back button.
 */
package com.selnovel.srpski

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home shows the counts and opens each screen; back returns Home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class HomeTest {
    @Test
    fun tilesAndNavigation() {
        val ui = Ui().onboard()
        val t = ui.texts()
        // Each count is the text just before its label, so index - 1 reads the number. 6 is the
        // default newPerSession that PrefsTest checks.
        assertEquals("0", t[t.indexOf("due now") - 1])
        assertEquals("6", t[t.indexOf("new today") - 1])
        assertTrue(ui.has("Start — 6 new"))

        mapOf(
            "Phrases by situation" to "Phrases",
            "Pattern drills" to "Pattern drills",
            "Sounds & alphabet" to "Sounds & alphabet",
            "Settings" to "Settings",
        ).forEach { (button, title) ->
            ui.tap(button)
            // The start button's absence shows Home has really been left.
            assertFalse(ui.has("Start — 6 new"))
            // The title must be a whole text on screen, not just a substring as has would allow.
            assertTrue(title in ui.texts())
            ui.back()
            assertTrue(ui.has("Start — 6 new"))
        }

        ui.tap("Settings")
        ui.tap("Back")
        assertTrue(ui.has("Start — 6 new"))
    }
}
