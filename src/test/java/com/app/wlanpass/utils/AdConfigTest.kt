/*
 * Checks that each AdConfig gate reads its own remote limit key from Libs, and that the
 * base-function preference in permission_lib closes all of them at once. gates pairs a limit-key
 * resource with the call it should affect. allGates() evaluates the five calls in that order.
 */
package com.app.wlanpass.utils

import android.content.Context
import com.app.wlanpass.R
import com.app.wlanpass.WifiApp
import com.sant.libs.Libs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdConfigTest {
    private val app = RuntimeEnvironment.getApplication() as WifiApp

    /** Each ad/feature gate with the remote limit key it must consult. */
    private val gates = listOf<Pair<Int, () -> Boolean>>(
        R.string.YD_INSIDE_FUNCTION to { AdConfig.isInsideFunctionAllowed() },
        R.string.YD_INSIDE_AD to { AdConfig.isInsideAdAllowed() },
        R.string.YD_OUTSIDE_WINDOW to { AdConfig.isOutsideWindowAllowed() },
        R.string.YD_OUTSIDE_WINDOW_HOME to { AdConfig.isOutsideWindowHomeAllowed() },
        R.string.YD_WATCH_VIDEO to { AdConfig.isWatchVideoAllowed() }
    )

    private fun allGates() = gates.map { it.second() }

    private fun setBaseFunOpen(open: Boolean) {
        app.getSharedPreferences("permission_lib", Context.MODE_PRIVATE).edit().putBoolean("base_fun_open", open).commit()
    }

    @Test
    fun eachGateFollowsTheRemoteLimitOfItsOwnKey() {
        // With no limits set, every gate is open.
        assertEquals(List(5) { true }, allGates())
        val limits = Libs.obtain(app).limits
        gates.forEachIndexed { i, (key, _) ->
            limits.clear()
            limits[app.getString(key)] = false
            assertEquals("limit ${app.getString(key)} refused", List(5) { it != i }, allGates())
        }
    }

    @Test
    fun baseFunctionModeClosesEveryGateUntilItIsTurnedOff() {
        setBaseFunOpen(true)
        assertTrue(AdConfig.isBaseFunOpen())
        assertEquals(List(5) { false }, allGates())
        setBaseFunOpen(false)
        // Turning the preference off reopens every gate, since no limit was set.
        assertEquals(List(5) { true }, allGates())
    }
}
