package com.selnovel.srpski.model

/**
 * One flashcard. [srFeminine] is the form used by a feminine speaker.
 */
data class Card(
    val id: String,
    val sr: String,
    val en: String,
    val srFeminine: String? = null,
    /** Form used with [Address.VI]; null ⇒ falls back to the other forms. */
    val srFormal: String? = null,
    val literal: String? = null,
    val note: String? = null,
    val kind: CardKind = CardKind.PHRASE,
) {
    /**
     * Order matters: srFormal wins over srFeminine, so a feminine speaker using VI gets srFormal, never srFeminine.
     */
    fun text(speaker: Speaker, address: Address): String {
        if (address == Address.VI && srFormal != null) return srFormal
        if (speaker == Speaker.FEMININE && srFeminine != null) return srFeminine
        return sr
    }

    val variesByAddress: Boolean get() = srFormal != null
}
