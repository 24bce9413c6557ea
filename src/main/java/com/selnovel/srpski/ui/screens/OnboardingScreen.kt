/*
 * Runs a four-page setup flow in Compose, driven by one integer page index held in
 * OnboardingScreen. Each question page records one answer through a StudyViewModel choose method
 * and then calls the onNext lambda it was given, which moves to the next page. The record call
 * comes before onNext, so the answer is stored before the page changes. Question draws the shared
 * title and body that the three question pages put above their two buttons.
 */
package com.selnovel.srpski.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selnovel.srpski.model.Address
import com.selnovel.srpski.model.Speaker
import com.selnovel.srpski.study.StudyViewModel
import com.selnovel.srpski.ui.PrimaryButton
import com.selnovel.srpski.ui.QuietButton

/**
 * Setup. A welcome page followed by three questions: how the user refers to
 * themselves (masculine/feminine forms such as "gladan sam"/"gladna sam"),
 * whether they mostly use "ti" or "vi", and whether cards should ask them to
 * speak out loud. The last answer marks onboarding as done.
 */
@Composable
fun OnboardingScreen(vm: StudyViewModel, onDone: () -> Unit) {
    // The page index is held with remember, not rememberSaveable, so it goes back to 0, the
    // welcome page, whenever this composable enters composition again.
    var step by remember { mutableIntStateOf(0) }

    // The pages are emitted straight into this Column, so they stack vertically. verticalScroll
    // keeps the longer explanations reachable on short screens, where they would otherwise be
    // clipped.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Pages 0 to 2 advance one at a time. Any value of 3 or more shows the last question.
        // onboarded is set to true only after that last answer, so leaving earlier never marks
        // setup as done.
        when (step) {
            0 -> Welcome { step = 1 }
            1 -> SpeakerQuestion(vm) { step = 2 }
            2 -> AddressQuestion(vm) { step = 3 }
            else -> SpeakingQuestion(vm) { vm.prefs.onboarded = true; onDone() }
        }
    }
}

/**
 * Reads and writes no model state. Its only effect is the onNext call, which the caller turns into
 * step = 1.
 */
@Composable
private fun Welcome(onNext: () -> Unit) {
    Text("Selnovel", style = MaterialTheme.typography.displayMedium)
    Spacer(Modifier.height(12.dp))
    Text(
        "Serbian, slowly — the word means \"take it easy\", and it's the most " +
            "useful thing you can say in your first month.",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyLarge,
    )
    Spacer(Modifier.height(20.dp))
    Text(
        "Three quick questions first. They change what you get taught, not just how it looks.",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(Modifier.height(32.dp))
    // The button label is Serbian and the small centred line below it gives the English meaning.
    PrimaryButton("Hajde") { onNext() }
    Spacer(Modifier.height(8.dp))
    Text(
        "(\"let's go\")",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun SpeakerQuestion(model: StudyViewModel, onNext: () -> Unit) {
    Question(
        "How do you refer to yourself?",
        "Serbian marks your own gender when you talk about yourself. A man says " +
            "\"gladan sam\" and \"bio sam\"; a woman says \"gladna sam\" and \"bila sam\". " +
            "You'll only ever be taught the one you'd actually use.",
    )
    // Calling chooseSpeaker before onNext means the choice is recorded while this page is still
    // showing. Both buttons take the same path and differ only in the Speaker value they pass.
    PrimaryButton("Gladan sam — masculine") {
        model.chooseSpeaker(Speaker.MASCULINE); onNext()
    }
    Spacer(Modifier.height(10.dp))
    QuietButton("Gladna sam — feminine") {
        model.chooseSpeaker(Speaker.FEMININE); onNext()
    }
}

@Composable
private fun AddressQuestion(model: StudyViewModel, onNext: () -> Unit) {
    Question(
        "Who are you mostly talking to?",
        "\"Ti\" is for a partner, friends and anyone your own age. \"Vi\" is the " +
            "polite form for elders and strangers — including, at first, a partner's " +
            "parents. Cards that change will use whichever you pick, and both forms " +
            "are always shown when you browse a pack.",
    )
    // As with the speaker page, each button passes one Address value and then advances.
    // PrimaryButton and QuietButton differ only in emphasis, not in what they do.
    PrimaryButton("Ti — partner, friends") {
        model.chooseAddress(Address.TI); onNext()
    }
    Spacer(Modifier.height(10.dp))
    QuietButton("Vi — being polite") {
        model.chooseAddress(Address.VI); onNext()
    }
}

@Composable
private fun SpeakingQuestion(model: StudyViewModel, onNext: () -> Unit) {
    Question(
        "Will you say things out loud?",
        "Some cards will ask you to speak before revealing the answer, then play " +
            "it so you can compare. It's the fastest route to actually being able to " +
            "talk — but it needs somewhere you don't mind making noise.",
    )
    // For this page, onNext is the caller's lambda that sets onboarded and calls onDone. So
    // chooseSpeaking runs first, and both the "yes" and "no" answers finish setup.
    PrimaryButton("Yes, push me to speak") {
        model.chooseSpeaking(true); onNext()
    }
    Spacer(Modifier.height(10.dp))
    QuietButton("Keep it silent for now") {
        model.chooseSpeaking(false); onNext()
    }
}

/**
 * Has no layout of its own. Its texts and the trailing 28.dp spacer go into the caller's Column,
 * so the buttons that follow sit directly beneath the body text.
 */
@Composable
private fun Question(title: String, body: String) {
    Text(title, style = MaterialTheme.typography.headlineMedium)
    Spacer(Modifier.height(14.dp))
    Text(
        body,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(Modifier.height(28.dp))
}
