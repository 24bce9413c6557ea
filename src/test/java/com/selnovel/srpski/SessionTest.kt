package com.selnovel.srpski

import com.selnovel.srpski.data.ALL_CARDS
import com.selnovel.srpski.data.Prefs
import com.selnovel.srpski.review.Drill
import com.selnovel.srpski.review.Step
import com.selnovel.srpski.study.Answers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 3: a session introduces, drills, requeues a miss, saves grades and counts itself. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SessionTest {
    @Test
    fun introBuildRightThenWrongThenBackHome() {
        val ui = Ui().onboard()
        ui.tap("Start — 6 new")
        val first = ui.vm.current!!.card
        assertEquals(Drill.INTRO, ui.vm.current!!.drill)
        ui.tap("Got it")
        assertEquals(Step(first, Drill.BUILD), ui.vm.current)
        Answers.words(ui.vm.textFor(first)).forEach { ui.tap(it, last = true) }
        ui.tap("Check")
        assertTrue(ui.has("Right."))
        ui.tap("Continue")

        val second = ui.vm.current!!.card
        ui.tap("Got it")
        val t = ui.texts()
        val bank = t.subList(t.indexOf(second.en) + 1, t.indexOf("Check"))
        ui.tap(bank.first { it !in Answers.words(ui.vm.textFor(second)) }, last = true)
        ui.tap("Check")
        assertTrue(ui.has("Not quite."))
        ui.tap("Continue")
        assertTrue(Step(second, Drill.BUILD) in ui.vm.queue.drop(ui.vm.position))

        ui.back()
        assertTrue(ui.has("1 sessions so far."))
        assertTrue(ui.has("Start — 1 to review"))
        assertEquals(ALL_CARDS.size - 2, ui.vm.unseenCount())
        val saved = Prefs(RuntimeEnvironment.getApplication()).loadStates()
        assertEquals(setOf(first.id, second.id), saved.keys)
    }
}
