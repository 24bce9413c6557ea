/*
 * Joins every pack's cards into one list in PACKS order and indexes them by id for lookup and pack
 * tracing.
 */
package com.selnovel.srpski.data

import com.selnovel.srpski.data.packs.endearmentPack
import com.selnovel.srpski.data.packs.everydayPack
import com.selnovel.srpski.data.packs.familyPack
import com.selnovel.srpski.data.packs.feelingsPack
import com.selnovel.srpski.data.packs.greetingsPack
import com.selnovel.srpski.data.packs.homeFoodPack
import com.selnovel.srpski.data.packs.questionsToYouPack
import com.selnovel.srpski.data.packs.smallTalkPack
import com.selnovel.srpski.data.packs.timePack
import com.selnovel.srpski.data.packs.verbsPack
import com.selnovel.srpski.model.Card
import com.selnovel.srpski.model.Pack

// ─── Content packs ───────────────────────────────────────────────────────────

val PACKS: List<Pack> = listOf(
    greetingsPack,
    verbsPack,
    smallTalkPack,
    feelingsPack,
    homeFoodPack,
    familyPack,
    questionsToYouPack,
    everydayPack,
    timePack,
    endearmentPack,
)

val ALL_CARDS: List<Card> = PACKS.flatMap { it.cards }

/**
 * associateBy keeps the last card for a repeated id, while packOf returns the first pack holding
 * that id.
 */
private val CARDS_BY_ID: Map<String, Card> = ALL_CARDS.associateBy { it.id }

fun cardById(id: String): Card? = CARDS_BY_ID[id]

/**
 * Scans each pack's cards by id; null when no pack contains it.
 */
fun packOf(card: Card): Pack? = PACKS.firstOrNull { pack -> pack.cards.any { it.id == card.id } }
