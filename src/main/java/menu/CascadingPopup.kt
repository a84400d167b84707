package menu

import android.os.Handler
import android.os.Looper

class CascadingPopup {

    /**
     * Bound to the main looper, so posted hover actions run on the UI thread.
     */
    val hoverHandler = Handler(Looper.getMainLooper())

    // The menus now shown, in order.
    val showingMenus = ArrayList<ShowingMenu>()

    fun show(menu: MenuModel) {
        showingMenus.add(ShowingMenu(menu))
    }

    // Closes the menu and every menu shown after it.
    fun close(menu: ShowingMenu) {
        // ShowingMenu has no equals, so indexOf matches by identity. A menu that is not shown
        // changes nothing.
        val index = showingMenus.indexOf(menu)
        if (index != -1) {
            // Clearing the sublist view removes that tail from showingMenus itself.
            showingMenus.subList(index, showingMenus.size).clear()
        }
    }
}

class ShowingMenu(val menu: MenuModel)

class MenuModel

class MenuEntry(val subMenu: MenuModel?)
