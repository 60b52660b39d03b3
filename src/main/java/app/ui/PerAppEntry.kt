package app.ui

import android.graphics.drawable.Drawable

/**
 * One listed app, identified by packageName; iconDrawable may be null.
 */
data class PerAppEntry(
    val packageName: String,
    val label: String,
    val iconDrawable: Drawable?
)
