/*
 * Opens the pack list and checks that every pack starts at 0 learned of its size. It studies the
 * feelings pack through one correct build and checks that only that pack's count rises to 1. A
 * second test onboards as feminine with vi and checks that pack details show the matching forms.
 */
package com.selnovel.srpski

import com.selnovel.srpski.data.PACKS
import com.selnovel.srpski.data.packs.feelingsPack
import com.selnovel.srpski.model.Pack
import com.selnovel.srpski.study.Answers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pack list with progress, a pack's forms, and studying one pack. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class PacksTest {
    /**
     * Reads the learned count two texts after the pack's Serbian title, so any change in a row's
     * text order moves it.
     */
    private fun Ui.learned(p: Pack) = texts().let { it[it.indexOf(p.titleSr) + 2] }

    @Test
    fun listCountsAndPackSession() {
        val ui = Ui().onboard()
        ui.tap("Phrases by situation")
        PACKS.forEach { assertEquals("0/${it.cards.size}", ui.learned(it)) }

        ui.tap(feelingsPack.titleSr)
        ui.tap("Study this pack")
        // A pack session queues that pack's first six cards in order, six being the default new
        // count.
        assertEquals(feelingsPack.cards.take(6), ui.vm.queue.map { it.card })
        ui.tap("Got it")
        // Answers.words gives the answer's tiles. last = true taps the bank copy of each tile,
        // which comes after the answer row.
        Answers.words(ui.vm.textFor(feelingsPack.cards[0])).forEach { ui.tap(it, last = true) }
        ui.tap("Check")
        ui.tap("Continue")
        ui.back()
        ui.tap("Phrases by situation")
        assertEquals("1/${feelingsPack.cards.size}", ui.learned(feelingsPack))
        // The first pack in the list is untouched, so progress is counted per pack.
        assertEquals("0/${PACKS[0].cards.size}", ui.learned(PACKS[0]))
    }

    @Test
    fun detailShowsSpeakerAndAddressForms() {
        val ui = Ui()
        // The pages are answered by hand because onboard() would pick masculine and ti.
        listOf("Hajde", "Gladna sam — feminine", "Vi — being polite", "Keep it silent for now").forEach { ui.tap(it) }
        ui.tap("Phrases by situation")
        ui.tap("Kako se osećaš")
        // The exact feminine form shows, and has confirms the masculine one shows nowhere.
        assertTrue("Umorna sam." in ui.texts())
        assertFalse(ui.has("Umoran sam."))
        ui.back()
        ui.tap("Prvi susret")
        // With vi the formal question is the main line, and the ti form appears as a secondary
        // informally line.
        assertTrue(ui.texts().containsAll(listOf("Kako ste?", "informally: Kako si?")))
    }
}
