/*
 * Lists every screen the UI can show; most are singletons, while the two detail screens carry the
 * Frame or Pack to display.
 */
package com.selnovel.srpski.ui

import com.selnovel.srpski.model.Frame
import com.selnovel.srpski.model.Pack

/**
 * Because the interface is sealed, a when over Screen can cover all cases without an else branch.
 */
sealed interface Screen {
    data object Onboarding : Screen
    data object Home : Screen
    data object Session : Screen
    data object Packs : Screen
    data object Sounds : Screen
    data object Frames : Screen
    data class FrameDetail(val frame: Frame) : Screen
    data class PackDetail(val pack: Pack) : Screen
    data object Settings : Screen
}
