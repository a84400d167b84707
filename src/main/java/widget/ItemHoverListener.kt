/*
 * Hover enter and exit callbacks for menu items, plus integer state and position change callbacks.
 */
package widget

import menu.MenuEntry
import menu.MenuModel

interface ItemHoverListener {
    fun onItemHoverEnter(menu: MenuModel, item: MenuEntry)
    fun onItemHoverExit(menu: MenuModel, item: MenuEntry)
}

interface ChangeListener {
    fun onStateChanged(state: Int)
    fun onPositionChanged(position: Int)
}
