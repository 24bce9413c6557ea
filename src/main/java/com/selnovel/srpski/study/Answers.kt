package com.selnovel.srpski.study

import java.text.Normalizer

/**
 * Serbian answer‑matching. Pure functions, no I/O.
 */
object Answers {

    enum class Verdict {
        /** Matches after normalizing case, punctuation and spacing. */
        CORRECT,

        /** Same word, missing or wrong diacritics. */
        CLOSE,

        WRONG,
    }

    fun judge(typed: String, expected: String): Verdict = when {
        normalize(typed) == normalize(expected) -> Verdict.CORRECT
        // Diacritics are stripped from both sides, so typing "casa" for "čaša" is CLOSE rather
        // than WRONG.
        deaccent(normalize(typed)) == deaccent(normalize(expected)) -> Verdict.CLOSE
        else -> Verdict.WRONG
    }

    /** Case- and punctuation-insensitive, diacritics preserved. */
    fun normalize(text: String): String = text
        .lowercase()
        .replace(PUNCTUATION, " ")
        .trim()
        .replace(WHITESPACE, " ")

    /**
     * đ/Đ have no NFD decomposition, so they are mapped to dj/Dj before
     * the combining marks are stripped.
     */
    fun deaccent(text: String): String = Normalizer
        .normalize(text.replace("đ", "dj").replace("Đ", "Dj"), Normalizer.Form.NFD)
        .replace(COMBINING_MARKS, "")

    /**
     * Blank text yields an empty list.
     */
    fun words(text: String): List<String> =
        normalize(text).split(" ").filter { it.isNotBlank() }

    /**
     * Punctuation becomes a space, not nothing, so "da,ne" splits into two words.
     */
    private val PUNCTUATION = Regex("[\\p{Punct}…]")
    private val WHITESPACE = Regex("\\s+")
    private val COMBINING_MARKS = Regex("\\p{Mn}+")
}
