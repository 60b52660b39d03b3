/*
 * Shows routes as a plain column of full-width text rows, each labelled by its item's toString. A
 * tap on a row hands that item to onSelect, and the row equal to selection.selected is drawn
 * semibold in the primary colour.
 */
package app.incy.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.incy.model.RouteSelection

/** A tappable list of routes; the selected one is shown in the accent colour, a tap hands its item to [onSelect]. */
@Composable
fun RouteList(items: List<*>, selection: RouteSelection, onSelect: (Any?) -> Unit, modifier: Modifier) {
    // A plain Column composes every item at once; it scrolls only if the passed modifier adds
    // scrolling.
    Column(modifier) {
        for (item in items) {
            // The match uses equals, so a null selection highlights only null items, and equal
            // duplicates are all highlighted.
            val selected = item == selection.selected
            Text(
                item.toString(),
                Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(horizontal = 16.dp, vertical = 10.dp),
                color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
            )
        }
    }
}
