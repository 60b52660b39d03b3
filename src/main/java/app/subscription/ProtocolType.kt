package app.subscription

import kotlin.enums.EnumEntries

/**
 * The launcher icon the user picked in the settings' app-icon grid. [tag] is the value stored under
 * the "app_icon" setting ("default" when unset), [iconName] the mipmap drawn for it (the picker
 * prefers its "ic_launcher_round" twin), [suffix] the launcher component (package name + suffix)
 * that is enabled while it is chosen; every other entry's component is disabled.
 *
 * The tree names only DEFAULT, whose component is the manifest's launcher activity.
 */
enum class ProtocolType(
    @JvmField val tag: String,
    @JvmField val iconName: String,
    @JvmField val suffix: String,
) {
    DEFAULT("default", "ic_launcher", ".MainActivity");

    companion object {
        /** Every entry, in order: the switch walks it to enable one component and disable the rest. */
        @JvmField
        val ALL: EnumEntries<ProtocolType> = entries

        /**
         * The same entries, as the picker grid (app.ui.ScreenContentLambda case 2) reads them: typed
         * with the first commit's name of EnumEntries (ve.b_2, joined in the name map), whose
         * b() is the size.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ENTRIES: ve.b_2<ProtocolType> = entries as ve.b_2<ProtocolType>
    }
}
