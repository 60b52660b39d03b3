/*
 * Holds one app's package name, display label and optional icon drawable.
 */
package app.ui

import android.graphics.drawable.Drawable

data class PerAppEntry(
    @JvmField val packageName: String,
    @JvmField val label: String,
    @JvmField val iconDrawable: Drawable?
)
