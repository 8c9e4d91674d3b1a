package com.jallenia.ad.taskchain

import android.app.Activity
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.taskchain.listener.TaskChainListener

/**
 * Runs start-up tasks one after another. Interstitials are shown here; every other task goes to the
 * listener, and the chain waits for nextTask with that task's type. A nextTask for any other type,
 * or a second one for the same task, is ignored.
 */
object TaskChain {
    private var tasks: List<TaskType> = emptyList()
    private var listener: TaskChainListener? = null
    private var index = -1
    private var current: TaskType? = null

    fun setTask(activity: Activity, list: List<TaskType>, listener: TaskChainListener) {
        tasks = list.toList()
        this.listener = listener
        index = -1
        current = null
    }

    fun startTask(activity: Activity) {
        index = -1
        runNext(activity)
    }

    fun nextTask(activity: Activity, type: TaskType) {
        if (current != type) return
        runNext(activity)
    }

    private fun runNext(activity: Activity) {
        index++
        val type = tasks.getOrNull(index)
        current = type
        when (type) {
            null -> listener?.taskComplete()
            TaskType.INTERSTITIAL_1, TaskType.INTERSTITIAL_2, TaskType.INTERSTITIAL_3 ->
                SQAdManager.showInterstitial(activity, {}, { nextTask(activity, type) }, { nextTask(activity, type) })
            else -> listener?.task(type)
        }
    }
}
