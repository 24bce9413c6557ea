package com.selnovel.srpski.model

/**
 * FEMININE picks Card.srFeminine when present, unless an srFormal form applies first.
 */
enum class Speaker { MASCULINE, FEMININE }
