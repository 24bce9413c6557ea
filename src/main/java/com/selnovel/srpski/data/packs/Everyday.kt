package com.selnovel.srpski.data.packs

import com.selnovel.srpski.model.Card
import com.selnovel.srpski.model.Pack

/**
 * Pack with id "everyday". Every card id starts with "d.", and ids are ASCII spellings of the
 * Serbian ("gde-su-kljucevi", "da-operem-sudove"). No card sets kind, so all take Card's default.
 * The srFeminine field is set only on "Vratio sam se!" → "Vratila sam se!", the one past-tense
 * line. The srFormal field is set only on lines said to someone, swapping the ti-form for the
 * vi-form: "Ugasi svetlo, molim te" → "Ugasite svetlo, molim vas", "Treba li ti" → "Treba li vam".
 * Hyphens in literal join the English words that render one Serbian word. Notes split with + keep
 * the trailing space on each piece.
 */
val everydayPack = Pack(
    id = "everyday", titleSr = "Svaki dan", titleEn = "Everyday life",
    blurb = "Around the house: the shower, the keys, the shop, and bed.",
    cards = listOf(
        Card(
            "d.idem-da-se-istusiram", "Idem da se istuširam.", "I'm going to have a shower.",
            literal = "I-go that myself I-shower",
            note = "\"Idem da…\" announces whatever you're off to do next.",
        ),
        Card("d.gde-je-kupatilo", "Gde je kupatilo?", "Where's the bathroom?",
            note = "The toilet itself is \"toalet\", or \"WC\", said \"ve-ce\"."),
        Card("d.gde-su-kljucevi", "Gde su ključevi?", "Where are the keys?",
            note = "One key is \"ključ\", several are \"ključevi\"."),
        Card("d.gde-mogu-da-stavim", "Gde mogu da stavim stvari?", "Where can I put my things?"),
        Card(
            "d.ugasi-svetlo", "Ugasi svetlo, molim te.", "Turn off the light, please.",
            srFormal = "Ugasite svetlo, molim vas.",
            note = "\"Upali svetlo\" turns it on.",
        ),
        Card("d.kasnim", "Kasnim.", "I'm running late.",
            note = "Present tense, so it stays the same whoever says it."),
        Card("d.vratio-sam-se", "Vratio sam se!", "I'm back!", srFeminine = "Vratila sam se!",
            note = "Called out as you come through the door."),
        Card(
            "d.idem-u-prodavnicu", "Idem u prodavnicu. Treba li ti nešto?",
            "I'm going to the shop. Do you need anything?",
            srFormal = "Idem u prodavnicu. Treba li vam nešto?",
        ),
        Card(
            "d.da-operem-sudove", "Da operem sudove?", "Shall I do the dishes?",
            literal = "that I-wash dishes",
            note = "\"Da\" plus a verb makes an offer: \"Da pomognem?\" — shall I help? " +
                "Expect a no; offering is what counts.",
        ),
        Card(
            "d.idem-da-spavam", "Idem da spavam.", "I'm off to bed.", literal = "I-go that I-sleep",
            note = "\"Idem da legnem\" (I'm going to lie down) is just as common.",
        ),
    ),
)
