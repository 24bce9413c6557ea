/*
 * Hosts the app's whole UI as one composable that keeps the current Screen in a single remembered
 * state and draws the matching screen. Every navigation, from a screen callback or the system back
 * button, goes through go, which calls voice.stop before swapping the destination. One
 * StudyViewModel is passed to every screen that takes a view model, and its prefs decide whether
 * the app opens on Home or Onboarding.
 */
package com.selnovel.srpski.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selnovel.srpski.speech.Voice
import com.selnovel.srpski.study.StudyViewModel
import com.selnovel.srpski.ui.screens.FrameDetailScreen
import com.selnovel.srpski.ui.screens.FramesScreen
import com.selnovel.srpski.ui.screens.HomeScreen
import com.selnovel.srpski.ui.screens.OnboardingScreen
import com.selnovel.srpski.ui.screens.PackDetailScreen
import com.selnovel.srpski.ui.screens.PacksScreen
import com.selnovel.srpski.ui.screens.SessionScreen
import com.selnovel.srpski.ui.screens.SettingsScreen
import com.selnovel.srpski.ui.screens.SoundsScreen

/**
 * Jednostavna ekranska-stack navigacija (bez tranzicija).
 */
@Composable
fun SelnovelApp(voice: Voice) {
    val vm: StudyViewModel = viewModel()
    // The onboarded flag is read only when this state is first created, so a later change to prefs
    // does not move the user by itself.
    val screenState = remember {
        mutableStateOf<Screen>(if (vm.prefs.onboarded) Screen.Home else Screen.Onboarding)
    }
    val screen = screenState.value

    // Home and Onboarding are the roots, so the handler is disabled there and back presses fall
    // through to the system.
    val canGoBack = screen != Screen.Home && screen != Screen.Onboarding
    BackHandler(enabled = canGoBack) {
        // Detail screens step back to their list, and every other screen returns to Home.
        when (screenState.value) {
            is Screen.PackDetail -> go(voice, screenState, Screen.Packs)
            is Screen.FrameDetail -> go(voice, screenState, Screen.Frames)
            is Screen.Session -> {
                // Only the back-press path calls endSession, while SessionScreen's own finish
                // callback just navigates.
                vm.endSession()
                go(voice, screenState, Screen.Home)
            }
            else -> go(voice, screenState, Screen.Home)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding()
    ) {
        // PackDetail and FrameDetail carry their pack or frame inside the Screen value, and the
        // smart cast exposes it as screen.pack or screen.frame.
        when (screen) {
            is Screen.Onboarding -> OnboardingScreen(vm) { go(voice, screenState, Screen.Home) }
            is Screen.Home -> HomeScreen(
                vm = vm,
                onStartSession = { go(voice, screenState, Screen.Session) },
                onOpenPacks = { go(voice, screenState, Screen.Packs) },
                onOpenFrames = { go(voice, screenState, Screen.Frames) },
                onOpenSounds = { go(voice, screenState, Screen.Sounds) },
                onOpenSettings = { go(voice, screenState, Screen.Settings) },
            )
            is Screen.Session -> SessionScreen(vm, voice) { go(voice, screenState, Screen.Home) }
            is Screen.Packs -> PacksScreen(vm, onOpenPack = { pack -> go(voice, screenState, Screen.PackDetail(pack)) }, onBack = { go(voice, screenState, Screen.Home) })
            is Screen.PackDetail -> PackDetailScreen(screen.pack, vm, voice, onStartSession = { go(voice, screenState, Screen.Session) }, onBack = { go(voice, screenState, Screen.Packs) })
            is Screen.Frames -> FramesScreen(onOpenFrame = { frame -> go(voice, screenState, Screen.FrameDetail(frame)) }, onBack = { go(voice, screenState, Screen.Home) })
            is Screen.FrameDetail -> FrameDetailScreen(screen.frame, voice, onBack = { go(voice, screenState, Screen.Frames) })
            is Screen.Sounds -> SoundsScreen(voice, onBack = { go(voice, screenState, Screen.Home) })
            is Screen.Settings -> SettingsScreen(vm, voice, onBack = { go(voice, screenState, Screen.Home) })
        }
    }
}

/**
 * Speech is stopped before the state changes, so audio from the screen being left is halted on
 * every transition.
 */
private fun go(voice: Voice, state: MutableState<Screen>, dest: Screen) {
    voice.stop()
    state.value = dest
}
