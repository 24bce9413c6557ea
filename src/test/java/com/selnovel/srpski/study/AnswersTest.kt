/*
 * Checks how Answers grades a typed reply against the expected text, ignoring case, spacing and
 * punctuation. It also checks how Answers splits text into lowercase words.
 */
package com.selnovel.srpski.study

import com.selnovel.srpski.study.Answers.Verdict.CLOSE
import com.selnovel.srpski.study.Answers.Verdict.CORRECT
import com.selnovel.srpski.study.Answers.Verdict.WRONG
import org.junit.Assert.assertEquals
import org.junit.Test

class AnswersTest {
    @Test
    fun judgeSeparatesCorrectCloseAndWrong() {
        assertEquals(CORRECT, Answers.judge("  ŽAO mi   je!! ", "Žao mi je."))
        assertEquals(CORRECT, Answers.judge("da ne", "Da, ne?"))
        // CLOSE means the letters match once diacritics are dropped. đ counts as dj in either the
        // typed or the expected text.
        assertEquals(CLOSE, Answers.judge("casa", "čaša"))
        assertEquals(CLOSE, Answers.judge("ćaša", "čaša"))       // wrong diacritic
        assertEquals(CLOSE, Answers.judge("Djak", "đak"))        // đ typed as dj
        assertEquals(CLOSE, Answers.judge("ĐAK", "djak"))
        assertEquals(WRONG, Answers.judge("dak", "đak"))         // đ maps to dj, not d
        assertEquals(WRONG, Answers.judge("kafa", "čaša"))
        // Joining two words into one is WRONG, so word boundaries matter.
        assertEquals(WRONG, Answers.judge("dane", "Da, ne"))
    }

    @Test
    fun wordsSplitOnPunctuationAndSpace() {
        assertEquals(listOf("da", "ne"), Answers.words("Da,ne"))
        assertEquals(listOf("zdravo", "kako", "si"), Answers.words(" Zdravo…kako   si? "))
        // An apostrophe splits a word like any other punctuation.
        assertEquals(listOf("je", "l", "ti", "hladno"), Answers.words("Je l' ti hladno?"))
        assertEquals(emptyList<String>(), Answers.words(" ?! "))
    }
}
