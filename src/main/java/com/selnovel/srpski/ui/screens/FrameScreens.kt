/*
 * Two Compose screens for pattern drills: a tappable list of every frame in FRAMES, and a drill
 * for one frame that steps through its fillers in order. FramesScreen only reports the tapped
 * Frame through onOpenFrame. FrameDetailScreen keeps its own index, revealed and showWhy state.
 * For each filler it shows an English prompt, then on Check reveals and speaks the Serbian
 * sentence built by frame.sentence. After that it offers Next, or Start again once the last filler
 * has been revealed.
 */
package com.selnovel.srpski.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selnovel.srpski.data.FRAMES
import com.selnovel.srpski.model.Frame
import com.selnovel.srpski.speech.Voice
import com.selnovel.srpski.ui.ListenControls
import com.selnovel.srpski.ui.NoteBox
import com.selnovel.srpski.ui.PrimaryButton
import com.selnovel.srpski.ui.QuietButton
import com.selnovel.srpski.ui.ScreenHeader
import com.selnovel.srpski.ui.SerbianText

// --- Pattern drills -----------------------------------------------------------------------------

@Composable
fun FramesScreen(onOpenFrame: (Frame) -> Unit, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 12.dp)) {
        ScreenHeader("Pattern drills", "One sentence, many words — how endings get learned without tables.", onBack)
        LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Rows are keyed by frame id, so Compose tracks rows by identity; LazyColumn rejects
            // duplicate keys, so every id in FRAMES must be unique.
            items(FRAMES, key = { it.id }) { f ->
                Column(
                    Modifier.fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(14.dp))
                        .clickable { onOpenFrame(f) }.padding(16.dp),
                ) {
                    Text(f.pattern, style = MaterialTheme.typography.titleLarge)
                    Spacer(Modifier.height(4.dp))
                    Text(f.patternEn, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                    Spacer(Modifier.height(6.dp))
                    // The count comes straight from the filler list, so a frame with five fillers
                    // shows "5 words".
                    Text("${f.fillers.size} words", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
                }
            }
            // This item is added after the items block, so the note always sits below the last
            // frame.
            item {
                Text(
                    "More patterns (want ← hoću, in ← u, with ← sa…) are in the app's lesson data — add a Frame and it appears here.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

/** The pattern drill: predict the word, then see the whole sentence — and hear it — at once. */
@Composable
fun FrameDetailScreen(frame: Frame, voice: Voice, onBack: () -> Unit) {
    // These three values are held with remember, so they last across recompositions but start over
    // once this screen leaves the composition.
    var index by remember { mutableIntStateOf(0) }
    var revealed by remember { mutableStateOf(false) }
    var showWhy by remember { mutableStateOf(false) }

    // Indexing here needs at least one filler; an empty list would throw. The button logic below
    // never moves index past lastIndex.
    val filler = frame.fillers[index]
    val sentence = frame.sentence(filler)
    // This is true only once the final filler is also revealed. With three fillers, index 2 before
    // Check still shows Check; after Check it shows Start again.
    val isLast = index == frame.fillers.lastIndex && revealed

    Column(Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 12.dp)) {
        ScreenHeader(frame.pattern, frame.patternEn, onBack)
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                "${index + 1} of ${frame.fillers.size}",
                Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(20.dp))
            // The English prompt stays visible both before and after the reveal, so the learner
            // can compare it with the Serbian.
            Text(frame.sentenceEn(filler), Modifier.fillMaxWidth(), style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
            Spacer(Modifier.height(24.dp))
            if (revealed) {
                SerbianText(sentence)
                Spacer(Modifier.height(10.dp))
                // When the filler's form in the sentence differs from its base form, the change is
                // shown as "base → form"; otherwise it is marked as unchanged.
                if (filler.sr != filler.base) {
                    Text("${filler.base}  →  ${filler.sr}", Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
                } else {
                    Text("${filler.base} — unchanged", Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
                }
                Spacer(Modifier.height(18.dp))
                ListenControls(sentence, voice)
            } else {
                Text("Say the whole sentence, then check.", Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
            }
            // showWhy is not tied to index, so an open note stays open through Next and Start
            // again.
            if (showWhy) {
                Spacer(Modifier.height(24.dp))
                NoteBox(frame.note)
            }
        }
        // The bottom button follows the reveal state: Check while hidden, Start again after the
        // last filler is revealed, and Next after any earlier one.
        if (!revealed) {
            // Reveals and speaks the same sentence that SerbianText shows, so the learner hears
            // exactly what appears.
            PrimaryButton("Check") { revealed = true; voice.speak(sentence) }
        } else if (isLast) {
            // Only index and revealed are reset here, so the drill returns to the first filler
            // with its sentence hidden and the why note left as it was.
            PrimaryButton("Start again") { index = 0; revealed = false }
            Spacer(Modifier.height(8.dp))
            QuietButton(if (showWhy) "Hide the why" else "Why does it change?") { showWhy = !showWhy }
        } else {
            // This branch runs only when index is below lastIndex, so the increment stays in
            // range.
            PrimaryButton("Next") { index++; revealed = false }
            Spacer(Modifier.height(8.dp))
            QuietButton(if (showWhy) "Hide the why" else "Why does it change?") { showWhy = !showWhy }
        }
        Spacer(Modifier.height(4.dp))
    }
}
