// Written from its caller, app.ui.connection.SubscriptionContent: the web link's icon (no subscription).
@file:JvmName("GlobeIconKt")

package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import androidx.compose.ui.graphics.vector.ImageVector

fun globeIcon(): ImageVector = Icons.Filled.Public
