/*
 * Draws the logs filter bar as one column: a single-line search field that reports every edit
 * through onFilterTextChange, a horizontally scrolling row with one FilterChip per ListItem entry,
 * and a count line. The search text and the chosen level stay with the caller; the bar only reads
 * them and reports changes.
 */
@file:JvmName("LogFilterBarKt")

package app.ui.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.keys.ListItem
import llc.itdev.incy.R

/**
 * The tunnel logs screen's filter bar (AppScreensKt.6): a search field over the lines (with a
 * clear button while it holds text), one chip for each route filter (ListItem), and the count of
 * lines shown against all lines.
 */
@Composable
fun LogFilterBar(
    filterText: String,
    onFilterTextChange: (String) -> Unit,
    level: ListItem,
    onLevelChange: (ListItem) -> Unit,
    filteredCount: Int,
    totalCount: Int,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        OutlinedTextField(
            value = filterText,
            onValueChange = onFilterTextChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            placeholder = { Text(stringResource(R.string.log_filter_search)) },
            trailingIcon = if (filterText.isEmpty()) null else {
                {
                    // Clearing reports an empty string through the same callback, so once the
                    // caller stores it, the icon disappears on the next composition.
                    IconButton(onClick = { onFilterTextChange("") }) {
                        Icon(Icons.Filled.Clear, stringResource(R.string.log_filter_clear_search))
                    }
                }
            },
        )
        // Horizontal scrolling keeps every chip reachable when the entries are wider than the
        // screen, instead of squeezing them.
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (item in ListItem.entries) {
                // A chip is selected when its entry equals level; labels are the enum constant
                // names, not localized strings.
                FilterChip(selected = item == level, onClick = { onLevelChange(item) }, label = { Text(item.name) })
            }
        }
        // The count shows only while filtering hides lines: 40 of 120 prints "40 / 120", while 120
        // of 120 prints nothing.
        if (filteredCount != totalCount) {
            Text("$filteredCount / $totalCount")
        }
    }
}
