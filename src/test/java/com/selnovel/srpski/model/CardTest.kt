/*
 * Checks how Card.text chooses a form. With vi the formal form wins whatever the speaker.
 * Otherwise a feminine speaker gets the feminine form, and everyone else gets the base sr.
 */
package com.selnovel.srpski.model

import org.junit.Assert.assertEquals
import org.junit.Test

class CardTest {
    @Test
    fun textPicksFormalThenFeminineThenBase() {
        val full = Card("c", sr = "Umoran si?", en = "", srFeminine = "Umorna si?", srFormal = "Umorni ste?")
        assertEquals("Umorni ste?", full.text(Speaker.FEMININE, Address.VI))
        assertEquals("Umorni ste?", full.text(Speaker.MASCULINE, Address.VI))
        assertEquals("Umorna si?", full.text(Speaker.FEMININE, Address.TI))
        assertEquals("Umoran si?", full.text(Speaker.MASCULINE, Address.TI))
        // With no formal form, vi falls through to the speaker choice.
        val plain = Card("p", sr = "Gladan sam.", en = "", srFeminine = "Gladna sam.")
        assertEquals("Gladna sam.", plain.text(Speaker.FEMININE, Address.VI))
        assertEquals("Gladan sam.", plain.text(Speaker.MASCULINE, Address.VI))
    }
}
