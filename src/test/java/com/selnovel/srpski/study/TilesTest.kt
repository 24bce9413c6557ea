/*
 * Checks how Tiles builds a word bank from the answer words plus decoys. The number of decoys
 * depends on answer length. Decoys are drawn first from the met list and then from the rest list,
 * skipping answer words and repeats.
 */
package com.selnovel.srpski.study

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)   // see SessionBuilderTest
class TilesTest {
    @Test
    fun decoyCountGrowsWithAnswerLength() {
        // Lengths 0 to 2 get two decoys, 3 and 4 get three, and 5 and 9 get four.
        assertEquals(listOf(2, 2, 2, 3, 3, 4, 4), listOf(0, 1, 2, 3, 4, 5, 9).map(Tiles::decoyCount))
    }

    /**
     * Takes out each answer word once, failing if the bank lacks it, and returns what is left,
     * which is the decoys.
     */
    private fun decoys(bank: List<String>, answer: List<String>): List<String> {
        val left = bank.toMutableList()
        answer.forEach { assertTrue("missing $it in $bank", left.remove(it)) }
        return left
    }

    @Test
    fun decoysComeFromMetThenRestAndNeverMatchTheAnswer() {
        val answer = listOf("ja", "sam", "ja")
        repeat(50) { seed ->
            // met gives ti, on; rest tops up mi
            val topped = decoys(Tiles.build(answer, listOf("sam", "ti", "on", "ti"), listOf("ja", "on", "mi", "mi"), Random(seed)), answer)
            // Three answer words need three decoys. met yields ti and on once sam and the repeated
            // ti are dropped. rest adds only mi, since ja is an answer word and on is already in.
            assertEquals(listOf("mi", "on", "ti"), topped.sorted())

            // met has enough: rest unused
            val fromMet = decoys(Tiles.build(answer, listOf("ti", "on", "ja", "vi", "mu"), listOf("zz"), Random(seed)), answer)
            assertTrue(fromMet.toSet().size == 3 && fromMet.size == 3 && fromMet.all { it in "ti on vi mu".split(" ") })
        }
        // both short: fewer decoys, no repeats
        assertEquals(listOf("on"), decoys(Tiles.build(listOf("ja"), listOf("ja"), listOf("on", "ja", "on")), listOf("ja")))
    }
}
