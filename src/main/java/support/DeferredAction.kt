package support

import imagepicker.ImageResizer

import menu.CascadingPopup
import menu.MenuEntry
import menu.MenuModel
import menu.ShowingMenu

// Role 4, the only one: switches submenus after a hover on item of menu.
class DeferredAction(
    private val owner: ImageResizer,
    private val nextMenu: ShowingMenu?,
    private val item: MenuEntry,
    menu: MenuModel,
    role: Int
) : Runnable {

    override fun run() {
        // Throws ClassCastException when the owner's delegate is not a CascadingPopup.
        val popup = owner.delegate as CascadingPopup
        // Closing nextMenu also closes the menus shown after it, so the submenu is appended right
        // after them.
        if (nextMenu != null) {
            popup.close(nextMenu)
        }
        val subMenu = item.subMenu
        if (subMenu != null) {
            popup.show(subMenu)
        }
    }
}
