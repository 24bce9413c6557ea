package com.selnovel.srpski.model

/**
 * One flashcard. [srFem] is the form used by a feminine speaker.
 */
data class Card(
    val id: String,
    val sr: String,
    val en: String,
    val srFem: String? = null,
    /** Form used with [Address.VI]; null ⇒ falls back to the other forms. */
    val srVi: String? = null,
    val literal: String? = null,
    val note: String? = null,
    val kind: CardKind = CardKind.PHRASE,
) {
    /**
     * Order matters: srVi wins over srFem, so a feminine speaker using VI gets srVi, never srFem.
     */
    fun text(speaker: Speaker, address: Address): String {
        if (address == Address.VI && srVi != null) return srVi
        if (speaker == Speaker.FEMININE && srFem != null) return srFem
        return sr
    }

    val variesByAddress: Boolean get() = srVi != null
}
