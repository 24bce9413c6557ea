/*
 * Defines the greetings pack as one constant Pack of phrase cards with "g." ids and no logic of
 * its own. Most cards are bare sr/en pairs. Questions and requests that change with politeness add
 * srFormal (si → ste, ti → vi, te → vas, zoveš → zovete, izvini → izvinite). The one gendered
 * greeting adds srFeminine, and literal gives a word-by-word gloss where the phrasing is
 * idiomatic. Every card leaves kind unset, so each takes Card's default, and an en value can hold
 * several meanings separated by " / ", as in "Hi. / Bye.".
 */
package com.selnovel.srpski.data.packs

import com.selnovel.srpski.model.Card
import com.selnovel.srpski.model.Pack

/**
 * Notes mention other cards' phrases (Ćao, Vidimo se, hvala, Dobar dan) only as plain text;
 * nothing links them, so renaming or removing a card leaves those notes unchanged. Letters such as
 * č, ć and đ and the single ellipsis character in g.zovem-se sit directly in the source strings,
 * so the file has to be read as UTF-8 for them to survive. The Dobrodošli plural named in the last
 * note exists only inside that note, not as a card or field.
 */
val greetingsPack =
    Pack(
        id = "greetings",
        titleSr = "Prvi susret",
        titleEn = "First meeting",
        blurb = "Hello, goodbye, please, thank you — the phrases you'll use every single time.",
        cards =
            listOf(
                Card(
                    id = "g.zdravo",
                    sr = "Zdravo.",
                    en = "Hello.",
                    note = "Works with anyone at any hour. If you only remember one greeting, this is it.",
                ),
                Card(
                    id = "g.cao",
                    sr = "Ćao.",
                    en = "Hi. / Bye.",
                    note = "Casual, and it works both arriving and leaving — like the Italian \"ciao\" it came from. Fine with a partner's siblings, a shade too breezy for their grandmother on day one.",
                ),
                Card(id = "g.dobar-dan", sr = "Dobar dan.", en = "Good day.", note = "The safe, polite daytime greeting — a shop, a stranger, someone's parents."),
                Card(id = "g.dobro-jutro", sr = "Dobro jutro.", en = "Good morning.", note = "Until roughly 10am, after which people switch to \"Dobar dan\"."),
                Card(id = "g.dobro-vece", sr = "Dobro veče.", en = "Good evening."),
                Card(
                    id = "g.laku-noc",
                    sr = "Laku noć.",
                    en = "Good night.",
                    note = "Said on parting for the night, not as a greeting.",
                ),
                Card(
                    id = "g.dovidjenja",
                    sr = "Doviđenja.",
                    en = "Goodbye.",
                    literal = "until seeing-again",
                    note = "The polite goodbye. With friends, \"Ćao\" or \"Vidimo se\" instead.",
                ),
                Card(
                    id = "g.vidimo-se",
                    sr = "Vidimo se.",
                    en = "See you.",
                    literal = "we see each-other",
                ),
                Card(id = "g.kako-si", sr = "Kako si?", en = "How are you?", srFormal = "Kako ste?", note = "\"Kako si\" to a partner or friend, \"Kako ste\" to anyone older or new. Getting caught using \"si\" with someone's parents is the classic beginner slip."),
                Card(id = "g.dobro-sam", sr = "Dobro sam, hvala.", en = "I'm well, thanks.", note = "The expected reply. \"Može\" (it'll do) and \"Ide\" (it's going) are the more honest everyday versions."),
                Card(id = "g.a-ti", sr = "A ti?", en = "And you?", srFormal = "A vi?"),
                Card(
                    id = "g.drago-mi-je",
                    sr = "Drago mi je.",
                    en = "Nice to meet you.",
                    literal = "dear to-me it-is",
                    note = "Said on being introduced, usually with a handshake.",
                ),
                Card(
                    id = "g.kako-se-zoves",
                    sr = "Kako se zoveš?",
                    en = "What's your name?",
                    srFormal = "Kako se zovete?",
                    literal = "how yourself you-call",
                ),
                Card(
                    id = "g.zovem-se",
                    sr = "Zovem se…",
                    en = "My name is…",
                    literal = "I-call myself…",
                ),
                Card(
                    id = "g.molim",
                    sr = "Molim.",
                    en = "Please. / You're welcome. / Sorry?",
                    note = "Three jobs in one word: asking for something, answering thanks, and — said with a rising tone — \"say that again?\".",
                ),
                Card(id = "g.molim-te", sr = "Molim te.", en = "Please.", srFormal = "Molim vas.", note = "Tacked onto a request: \"Selnovel, molim te.\""),
                Card(id = "g.hvala", sr = "Hvala.", en = "Thank you."),
                Card(
                    id = "g.hvala-lepo",
                    sr = "Hvala lepo.",
                    en = "Thank you kindly.",
                    note = "Warmer than plain \"hvala\". \"Hvala puno\" (thanks a lot) is just as common.",
                ),
                Card(
                    id = "g.nema-na-cemu",
                    sr = "Nema na čemu.",
                    en = "You're welcome.",
                    literal = "there-isn't on what",
                    note = "The standard answer to \"hvala\".",
                ),
                Card(id = "g.izvini", sr = "Izvini.", en = "Sorry. / Excuse me.", srFormal = "Izvinite.", note = "Both apologising and getting someone's attention."),
                Card(id = "g.da", sr = "Da.", en = "Yes."),
                Card(id = "g.ne", sr = "Ne.", en = "No."),
                Card(
                    id = "g.dobrodosao",
                    sr = "Dobrodošao!",
                    en = "Welcome!",
                    srFeminine = "Dobrodošla!",
                    note = "This one agrees with the person *arriving*, so what you're greeted with tells you nothing — but what you say back does. Said to a group: \"Dobrodošli!\"",
                ),
            ),
    )
