package com.jallenia.ad.taskchain.listener

import com.jallenia.ad.taskchain.TaskType

interface TaskChainListener {
    /** Runs a task the chain does not run itself; the listener reports its end with TaskChain.nextTask. */
    fun task(type: TaskType)

    fun taskComplete()
}
