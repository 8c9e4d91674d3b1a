/*
 * Checks under Robolectric the order in which TaskChain hands tasks to its listener. Each test
 * calls start on a fresh activity, which records every task callback and the final completion in
 * log, then calls nextTask and compares log after each step. Interstitial types are expected to
 * pass without a listener call. nextTask is expected to move on only when it names the task now
 * waiting.
 */
package com.jallenia.ad.taskchain

import android.app.Activity
import com.jallenia.ad.taskchain.listener.TaskChainListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskChainTest {
    private val log = ArrayList<String>()

    private fun start(vararg tasks: TaskType): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        TaskChain.setTask(activity, tasks.toList(), object : TaskChainListener {
            override fun task(type: TaskType) {
                log.add(type.name)
            }

            override fun taskComplete() {
                log.add("complete")
            }
        })
        TaskChain.startTask(activity)
        return activity
    }

    @Test
    fun runsInOrderPassingInterstitialsAndWaitingForTheTaskOwnType() {
        val a = start(TaskType.INTERSTITIAL_1, TaskType.CUSTOM_1, TaskType.INTERSTITIAL_2, TaskType.PRIVACY)
        assertEquals(listOf("CUSTOM_1"), log)
        // PRIVACY is not the waiting task (CUSTOM_1), so the chain must stay where it is.
        TaskChain.nextTask(a, TaskType.PRIVACY)
        assertEquals(listOf("CUSTOM_1"), log)
        TaskChain.nextTask(a, TaskType.CUSTOM_1)
        assertEquals(listOf("CUSTOM_1", "PRIVACY"), log)
        TaskChain.nextTask(a, TaskType.PRIVACY)
        assertEquals(listOf("CUSTOM_1", "PRIVACY", "complete"), log)
    }

    @Test
    fun aRepeatedNextTaskMovesOnOnlyOnce() {
        val a = start(TaskType.PRIVACY, TaskType.CUSTOM_1)
        // The second call names a task that has already finished, so it must not skip past
        // CUSTOM_1.
        TaskChain.nextTask(a, TaskType.PRIVACY)
        TaskChain.nextTask(a, TaskType.PRIVACY)
        assertEquals(listOf("PRIVACY", "CUSTOM_1"), log)
        // The same holds for the last task: complete is logged once, not twice.
        TaskChain.nextTask(a, TaskType.CUSTOM_1)
        TaskChain.nextTask(a, TaskType.CUSTOM_1)
        assertEquals(listOf("PRIVACY", "CUSTOM_1", "complete"), log)
    }
}
