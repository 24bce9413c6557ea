package com.selnovel.srpski.model

/**
 * A sentence pattern with a hole (___) that each [Filler] fills in.
 */
data class Frame(
    val id: String,
    val pattern: String,
    val patternEn: String,
    val note: String,
    val fillers: List<Filler>,
) {
    /**
     * replace swaps every ___, not just the first; a pattern without ___ comes back unchanged.
     */
    fun sentence(filler: Filler): String = pattern.replace("___", filler.sr)
    fun sentenceEn(filler: Filler): String = patternEn.replace("___", filler.en)

    data class Filler(
        val sr: String,
        val en: String,
        val base: String,
    )
}
