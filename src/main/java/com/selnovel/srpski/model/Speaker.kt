package com.selnovel.srpski.model

/**
 * FEMININE picks Card.srFem when present, unless an srVi form applies first.
 */
enum class Speaker { MASCULINE, FEMININE }
