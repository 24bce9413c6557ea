/*
 * Checks how SessionBuilder turns cards and their review states into a study session. It tests
 * which due and new cards are picked, their order, which drill each card gets, and how many cards
 * count as due. Fixed seeds keep the random choices repeatable.
 */
package com.selnovel.srpski.review

import com.selnovel.srpski.model.Card
import com.selnovel.srpski.model.CardKind
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.random.Random

// Robolectric: on a plain JVM, kotlin.random.Random poisons Build$VERSION for later Robolectric tests.
@RunWith(RobolectricTestRunner::class)
class SessionBuilderTest {
    private val today = 100L
    private fun card(id: String, kind: CardKind = CardKind.PHRASE) = Card(id, id, id, kind = kind)
    private fun seen(due: Long, stability: Double = 5.0) =
        CardState(stability, 5.0, due = due, lastReview = today - 10, reps = 2)

    private val cards = listOf("b", "n1", "a", "d", "c", "n2", "e", "n3").map { card(it) }
    /**
     * Due days set up the ordering: a is due on 94, e on 96, c on 98 and b on 100. d at 101 is in
     * the future. n2 has a default state and n1 and n3 have none, so those three are new. gone has
     * a state but no card.
     */
    private val states = mapOf(
        "a" to seen(today - 6), "b" to seen(today), "c" to seen(today - 2),
        "d" to seen(today + 1), "e" to seen(today - 4), "n2" to CardState(),
        "gone" to seen(today - 50),
    )

    @Test
    fun dueByUrgencyWithNewInterleavedAndCapped() {
        val steps = SessionBuilder.build(cards, states, today, newLimit = 2, rng = Random(1))
        // Due cards come out most overdue first (a, e, c, b) and d is left out. Only the first two
        // new cards in list order, n1 and n2, fit under newLimit. With this seed they sit at
        // indices 1 and 4.
        assertEquals(listOf("a", "n1", "e", "c", "n2", "b"), steps.map { it.card.id })
        assertEquals(listOf(1, 4), steps.indices.filter { steps[it].drill == Drill.INTRO })

        // With no new cards and length 2, the session is cut to the two most overdue cards.
        val short = SessionBuilder.build(cards, states, today, newLimit = 0, length = 2, rng = Random(1))
        assertEquals(listOf("a", "e"), short.map { it.card.id })
    }

    /**
     * Collects every drill that 200 different seeds produce for one card, so each assertion checks
     * the whole set of possible drills rather than one random pick.
     */
    private fun drills(card: Card, stability: Double, speaking: Boolean) =
        (0..199).map { SessionBuilder.drillFor(card, seen(today, stability), speaking, Random(it)) }.toSet()

    @Test
    fun drillDependsOnStabilityKindAndSpeaking() {
        val (phrase, word) = card("p") to card("w", CardKind.WORD)
        assertEquals(setOf(Drill.BUILD, Drill.LISTEN), drills(phrase, 6.9, true))
        assertEquals(setOf(Drill.BUILD, Drill.LISTEN), drills(word, 6.9, true))
        // Between stability 6.9 and 7.0, BUILD gives way to PRODUCE. SPEAK appears here only for
        // the phrase, and only when speaking is true.
        assertEquals(setOf(Drill.PRODUCE, Drill.LISTEN), drills(word, 7.0, true))
        assertEquals(setOf(Drill.PRODUCE, Drill.SPEAK, Drill.LISTEN), drills(phrase, 7.0, true))
        assertEquals(setOf(Drill.PRODUCE, Drill.LISTEN), drills(phrase, 30.0, false))
        // A default CardState counts as new and gets INTRO.
        assertEquals(Drill.INTRO, SessionBuilder.drillFor(phrase, CardState(), true, Random(0)))
    }

    @Test
    fun dueCountSkipsNewFutureAndUnknownCards() {
        assertEquals(4, SessionBuilder.dueCount(cards, states, today))
        // Day 93 falls before a's due day of 94, the earliest, so nothing is due. At day 100 the
        // four due cards are a, e, c and b.
        assertEquals(0, SessionBuilder.dueCount(cards, states, today - 7))
    }
}
