/*
 * Tests Prefs alone against the Robolectric Application. The new-card count defaults to 6 and is
 * clamped to 2..20. Card states round-trip as a JSON string in the selnovel_prefs file, and a
 * broken string loads as empty. resetProgress clears states, the last session day and the session
 * count while keeping the onboarding answers and choices. Each new Prefs(ctx) rereads what an
 * earlier one wrote.
 */
package com.selnovel.srpski.data

import android.content.Context
import com.selnovel.srpski.model.Address
import com.selnovel.srpski.model.Speaker
import com.selnovel.srpski.review.CardState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefsTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * One state with every field set, so the round trip compares them all.
     */
    private val states = mapOf("f.tata" to CardState(0.4872, 5.1618, due = 9, lastReview = 9, reps = 3, lapses = 2))

    @Test
    fun newPerSessionIsClamped() {
        val p = Prefs(ctx)
        assertEquals(6, p.newPerSession)
        // 50 is clamped to 20, and below it 0 is clamped to 2.
        p.newPerSession = 50; assertEquals(20, p.newPerSession)
        p.newPerSession = 0; assertEquals(2, p.newPerSession)
    }

    @Test
    fun statesRoundTripAndCorruptJsonReadsEmpty() {
        // Nothing stored yet loads as an empty map.
        assertEquals(emptyMap<String, CardState>(), Prefs(ctx).loadStates())
        Prefs(ctx).saveStates(states)
        assertEquals(states, Prefs(ctx).loadStates())
        // Writes, under the file and key Prefs reads, a JSON object cut off mid-value.
        ctx.getSharedPreferences("selnovel_prefs", Context.MODE_PRIVATE).edit()
            .putString("card_states", "{\"f.tata\": {").commit()
        assertEquals(emptyMap<String, CardState>(), Prefs(ctx).loadStates())
    }

    @Test
    fun resetProgressKeepsSettings() {
        val p = Prefs(ctx)
        p.onboarded = true; p.speaker = Speaker.FEMININE; p.address = Address.VI
        p.speakingEnabled = false; p.newPerSession = 12
        p.saveStates(states); p.lastSessionDay = 9; p.sessionsDone = 4
        p.resetProgress()
        val q = Prefs(ctx)
        assertTrue(q.loadStates().isEmpty())
        // -1 is what a cleared last session day reads as.
        assertEquals(-1L, q.lastSessionDay)
        assertEquals(0, q.sessionsDone)
        assertTrue(q.onboarded)
        assertEquals(Speaker.FEMININE, q.speaker)
        assertEquals(Address.VI, q.address)
        assertFalse(q.speakingEnabled)
        assertEquals(12, q.newPerSession)
    }
}
