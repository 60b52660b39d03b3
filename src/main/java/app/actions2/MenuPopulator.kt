/*
 * Fills an Android Menu from a MenuModel produced by a LazyProvider, clearing and rebuilding it on
 * each call. Text items become always-shown items with click listeners. Action items are added
 * only on API 28 and above, and separators only move later items to a new group id.
 */
package app.actions2

import android.content.Context
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View

import app.menu.MenuActionItem
import app.menu.MenuModel
import app.menu.MenuSeparator
import app.menu.MenuTextItem

class MenuPopulator(
    val host: Closeable2,
    val menuSource: LazyProvider,
    val overflowSource: LazyProvider,
    val anchorView: View,
) : MenuCallback {
    /**
     * Returns false and leaves the menu untouched when no model is produced. Ids start at 1 and
     * grow only for items actually added. With [text, separator, text, action] on API 28 the ids
     * are 1 (group 1), 2 (group 2) and 3; on API 27 the action is skipped, so only 1 and 2 exist.
     */
    fun populateMenu(menu: Menu): Boolean {
        val model = menuSource.invoke() as MenuModel?
        if (model == null) {
            return false
        } else {
            menu.clear()
            val items = model.items
            val size = items.size
            var itemId = 1
            var groupId = 1
            for (i in 0 until size) {
                val component = items.get(i)
                val nextId: Int
                if (component is MenuTextItem) {
                    nextId = itemId + 1
                    val item: MenuItem = menu.add(groupId, itemId, itemId, component.label)
                    // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
                    item.setShowAsAction(2)
                    item.setOnMenuItemClickListener(MenuItemClickListener(0, component, this))
                } else if (component is MenuActionItem) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        nextId = itemId + 1
                        val context: Context = anchorView.getContext()
                        // Action items go through LongZ2Continuation without the current group id.
                        LongZ2Continuation.addItem(menu, itemId, context, component.data, component.position)
                    } else {
                        continue
                    }
                } else {
                    if (component is MenuSeparator) {
                        groupId++
                    }
                    continue
                }
                itemId = nextId
            }
            return true
        }
    }
}
