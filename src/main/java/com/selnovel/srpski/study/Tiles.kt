package com.selnovel.srpski.study

import kotlin.random.Random

/**
 * Builds the shuffled answer-tile bank for one exercise:
 *   - Decoys = 2 tiles for short sentences, 3 for mid, 4 for longer ones.
 *   - Decoys come preferentially from vocabulary already met (passed in `met`),
 *     then from the tokens in `rest` when `met` does not supply enough.
 *   - Final tile order is always shuffled.
 */
object Tiles {

    /**
     * A 3-token answer gets 3 decoys and a 5-token one gets 4. An empty answer still gets 2.
     */
    fun decoyCount(answerLength: Int): Int = when {
        answerLength <= 2 -> 2
        answerLength <= 4 -> 3
        else -> 4
    }

    fun build(
        answer: List<String>,
        met: List<String>,
        rest: List<String>,
        rng: Random = Random.Default,
    ): List<String> {
        val n = decoyCount(answer.size)
        // Prefer tokens from already-met sentences that are not part of the answer.
        val fromMet = met.filterNot { it in answer }.distinct()
        val decoys = if (fromMet.size >= n) {
            fromMet.shuffled(rng).take(n)
        } else {
            // Top up with tokens from `rest` that are neither in the answer nor already chosen.
            val extra = rest.filterNot { it in answer || it in fromMet }.distinct()
                .shuffled(rng).take(n - fromMet.size)
            // Every met token is used here. If `rest` also runs short, the bank holds fewer than n
            // decoys.
            fromMet.shuffled(rng) + extra
        }
        // Repeated answer tokens stay as separate tiles, and no decoy equals an answer token.
        return (answer + decoys).shuffled(rng)
    }
}
