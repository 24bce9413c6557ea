package com.selnovel.srpski.data

import com.selnovel.srpski.model.Letter

// ─── Alphabet ────────────────────────────────────────────────────────────────

val ALPHABET = listOf(
    Letter("A a", "А а", "as in \"father\"", "avion", "aeroplane"),
    Letter("B b", "Б б", "as in \"book\"", "brat", "brother"),
    Letter(
        "C c", "Ц ц",
        "\"ts\" as in \"cats\" — never a \"k\" or an \"s\"",
        "cena", "price", tricky = true
    ),
    Letter(
        "Č č", "Ч ч",
        "\"ch\" as in \"church\", said hard, tongue back",
        "čaj", "tea", tricky = true
    ),
    Letter(
        "Ć ć", "Ћ ћ",
        "a softer \"ch\", closer to the \"t\" in British \"tune\"",
        "ćerka", "daughter", tricky = true
    ),
    Letter("D d", "Д д", "as in \"dog\"", "dan", "day"),
    Letter(
        "Dž dž", "Џ џ",
        "\"j\" as in \"judge\", said hard — one letter, not two",
        "džem", "jam", tricky = true
    ),
    Letter(
        "Đ đ", "Ђ ђ",
        "a softer \"j\", closer to the \"d\" in \"during\"",
        "đak", "pupil", tricky = true
    ),
    Letter("E e", "Е е", "as in \"bed\" — always, never \"ee\"", "evo", "here you go"),
    Letter("F f", "Ф ф", "as in \"fish\"", "film", "film"),
    Letter("G g", "Г г", "always hard, as in \"go\"", "grad", "city"),
    Letter("H h", "Х х", "breathier than English, as in Scottish \"loch\"", "hvala", "thank you"),
    Letter("I i", "И и", "\"ee\" as in \"meet\"", "ime", "name"),
    Letter(
        "J j", "Ј ј",
        "\"y\" as in \"yes\" — never the English \"j\"",
        "ja", "I", tricky = true
    ),
    Letter("K k", "К к", "as in \"kite\"", "kafa", "coffee"),
    Letter("L l", "Л л", "as in \"leaf\"", "lep", "beautiful"),
    Letter(
        "Lj lj", "Љ љ",
        "\"lli\" as in \"million\" — one letter",
        "ljubav", "love", tricky = true
    ),
    Letter("M m", "М м", "as in \"moon\"", "mleko", "milk"),
    Letter("N n", "Н н", "as in \"nose\"", "noć", "night"),
    Letter(
        "Nj nj", "Њ њ",
        "\"ny\" as in \"canyon\" — one letter",
        "njen", "her", tricky = true
    ),
    Letter("O o", "О о", "as in \"more\"", "otac", "father"),
    Letter("P p", "П п", "as in \"pen\"", "pivo", "beer"),
    Letter(
        "R r", "Р р",
        "rolled — and it can act as a vowel, with no other vowel in the word",
        "prst", "finger", tricky = true
    ),
    Letter("S s", "С с", "as in \"sun\", never a \"z\"", "sestra", "sister"),
    Letter("Š š", "Ш ш", "\"sh\" as in \"shop\"", "šta", "what", tricky = true),
    Letter("T t", "Т т", "as in \"top\"", "tata", "dad"),
    Letter("U u", "У у", "\"oo\" as in \"moon\"", "ulica", "street"),
    Letter("V v", "В в", "as in \"very\"", "voda", "water"),
    Letter("Z z", "З з", "as in \"zoo\"", "zdravo", "hello"),
    Letter(
        "Ž ž", "Ж ж",
        "\"s\" as in \"measure\"",
        "žena", "woman", tricky = true
    ),
)

// The contrasts that actually trip English speakers up.
val SOUND_CONTRASTS = listOf(
    Triple(
        "č vs ć",
        "\"č\" is hard, tongue pulled back — čaj, čovek, četiri. " +
            "\"ć\" is soft, tongue flat against the roof of the mouth — ćerka, noć, voće.",
        "Plenty of native speakers blur these two. Aim for the difference, don't lose sleep.",
    ),
    Triple(
        "dž vs đ",
        "The voiced versions of the same pair: \"dž\" hard as in \"judge\" — džem, džak. " +
            "\"đ\" soft — đak, rođak, đubre.",
        "Same story: the softer one is far more common in everyday words.",
    ),
    Triple(
        "j",
        "Always \"y\". \"Ja\" is \"ya\", \"jesi\" is \"yesi\", \"moj\" is \"moy\".",
        "The single most common mispronunciation by English speakers.",
    ),
    Triple(
        "the vowel r",
        "\"R\" carries a syllable on its own: prst (finger), crn (black), Srbija, trg (square).",
        "Say it as a rolled r with the faintest hint of \"uh\" — pr-st, not per-st.",
    ),
    Triple(
        "vowels never change",
        "A, e, i, o, u are the same five sounds in every word, stressed or not. " +
            "English mangles unstressed vowels; Serbian never does.",
        "This is why you can spell anything you hear.",
    ),
)
