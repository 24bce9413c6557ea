/*
 * Opens the sounds screen with a ready Serbian voice and checks that all 30 letters and every
 * sound contrast are listed. The hard-letters filter must show exactly the tricky letters in
 * alphabet order, and All letters must bring back all 30. Tapping a letter row must speak its
 * example word.
 */
package com.selnovel.srpski

import com.selnovel.srpski.data.ALPHABET
import com.selnovel.srpski.data.SOUND_CONTRASTS
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The alphabet, filtered to the hard letters or not, with cards; a row speaks its word. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h5000dp")
class SoundsTest {
    @Test
    fun lettersFilterAndSpeak() {
        val ui = Ui().onboard()
        ui.engineReady(Locale("sr", "RS"))
        ui.tap("Sounds & alphabet")
        // Lists, in ALPHABET order, the letters whose Latin form is an exact text on screen.
        fun shown() = ALPHABET.map { it.latin }.filter { it in ui.texts() }
        assertEquals(30, shown().size)
        assertTrue(ui.has("The 30-letter alphabet"))
        assertTrue(SOUND_CONTRASTS.all { it.first in ui.texts() })

        ui.tap("The hard ones only")
        // The filter shows exactly the tricky letters, in ALPHABET order.
        assertEquals(ALPHABET.filter { it.tricky }.map { it.latin }, shown())
        ui.tap("All letters")
        assertEquals(30, shown().size)

        ui.tap("Č č")
        // The row speaks its example word, not the letter name.
        assertEquals("čaj", ui.tts.lastSpokenText)
    }
}
