package app.settings

/**
 * The trailing slots of the settings page's app-section rows (app.ui.SettingsContentLambda2 case 5):
 * none of them shows a value, so each row keeps the default chevron (a null slot).
 */
object SettingsScreenKt {
    @JvmField val aboutTrailing: Any? = null
    @JvmField val urlSchemesTrailing: Any? = null
    @JvmField val backupTrailing: Any? = null
    @JvmField val rateAppTrailing: Any? = null
}
