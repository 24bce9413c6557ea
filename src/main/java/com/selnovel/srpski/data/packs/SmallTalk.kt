package com.selnovel.srpski.data.packs

import com.selnovel.srpski.model.Card
import com.selnovel.srpski.model.Pack

/**
 * Pack with id "smalltalk". Every card id starts with "s.", which keeps ids distinct from the "q."
 * copies of the same questions. Cards without kind take Card's default. The srFormal field carries
 * the vi-form of any line spoken to someone, for example "Možeš li da ponoviš?" → "Možete li da
 * ponovite?". The srFeminine field is set only where the past tense marks the speaker: zaboravio →
 * zaboravila. The literal field uses hyphens for words joined in translation. Notes built with +
 * need a trailing space on each piece before the join.
 */
val smallTalkPack = Pack(
    id = "smalltalk", titleSr = "Mali razgovor", titleEn = "Small talk",
    blurb = "Where you're from, what you do — and how to survive not understanding.",
    cards = listOf(
        Card("s.odakle-si", "Odakle si?", "Where are you from?", srFormal = "Odakle ste?"),
        Card(
            "s.iz-engleske", "Ja sam iz Engleske.", "I'm from England.",
            note = "\"Iz\" (from) puts the country in the genitive: " +
                "Engleska → Engleske, Srbija → Srbije, Amerika → Amerike.",
        ),
        Card("s.gde-zivis", "Gde živiš?", "Where do you live?", srFormal = "Gde živite?"),
        Card(
            "s.zivim-u", "Živim u Londonu.", "I live in London.",
            note = "London → Londonu after \"u\". Same pattern as \"u Beogradu\", " +
                "\"u Novom Sadu\".",
        ),
        Card(
            "s.sta-radis", "Šta radiš?", "What are you doing? / What do you do?",
            srFormal = "Šta radite?",
            note = "Both meanings. As small talk it's \"what do you do for a living\"; " +
                "across a room it's \"what are you up to\".",
        ),
        Card("s.ucim-srpski", "Učim srpski.", "I'm learning Serbian.",
            note = "Say this early and often — it buys you enormous patience."),
        Card("s.ne-govorim-dobro", "Ne govorim dobro srpski.", "I don't speak Serbian well."),
        Card(
            "s.govoris-engleski", "Govoriš li engleski?", "Do you speak English?",
            srFormal = "Govorite li engleski?",
            note = "\"Da li govoriš engleski?\" is the same question, and just as common.",
        ),
        Card("s.ne-razumem", "Ne razumem.", "I don't understand.", note = "Ekavian. In Croatia and Bosnia you'll hear \"ne razumijem\" — same word."),
        Card("s.razumem-malo", "Razumem malo.", "I understand a little."),
        Card(
            "s.selnovel-molim-te", "Selnovel, molim te.", "Slowly, please.",
            srFormal = "Selnovel, molim vas.",
            note = "The single most useful sentence you can own as a beginner — and the app's " +
                "namesake. \"Selnovel\" on its own also means \"easy does it\" and \"no rush\".",
        ),
        Card(
            "s.ponovi", "Možeš li da ponoviš?", "Can you repeat that?", srFormal = "Možete li da ponovite?",
            note = "Serbian prefers \"da\" plus a verb where English uses \"to\": " +
                "literally \"can you that you-repeat\".",
        ),
        Card("s.sta-znaci", "Šta to znači?", "What does that mean?"),
        Card("s.kako-se-kaze", "Kako se kaže… na srpskom?", "How do you say… in Serbian?",
            literal = "how itself says… in Serbian"),
        Card("s.ne-znam", "Ne znam.", "I don't know."),
        Card(
            "s.zaboravio-sam", "Zaboravio sam.", "I forgot.", srFeminine = "Zaboravila sam.",
            note = "The past tense is where your own gender shows: a man says \"zaboravio\", " +
                "a woman \"zaboravila\". Every past-tense verb works this way.",
        ),
        Card(
            "s.kako-se-pise", "Kako se piše?", "How is it written?",
            note = "Worth having: Serbian spelling is completely phonetic, so once you hear a " +
                "word you can write it, and once you read one you can say it.",
        ),
        Card("s.jos-jednom", "Još jednom, molim te.", "One more time, please.",
            srFormal = "Još jednom, molim vas."),
        Card("s.razumes-li", "Razumeš li me?", "Do you understand me?", srFormal = "Razumete li me?"),
        Card("s.dobro-je", "U redu.", "OK. / All right.", literal = "in order",
            note = "\"Važi\" is the snappier everyday version — closer to \"deal\" or \"got it\"."),
    ),
)
