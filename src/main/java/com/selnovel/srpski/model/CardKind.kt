/*
 * Tags a Card as a phrase or a word; Card.kind defaults to PHRASE.
 */
package com.selnovel.srpski.model

enum class CardKind { PHRASE, WORD }
