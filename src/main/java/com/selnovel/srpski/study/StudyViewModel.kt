/*
 * Keeps the learner's card states, settings and the live study session as Compose state, mirroring
 * every change to Prefs. A session is a queue of steps built by SessionBuilder, with current being
 * the step at position. Grading a step records the next FSRS state for its card and saves all
 * states at once, then advances position. Intros and stumbled cards insert extra steps later in
 * the same queue, and tile and meaning options come from the card's text under the chosen speaker
 * and address.
 */
package com.selnovel.srpski.study

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import com.selnovel.srpski.data.ALL_CARDS
import com.selnovel.srpski.data.Prefs
import com.selnovel.srpski.model.Address
import com.selnovel.srpski.model.Card
import com.selnovel.srpski.model.Speaker
import com.selnovel.srpski.review.CardState
import com.selnovel.srpski.review.Drill
import com.selnovel.srpski.review.Fsrs
import com.selnovel.srpski.review.Grade
import com.selnovel.srpski.review.SessionBuilder
import com.selnovel.srpski.review.Step
import java.time.LocalDate
import kotlin.random.Random

// ── Study and settings ─────────────────────────────────

class StudyViewModel(app: Application) : AndroidViewModel(app) {
    val prefs = Prefs(app)

    var states by mutableStateOf(prefs.loadStates())
        private set

    var speaker by mutableStateOf(prefs.speaker); private set
    var address by mutableStateOf(prefs.address); private set
    var speakingEnabled by mutableStateOf(prefs.speakingEnabled); private set
    var newPerSession by mutableStateOf(prefs.newPerSession); private set

    // The live session
    var queue by mutableStateOf<List<Step>>(emptyList()); private set
    var position by mutableStateOf(0); private set
    var answered by mutableStateOf(0); private set
    var stumbles by mutableStateOf(0); private set

    /**
     * Read again on every access, so a session that crosses midnight grades later cards against
     * the new day.
     */
    private val today get() = LocalDate.now().toEpochDay()

    val current: Step? get() = queue.getOrNull(position)

    fun dueCount(): Int = SessionBuilder.dueCount(ALL_CARDS, states, today)
    /**
     * Cards with no stored state count as unseen, the same as cards whose state is still new.
     */
    fun unseenCount(): Int = ALL_CARDS.count { states[it.id]?.isNew == false }.let { ALL_CARDS.size - it }
    fun knownCount(): Int = states.values.count { !it.isNew && it.stability >= 7.0 }

    fun textFor(card: Card): String = card.text(speaker, address)

    // ── Session lifecycle ──────────────────────────────────────────────────

    fun startSession() {
        queue = SessionBuilder.build(ALL_CARDS, states, today, newPerSession, speakingEnabled = speakingEnabled)
        position = 0; answered = 0; stumbles = 0
    }

    fun startPackSession(cards: List<Card>) {
        queue = SessionBuilder.build(cards, states, today, newPerSession, speakingEnabled = speakingEnabled)
        position = 0; answered = 0; stumbles = 0
    }

    fun endSession() {
        // A session closed before any grade is neither counted nor recorded as the last session
        // day.
        if (answered > 0) {
            prefs.sessionsDone = prefs.sessionsDone + 1
            prefs.lastSessionDay = today
        }
        queue = emptyList(); position = 0
    }

    fun grade(grade: Grade) {
        val step = current ?: return
        val before = states[step.card.id] ?: CardState()
        // Builds a new map rather than mutating the old one, so the state holder sees a changed
        // value.
        states = states + (step.card.id to Fsrs.next(before, grade, today))
        prefs.saveStates(states)
        answered++
        if (grade == Grade.AGAIN) { stumbles++; requeue(step) }
        // Advancing after the requeue keeps the insertion index relative to the graded step, not
        // the next one.
        position++
    }

    /** After an intro, queue the same card as a build drill right after it. */
    fun completeIntro() {
        val step = current ?: return
        queue = queue.toMutableList().apply {
            // Inserting at position + 1 puts the build drill next once position moves past the
            // intro.
            add(minOf(position + 1, size), Step(step.card, Drill.BUILD))
        }
        position++
    }

    /**
     * Puts a stumbled card back a few steps later in the same session.
     * An intro comes back as a build drill; other drills come back unchanged.
     */
    private fun requeue(step: Step) {
        val drill = when (step.drill) {
            Drill.INTRO -> Drill.BUILD
            else -> step.drill
        }
        // With position 2 and a gap of 4, the copy goes in at index 6, so the steps at 3, 4 and 5
        // come first; a short queue just gets it at the end.
        val at = minOf(position + REQUEUE_GAP, queue.size)
        queue = queue.toMutableList().apply { add(at, Step(step.card, drill)) }
    }

    // ── Drill material ───────────────────────────────────────────────────────────

    /**
     * Tile bank: the card's own Serbian words plus decoy words from other
     * learned cards and from all other cards.
     */
    fun tilesFor(card: Card, rng: Random = Random.Default): List<String> {
        val mine = Answers.words(textFor(card))
        fun decoys(pool: Sequence<Card>) = pool
            .filter { it.id != card.id }
            .flatMap { Answers.words(textFor(it)).asSequence() }
            .filter { it.length > 1 }
            .distinct().toList()
        // Words from cards the learner has already reviewed, kept separate so Tiles.build can
        // treat them differently.
        val learned = decoys(ALL_CARDS.asSequence().filter { states[it.id]?.isNew == false })
        // This pool also holds the learned words; the card's own words are only excluded when they
        // come from its own text.
        val rest = decoys(ALL_CARDS.asSequence())
        return Tiles.build(mine, learned, rest, rng)
    }

    /** Meaning drill: the English answer plus up to three English decoys of the same kind. */
    fun meaningOptionsFor(card: Card, rng: Random = Random.Default): List<String> {
        // Only cards of the same kind with a different English text qualify, so fewer than three
        // decoys come back when too few match.
        val decoys = ALL_CARDS
            .filter { it.id != card.id && it.kind == card.kind && it.en != card.en }
            .shuffled(rng).take(3).map { it.en }
        return (decoys + card.en).shuffled(rng)
    }

    // ── Settings ──────────────────────────────────────────────────────────────

    fun chooseSpeaker(value: Speaker) { speaker = value; prefs.speaker = value }
    fun chooseAddress(value: Address) { address = value; prefs.address = value }
    fun chooseSpeaking(value: Boolean) { speakingEnabled = value; prefs.speakingEnabled = value }
    fun chooseNewPerSession(value: Int) {
        // The clamped value is the one persisted, so Prefs never holds an out-of-range count.
        newPerSession = value.coerceIn(Prefs.MIN_NEW_PER_SESSION, Prefs.MAX_NEW_PER_SESSION); prefs.newPerSession = newPerSession
    }

    fun resetProgress() {
        prefs.resetProgress()
        // Clears the in-memory states and any live session too, so the screen does not keep
        // showing the old progress.
        states = emptyMap()
        queue = emptyList(); position = 0
    }

    private companion object {
        const val REQUEUE_GAP = 4
    }
}
