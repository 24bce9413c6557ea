/*
 * Builds the home screen from a StudyViewModel. It reads the due, unseen and known counts on each
 * composition and shows them as three tiles. When anything is due or new, a primary button starts
 * a study session. The other buttons only forward to navigation callbacks supplied by the caller.
 * A footer appears once the completed-session count is above zero.
 */
package com.selnovel.srpski.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selnovel.srpski.study.StudyViewModel
import com.selnovel.srpski.ui.PrimaryButton
import com.selnovel.srpski.ui.QuietButton
import com.selnovel.srpski.ui.StatTile
import java.time.LocalTime

@Composable
fun HomeScreen(
    vm: StudyViewModel,
    onStartSession: () -> Unit,
    onOpenPacks: () -> Unit,
    onOpenFrames: () -> Unit,
    onOpenSounds: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    val due = vm.dueCount()
    val unseenCount = vm.unseenCount()
    // The "new today" figure is capped at the per-session limit, so 40 unseen items with
    // newPerSession at 10 shows 10; the uncapped count is kept for the empty-state check below.
    val unseen = unseenCount.coerceAtMost(vm.newPerSession)
    // This check uses the uncapped unseen count, so the start button stays visible while any
    // unseen item exists, regardless of the per-session cap.
    val nothingDueNorNew = due == 0 && unseenCount == 0

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 22.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(greeting(), style = MaterialTheme.typography.displayMedium)
        Text(
            "Selnovel — Serbian, a bit at a time",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        Spacer(Modifier.height(28.dp))

        // Each tile has weight 1f, so the three split the row width equally after the 10 dp gaps.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            StatTile(due.toString(), "due now", Modifier.weight(1f))
            StatTile(unseen.toString(), "new today", Modifier.weight(1f))
            StatTile(vm.knownCount().toString(), "sticking", Modifier.weight(1f))
        }

        Spacer(Modifier.height(24.dp))

        if (nothingDueNorNew) {
            Text(
                "Nothing due, and you've met everything in the app. Come back tomorrow — or work a pack directly.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            )
        } else {
            // Reviews take priority in the label: with 3 due and 10 new it reads "Start — 3 to
            // review", and the new count appears only when nothing is due.
            val label = if (due > 0) "Start — $due to review" else "Start — $unseen new"
            // vm.startSession() runs before onStartSession(), so the session state is set before
            // navigation happens.
            PrimaryButton(label, onClick = { vm.startSession(); onStartSession() })
            Spacer(Modifier.height(8.dp))
            Text(
                "About ten minutes.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        Spacer(Modifier.height(28.dp))
        QuietButton("Phrases by situation", onClick = onOpenPacks)
        Spacer(Modifier.height(10.dp))
        QuietButton("Pattern drills", onClick = onOpenFrames)
        Spacer(Modifier.height(10.dp))
        QuietButton("Sounds & alphabet", onClick = onOpenSounds)
        Spacer(Modifier.height(10.dp))
        QuietButton("Settings", onClick = onOpenSettings)

        Spacer(Modifier.height(24.dp))
        // The footer stays hidden until at least one session is recorded, so a first-time user
        // never sees "0 sessions so far."
        if (vm.prefs.sessionsDone > 0) {
            Text(
                "${vm.prefs.sessionsDone} sessions so far.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Maps the device's current local hour to a greeting: 4–10, 11–17 and 18–22 each get their own
 * phrase, and the hours 23 through 3 fall to the else branch, so hour 2 gives "Laku noć".
 */
private fun greeting(): String {
    return when (LocalTime.now().hour) {
        in 4..10 -> "Dobro jutro"
        in 11..17 -> "Dobar dan"
        in 18..22 -> "Dobro veče"
        else -> "Laku noć"
    }
}
