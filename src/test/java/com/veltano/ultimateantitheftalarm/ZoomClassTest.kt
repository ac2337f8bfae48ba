/*
 * Feeds ZoomClass synthetic two-finger gestures and checks its scale. pinch builds a whole
 * gesture: one finger down, a second finger down, ten moves that change the finger gap in equal
 * steps, then the second finger up. touch places both fingers and puts each event 20 ms after the
 * last on a shared clock, so the gesture detector sees time pass.
 */
package com.veltano.ultimateantitheftalarm

import android.view.MotionEvent
import com.veltano.ultimateantitheftalarm.utils.ZoomClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZoomClassTest {
    private var time = 0L

    /** Two fingers on a line through (500, 500), `span` pixels apart. */
    private fun touch(view: ZoomClass, action: Int, span: Float) {
        val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        // Fingers sit at x = 500 ∓ span/2; for a span of 200 they are at 400 and 600.
        val coords = Array(2) { MotionEvent.PointerCoords().apply { x = 500f + (it - 0.5f) * span; y = 500f; pressure = 1f; size = 1f } }
        time += 20
        val event = MotionEvent.obtain(0, time, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        view.onTouchEvent(event)
    }

    private fun pinch(view: ZoomClass, from: Float, to: Float) {
        // The first finger goes down where pointer 0 of the later two-finger events will be.
        view.onTouchEvent(MotionEvent.obtain(0, time, MotionEvent.ACTION_DOWN, 500f - from / 2, 500f, 0))
        // Pointer index 1 is shifted into the action, so the event says the second finger went
        // down.
        touch(view, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), from)
        for (step in 1..10) touch(view, MotionEvent.ACTION_MOVE, from + (to - from) * step / 10)
        touch(view, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), to)
    }

    @Test
    fun aPinchZoomsWithinItsBounds() {
        val view = ZoomClass(RuntimeEnvironment.getApplication())
        pinch(view, 200f, 300f)
        // A gap going from 200 to 300 is a ratio of 1.5, and the test accepts a range around it.
        assertTrue(view.scaleX > 1.2f && view.scaleX < 1.6f)
        assertEquals(view.scaleX, view.scaleY)
        // Growing the gap ninefold on top of the earlier zoom goes past any sensible bound, so the
        // test expects the scale to stop at MAX_SCALE.
        pinch(view, 100f, 900f)
        assertEquals(ZoomClass.MAX_SCALE, view.scaleX)
        pinch(view, 900f, 100f)
        assertEquals(ZoomClass.MIN_SCALE, view.scaleX)
    }
}
