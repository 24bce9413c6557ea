/*
 * Defines the feelings pack as one constant Pack of sentence cards with the "e." id prefix. No
 * card is given a kind, so each takes Card's default. Adjective sentences that change with the
 * speaker's gender pair sr with an srFeminine variant. The "X to me" phrases carry only sr, with
 * literal spelling their word order out in hyphenated glosses.
 */
package com.selnovel.srpski.data.packs

import com.selnovel.srpski.model.Card
import com.selnovel.srpski.model.Pack

/**
 * Type is inferred as Pack from the constructor. This file imports no CardKind, so adding a WORD
 * card here needs that import, as Family.kt has. In e.bio-sam both words of srFeminine differ from
 * sr (bio → bila, umoran → umorna), matching its note.
 */
val feelingsPack =
    Pack(
        id = "feelings",
        titleSr = "Kako se osećaš",
        titleEn = "How you feel",
        blurb = "Tired, cold, delighted, unwell — and the \"it is X to me\" pattern behind half of them.",
        cards =
            listOf(
                Card(id = "e.umoran", sr = "Umoran sam.", en = "I'm tired.", srFeminine = "Umorna sam."),
                Card(id = "e.srecan", sr = "Srećan sam.", en = "I'm happy.", srFeminine = "Srećna sam."),
                Card(id = "e.dobro-sam", sr = "Dobro sam.", en = "I'm fine.", note = "No gender change here — \"dobro\" is an adverb, so it sits still."),
                Card(
                    id = "e.nije-mi-dobro",
                    sr = "Nije mi dobro.",
                    en = "I don't feel well.",
                    literal = "it-isn't to-me good",
                ),
                Card(id = "e.bolestan", sr = "Bolestan sam.", en = "I'm ill.", srFeminine = "Bolesna sam."),
                Card(
                    id = "e.boli-me-glava",
                    sr = "Boli me glava.",
                    en = "I have a headache.",
                    literal = "it-hurts me head",
                    note = "The body part is the subject and you're the object — the head does the hurting. Swap in \"stomak\" (stomach), \"grlo\" (throat), \"leđa\" (back).",
                ),
                Card(
                    id = "e.hladno-mi-je",
                    sr = "Hladno mi je.",
                    en = "I'm cold.",
                    literal = "cold to-me it-is",
                    note = "Never \"ja sam hladan\" — that means you're a cold *person*. Same shape for \"toplo mi je\" (I'm hot) and \"dosadno mi je\" (I'm bored).",
                ),
                Card(
                    id = "e.toplo-mi-je",
                    sr = "Toplo mi je.",
                    en = "I'm hot.",
                    literal = "warm to-me it-is",
                ),
                Card(id = "e.zao-mi-je", sr = "Žao mi je.", en = "I'm sorry.", literal = "sorrow to-me it-is", note = "Sympathy or regret — for bumping into someone, use \"izvini\" instead."),
                Card(id = "e.nervozan", sr = "Nervozan sam.", en = "I'm nervous.", srFeminine = "Nervozna sam."),
                Card(id = "e.dosadno", sr = "Dosadno mi je.", en = "I'm bored."),
                Card(
                    id = "e.svidja-mi-se",
                    sr = "Sviđa mi se.",
                    en = "I like it.",
                    literal = "it-pleases to-me itself",
                    note = "The thing you like is the subject: it pleases you, you don't like it. For food and drink, \"prija mi\" is the warmer version.",
                ),
                Card(
                    id = "e.ne-svidja-mi-se",
                    sr = "Ne sviđa mi se.",
                    en = "I don't like it.",
                ),
                Card(
                    id = "e.treba-mi",
                    sr = "Treba mi odmor.",
                    en = "I need a rest.",
                    literal = "is-needed to-me rest",
                    note = "Same dative shape again: \"treba mi voda\", \"treba mi pomoć\".",
                ),
                Card(id = "e.bio-sam", sr = "Bio sam umoran.", en = "I was tired.", srFeminine = "Bila sam umorna.", note = "The past tense in one move: \"bio/bila\" plus \"sam\". Both halves change with your gender."),
                Card(id = "e.super", sr = "Super!", en = "Great!", note = "Universal, and the least effortful enthusiasm available to you. \"Odlično!\" is the grown-up version."),
            ),
    )
