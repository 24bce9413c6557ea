package com.selnovel.srpski.data

import com.selnovel.srpski.model.Frame

// ─── Sentence frames ─────────────────────────────────────────────────────────

val FRAMES: List<Frame> = listOf(
    Frame(
        id = "fr.hocu",
        pattern = "Hoću ___, molim te.",
        patternEn = "I'd like ___, please.",
        note = "Wanting something changes it. Feminine words swap their final -a for -u " +
            "(kafa → kafu); masculine and neuter things stay as they are. This is the " +
            "accusative, and it's the ending you'll meet most often.",
        fillers = listOf(
            Frame.Filler("kafu", "a coffee", "kafa"),
            Frame.Filler("vodu", "water", "voda"),
            Frame.Filler("supu", "soup", "supa"),
            Frame.Filler("rakiju", "a rakija", "rakija"),
            Frame.Filler("salatu", "a salad", "salata"),
            Frame.Filler("čaj", "tea", "čaj"),
            Frame.Filler("pivo", "a beer", "pivo"),
            Frame.Filler("vino", "wine", "vino"),
        ),
    ),
    Frame(
        id = "fr.treba",
        pattern = "Treba mi ___.",
        patternEn = "I need ___.",
        note = "Now the same words stay in their dictionary form — because in Serbian the " +
            "thing needed is the subject doing the needing. Literally: \"water is-needed " +
            "to-me\". Compare it against \"Hoću vodu\" and you can feel the difference.",
        fillers = listOf(
            Frame.Filler("voda", "water", "voda"),
            Frame.Filler("pomoć", "help", "pomoć"),
            Frame.Filler("odmor", "a rest", "odmor"),
            Frame.Filler("ključ", "a key", "ključ"),
            Frame.Filler("vreme", "time", "vreme"),
            Frame.Filler("kafa", "coffee", "kafa"),
        ),
    ),
    Frame(
        id = "fr.nemam",
        pattern = "Nemam ___.",
        patternEn = "I don't have ___.",
        note = "Not having something takes a different ending again — the genitive. " +
            "Feminine -a becomes -e, and masculine words pick up -a. It's also the ending " +
            "after \"koliko\" (how much) and after numbers from five up.",
        fillers = listOf(
            Frame.Filler("vremena", "time", "vreme"),
            Frame.Filler("para", "money", "pare"),
            Frame.Filler("dece", "children", "deca"),
            Frame.Filler("ključa", "a key", "ključ"),
            Frame.Filler("posla", "work", "posao"),
        ),
    ),
    Frame(
        id = "fr.gde-je",
        pattern = "Gde je ___?",
        patternEn = "Where is ___?",
        note = "Asking where something is leaves it completely alone — this is the plain " +
            "dictionary form. A useful rest stop between the frames that do change things.",
        fillers = listOf(
            Frame.Filler("kupatilo", "the bathroom", "kupatilo"),
            Frame.Filler("kuhinja", "the kitchen", "kuhinja"),
            Frame.Filler("telefon", "the phone", "telefon"),
            Frame.Filler("stanica", "the station", "stanica"),
            Frame.Filler("prodavnica", "the shop", "prodavnica"),
            Frame.Filler("ključ", "the key", "ključ"),
        ),
    ),
    Frame(
        id = "fr.idem-u",
        pattern = "Idem u ___.",
        patternEn = "I'm going to ___.",
        note = "Movement *towards* a place takes the same ending as wanting something: " +
            "-u for feminine words, unchanged for masculine. \"Idem u kuhinju\" — I'm " +
            "heading into the kitchen.",
        fillers = listOf(
            Frame.Filler("kuhinju", "the kitchen", "kuhinja"),
            Frame.Filler("sobu", "the room", "soba"),
            Frame.Filler("prodavnicu", "the shop", "prodavnica"),
            Frame.Filler("grad", "town", "grad"),
            Frame.Filler("Beograd", "Belgrade", "Beograd"),
        ),
    ),
    Frame(
        id = "fr.u-sam",
        pattern = "U ___ sam.",
        patternEn = "I'm in ___.",
        note = "And here is the same preposition with the opposite meaning: sitting " +
            "*in* a place rather than heading into it. Now feminine words end -i and " +
            "masculine ones -u — the exact reverse of the last frame. \"Idem u kuću\" vs " +
            "\"U kući sam\".",
        fillers = listOf(
            Frame.Filler("kući", "the house", "kuća"),
            Frame.Filler("kuhinji", "the kitchen", "kuhinja"),
            Frame.Filler("sobi", "the room", "soba"),
            Frame.Filler("gradu", "town", "grad"),
            Frame.Filler("Beogradu", "Belgrade", "Beograd"),
        ),
    ),
    Frame(
        id = "fr.hvala-na",
        pattern = "Hvala na ___.",
        patternEn = "Thanks for ___.",
        note = "Same endings as \"U ___ sam\" — this is the locative, the case that " +
            "follows a small fixed set of prepositions. Learn the prepositions and the " +
            "ending comes free.",
        fillers = listOf(
            Frame.Filler("kafi", "the coffee", "kafa"),
            Frame.Filler("ručku", "lunch", "ručak"),
            Frame.Filler("večeri", "dinner", "večera"),
            Frame.Filler("pomoći", "the help", "pomoć"),
            Frame.Filler("svemu", "everything", "sve"),
        ),
    ),
    Frame(
        id = "fr.volim",
        pattern = "Volim ___.",
        patternEn = "I love ___.",
        note = "Back to the wanting-ending. \"Volim\" covers loving a person and liking a " +
            "thing, so this one frame carries a lot of weight.",
        fillers = listOf(
            Frame.Filler("kafu", "coffee", "kafa"),
            Frame.Filler("muziku", "music", "muzika"),
            Frame.Filler("Srbiju", "Serbia", "Srbija"),
            Frame.Filler("te", "you", "ti"),
            Frame.Filler("ovo", "this", "ovo"),
        ),
    ),
    Frame(
        id = "fr.ovo-je-moja",
        pattern = "Ovo je moja ___.",
        patternEn = "This is my ___.",
        note = "\"Moja\" for feminine people, \"moj\" for masculine ones — \"Ovo je moj " +
            "brat\". The possessive agrees with the person being introduced, not with you.",
        fillers = listOf(
            Frame.Filler("mama", "mum", "mama"),
            Frame.Filler("sestra", "sister", "sestra"),
            Frame.Filler("žena", "wife", "žena"),
            Frame.Filler("ćerka", "daughter", "ćerka"),
            Frame.Filler("devojka", "girlfriend", "devojka"),
            Frame.Filler("porodica", "family", "porodica"),
        ),
    ),
)
