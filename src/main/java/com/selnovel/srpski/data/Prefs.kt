/*
 * Persists onboarding, learner settings and review progress in one private SharedPreferences file.
 * Each setting is a typed property whose getter supplies a fallback and whose setter writes
 * through with apply(). Enum settings are stored by name, and the session size is clamped on both
 * read and write. All card states travel as one JSON string, encoded and decoded by the same map
 * serializer. resetProgress clears only the progress keys, so the settings outlive it.
 */
package com.selnovel.srpski.data

import android.content.Context
import com.selnovel.srpski.model.Address
import com.selnovel.srpski.model.Speaker
import com.selnovel.srpski.review.CardState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** Everything small that needs to survive a restart. Plain typed accessors over one SharedPrefs file. */
class Prefs(context: Context) {
    private val prefs = context.getSharedPreferences("selnovel_prefs", Context.MODE_PRIVATE)
    /**
     * Lets stored states that carry fields CardState no longer declares still decode, instead of
     * failing.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val statesSerializer: KSerializer<Map<String, CardState>> = MapSerializer(String.serializer(), CardState.serializer())

    var onboarded: Boolean
        get() = prefs.getBoolean(KEY_ONBOARDED, false)
        set(v) {
            prefs.edit().putBoolean(KEY_ONBOARDED, v).apply()
        }

    /**
     * A missing key becomes "", and valueOf throws on any unknown name; runCatching turns either
     * case into MASCULINE.
     */
    var speaker: Speaker
        get() =
            runCatching { Speaker.valueOf(prefs.getString(KEY_SPEAKER, null) ?: "") }
                .getOrDefault(Speaker.MASCULINE)
        set(v) {
            prefs.edit().putString(KEY_SPEAKER, v.name).apply()
        }

    /**
     * Same fallback scheme as speaker, defaulting to TI.
     */
    var address: Address
        get() =
            runCatching { Address.valueOf(prefs.getString(KEY_ADDRESS, null) ?: "") }
                .getOrDefault(Address.TI)
        set(v) {
            prefs.edit().putString(KEY_ADDRESS, v.name).apply()
        }

    /** Hear sentences spoken. Defaults on. */
    var speakingEnabled: Boolean
        get() = prefs.getBoolean(KEY_SPEAKING, true)
        set(v) {
            prefs.edit().putBoolean(KEY_SPEAKING, v).apply()
        }

    /** How many new cards get dealt per session, kept within the allowed range. */
    var newPerSession: Int
        get() = prefs.getInt(KEY_NEW_PER_SESSION, DEFAULT_NEW_PER_SESSION).coerceIn(MIN_NEW_PER_SESSION, MAX_NEW_PER_SESSION)
        set(v) {
            prefs.edit().putInt(KEY_NEW_PER_SESSION, v.coerceIn(MIN_NEW_PER_SESSION, MAX_NEW_PER_SESSION)).apply()
        }

    /** Day of the last session, or -1 if there has been none. */
    var lastSessionDay: Long
        get() = prefs.getLong(KEY_LAST_DAY, -1L)
        set(v) {
            prefs.edit().putLong(KEY_LAST_DAY, v).apply()
        }

    var sessionsDone: Int
        get() = prefs.getInt(KEY_SESSIONS, 0)
        set(v) {
            prefs.edit().putInt(KEY_SESSIONS, v).apply()
        }

    fun loadStates(): Map<String, CardState> {
        val raw = prefs.getString(KEY_STATES, null) ?: return emptyMap()
        // Undecodable JSON also yields an empty map, silently. A corrupt blob then looks like no
        // progress, and the next saveStates overwrites it.
        return runCatching { json.decodeFromString(statesSerializer, raw) }.getOrDefault(emptyMap())
    }

    fun saveStates(states: Map<String, CardState>) {
        // Replaces the whole stored map rather than merging into it, so any state left out of the
        // argument is gone after this call.
        prefs.edit().putString(KEY_STATES, json.encodeToString(statesSerializer, states)).apply()
    }

    /** Wipe progress and start again. Keeps the settings. */
    fun resetProgress() {
        // One edit removes the three progress keys together. Afterwards lastSessionDay reads -1,
        // sessionsDone reads 0 and loadStates returns an empty map.
        prefs
            .edit()
            .remove(KEY_STATES)
            .remove(KEY_LAST_DAY)
            .remove(KEY_SESSIONS)
            .apply()
    }

    companion object {
        /**
         * These strings are the on-disk key names; renaming one loses whatever was stored under
         * the old name.
         */
        private const val KEY_ONBOARDED = "onboarded"
        private const val KEY_SPEAKER = "speaker"
        private const val KEY_ADDRESS = "address"
        private const val KEY_SPEAKING = "speaking_enabled"
        private const val KEY_NEW_PER_SESSION = "new_per_session"
        private const val KEY_LAST_DAY = "last_session_day"
        private const val KEY_SESSIONS = "sessions_done"
        private const val KEY_STATES = "card_states"

        const val DEFAULT_NEW_PER_SESSION = 6
        const val MIN_NEW_PER_SESSION = 2
        const val MAX_NEW_PER_SESSION = 20
    }
}
