package com.selnovel.srpski.data.packs

import com.selnovel.srpski.model.Card
import com.selnovel.srpski.model.Pack

/**
 * Pack with id "verbs". Every card id starts with "v.", and ids are ASCII spellings of the Serbian
 * ("nisam-mogao", "hoces-li-sa-mnom"). No card sets kind, so all take Card's default. The
 * srFeminine field is set only on the past-tense cards, where the verb agrees with the speaker:
 * "Bio sam"/"Bila sam", "Nisam mogao"/"Nisam mogla", "radio"/"radila". sr is then the masculine
 * form. The srFormal field is set only on the two questions put to someone, swapping the ti-form
 * for the vi-form: "Možeš li" → "Možete li", "Hoćeš li" → "Hoćete li". No card sets both, since
 * Card.text lets srFormal win. Hyphens in literal join the English words that render one Serbian
 * word. Notes split with + keep the trailing space on each piece.
 */
val verbsPack = Pack(
    id = "verbs", titleSr = "Glagoli", titleEn = "Everyday verbs",
    blurb = "Go, want, can, love, know — and how your own gender shows in the past tense.",
    cards = listOf(
        Card(
            "v.idem", "Idem.", "I'm going. / I'm off.",
            note = "Also how you take your leave: \"Idem ja\" — I'm off, then.",
        ),
        Card(
            "v.hocu-da-spavam", "Hoću da spavam.", "I want to sleep.", literal = "I-want that I-sleep",
            note = "\"Hoću\" plus \"da\" plus a verb, both in the same person: " +
                "hoću da jedem, hoću da idem. The \"da\" does the work of English \"to\".",
        ),
        Card(
            "v.mogu-da-pomognem", "Mogu da pomognem.", "I can help.",
            note = "Same \"da\" shape as \"hoću da\". The negative is \"ne mogu\", two words.",
        ),
        Card(
            "v.volim", "Volim kafu.", "I love coffee.",
            note = "\"Volim\" covers both like and love for things you enjoy: " +
                "\"volim da kuvam\" (I like cooking). Kafa → kafu as the thing loved.",
        ),
        Card("v.sad-razumem", "Sad razumem.", "Now I understand.",
            note = "\"Sad\" is the everyday short form of \"sada\" (now)."),
        Card(
            "v.znam", "Znam.", "I know.",
            note = "Negation is \"ne\" before the verb: ne znam, ne mogu, ne volim. " +
                "Only three verbs fuse with it: nemam, neću, nisam.",
        ),
        Card(
            "v.bio-sam", "Bio sam u gradu.", "I was in town.", srFeminine = "Bila sam u gradu.",
            note = "The past tense is \"sam\" plus a form that carries your gender: " +
                "a man says \"bio\", a woman \"bila\".",
        ),
        Card(
            "v.nisam-mogao", "Nisam mogao da dođem.", "I couldn't come.",
            srFeminine = "Nisam mogla da dođem.",
            note = "In the negative, \"nisam\" replaces \"sam\" and the gender ending stays: " +
                "mogao, mogla.",
        ),
        Card(
            "v.radio-sam", "Ceo dan sam radio.", "I worked all day.",
            srFeminine = "Ceo dan sam radila.", literal = "whole day I-am worked",
            note = "\"Sam\" wants second place in the sentence, so it slips in behind " +
                "\"ceo dan\". \"Radio sam ceo dan\" says the same.",
        ),
        Card("v.mozes-li", "Možeš li da mi pomogneš?", "Can you help me?",
            srFormal = "Možete li da mi pomognete?"),
        Card(
            "v.hoces-li-sa-mnom", "Hoćeš li da pođeš sa mnom?", "Will you come with me?",
            srFormal = "Hoćete li da pođete sa mnom?",
            note = "\"Hoćeš li\" asks someone to do something, not only whether they want to.",
        ),
    ),
)
