package com.selnovel.srpski.model

/** A Serbian letter in Latin and Cyrillic, with its sound. */
data class Letter(
    val latin: String,
    val cyrillic: String,
    /** How to say it. */
    val sound: String,
    /** An example word that carries the sound. */
    val example: String,
    /** English meaning of [example]. */
    val exampleEn: String,
    /** Marks the letter as tricky. */
    val tricky: Boolean = false,
)
