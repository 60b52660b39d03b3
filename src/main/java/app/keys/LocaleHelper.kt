package app.keys

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the app language setting (a language tag such as "ru" or "en"; "system" or empty keeps
 * the device language).
 */
object LocaleHelper {
    @JvmStatic
    fun setDefaultLocale(code: String?) {
        toLocale(code)?.let { Locale.setDefault(it) }
    }

    /** Switches [context]'s resources to the chosen language. */
    @JvmStatic
    fun applyLocale(context: Context, code: String?) {
        val locale = toLocale(code) ?: return
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    private fun toLocale(code: String?): Locale? =
        code?.trim()?.takeIf { it.isNotEmpty() && it != "system" }?.let { Locale.forLanguageTag(it) }
}
