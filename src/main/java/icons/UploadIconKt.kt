// Written from its caller, app.ui.connection.SubscriptionContent: the upload cell's icon.
@file:JvmName("UploadIconKt")

package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.ui.graphics.vector.ImageVector

fun uploadIcon(): ImageVector = Icons.Filled.ArrowUpward
