package com.selnovel.srpski.review

import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * A small, self-contained implementation of FSRS (Free Spaced Repetition Scheduler).
 *
 * It models memory with two numbers per card:
 *   - stability      - how long until retrievability falls to the target
 *   - difficulty     - intrinsic hardness, 1 (easy) .. 10 (hard)
 *
 * and a forgetting curve `r = (1 + 19/81 * t / stability) ^ -0.5` that is ~90% at t == stability,
 * which is exactly why the interval that lands on 90% retention is about `stability` days.
 *
 * No threshold heuristics, no SM-2 ease factor: scheduling is driven by predicted recall.
 */
object Fsrs {

    private const val DECAY = -0.5
    /**
     * This is 19/81: at t == S the curve gives (100/81)^-0.5 = 9/10.
     */
    private const val FACTOR = 0.2345679012345679   // makes R(t=S) == 0.9
    private const val MAX_INTERVAL = 365.0

    /** Target retention: schedule each review for the day recall is predicted to hit 90%. */
    const val TARGET_RETENTION = 0.9

    // Default FSRS weights.
    private val W = doubleArrayOf(
        0.4872, 1.4003, 3.7145, 13.8206, 5.1618, 1.2298, 0.8975, 0.0310,
        1.6474, 0.1367, 1.0461, 2.1072, 0.0793, 0.3246, 1.5870, 0.2272, 2.8755,
    )

    fun retrievability(elapsedDays: Double, stability: Double): Double =
        (1 + FACTOR * elapsedDays / stability).pow(DECAY)

    /** Interval (days) that hits [TARGET_RETENTION]. */
    fun interval(stability: Double): Long {
        // 0.9^(1/DECAY) - 1 = 0.9^-2 - 1 = 19/81, which equals FACTOR, so raw is about stability.
        val raw = stability / FACTOR * (TARGET_RETENTION.pow(1.0 / DECAY) - 1.0)
        // Truncates after clamping, so stability 13.82 gives 13 days and anything at or below 1
        // gives 1.
        return raw.coerceIn(1.0, MAX_INTERVAL).toLong()
    }

    /** Fresh state for a card seen for the first time, graded [grade]. */
    fun initial(grade: Grade, today: Long): CardState {
        // W[0..3] are the first-review stabilities per grade, e.g. GOOD 3.7145 and EASY 13.8206.
        val stability = max(0.1, W[grade.value - 1])
        val difficulty = initialDifficulty(grade)
        val interval = if (grade == Grade.AGAIN) 0L else interval(stability)
        return CardState(stability, difficulty, today + interval, today, reps = 1,
            lapses = if (grade == Grade.AGAIN) 1 else 0)
    }

    /** State after reviewing [state] on [today] with [grade]. */
    fun next(state: CardState, grade: Grade, today: Long): CardState {
        // A state with reps == 0 ignores its stored fields and starts over.
        if (state.isNew) return initial(grade, today)
        // Recall is measured on the old state, before stability or difficulty change.
        val r = state.retrievability(today)
        val difficulty = nextDifficulty(state.difficulty, grade)
        val stability = if (grade == Grade.AGAIN) forgottenStability(state.difficulty, state.stability, r)
                        else recalledStability(state.difficulty, state.stability, r, grade)
        val interval = if (grade == Grade.AGAIN) 0L else interval(stability)
        return CardState(stability, difficulty, today + interval, today,
            reps = state.reps + 1, lapses = state.lapses + if (grade == Grade.AGAIN) 1 else 0)
    }

    /**
     * AGAIN gives 5.16 and HARD about 2.74, while GOOD and EASY fall below 1 and are clamped to 1.
     */
    private fun initialDifficulty(grade: Grade): Double =
        clampDifficulty(W[4] - exp(W[5] * (grade.value - 1)) + 1)

    private fun nextDifficulty(d: Double, grade: Grade): Double {
        val delta = -W[6] * (grade.value - 3)
        // The step shrinks linearly as d rises, from the full delta at 1 to none at 10.
        val dNext = d + delta * (10 - d) / 9
        // With weight W[7] = 0.031, difficulty drifts slightly toward initialDifficulty(EASY),
        // which is 1.
        return clampDifficulty(W[7] * initialDifficulty(Grade.EASY) + (1 - W[7]) * dNext)
    }

    private fun recalledStability(d: Double, s: Double, r: Double, grade: Grade): Double {
        val hardP = if (grade == Grade.HARD) W[15] else 1.0
        val easyB = if (grade == Grade.EASY) W[16] else 1.0
        // For r <= 1 the bracket is at least 0, so inc >= 1 and a pass never lowers stability; the
        // lower r was, the larger the gain.
        val inc = exp(W[8]) * (11 - d) * s.pow(-W[9]) * (exp(W[10] * (1 - r)) - 1) * hardP * easyB + 1
        return max(0.1, s * inc)
    }

    private fun forgottenStability(d: Double, s: Double, r: Double): Double {
        val sNew = W[11] * d.pow(-W[12]) * ((s + 1).pow(W[13]) - 1) * exp(W[14] * (1 - r))
        return max(0.1, min(sNew, s))   // forgetting never grows stability
    }

    private fun clampDifficulty(d: Double) = d.coerceIn(1.0, 10.0)

    /**
     * Urgency used to order due cards: how far predicted recall has dropped right now, plus a
     * logarithmic term for whole days overdue. New cards have no urgency.
     */
    fun urgency(state: CardState, today: Long): Double {
        if (state.isNew) return 0.0
        val shortfall = 1.0 - state.retrievability(today)
        // For example, 6 days overdue adds ln 7, about 1.95, which outweighs a shortfall that
        // stays below 1.
        val overdueDays = max(0.0, (today - state.due).toDouble())
        return shortfall + ln(overdueDays + 1.0)
    }
}
