package com.selnovel.srpski.review

import com.selnovel.srpski.model.Card

/** One step in a study session: which card, and how it's drilled. */
data class Step(val card: Card, val drill: Drill)
