package com.selnovel.srpski.model

/** Which "you" to use: informal ти or formal ви. */
enum class Address { TI, VI }
