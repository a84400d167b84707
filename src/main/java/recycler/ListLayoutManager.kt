/*
 * Exposes a list ViewGroup's width, horizontal padding and children to bounds code.
 * ListLayoutParams adds a per-child decorInsets Rect beside the margins. BoundsCallback names the
 * start and end measures that callers compute from these.
 */
package recycler

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

// Reads the bounds of the list that it lays out.
class ListLayoutManager(private val list: ViewGroup) {

    val width: Int
        get() = list.width

    fun getPaddingLeft(): Int {
        return list.paddingLeft
    }

    fun getPaddingRight(): Int {
        return list.paddingRight
    }

    /**
     * ViewGroup gives null for an index outside 0 until the child count.
     */
    fun getChildAt(index: Int): View? {
        return list.getChildAt(index)
    }
}

class ListLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    val decorInsets = Rect()
}

interface BoundsCallback {
    fun getChildAt(index: Int): View?
    fun getParentStart(): Int
    fun getParentEnd(): Int
    fun getChildStart(view: View): Int
    fun getChildEnd(view: View): Int
}
