/*
 * Defines the family vocabulary pack as one constant Pack value built from literal data, with no
 * logic of its own. Its cards fall into two runs: single words marked CardKind.WORD, then
 * sentences that leave kind unset and take whatever default Card declares. Optional fields carry
 * the extras: note for usage remarks, literal for a word-by-word gloss, and srFormal for the
 * polite form of a question put to someone (imaš → imate, tvoja → vaša). Every id here starts with
 * "f.", which keeps them apart from the "e." and "g." ids of the other packs.
 */
package com.selnovel.srpski.data.packs

import com.selnovel.srpski.model.Card
import com.selnovel.srpski.model.CardKind
import com.selnovel.srpski.model.Pack

/**
 * Explicitly typed as Pack, unlike the other packs, which rely on inference; as a top-level val it
 * is built once, when its file's properties are first initialised. Ids are mostly slugs of the
 * Serbian text, lowercased with diacritics dropped (rođak gives f.rodjak, ćerka gives f.cerka, muž
 * gives f.muz), and are sometimes shortened to a few words, as in f.kako-se-zove-sestra. Inner
 * quotes in note strings are escaped with a backslash, and asterisks stay literal characters in
 * the string.
 */
val familyPack: Pack =
    Pack(
        id = "family",
        titleSr = "Porodica",
        titleEn = "Family",
        blurb = "Who everyone is, and how to say who you've got back home.",
        cards =
            listOf(
                Card(id = "f.porodica", sr = "porodica", en = "family", kind = CardKind.WORD),
                Card(id = "f.mama", sr = "mama", en = "mum", kind = CardKind.WORD, note = "\"Majka\" is the formal word; \"mama\" is what people actually say, and it's also how you address her directly."),
                Card(id = "f.tata", sr = "tata", en = "dad", kind = CardKind.WORD, note = "Formally \"otac\". Note it looks feminine but is masculine — \"moj tata\"."),
                Card(id = "f.brat", sr = "brat", en = "brother", kind = CardKind.WORD),
                Card(id = "f.sestra", sr = "sestra", en = "sister", kind = CardKind.WORD),
                Card(id = "f.sin", sr = "sin", en = "son", kind = CardKind.WORD),
                Card(id = "f.cerka", sr = "ćerka", en = "daughter", kind = CardKind.WORD),
                Card(id = "f.muz", sr = "muž", en = "husband", kind = CardKind.WORD, note = "Also the general word for a grown man in older usage — but day to day it's \"husband\"."),
                Card(id = "f.zena", sr = "žena", en = "wife / woman", kind = CardKind.WORD, note = "Both meanings, told apart by context: \"moja žena\" is my wife."),
                Card(id = "f.decko", sr = "dečko", en = "boyfriend", kind = CardKind.WORD),
                Card(id = "f.devojka", sr = "devojka", en = "girlfriend / young woman", kind = CardKind.WORD),
                Card(id = "f.baka", sr = "baka", en = "grandmother", kind = CardKind.WORD, note = "\"Baba\" is the same thing, warmer and more rural."),
                Card(id = "f.deda", sr = "deda", en = "grandfather", kind = CardKind.WORD),
                Card(id = "f.roditelji", sr = "roditelji", en = "parents", kind = CardKind.WORD),
                Card(id = "f.deca", sr = "deca", en = "children", kind = CardKind.WORD, note = "Grammatically singular-feminine even though it means several: \"deca su\" is what you'll hear, but it behaves oddly. Don't fight it, just use it."),
                Card(id = "f.tetka", sr = "tetka", en = "aunt", kind = CardKind.WORD),
                Card(id = "f.ujak", sr = "ujak", en = "uncle (mother's brother)", kind = CardKind.WORD, note = "Serbian splits uncles: \"ujak\" is your mother's brother, \"stric\" your father's. \"Teča\" is an aunt's husband. Nobody minds if you get it wrong, but they will correct you."),
                Card(id = "f.stric", sr = "stric", en = "uncle (father's brother)", kind = CardKind.WORD),
                Card(id = "f.rodjak", sr = "rođak", en = "cousin / relative", kind = CardKind.WORD),
                Card(
                    id = "f.ovo-je-moja-mama",
                    sr = "Ovo je moja mama.",
                    en = "This is my mum.",
                    note = "\"Ovo je…\" introduces anyone. Swap in \"moj tata\", \"moja sestra\", \"moj dečko\".",
                ),
                Card(
                    id = "f.ovo-je-moja-devojka",
                    sr = "Ovo je moja devojka.",
                    en = "This is my girlfriend.",
                    note = "Said of a man: \"Ovo je moj dečko.\"",
                ),
                Card(
                    id = "f.imam-brata",
                    sr = "Imam brata i sestru.",
                    en = "I have a brother and a sister.",
                    note = "\"Brat\" and \"sestra\" change to \"brata\" and \"sestru\" as the thing being had. You'll meet that ending everywhere — learn the phrase, not the rule.",
                ),
                Card(
                    id = "f.nemam-brace",
                    sr = "Nemam braće ni sestara.",
                    en = "I have no brothers or sisters.",
                    literal = "I-don't-have brothers nor sisters",
                ),
                Card(
                    id = "f.koliko-brace",
                    sr = "Koliko imaš braće i sestara?",
                    en = "How many brothers and sisters do you have?",
                    srFormal = "Koliko imate braće i sestara?",
                ),
                Card(
                    id = "f.kako-se-zove-sestra",
                    sr = "Kako se zove tvoja sestra?",
                    en = "What's your sister's name?",
                    srFormal = "Kako se zove vaša sestra?",
                ),
                Card(id = "f.imam-decu", sr = "Nemam dece.", en = "I don't have children."),
                Card(
                    id = "f.moja-porodica-je",
                    sr = "Moja porodica je u Engleskoj.",
                    en = "My family is in England.",
                    note = "\"Engleska\" becomes \"Engleskoj\" after \"u\" when you mean *in* it. Same shift in \"u Srbiji\", \"u Beogradu\".",
                ),
            ),
    )
