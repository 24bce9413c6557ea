package com.selnovel.srpski.data.packs

import com.selnovel.srpski.model.Card
import com.selnovel.srpski.model.Pack

/**
 * Pack with id "questions". Every card id starts with "q.", and that prefix keeps ids distinct
 * even where the Serbian text matches another pack, as with "Odakle si?" here and "s.odakle-si".
 * No card here sets srFeminine or srFormal. The women's forms (gladna, umorna, stigla) appear only
 * inside notes, in line with the blurb's "catch these, not say them". Split notes joined with +
 * depend on the trailing space in each piece.
 */
val questionsToYouPack = Pack(
    id = "questions", titleSr = "Pitanja tebi", titleEn = "Questions to you",
    blurb = "What gets asked of you, at speed. Learn to catch these, not to say them.",
    cards = listOf(
        Card(
            "q.kako-si", "Kako si?", "How are you?",
            note = "You'll get this every time you walk in, and again an hour later.",
        ),
        Card(
            "q.jesi-li-gladan", "Jesi li gladan?", "Are you hungry?",
            note = "Said to a woman it's \"gladna\". Expect it regardless of the answer you gave last time.",
        ),
        Card(
            "q.hoces-li-jos", "Hoćeš li još?", "Do you want some more?",
            note = "The most-asked question in any Serbian kitchen. " +
                "\"Neću, hvala\" is a start; saying it three times is the real answer.",
        ),
        Card("q.sta-ces-da-pijes", "Šta ćeš da piješ?", "What will you have to drink?"),
        Card("q.hoces-kafu", "Hoćeš li kafu?", "Do you want a coffee?"),
        Card("q.jesi-li-umoran", "Jesi li umoran?", "Are you tired?", note = "To a woman: \"umorna\"."),
        Card("q.hoces-da-sednes", "Hoćeš da sedneš?", "Do you want to sit down?"),
        Card(
            "q.kako-ti-se-svidja", "Kako ti se sviđa?", "How do you like it?",
            note = "About the food, the house, the town, Serbia in general. " +
                "\"Mnogo mi se sviđa\" covers all of them.",
        ),
        Card(
            "q.da-li-ti-je-hladno", "Da li ti je hladno?", "Are you cold?",
            note = "In speech this collapses to \"Je l' ti hladno?\" — \"da li\" gets worn down " +
                "to \"je l'\" in almost every spoken question.",
        ),
        Card("q.odakle-si", "Odakle si?", "Where are you from?"),
        Card(
            "q.govoris-li-srpski", "Govoriš li srpski?", "Do you speak Serbian?",
            note = "Answer \"malo\" and you'll be praised out of all proportion.",
        ),
        Card("q.razumes-li", "Razumeš li?", "Do you understand?"),
        Card(
            "q.kad-si-stigao", "Kad si stigao?", "When did you arrive?",
            note = "To a woman: \"stigla\". Past tense always carries the gender ending.",
        ),
        Card("q.koliko-ostajes", "Koliko ostaješ?", "How long are you staying?"),
        Card(
            "q.gde-ti-je", "Gde ti je telefon?", "Where's your phone?",
            literal = "where to-you is phone",
            note = "\"Gde ti je…\" is the everyday way to ask where your anything is.",
        ),
        Card("q.sta-radis-veceras", "Šta radiš večeras?", "What are you doing this evening?"),
        Card("q.jesi-li-dobro", "Jesi li dobro?", "Are you all right?"),
        Card("q.hoces-da-idemo", "Hoćeš da idemo?", "Shall we go?", literal = "you-want that we-go"),
    ),
)
