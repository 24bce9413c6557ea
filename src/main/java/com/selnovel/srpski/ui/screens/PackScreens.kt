/*
 * Renders the phrase pack list and one pack's phrase detail with Jetpack Compose. PacksScreen
 * walks PACKS and, for each pack, counts cards whose entry in vm.states has isNew set to false.
 * PackRow shows that count as a fraction and a progress bar, and a tap passes the Pack to
 * onOpenPack. PackDetailScreen lists the pack's cards through PhraseRow, using the view model's
 * current speaker and address. Its button starts a pack session on the view model before calling
 * onStartSession.
 */
package com.selnovel.srpski.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selnovel.srpski.data.PACKS
import com.selnovel.srpski.model.Address
import com.selnovel.srpski.model.Card
import com.selnovel.srpski.model.Pack
import com.selnovel.srpski.model.Speaker
import com.selnovel.srpski.speech.Voice
import com.selnovel.srpski.study.StudyViewModel
import com.selnovel.srpski.ui.PrimaryButton
import com.selnovel.srpski.ui.ScreenHeader

@Composable
fun PacksScreen(vm: StudyViewModel, onOpenPack: (Pack) -> Unit, onBack: () -> Unit) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 12.dp),
    ) {
        ScreenHeader("Phrases", "Browse anything, any time — nothing is locked.", onBack)
        LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Card ids are the item keys, so rows keep their identity when the list recomposes;
            // Compose's lazy lists require these keys to be unique.
            items(PACKS, key = { it.id }) { pack ->
                // cards that have been reviewed at least once
                val learned = pack.cards.count { vm.states[it.id]?.isNew == false }
                // A card with no entry in vm.states gives null, which is not equal to false, so
                // unseen cards are not counted as learned.
                PackRow(pack, learned) { onOpenPack(pack) }
            }
            item { Spacer(Modifier.height(8.dp)) }
        }
    }
}

/**
 * Draws one tappable pack card with both titles, the learned count over the total, the blurb and a
 * progress bar, all driven by the learned value computed by the caller.
 */
@Composable
private fun PackRow(pack: Pack, learned: Int, onClick: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(14.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(pack.titleSr, style = MaterialTheme.typography.titleLarge)
                Text(pack.titleEn, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            // For example, 3 learned cards in a 12-card pack reads "3/12".
            Text(
                "$learned/${pack.cards.size}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(pack.blurb, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(10.dp))
        LinearProgressIndicator(
            progress = { learned.toFloat() / pack.cards.size.coerceAtLeast(1) },
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp),
        )
    }
}

/**
 * Shows every phrase in the given pack, rendered for the speaker and address currently held by vm,
 * and offers to study the whole pack.
 */
@Composable
fun PackDetailScreen(pack: Pack, vm: StudyViewModel, voice: Voice, onStartSession: () -> Unit, onBack: () -> Unit) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 12.dp),
    ) {
        ScreenHeader(pack.titleSr, pack.titleEn, onBack)
        // Weight 1 makes the list fill only the height that is left, so the study button below
        // stays on screen however many cards there are.
        LazyColumn(Modifier.weight(1f), contentPadding = PaddingValues(bottom = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(pack.cards, key = { it.id }) { PhraseRow(it, vm.speaker, vm.address, voice) }
        }
        Spacer(Modifier.height(12.dp))
        // The session is started before onStartSession navigates away, so it already holds this pack's
        // cards.
        PrimaryButton("Study this pack", onClick = {
            vm.startPackSession(pack.cards)
            onStartSession()
        })
    }
}

/**
 * Renders one phrase: its text for the given speaker and address, the English meaning and any
 * optional extras. It adds a speak button when voice can be used.
 */
@Composable
private fun PhraseRow(card: Card, speaker: Speaker, address: Address, voice: Voice) {
    // The same string is displayed and passed to voice.speak, so what is heard always matches what
    // is shown.
    val text = card.text(speaker, address)
    Column(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
            .padding(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(text, style = MaterialTheme.typography.titleLarge)
                Text(card.en, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
            // Until the voice reports ready, no speak button is drawn, so speak is never called
            // from here before then.
            if (voice.isReady) {
                IconButton(onClick = { voice.speak(text) }) {
                    Text(Glyphs.NOTE, style = MaterialTheme.typography.titleLarge)
                }
            }
        }
        // An alternate form shows only when the card has an srFormal variant. Under TI it offers the
        // srFormal wording, and under VI the plain sr one. With no srFormal, or any other address, nothing
        // extra is shown.
        val alt = when {
            card.srFormal != null && address == Address.TI -> "to an elder: ${card.srFormal}"
            card.srFormal != null && address == Address.VI -> "informally: ${card.sr}"
            else -> null
        }
        if (alt != null) {
            Spacer(Modifier.height(6.dp))
            Text(alt, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
        }
        // The literal translation line appears only when the card has one.
        card.literal?.let { lit ->
            Spacer(Modifier.height(4.dp))
            Text("literally: $lit", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // The note comes last, after a slightly larger gap, and is skipped when the card has none.
        if (card.note != null) {
            Spacer(Modifier.height(8.dp))
            Text(card.note, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}
