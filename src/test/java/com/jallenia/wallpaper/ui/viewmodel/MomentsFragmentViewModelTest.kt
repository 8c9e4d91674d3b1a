/*
 * Checks MomentsFragmentViewModel's paging against the local backend. Refresh loads ids 1 to 10,
 * loadMore appends 11 to 20 into the same list instance, and a later refresh publishes a new list.
 * The second test stops the server so that loadMore fails, then checks for the network-failure
 * toast and that the held records are untouched.
 */
package com.jallenia.wallpaper.ui.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.ServerRule

@RunWith(RobolectricTestRunner::class)
class MomentsFragmentViewModelTest {
    @get:Rule
    val server = ServerRule()

    private val vm = MomentsFragmentViewModel()

    @Test
    fun refreshLoadMoreAndRefreshAgain() {
        vm.refresh()
        server.waitFor { vm.records.value != null }
        val first = vm.records.value!!
        assertEquals((1L..10L).toList(), first.map { it.id })

        vm.loadMore()
        // Polls the held list's size because loadMore grows the list in place rather than
        // publishing a new one, as the assertSame below confirms.
        server.waitFor { first.size == 20 }
        assertSame(first, vm.records.value)
        assertEquals((1L..20L).toList(), first.map { it.id })

        vm.refresh()
        server.waitFor { vm.records.value !== first }
        assertEquals((1L..10L).toList(), vm.records.value!!.map { it.id })
    }

    @Test
    fun serverDownTellsUserAndKeepsRecords() {
        vm.refresh()
        server.waitFor { vm.records.value != null }
        val held = vm.records.value
        // Only the server goes down; the records from the first page stay in the view model.
        server.stop()

        vm.loadMore()
        server.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast())
        assertSame(held, vm.records.value)
        assertEquals(10, held!!.size)
    }
}
