/*
 * Sets each choice on Settings and checks that Prefs stores it. It touches each slider stop from 2
 * to 20. It checks that reset needs confirmation, clears states and the session count, and keeps
 * the choices. It checks that a missing voice-settings screen is reported. Finally it runs a stub
 * update server as a child python3 process to produce each update outcome, ending with an install
 * intent through the app's file provider.
 */
package com.selnovel.srpski

import android.content.Intent
import com.selnovel.srpski.data.Prefs
import com.selnovel.srpski.model.Address
import com.selnovel.srpski.model.Speaker
import com.selnovel.srpski.review.CardState
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Settings are stored, progress resets only on confirm, and the update check reports each outcome. */
@RunWith(RobolectricTestRunner::class)
// A common phone width, on which the slider's stop for 13 reports 12.999999.
@Config(qualifiers = "w360dp-h2000dp")
class SettingsTest {
    /**
     * The test's Application; Prefs over it shares storage with the activity each Ui starts.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = Prefs(app)
    /**
     * onboard picks masculine, ti and speaking on, so Female, vi and Off below are real changes.
     */
    private fun settings() = Ui().onboard().apply { tap("Settings") }

    @Test
    fun choicesAreStoredAndResetKeepsThem() {
        // Seeded before the Ui starts, so the view model loads them and the reset has something to
        // clear.
        prefs.saveStates(mapOf("x" to CardState(reps = 1)))
        prefs.sessionsDone = 2
        val ui = settings()
        assertTrue(ui.has("Version 1.0"))
        listOf("Female", "Strangers & elders (vi)", "Off").forEach(ui::tap)
        // A finger on each of the slider's stops picks that stop's number.
        val picked = (0..18).map { ui.touchSlider(it / 18f); ui.vm.newPerSession }
        assertEquals((2..20).toList(), picked)
        // slide passes the value 10 straight to SetProgress after the touch loop ended on 20.
        ui.slide(10f)
        assertTrue(ui.has("New cards per session: 10"))
        fun stored() = listOf(prefs.speaker, prefs.address, prefs.speakingEnabled, prefs.newPerSession)
        val chosen = listOf(Speaker.FEMININE, Address.VI, false, 10)
        assertEquals(chosen, stored())

        ui.tap("Reset all progress")
        // Cancel closes the dialog without touching progress, so sessionsDone stays 2.
        ui.tap("Cancel")
        assertFalse(ui.has("Reset all progress?"))
        assertEquals(2, prefs.sessionsDone)
        ui.tap("Reset all progress")
        assertTrue(ui.has("Reset all progress?"))
        ui.tap("Reset")
        assertEquals(0, prefs.sessionsDone)
        // Both the stored states and the view model's in-memory map are emptied.
        assertTrue(prefs.loadStates().isEmpty() && ui.vm.states.isEmpty())
        // The settings chosen above survive the reset unchanged.
        assertEquals(chosen, stored())
    }

    @Test
    fun missingVoiceSettingsScreenIsReported() {
        val ui = settings()
        // With checkActivities on, startActivity throws when no activity resolves the intent,
        // which produces the missing-screen message.
        shadowOf(app).checkActivities(true)
        ui.tap("Open Android voice settings")
        assertTrue(ui.has("This phone has no text-to-speech settings screen."))
    }

    @Test
    fun updateCheckReportsEachOutcome() {
        val ui = settings()
        // waitFor polls for up to 15 seconds because the check runs off the main thread.
        fun check(message: String) { ui.tap("Check for updates"); ui.waitFor(message) }
        // No server is running yet, so the check cannot connect.
        check("Couldn't reach the update server.")
        val apk = File.createTempFile("selnovel", ".apk").apply { writeText("new app") }
        // Offering 1.0, the version Settings shows, counts as up to date.
        serve("1.0", apk) { check("You're on the latest version.") }
        // The server is given a path that does not exist, so the download fails.
        serve("1.1", File("$apk.missing")) { check("Download failed.") }
        serve("1.1", apk) { check("Installing 1.1…") }

        // Only the last outcome starts an activity, the install view read here.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("content://com.selnovel.srpski.fileprovider", "${intent.data!!.scheme}://${intent.data!!.authority}")
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The download is written to the cache under updates, named by the offered version.
        assertEquals("new app", File(app.cacheDir, "updates/selnovel-1.1.apk").readText())
        apk.delete()
    }

    /** Runs [body] while stubs/update_server.py offers [version] with [file]. */
    private fun serve(version: String, file: File, body: () -> Unit) {
        // The server gets a fixed port and is told which version and file to offer.
        val server = ProcessBuilder("python3", "stubs/update_server.py", "--port", "8765", "--version", version, "--file", "$file")
            .redirectErrorStream(true).start()
        try {
            // Blocks until the server's first line. Because stderr is merged in, a startup error
            // appears in the failure message.
            val line = server.inputStream.bufferedReader().readLine()
            check(line?.startsWith("update server on") == true) { "update server did not start: $line" }
            body()
        } finally {
            // finally stops the server even when body fails, and waitFor lets it exit before the
            // next serve starts another.
            server.destroy()
            server.waitFor()
        }
    }
}
