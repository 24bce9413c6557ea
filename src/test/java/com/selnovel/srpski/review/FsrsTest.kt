/*
 * Tests Fsrs as pure functions of day numbers. It checks first-review stability, difficulty and
 * due date per grade. A lapse must lower stability, raise difficulty and be due the same day. A
 * pass must never lower stability, and it gains more with a later recall and a higher grade. The
 * test also pins the interval mapping and its clamp, and the urgency order for due cards.
 */
package com.selnovel.srpski.review

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FsrsTest {
    /**
     * Tolerance for values expected exactly; HARD difficulty uses a looser 0.01.
     */
    private val eps = 1e-9

    @Test
    fun firstReviewSetsStabilityDifficultyAndDuePerGrade() {
        val again = Fsrs.initial(Grade.AGAIN, 100)
        assertEquals(0.4872, again.stability, eps)
        assertEquals(5.1618, again.difficulty, eps)
        // AGAIN on day 100 is due that same day and counts one lapse.
        assertEquals(100L, again.due)
        assertEquals(1, again.lapses)

        val hard = Fsrs.initial(Grade.HARD, 100)
        assertEquals(1.4003, hard.stability, eps)
        assertEquals(2.74, hard.difficulty, 0.01)
        // Stability 1.4003 maps to a 1-day interval, so the card is due on day 101.
        assertEquals(101L, hard.due)

        val good = Fsrs.initial(Grade.GOOD, 100)
        assertEquals(3.7145, good.stability, eps)
        assertEquals(1.0, good.difficulty, eps)   // clamped up from below 1
        // Stability 3.7145 maps to 3 days (see the interval test), so the card is due on day 103.
        assertEquals(103L, good.due)

        val easy = Fsrs.initial(Grade.EASY, 100)
        assertEquals(13.8206, easy.stability, eps)
        assertEquals(1.0, easy.difficulty, eps)
        // Stability 13.8206 maps to 13 days, so the card is due on day 113.
        assertEquals(113L, easy.due)

        // A state that was never reviewed starts over, whatever it stores.
        assertEquals(good, Fsrs.next(CardState(stability = 50.0, difficulty = 9.0, reps = 0), Grade.GOOD, 100))
    }

    @Test
    fun lapseNeverGrowsStabilityAndIsDueToday() {
        // A state reviewed GOOD on day 0 and again on day 3.
        val reviewed = Fsrs.next(Fsrs.initial(Grade.GOOD, 0), Grade.GOOD, 3)
        val lapsed = Fsrs.next(reviewed, Grade.AGAIN, 20)
        assertTrue(lapsed.stability < reviewed.stability)
        assertEquals(20L, lapsed.due)
        assertEquals(1, lapsed.lapses)
        // The lapse is counted as a review too: the initial review, the pass and the lapse give 3.
        assertEquals(3, lapsed.reps)
        assertTrue(lapsed.difficulty > reviewed.difficulty)

        // A weak card forgotten after a long gap: the formula would raise it, the cap keeps it.
        val weak = CardState(0.4872, 5.1618, due = 0, lastReview = 0, reps = 1, lapses = 1)
        // After 100 days stability stays at 0.4872 instead of rising.
        val again = Fsrs.next(weak, Grade.AGAIN, 100)
        assertEquals(0.4872, again.stability, eps)
        assertEquals(2, again.lapses)
    }

    @Test
    fun passNeverLowersStabilityAndLaterRecallGainsMore() {
        val s = Fsrs.initial(Grade.GOOD, 0)
        // Each passing grade on each day 0..60 is checked against the same day-0 state.
        for (g in listOf(Grade.HARD, Grade.GOOD, Grade.EASY)) for (day in 0L..60L) {
            val n = Fsrs.next(s, g, day)
            assertTrue("$g day $day", n.stability >= s.stability)
            // due is the review day plus the interval of the new stability.
            assertEquals(day + Fsrs.interval(n.stability), n.due)
        }
        // With the same grade, recall on day 10 gains more stability than recall on day 3.
        assertTrue(Fsrs.next(s, Grade.GOOD, 10).stability > Fsrs.next(s, Grade.GOOD, 3).stability)
        val (hard, good, easy) = listOf(Grade.HARD, Grade.GOOD, Grade.EASY).map { Fsrs.next(s, it, 5).stability }
        assertTrue(hard < good && good < easy)
    }

    @Test
    fun intervalIsAboutStabilityClampedAndRetrievabilityHitsTarget() {
        // 0.3 is raised to the 1-day floor and 1000 is capped at 365. The others map to 3, 13 and
        // 30, never above their stability.
        assertEquals(listOf(1L, 3L, 13L, 30L, 365L), listOf(0.3, 3.7145, 13.8206, 30.5, 1000.0).map(Fsrs::interval))
        // After as many days as the stability, retrievability is 0.9.
        for (s in listOf(0.5, 3.7145, 40.0)) assertEquals(0.9, Fsrs.retrievability(s, s), eps)
    }

    @Test
    fun overdueOutranksJustDueAndNewHasNoUrgency() {
        // justDue has the bigger recall shortfall; 6 days overdue (ln 7) still wins.
        val justDue = CardState(0.1, 5.0, due = 10, lastReview = 0, reps = 2)
        // Stability 100 keeps recall high, but the card was due on day 4, so by day 10 it is 6
        // days late.
        val overdue = CardState(100.0, 5.0, due = 4, lastReview = 0, reps = 2)
        assertTrue(Fsrs.urgency(overdue, 10) > Fsrs.urgency(justDue, 10))
        // For a card due today, urgency is just its recall shortfall, 1 - retrievability.
        assertEquals(1 - justDue.retrievability(10), Fsrs.urgency(justDue, 10), eps)
        // A default CardState, never reviewed, has zero urgency.
        assertEquals(0.0, Fsrs.urgency(CardState(), 10), 0.0)
    }
}
