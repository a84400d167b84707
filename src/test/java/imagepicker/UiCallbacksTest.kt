/*
 * Covers three UI adapters built by ImageResizer: a hover listener that switches cascading
 * submenus after a delay, and a bounds callback over ListLayoutManager that adds decor insets and
 * margins. The third is an activity-result callback serving fragments newest launch first. The
 * Robolectric main looper runs delayed work only when the test idles it.
 */
package imagepicker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout

import fragment.Fragment
import fragment.FragmentHost
import fragment.LaunchedRequest

import menu.CascadingPopup
import menu.MenuEntry
import menu.MenuModel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import recycler.ListLayoutManager
import recycler.ListLayoutParams

import result.ActivityOutcome

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UiCallbacksTest {

    @Test
    fun switchesSubmenuAfterHoverDelay() {
        val popup = CascadingPopup()
        val first = MenuModel()
        val sub = MenuModel()
        popup.show(first)
        popup.show(MenuModel())
        val hover = ImageResizer(popup)
        val looper = shadowOf(Looper.getMainLooper())
        hover.onItemHoverEnter(first, MenuEntry(sub))
        // Within 200 ms the popup keeps first, closes the menu shown after it and shows sub.
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(listOf(first, sub), popup.showingMenus.map { it.menu })

        val other = MenuEntry(MenuModel())
        hover.onItemHoverEnter(MenuModel(), other)
        looper.idleFor(Duration.ofMillis(400))
        hover.onItemHoverEnter(first, other)
        hover.onItemHoverExit(first, other)
        looper.idleFor(Duration.ofMillis(400))
        // Neither the hover on a menu that is not showing nor an enter followed at once by an exit
        // may change the menus.
        assertEquals(listOf(first, sub), popup.showingMenus.map { it.menu })
    }

    @Test
    fun measuresChildBoundsWithInsetsAndMargins() {
        val context = RuntimeEnvironment.getApplication()
        val list = FrameLayout(context)
        list.setPadding(10, 0, 20, 0)
        val child = View(context)
        list.addView(child)
        val params = ListLayoutParams(100, 50)
        params.setMargins(4, 0, 6, 0)
        params.decorInsets.set(8, 0, 2, 0)
        child.layoutParams = params
        list.right = 500
        child.layout(100, 0, 200, 50)
        val bounds = ImageResizer(ListLayoutManager(list))
        // Expected values: parent start is padding 10, parent end 500 − 20 = 480, child start 100
        // − 8 inset − 4 margin = 88, child end 200 + 2 inset + 6 margin = 208.
        assertEquals(listOf(10, 480, 88, 208), listOf(bounds.getParentStart(), bounds.getParentEnd(), bounds.getChildStart(child), bounds.getChildEnd(child)))
        assertSame(child, bounds.getChildAt(0))
    }

    @Test
    fun deliversActivityResultToLastLaunchedFragment() {
        val host = FragmentHost()
        val received = ArrayList<List<Any?>>()
        host.store["f1"] = object : Fragment() {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                received.add(listOf(requestCode, resultCode, data))
            }
        }
        host.launchedRequests.add(LaunchedRequest("f1", 7))
        host.launchedRequests.add(LaunchedRequest("gone", 8))
        host.launchedRequests.add(LaunchedRequest("f1", 9))
        val data = Intent("done")
        val results = ImageResizer(host)
        repeat(4) { results.onActivityResult(ActivityOutcome(Activity.RESULT_OK, data)) }
        // Requests are served newest first, so f1 gets 9 then 7; the request for gone, which has
        // no fragment, and the surplus results deliver nothing.
        assertEquals(listOf(listOf(9, Activity.RESULT_OK, data), listOf(7, Activity.RESULT_OK, data)), received)
    }
}
