package com.selnovel.srpski.ui.screens

/** Plain text glyphs that stand in for icons. */
object Glyphs {
    /** On a phrase's speak button. */
    const val NOTE = "♪"
}
