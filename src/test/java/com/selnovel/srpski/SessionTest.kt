/*
 * Runs a first session. The first card is introduced, then built correctly. The second is built
 * wrong, so its build step comes back later in the queue. Leaving counts the session, leaves one
 * card to review, and saves states for just those two cards. A second test stores a reviewed state
 * for one card and restarts until each of the speak, listen and produce drills is drawn, checking
 * the feedback and the resulting grade.
 */
package com.selnovel.srpski

import com.selnovel.srpski.data.ALL_CARDS
import com.selnovel.srpski.data.Prefs
import com.selnovel.srpski.data.cardById
import com.selnovel.srpski.review.CardState
import com.selnovel.srpski.review.Fsrs
import com.selnovel.srpski.review.Grade
import com.selnovel.srpski.review.Drill
import com.selnovel.srpski.review.Step
import com.selnovel.srpski.study.Answers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

/** A session introduces, drills, requeues a miss, saves grades and counts itself. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SessionTest {
    @Test
    fun introBuildRightThenWrongThenBackHome() {
        val ui = Ui().onboard()
        ui.tap("Start — 6 new")
        val first = ui.vm.current!!.card
        // A new card opens with its INTRO step, and Got it moves to a BUILD step of the same card.
        assertEquals(Drill.INTRO, ui.vm.current!!.drill)
        ui.tap("Got it")
        assertEquals(Step(first, Drill.BUILD), ui.vm.current)
        Answers.words(ui.vm.textFor(first)).forEach { ui.tap(it, last = true) }
        ui.tap("Check")
        assertTrue(ui.has("Right."))
        ui.tap("Continue")

        val second = ui.vm.current!!.card
        ui.tap("Got it")
        val t = ui.texts()
        // The tile bank is every text between the English prompt and Check.
        val bank = t.subList(t.indexOf(second.en) + 1, t.indexOf("Check"))
        // A tile that is in none of the answer's words makes a wrong build for sure.
        ui.tap(bank.first { it !in Answers.words(ui.vm.textFor(second)) }, last = true)
        ui.tap("Check")
        assertTrue(ui.has("Not quite."))
        ui.tap("Continue")
        // The missed step is requeued at or after the current position, not necessarily next.
        assertTrue(Step(second, Drill.BUILD) in ui.vm.queue.drop(ui.vm.position))

        ui.back()
        assertTrue(ui.has("1 sessions so far."))
        assertTrue(ui.has("Start — 1 to review"))
        // Two cards were seen, so the unseen count drops by two.
        assertEquals(ALL_CARDS.size - 2, ui.vm.unseenCount())
        val saved = Prefs(RuntimeEnvironment.getApplication()).loadStates()
        // Saved keys are exactly the two graded cards, so unseen cards get no stored state.
        assertEquals(setOf(first.id, second.id), saved.keys)
    }

    @Test
    fun dueCardIsSpokenHeardAndTyped() {
        val cao = cardById("g.cao")!!
        // onboarded is set directly, so each Ui opens on Home without the onboarding pages.
        val prefs = Prefs(RuntimeEnvironment.getApplication()).apply { onboarded = true }
        // A known card's drill is drawn at random: start until the wanted one comes up.
        fun session(drill: Drill): Ui {
            // Rewritten on each call, because the previous drill's grade changed the card's state.
            // due = 0 makes it due on any later day, and reps = 3 marks it as already reviewed.
            prefs.saveStates(mapOf(cao.id to CardState(30.0, 5.0, due = 0, lastReview = 0, reps = 3)))
            val ui = Ui()
            // Up to 100 starts; error reports a drill that never came up.
            repeat(100) {
                ui.tap("Start — 1 to review")
                if (ui.vm.current!!.drill == drill) return ui
                // Back leaves the session unanswered so the next start draws again on the same Ui.
                ui.back()
            }
            error("no $drill")
        }
        session(Drill.SPEAK).run {
            tap("Reveal")
            assertTrue("Ćao." in texts())
            tap("Again")
            // Grading Again after a reveal is counted as one stumble.
            assertEquals(1, vm.stumbles)
        }
        session(Drill.LISTEN).run {
            // Picks the first shown English text that belongs to some other card, which is a wrong
            // listen answer.
            tap(texts().first { t -> t != cao.en && ALL_CARDS.any { it.en == t } })
            assertTrue(has("Not quite."))
        }
        session(Drill.PRODUCE).run {
            // The typed answer lacks the Ć diacritic, so it is close rather than right.
            type("cao")
            tap("Check")
            assertTrue(has("Close — mind the diacritics."))
            val before = vm.states.getValue(cao.id)
            tap("Continue")
            // A close answer is graded HARD, computed against today's epoch day, the same day
            // number the view model must use.
            assertEquals(Fsrs.next(before, Grade.HARD, LocalDate.now().toEpochDay()), vm.states[cao.id])
        }
    }
}
