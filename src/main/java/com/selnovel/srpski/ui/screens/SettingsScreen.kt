/*
 * Builds the settings screen, reading every learner choice from StudyViewModel and sending each
 * change back through its choose methods, so the chips and the slider always show the view model's
 * values. The remembered state holds only screen-level details: the status line, a flag that marks
 * an update check as running, and whether the reset dialog is open. The update button runs
 * fetchLatest, then isNewer, then download, then install in a coroutine, and stops with a message
 * at the first step that fails. VoiceStatus turns the speech engine's state into a line of text or
 * a note, and Section spaces out the headings.
 */
package com.selnovel.srpski.ui.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.selnovel.srpski.data.Prefs
import com.selnovel.srpski.model.Address
import com.selnovel.srpski.model.Speaker
import com.selnovel.srpski.speech.Voice
import com.selnovel.srpski.study.StudyViewModel
import com.selnovel.srpski.ui.NoteBox
import com.selnovel.srpski.ui.QuietButton
import com.selnovel.srpski.ui.ScreenHeader
import com.selnovel.srpski.update.Updater
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun SettingsScreen(
    vm: StudyViewModel,
    voice: Voice,
    onBack: () -> Unit,
) {
    // One context serves two jobs: it builds the Updater and it starts the system text-to-speech
    // settings activity.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps one Updater for as long as the screen stays composed, so a recomposition does
    // not build a new one.
    val updater = remember { Updater(context) }
    // Null hides the message row. Both the voice-settings button and the update check write here,
    // so the latest message replaces any earlier one.
    var updateMessage by remember { mutableStateOf<String?>(null) }
    // Set to true before the coroutine starts and back to false after its result is known. While
    // true, the button is disabled and its label changes, so a second check can't start during the
    // first.
    var checking by remember { mutableStateOf(false) }
    // The dialog that this flag controls is drawn after the Column, outside the scrolling content.
    var confirmReset by remember { mutableStateOf(false) }

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 12.dp),
    ) {
        ScreenHeader(title = "Settings", onBack = onBack)

        // --- who am I speaking as -------------------------------------
        Section("How you refer to yourself")
        Text(
            "Decides whether you're taught \"gladan sam\" or \"gladna sam\".",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each chip's highlight comes from vm.speaker, so after a tap the highlight moves only
            // once the view model reports the new speaker.
            FilterChip(
                selected = vm.speaker == Speaker.MASCULINE,
                onClick = { vm.chooseSpeaker(Speaker.MASCULINE) },
                label = { Text("Male") },
            )
            FilterChip(
                selected = vm.speaker == Speaker.FEMININE,
                onClick = { vm.chooseSpeaker(Speaker.FEMININE) },
                label = { Text("Female") },
            )
        }

        // --- tone ----------------------------------------------------
        Section("Who you're mostly speaking to")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Works like the speaker pair, but compares against vm.address and changes it through
            // chooseAddress.
            FilterChip(
                selected = vm.address == Address.TI,
                onClick = { vm.chooseAddress(Address.TI) },
                label = { Text("Family & friends (ti)") },
            )
            FilterChip(
                selected = vm.address == Address.VI,
                onClick = { vm.chooseAddress(Address.VI) },
                label = { Text("Strangers & elders (vi)") },
            )
        }

        // --- speaking out loud ---------------------------------------
        Section("Speaking out loud")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The two chips use vm.speakingEnabled and its negation, so exactly one of them is
            // highlighted at any time.
            FilterChip(
                selected = vm.speakingEnabled,
                onClick = { vm.chooseSpeaking(true) },
                label = { Text("On") },
            )
            FilterChip(
                selected = !vm.speakingEnabled,
                onClick = { vm.chooseSpeaking(false) },
                label = { Text("Off") },
            )
        }

        // --- pace ---------------------------------------------------
        Section("New cards per session: ${vm.newPerSession}")
        Text(
            "More new material means more reviews in a few days' time. Six is a " +
                "pace you can hold for months.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // 17 inner steps between the two ends give 19 stops, one for each whole number from 2 to
        // 20. A stop can come back a hair under its number (12.999999), so roundToInt() lands on
        // the value the user picked.
        Slider(
            value = vm.newPerSession.toFloat(),
            onValueChange = { vm.chooseNewPerSession(it.roundToInt()) },
            valueRange = Prefs.MIN_NEW_PER_SESSION.toFloat()..Prefs.MAX_NEW_PER_SESSION.toFloat(),
            steps = 17,
        )

        // --- voice ---------------------------------------------------
        Section("Voice")
        VoiceStatus(voice)
        Spacer(Modifier.height(10.dp))
        QuietButton(label = "Open Android voice settings", onClick = {
            try {
                // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an
                // activity. If no app handles this action, startActivity throws
                // ActivityNotFoundException, and the catch shows the message in the status row
                // instead.
                context.startActivity(
                    Intent("com.android.settings.TTS_SETTINGS")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (_: ActivityNotFoundException) {
                updateMessage = "This phone has no text-to-speech settings screen."
            }
        })

        // --- app ----------------------------------------------------
        Section("App")
        // Shows the installed version that isNewer compares fetched releases against.
        Text(
            "Version ${updater.currentVersionName}",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(10.dp))
        QuietButton(
            label = if (checking) "Checking…" else "Check for updates",
            onClick = {
                checking = true
                scope.launch {
                    // The coroutine runs in a scope tied to this composition, so leaving the
                    // screen cancels a check that is still in progress.
                    val release = updater.fetchLatest()
                    // The branches are tested in order. For example, a null release gives
                    // "Couldn't reach the update server.", while a newer release whose download
                    // returns a file calls install and then shows "Installing" followed by that
                    // release's versionName.
                    updateMessage = when {
                        release == null -> "Couldn't reach the update server."

                        !updater.isNewer(release) -> "You're on the latest version."

                        else -> {
                            val file = updater.download(release)
                            if (file == null) "Download failed."
                            else {
                                // install runs before the message string is produced, so the
                                // status line says "Installing…" only after install has been
                                // called.
                                updater.install(file)
                                "Installing ${release.versionName}…"
                            }
                        }
                    }
                    // Clearing the flag here re-enables the button and brings back its normal
                    // label.
                    checking = false
                }
            },
            enabled = !checking,
        )
        // Once a message is set it stays on screen until another message replaces it. Nothing on
        // this screen sets it back to null.
        updateMessage?.let {
            Spacer(Modifier.height(10.dp))
            Text(it, style = MaterialTheme.typography.bodyMedium)
        }

        Spacer(Modifier.height(24.dp))
        // This button only opens the confirmation dialog. Progress is reset only from the dialog's
        // Reset button.
        QuietButton(label = "Reset all progress", onClick = {
            confirmReset = true
        })
        Spacer(Modifier.height(32.dp))
    }

    if (confirmReset) {
        // Tapping outside the dialog and tapping Cancel both just clear the flag. Only Reset calls
        // vm.resetProgress, and it closes the dialog afterwards.
        AlertDialog(
            onDismissRequest = { confirmReset = false },
            title = { Text("Reset all progress?") },
            text = {
                Text(
                    "Every card goes back to brand new and your streak is cleared. " +
                        "This can't be undone."
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    vm.resetProgress()
                    confirmReset = false
                }) { Text("Reset") }
            },
            dismissButton = {
                TextButton(onClick = { confirmReset = false }) { Text("Cancel") }
            },
        )
    }
}

/**
 * Maps each of the four Voice status kinds to what the learner sees. Ready is split by its exact
 * flag: true names the Serbian locale in use, and false explains the fallback voice. For example,
 * a fallback locale whose displayLanguage is Croatian produces "a Croatian one is reading
 * instead".
 */
@Composable
private fun VoiceStatus(voice: Voice) {
    // Binding the status to a local value lets the Ready branch read exact and locale directly
    // through a smart cast.
    when (val status = voice.status.value) {
        is Voice.Status.Loading ->
            Text("Starting up…", style = MaterialTheme.typography.bodyMedium)

        is Voice.Status.Ready -> if (status.exact) {
            Text(
                "Using the Serbian voice (${status.locale}).",
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            NoteBox(
                "No Serbian voice on this phone, so a ${status.locale.displayLanguage} one " +
                    "is reading instead. That's fine for learning — Serbian and Croatian share " +
                    "the same one-letter-one-sound spelling, so the pronunciation is right; only " +
                    "the accent differs. Installing Serbian voice data in Android's settings will " +
                    "switch it over automatically."
            )
        }

        is Voice.Status.NoVoice ->
            NoteBox(
                "Your text-to-speech engine has no Serbian, Croatian or Bosnian voice " +
                    "installed, so the app is silent. Open Android's voice settings below " +
                    "and add one — Google Text-to-Speech offers Serbian and Croatian as " +
                    "downloadable languages."
            )

        is Voice.Status.NoEngine ->
            NoteBox(
                "No text-to-speech engine found on this phone at all. Installing Google " +
                    "Text-to-Speech from the Play Store will give the app a voice."
            )
    }
}

/**
 * Puts 24dp of space above each heading and 8dp below it, so every section is spaced the same way.
 * The title comes from the caller and can include live values, such as the current new-cards
 * count.
 */
@Composable
private fun Section(title: String) {
    Spacer(Modifier.height(24.dp))
    Text(title, style = MaterialTheme.typography.titleLarge)
    Spacer(Modifier.height(8.dp))
}
