package com.selnovel.srpski.data.packs

import com.selnovel.srpski.model.Card
import com.selnovel.srpski.model.CardKind
import com.selnovel.srpski.model.Pack

/**
 * Pack with id "endearment". Every card id starts with "l." (for "ljubav"), and ids are ASCII
 * spellings of the Serbian ("duso", "nedostajes-mi"). The four words you call someone by (ljubavi,
 * dušo, srce, zlato) set kind = CardKind.WORD, written in the form used to address someone. On
 * dušo, srce and zlato, literal gives the plain meaning (soul, heart, gold). The sentence cards
 * take Card's default kind, and literal on them uses hyphens for words joined in translation. The
 * srFeminine field is set only on "Mislio sam na tebe" → "Mislila sam na tebe", the one past-tense
 * line. No card sets srFormal: these are said to a partner or family, so always with ti. Forms
 * that change with the listener's gender ("lepa"/"zgodan") appear only in notes.
 */
val endearmentPack = Pack(
    id = "endearment", titleSr = "Od milja", titleEn = "Terms of endearment",
    blurb = "What to call the people you love, and how to tell them so.",
    cards = listOf(
        Card("l.ljubavi", "ljubavi", "my love", kind = CardKind.WORD,
            note = "The form you call someone by; \"ljubav\" is love itself. The everyday word between partners."),
        Card("l.duso", "dušo", "sweetheart", literal = "soul", kind = CardKind.WORD,
            note = "From \"duša\". Said to partners and children, and by grandmothers to everyone."),
        Card("l.srce", "srce", "darling", literal = "heart", kind = CardKind.WORD,
            note = "It stays the same when you call someone by it. \"Srce moje\" is fuller."),
        Card("l.zlato", "zlato", "treasure", literal = "gold", kind = CardKind.WORD,
            note = "Used a lot with children, and with partners: \"zlato moje\"."),
        Card(
            "l.volim-te", "Volim te.", "I love you.",
            note = "\"Te\" is the short, unstressed \"you\". Just as natural with family: " +
                "\"Volim te, mama.\"",
        ),
        Card(
            "l.i-ja-tebe", "I ja tebe.", "I love you too.", literal = "and I you",
            note = "The reply to \"volim te\". To \"nedostaješ mi\" it's \"i ti meni\" — " +
                "and you to me.",
        ),
        Card("l.mnogo-te-volim", "Mnogo te volim.", "I love you so much.",
            note = "\"Te\" can't open a sentence, so it tucks in behind the first word."),
        Card(
            "l.nedostajes-mi", "Nedostaješ mi.", "I miss you.", literal = "you-are-missing to-me",
            note = "Same shape as \"sviđa mi se\": the one missed is the subject, " +
                "and the one missing them is \"mi\".",
        ),
        Card("l.jedva-cekam", "Jedva čekam da te vidim.", "I can't wait to see you.",
            literal = "barely I-wait that you I-see"),
        Card("l.mislio-sam-na-tebe", "Mislio sam na tebe.", "I was thinking of you.",
            srFeminine = "Mislila sam na tebe."),
        Card("l.lepa-si", "Lepa si.", "You're beautiful.",
            note = "That's to a woman. To a man, \"zgodan si\" (you're handsome)."),
    ),
)
