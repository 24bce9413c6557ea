package com.selnovel.srpski.review

import com.selnovel.srpski.model.Card
import com.selnovel.srpski.model.CardKind
import kotlin.random.Random

/**
 * Turns the current card states into an ordered session.
 *
 * New cards are **interleaved** into the review queue so new material appears every few steps
 * of consolidation, and due cards are ordered by **urgency** so the most-forgotten / most-overdue
 * come first.
 */
object SessionBuilder {

    /** Cards stronger than this stability are reviewed by production; weaker ones by recognition. */
    private const val YOUNG_DAYS = 7.0

    const val DEFAULT_LENGTH = 24
    const val DEFAULT_NEW = 6

    fun build(
        cards: List<Card>,
        states: Map<String, CardState>,
        today: Long,
        newLimit: Int = DEFAULT_NEW,
        length: Int = DEFAULT_LENGTH,
        speakingEnabled: Boolean = true,
        rng: Random = Random.Default,
    ): List<Step> {
        // Cards without a state or still new are left out; the cap keeps the most urgent.
        val due = cards.mapNotNull { c -> states[c.id]?.takeIf { !it.isNew }?.let { c to it } }
            .filter { it.second.due <= today }
            .sortedByDescending { Fsrs.urgency(it.second, today) }
            .take(length)

        // A null state counts as new, so unseen cards are included in list order.
        val fresh = cards.filter { states[it.id]?.isNew != false }.take(newLimit)

        val reviewSteps = due.map { (card, state) ->
            Step(card, drillFor(card, state, speakingEnabled, rng))
        }
        // A session can hold up to length + newLimit steps.
        val newSteps = fresh.map { Step(it, Drill.INTRO) }

        // Interleave: spread the new cards evenly through the consolidation queue.
        return interleave(reviewSteps, newSteps)
    }

    /** Which way to show a due card, based on how well it is known. */
    fun drillFor(card: Card, state: CardState, speakingEnabled: Boolean, rng: Random): Drill {
        if (state.isNew) return Drill.INTRO
        val choices = when {
            // Stability under 7 days gets recognition drills whatever the card kind.
            state.stability < YOUNG_DAYS -> listOf(Drill.BUILD, Drill.LISTEN)       // recognition
            card.kind == CardKind.WORD -> listOf(Drill.PRODUCE, Drill.LISTEN)        // recall -> name it
            speakingEnabled -> listOf(Drill.PRODUCE, Drill.SPEAK, Drill.LISTEN)      // both active modes
            else -> listOf(Drill.PRODUCE, Drill.LISTEN)
        }
        // Uniform pick; pass a seeded Random for a repeatable session.
        return choices[rng.nextInt(choices.size)]
    }

    /** Merge [additions] into [base] at even intervals. */
    private fun <T> interleave(base: List<T>, additions: List<T>): List<T> {
        if (additions.isEmpty()) return base
        if (base.isEmpty()) return additions
        val out = ArrayList<T>(base.size + additions.size)
        val every = base.size.toDouble() / additions.size
        var ai = 0
        base.forEachIndexed { i, item ->
            while (ai < additions.size && i >= (ai + 0.5) * every) out += additions[ai++]
            out += item
        }
        // Additions whose slot falls past the last base index are appended here.
        while (ai < additions.size) out += additions[ai++]
        return out
    }

    /** How many cards are due now, for the home screen. */
    fun dueCount(cards: List<Card>, states: Map<String, CardState>, today: Long): Int =
        cards.count { states[it.id]?.let { s -> !s.isNew && s.due <= today } == true }
}
