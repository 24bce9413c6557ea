package com.selnovel.srpski.data.packs

import com.selnovel.srpski.model.Card
import com.selnovel.srpski.model.CardKind
import com.selnovel.srpski.model.Pack

/**
 * Pack with id "food" (the name differs from the file name). Every card id starts with "h.", and
 * that prefix keeps ids distinct from the other packs even when the Serbian text repeats: "Hoćeš
 * li kafu?" is also card "q.hoces-kafu". Cards after the "// ──" headings set kind =
 * CardKind.WORD. Every other card takes Card's default kind. listOf keeps the written order. The
 * srFeminine field is set only where the speaker's own gender changes the sentence: Gladan → Gladna,
 * Žedan → Žedna, Sit → Sita. The srFormal field is set only on lines addressed to someone, and it
 * swaps the ti-form for the vi-form: "molim te" → "molim vas". Hyphens in literal join the English
 * words that render one Serbian word, so "I-want, thanks" glosses "Hoću, hvala". Notes split with
 * + must keep the trailing space on each piece, or the joined sentence runs words together.
 */
val homeFoodPack = Pack(
    id = "food", titleSr = "Za stolom", titleEn = "At the table",
    blurb = "Accepting, refusing and praising food — the guest's core skill set.",
    cards = listOf(
        Card("h.gladan", "Gladan sam.", "I'm hungry.", srFeminine = "Gladna sam."),
        Card("h.zedan", "Žedan sam.", "I'm thirsty.", srFeminine = "Žedna sam."),
        Card(
            "h.sit", "Sit sam, hvala.", "I'm full, thanks.", srFeminine = "Sita sam, hvala.",
            note = "You will need this repeatedly and it will not be believed the first time.",
        ),
        Card("h.ne-mogu-vise", "Ne mogu više.", "I can't manage any more."),
        Card(
            "h.hoces-kafu", "Hoćeš li kafu?", "Would you like coffee?",
            srFormal = "Hoćete li kafu?",
            note = "\"Kafa\" becomes \"kafu\" as the thing being offered. " +
                "You'll hear this one within four minutes of entering any house.",
        ),
        Card(
            "h.hocu-hvala", "Hoću, hvala.", "Yes please.", literal = "I-want, thanks",
            note = "Serbian answers a \"do you want\" question by repeating the verb rather " +
                "than saying yes: \"Hoćeš?\" → \"Hoću.\"",
        ),
        Card("h.necu-hvala", "Neću, hvala.", "No thanks.", literal = "I-won't, thanks"),
        Card("h.moze", "Može.", "Sure. / Go on then.",
            note = "Literally \"it's possible\", and the most Serbian way there is to accept anything offered."),
        Card(
            "h.samo-malo", "Samo malo, molim te.", "Just a little, please.",
            srFormal = "Samo malo, molim vas.",
            note = "Your main defence at the table.",
        ),
        Card(
            "h.ukusno", "Mnogo je ukusno.", "It's really tasty.",
            note = "Say it unprompted. It lands better than any grammar you could produce.",
        ),
        Card(
            "h.prijatno", "Prijatno!", "Enjoy your meal!",
            note = "Said to people about to eat, and by anyone leaving a table where others " +
                "are still eating. There's no English equivalent, so it feels odd to skip — don't.",
        ),
        Card(
            "h.ziveli", "Živeli!", "Cheers!", literal = "may-we-live",
            note = "Eye contact while you clink is genuinely expected.",
        ),
        Card(
            "h.hvala-na-rucku", "Hvala na ručku.", "Thanks for lunch.",
            note = "Swap in \"na doručku\" (breakfast), \"na večeri\" (dinner), \"na kafi\" " +
                "(coffee), \"na svemu\" (everything).",
        ),
        Card(
            "h.mogu-li-vode", "Mogu li da dobijem vode?", "Could I have some water?",
            literal = "can I that I-get water",
        ),

        // ── food and drink
        Card(
            "h.hleb", "hleb", "bread", kind = CardKind.WORD,
            note = "Ekavian. In Croatia this word is \"kruh\" — one of the few everyday " +
                "words that genuinely differs.",
        ),
        Card("h.voda", "voda", "water", kind = CardKind.WORD),
        Card(
            "h.kafa", "kafa", "coffee", kind = CardKind.WORD,
            note = "\"Kava\" in Croatia. Serbian coffee is strong, unfiltered and slow — " +
                "the invitation \"na kafu\" means an hour, not ten minutes.",
        ),
        Card("h.caj", "čaj", "tea", kind = CardKind.WORD),
        Card("h.mleko", "mleko", "milk", kind = CardKind.WORD),
        Card("h.sir", "sir", "cheese", kind = CardKind.WORD),
        Card("h.meso", "meso", "meat", kind = CardKind.WORD),
        Card("h.supa", "supa", "soup", kind = CardKind.WORD),
        Card("h.salata", "salata", "salad", kind = CardKind.WORD),
        Card("h.voce", "voće", "fruit", kind = CardKind.WORD),
        Card("h.kolac", "kolač", "cake", kind = CardKind.WORD),
        Card("h.pivo", "pivo", "beer", kind = CardKind.WORD),
        Card("h.vino", "vino", "wine", kind = CardKind.WORD),
        Card(
            "h.rakija", "rakija", "rakija (fruit brandy)", kind = CardKind.WORD,
            note = "Homemade, offered early, and refusing outright takes more skill than accepting.",
        ),

        // ── meals of the day
        Card("h.dorucak", "doručak", "breakfast", kind = CardKind.WORD),
        Card(
            "h.rucak", "ručak", "lunch", kind = CardKind.WORD,
            note = "The main meal, eaten mid-afternoon rather than at noon.",
        ),
        Card("h.vecera", "večera", "dinner", kind = CardKind.WORD),

        // ── the house and the table
        Card("h.kuca", "kuća", "house / home", kind = CardKind.WORD),
        Card("h.sto", "sto", "table", kind = CardKind.WORD),
        Card("h.casa", "čaša", "glass", kind = CardKind.WORD),
        Card("h.tanjir", "tanjir", "plate", kind = CardKind.WORD),
        Card("h.kasika", "kašika", "spoon", kind = CardKind.WORD),
        Card("h.viljuska", "viljuška", "fork", kind = CardKind.WORD),
        Card("h.noz", "nož", "knife", kind = CardKind.WORD),
    ),
)
