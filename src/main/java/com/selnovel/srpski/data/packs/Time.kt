package com.selnovel.srpski.data.packs

import com.selnovel.srpski.model.Card
import com.selnovel.srpski.model.CardKind
import com.selnovel.srpski.model.Pack

/**
 * Pack with id "time". Every card id starts with "t.", and ids are ASCII spellings of the Serbian
 * ("juce", "uvece"). Single words (sada, danas, sutra, juče, ujutru, uveče, ponedeljak) set kind =
 * CardKind.WORD. The sentence cards take Card's default kind. No card sets srFeminine or srFormal,
 * since nothing here changes with the speaker or the address. literal is set only on "Koliko je
 * sati?", with hyphens joining the English words that render one Serbian word. Notes split with +
 * keep the trailing space on each piece.
 */
val timePack = Pack(
    id = "time", titleSr = "Vreme", titleEn = "Time",
    blurb = "Days, hours and when: sada, sutra, kad — and what \"five minutes\" means.",
    cards = listOf(
        Card(
            "t.koliko-je-sati", "Koliko je sati?", "What time is it?", literal = "how-many is hours",
            note = "The answer counts hours like anything else: \"jedan sat\", \"tri sata\", " +
                "\"osam sati\".",
        ),
        Card("t.sada", "sada", "now", kind = CardKind.WORD, note = "Usually clipped to \"sad\" in speech."),
        Card("t.danas", "danas", "today", kind = CardKind.WORD),
        Card("t.sutra", "sutra", "tomorrow", kind = CardKind.WORD),
        Card("t.juce", "juče", "yesterday", kind = CardKind.WORD),
        Card("t.ujutru", "ujutru", "in the morning", kind = CardKind.WORD,
            note = "\"Ujutro\" is the same word; you'll hear both."),
        Card("t.uvece", "uveče", "in the evening", kind = CardKind.WORD,
            note = "\"Večeras\" is this evening in particular."),
        Card(
            "t.ponedeljak", "ponedeljak", "Monday", kind = CardKind.WORD,
            note = "Days are written lower-case. The week runs ponedeljak, utorak, sreda, " +
                "četvrtak, petak, subota, nedelja.",
        ),
        Card(
            "t.u-subotu", "Vidimo se u subotu.", "See you on Saturday.",
            note = "\"U\" plus the day gives \"on\": subota → u subotu, sreda → u sredu. " +
                "The masculine days stay as they are: u petak.",
        ),
        Card("t.kad-polazimo", "Kad polazimo?", "When are we leaving?",
            note = "\"Kad\" is the everyday short form of \"kada\" (when)."),
        Card(
            "t.za-pet-minuta", "Za pet minuta.", "In five minutes.",
            note = "\"Za\" plus a stretch of time means \"in\": za sat vremena, za dva dana. " +
                "Take the five minutes loosely.",
        ),
    ),
)
