package com.selnovel.srpski.review

/** The kinds of exercise a review step can be. */
enum class Drill { INTRO, LISTEN, BUILD, PRODUCE, SPEAK }
