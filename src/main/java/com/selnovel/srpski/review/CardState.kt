/*
 * Holds one item's spacing state, which Fsrs reads and replaces after each review.
 */
package com.selnovel.srpski.review

import kotlinx.serialization.Serializable

/** Spacing state for one carded item. */
@Serializable
data class CardState(
    val stability: Double = 0.0,
    val difficulty: Double = 0.0,
    val due: Long = 0,
    val lastReview: Long = -1,
    val reps: Int = 0,
    val lapses: Int = 0,
) {
    val isNew: Boolean get() = reps == 0

    /**
     * A negative lastReview, or a today earlier than lastReview, gives zero elapsed days.
     */
    fun elapsed(today: Long): Long = if (lastReview >= 0) maxOf(0, today - lastReview) else 0

    /**
     * New or non-positive stability returns 0.0 and never divides by stability.
     */
    fun retrievability(today: Long): Double =
        if (isNew || stability <= 0) 0.0 else Fsrs.retrievability(elapsed(today).toDouble(), stability)
}
