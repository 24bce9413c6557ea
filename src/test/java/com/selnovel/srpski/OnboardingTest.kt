/*
 * Taps the four onboarding pages one by one and reads Prefs after each tap. Speaker and address
 * are stored as soon as they are picked, but onboarded only turns true on the last page. The test
 * then destroys the activity and builds a new Ui over the same stored prefs to check that Home
 * opens without the pages.
 */
package com.selnovel.srpski

import com.selnovel.srpski.data.Prefs
import com.selnovel.srpski.model.Address
import com.selnovel.srpski.model.Speaker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The first start asks four pages, stores each answer, and later starts open Home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class OnboardingTest {
    @Test
    fun firstStartAsksThenLaterStartsOpenHome() {
        val ui = Ui()
        assertTrue(ui.has("Hajde"))
        ui.tap("Hajde")
        ui.tap("Gladna sam — feminine")
        // This Prefs reads the same store the app writes, so each answer can be checked right
        // after its tap.
        val prefs = Prefs(RuntimeEnvironment.getApplication())
        assertEquals(Speaker.FEMININE, prefs.speaker)
        ui.tap("Vi — being polite")
        assertEquals(Address.VI, prefs.address)
        // Two answers are already stored, yet the flag stays false until the final page is
        // answered.
        assertFalse(prefs.onboarded)
        ui.tap("Keep it silent for now")
        assertFalse(prefs.speakingEnabled)
        assertTrue(prefs.onboarded)
        assertTrue(ui.has("Start — 6 new"))

        // The second Ui rereads the stored flag, so a start without the Hajde page shows onboarded
        // survived.
        ui.controller.pause().stop().destroy()
        val again = Ui()
        assertFalse(again.has("Hajde"))
        assertTrue(again.has("Start — 6 new"))
    }
}
