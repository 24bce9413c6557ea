/*
 * Groups a list of cards under one id, with Serbian and English titles and a blurb.
 */
package com.selnovel.srpski.model

data class Pack(
    val id: String,
    val titleSr: String,
    val titleEn: String,
    val blurb: String,
    val cards: List<Card>,
)
