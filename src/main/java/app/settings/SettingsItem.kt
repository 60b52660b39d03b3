package app.settings

import androidx.compose.runtime.Composer

/** A settings row's trailing value (app.ui.SettingsSectionLambda's texts): a summary text; null shows none. */
fun SettingsText(text: String?, composer: Composer, changed: Int) {
    if (text != null) summaryText(text, composer, changed)
}
