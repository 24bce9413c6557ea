/*
 * Builds the Compose UI around one Voice owned by this activity: it is created before setContent,
 * passed to SelnovelApp, stopped whenever the activity leaves the screen and shut down on destroy.
 */
package com.selnovel.srpski

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import com.selnovel.srpski.speech.Voice
import com.selnovel.srpski.ui.SelnovelApp
import com.selnovel.srpski.ui.theme.SelnovelTheme

class MainActivity : ComponentActivity() {
    private lateinit var voice: Voice

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        voice = Voice(this)
        setContent {
            SelnovelTheme {
                SelnovelApp(voice)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        voice.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        voice.shutdown()
    }
}
