package com.selnovel.srpski.review

/** The four grades FSRS understands, in order. */
enum class Grade(val value: Int) { AGAIN(1), HARD(2), GOOD(3), EASY(4) }
