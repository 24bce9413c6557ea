package com.selnovel.srpski.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selnovel.srpski.model.Card
import com.selnovel.srpski.review.Drill
import com.selnovel.srpski.review.Grade
import com.selnovel.srpski.speech.Voice
import com.selnovel.srpski.study.Answers
import com.selnovel.srpski.study.StudyViewModel
import com.selnovel.srpski.ui.ListenControls
import com.selnovel.srpski.ui.NoteBox
import com.selnovel.srpski.ui.PrimaryButton
import com.selnovel.srpski.ui.QuietButton
import com.selnovel.srpski.ui.ScreenHeader
import com.selnovel.srpski.ui.SerbianText

/**
 * Runs vm.current one step at a time, one view per drill. System back is handled in SelnovelApp,
 * so there is no BackHandler here.
 */
@Composable
fun SessionScreen(vm: StudyViewModel, voice: Voice, onExit: () -> Unit) {
    val step = vm.current
    // The back arrow leaves the same way as "Back home": end the session, then navigate.
    val exit = { vm.endSession(); onExit() }

    Column(Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 12.dp)) {
        ScreenHeader("Session", step?.let { "Step ${vm.position + 1} of ${vm.queue.size}" }, exit)
        if (step == null) {
            Finished(vm, exit)
        } else {
            LinearProgressIndicator({ vm.position.toFloat() / vm.queue.size }, Modifier.fillMaxWidth().height(4.dp))
            Spacer(Modifier.height(16.dp))
            // Keyed on position and step, so options, tiles, typed text and verdicts all start fresh
            // for each step, and stay put while it is shown. Both completeIntro and grade move
            // position on.
            key(vm.position, step) {
                when (step.drill) {
                    Drill.INTRO -> Intro(step.card, vm, voice)
                    Drill.LISTEN -> Listen(step.card, vm, voice)
                    Drill.BUILD -> Build(step.card, vm, voice)
                    Drill.PRODUCE -> Produce(step.card, vm, voice)
                    Drill.SPEAK -> Speak(step.card, vm, voice)
                }
            }
        }
    }
}

@Composable
private fun Intro(card: Card, vm: StudyViewModel, voice: Voice) {
    val text = vm.textFor(card)
    // An intro is not an answer: it only queues the card as a build drill.
    DrillFrame(actions = { PrimaryButton("Got it") { vm.completeIntro() } }) {
        Label("New phrase")
        Column(
            Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            SerbianText(text)
            Text(card.en, Modifier.fillMaxWidth(), style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
            card.literal?.let { Hint("literally: $it") }
        }
        ListenControls(text, voice)
        card.note?.let { NoteBox(it) }
    }
}

@Composable
private fun Listen(card: Card, vm: StudyViewModel, voice: Voice) {
    val text = vm.textFor(card)
    val options = remember { vm.meaningOptionsFor(card) }
    var verdict by remember { mutableStateOf<Answers.Verdict?>(null) }
    // Heard once as the step appears; ListenControls replay it.
    LaunchedEffect(card, text) { voice.speak(text) }

    DrillFrame(actions = { verdict?.let { ContinueButton(vm, it) } }) {
        Label("What does it mean?")
        ListenControls(text, voice)
        options.forEach { option ->
            QuietButton(label = option, enabled = verdict == null, onClick = {
                verdict = if (option == card.en) Answers.Verdict.CORRECT else Answers.Verdict.WRONG
                voice.speak(text)
            })
        }
        verdict?.let {
            Result(text, it)
            Hint(card.en)
        }
    }
}

@Composable
private fun Build(card: Card, vm: StudyViewModel, voice: Voice) {
    val text = vm.textFor(card)
    val bank = remember { vm.tilesFor(card) }
    // Placed tiles are indices into the bank, so a word that appears twice is still two tiles.
    val placed = remember { mutableStateListOf<Int>() }
    var verdict by remember { mutableStateOf<Answers.Verdict?>(null) }
    val open = verdict == null

    DrillFrame(actions = {
        val v = verdict
        if (v != null) ContinueButton(vm, v)
        else PrimaryButton("Check", enabled = placed.isNotEmpty()) {
            verdict = Answers.judge(placed.joinToString(" ") { bank[it] }, text)
            voice.speak(text)
        }
    }) {
        Label("Build it in Serbian")
        Prompt(card.en)
        // The sentence so far; tapping a placed tile sends it back to the bank.
        TileRow(
            Modifier.heightIn(min = 56.dp)
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                .padding(8.dp),
        ) {
            placed.forEach { i -> Button(onClick = { placed.remove(i) }, enabled = open) { Text(bank[i]) } }
        }
        TileRow {
            bank.indices.filterNot { it in placed }.forEach { i ->
                OutlinedButton(onClick = { placed.add(i) }, enabled = open) { Text(bank[i]) }
            }
        }
        verdict?.let { Result(text, it) }
    }
}

@Composable
private fun Produce(card: Card, vm: StudyViewModel, voice: Voice) {
    val text = vm.textFor(card)
    var typed by remember { mutableStateOf("") }
    var verdict by remember { mutableStateOf<Answers.Verdict?>(null) }

    DrillFrame(actions = {
        val v = verdict
        if (v != null) ContinueButton(vm, v)
        else PrimaryButton("Check", enabled = typed.isNotBlank()) {
            verdict = Answers.judge(typed, text)
            voice.speak(text)
        }
    }) {
        Label("Type it in Serbian")
        Prompt(card.en)
        OutlinedTextField(
            typed, { typed = it }, Modifier.fillMaxWidth(),
            enabled = verdict == null, label = { Text("In Serbian") }, singleLine = true,
        )
        verdict?.let { Result(text, it) }
    }
}

@Composable
private fun Speak(card: Card, vm: StudyViewModel, voice: Voice) {
    val text = vm.textFor(card)
    var revealed by remember { mutableStateOf(false) }

    DrillFrame(actions = {
        if (!revealed) {
            PrimaryButton("Reveal") { revealed = true; voice.speak(text) }
        } else {
            // The learner grades their own attempt; vm.grade requeues an Again.
            val grades = listOf(Grade.AGAIN to "Again", Grade.HARD to "Hard", Grade.GOOD to "Good", Grade.EASY to "Easy")
            grades.chunked(2).forEach { pair ->
                Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    pair.forEach { (grade, label) ->
                        Box(Modifier.weight(1f)) { QuietButton(label = label, onClick = { vm.grade(grade) }) }
                    }
                }
            }
        }
    }) {
        Label("Say it")
        Prompt(card.en)
        Hint("Say it out loud, then reveal.")
        if (revealed) {
            SerbianText(text)
            ListenControls(text, voice)
        }
    }
}

@Composable
private fun Finished(vm: StudyViewModel, onDone: () -> Unit) {
    // An empty queue here means the session had nothing in it from the start.
    val summary = if (vm.queue.isEmpty()) "Nothing to study right now."
    else "Done: ${count(vm.answered, "answer")}, ${count(vm.stumbles, "stumble")}."
    DrillFrame(actions = { PrimaryButton("Back home", onClick = onDone) }) {
        Spacer(Modifier.height(24.dp))
        Prompt(summary)
    }
}

// --- Shared pieces ------------------------------------------------------------------------------

/** Scrolling content above, buttons pinned below. */
@Composable
private fun DrillFrame(actions: @Composable () -> Unit, body: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = body,
        )
        Spacer(Modifier.height(12.dp))
        actions()
        Spacer(Modifier.height(4.dp))
    }
}

/** Word tiles, wrapping onto as many lines as they need. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TileRow(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    FlowRow(
        Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) { content() }
}

/** The verdict line, then the right Serbian. */
@Composable
private fun Result(text: String, verdict: Answers.Verdict) {
    val (line, color) = when (verdict) {
        Answers.Verdict.CORRECT -> "Right." to MaterialTheme.colorScheme.primary
        Answers.Verdict.CLOSE -> "Close — mind the diacritics." to MaterialTheme.colorScheme.tertiary
        Answers.Verdict.WRONG -> "Not quite." to MaterialTheme.colorScheme.error
    }
    Text(line, Modifier.fillMaxWidth(), color = color, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
    SerbianText(text)
}

@Composable
private fun ContinueButton(vm: StudyViewModel, verdict: Answers.Verdict) {
    // Close answers count as hard; wrong ones as again, which vm.grade requeues.
    val grade = when (verdict) {
        Answers.Verdict.CORRECT -> Grade.GOOD
        Answers.Verdict.CLOSE -> Grade.HARD
        Answers.Verdict.WRONG -> Grade.AGAIN
    }
    PrimaryButton("Continue") { vm.grade(grade) }
}

@Composable
private fun Label(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
}

@Composable
private fun Prompt(text: String) {
    Text(text, Modifier.fillMaxWidth(), style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
}

@Composable
private fun Hint(text: String) {
    Text(text, Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
}

// 1 answer, 2 answers, 0 stumbles.
private fun count(n: Int, word: String): String = if (n == 1) "$n $word" else "$n ${word}s"
