package com.selnovel.srpski.speech

import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import java.util.Locale

/**
 * On-device text-to-speech.
 *
 * Which voice was found is exposed as an explicit status, so callers can
 * tell a missing engine or a missing Serbian voice apart from a ready one.
 */
class Voice(context: Context) {

    sealed interface Status {
        data object Loading : Status
        data object NoEngine : Status
        data object NoVoice : Status
        data class Ready(val locale: Locale, val exact: Boolean) : Status
    }

    private var tts: TextToSpeech? = null
    private val _status = mutableStateOf<Status>(Status.Loading)
    val status: State<Status> = _status

    init {
        // The callback fires once the engine is bound; until then the status stays Loading.
        tts = TextToSpeech(context.applicationContext) { code ->
            _status.value = if (code != TextToSpeech.SUCCESS) Status.NoEngine else pickLocale()
        }
    }

    /** Try sr-RS first, then other Serbian, then Croatian and Bosnian (not exact). */
    private fun pickLocale(): Status {
        val engine = tts ?: return Status.NoEngine
        val attempts = listOf(
            Locale("sr", "RS") to true,
            Locale("sr") to true,
            Locale("hr", "HR") to false,
            Locale("hr") to false,
            Locale("bs") to false,
        )
        // The first available locale wins, so list order sets preference; Croatian and Bosnian
        // count as fallbacks, not exact.
        for ((locale, exact) in attempts) {
            val avail = engine.isLanguageAvailable(locale)
            // Only these three results mean usable; missing voice data or an unsupported language
            // is skipped.
            if (avail == TextToSpeech.LANG_AVAILABLE || avail == TextToSpeech.LANG_COUNTRY_AVAILABLE
                || avail == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE
            ) {
                engine.language = locale
                return Status.Ready(locale, exact)
            }
        }
        return Status.NoVoice
    }

    val isReady: Boolean get() = _status.value is Status.Ready

    /** [slow] speaks at 60% speed. */
    fun speak(text: String, slow: Boolean = false) {
        val engine = tts ?: return
        if (!isReady) return
        // The rate is set on every call because the engine keeps the last one: 0.6 slow, 0.95
        // normal.
        engine.setSpeechRate(if (slow) 0.6f else 0.95f)
        // QUEUE_FLUSH cuts off anything still playing.
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, text.hashCode().toString())
    }

    fun stop() {
        tts?.stop()
    }

    fun shutdown() {
        tts?.stop()
        tts?.shutdown()
        tts = null
    }
}
