package app.vpn2

import android.graphics.drawable.Drawable

/**
 * One installed app in the per-app proxy picker: its package name, the label shown, its icon (null
 * when it could not be loaded) and whether it is a system app (hidden unless already selected).
 */
data class AppEntry(
    @JvmField val packageName: String,
    @JvmField val label: String,
    @JvmField val icon: Drawable?,
    @JvmField val isSystem: Boolean
)
