package app.actions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.settings.AppScreensKt
import app.settings2.SettingWriter
import app.subscription.SettingsViewModel
import app.ui.theme.ThemeColors
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The language list of the appearance screen (AppScreensKt.ViewModelScreen's list content): one
 * row (AppScreensKt.RadioOption) for the device language ("system") and one for the stored language
 * tag when it is another (no tree holds the list of languages the app offers), the one [language]
 * holds selected; a tap stores that tag (SettingWriter kind 5, the app language key).
 */
class SettingsListContent(
    private val viewModel: SettingsViewModel,
    private val language: State<*>,
    @Suppress("unused") private val colors: ThemeColors,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            val context = LocalContext.current
            val tags = listOf("system") + listOfNotNull((language.value as? String)?.takeIf { it.isNotEmpty() && it != "system" })
            val composer: Composer = currentComposer
            for (tag in tags) {
                val title = if (tag == "system") context.getString(llc.itdev.incy.R.string.settings_language) else
                    Locale.forLanguageTag(tag).let { it.getDisplayName(it) }
                val select = { select(tag) }
                @Suppress("UNCHECKED_CAST")
                AppScreensKt.RadioOption(0, select as df.a_2, title, if (tag == "system") "" else tag, composer as o2.p_2, language.value == tag)
            }
        }
    }

    private fun select(tag: String) {
        val settings = viewModel.appPreferences
        viewModel.viewModelScope.launch { settings.dataStore.edit(SettingWriter(tag, settings, 5)) }
    }
}
