// Written from its caller, app.ui.connection.SubscriptionContent: the support link's icon.
@file:JvmName("SupportIconKt")

package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.ui.graphics.vector.ImageVector

fun supportIcon(): ImageVector = Icons.Filled.SupportAgent
