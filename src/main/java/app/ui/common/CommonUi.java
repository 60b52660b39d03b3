/*
 * Static Java entry points for the small Compose pieces in CommonComposablesKt and the settings
 * row. Each method forwards its values to the matching Kotlin composable, followed by the Composer
 * and its changed bits, so Java composition code can call them inside its own groups. A few
 * methods take the changed bits first, or take extra values, and rearrange or drop them before
 * forwarding. isInProgress reads a dialog's progress flag.
 */
package app.ui.common;

import android.graphics.drawable.Drawable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.animation.UiComponentsKt;
import app.data.ProfileEntry;
import app.prefs.DisplaySettings;
import app.subscription.VpnViewModel;
import app.viewmodel.FilterOptions;
import app.viewmodel.SettingsActions;
import app.viewmodel.SettingsUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The small composables of CommonUiKt (and UiComponentsKt's settings row) in the form the first
 * commit's code calls them: with the composer and its changed bits as arguments, in its order.
 */
public final class CommonUi {
    /**
     * Never instantiated; every member is static.
     */
    private CommonUi() {
    }

    /**
     * Pass the Composer currently composing; changed bits of 0 make the Kotlin function compare
     * every argument itself.
     */
    public static void LabeledButton(String label, Function1 onClick, Modifier modifier, Composer composer, int changed) {
        CommonComposablesKt.LabeledButtonUi(label, onClick, modifier, composer, changed);
    }

    public static void AppIconImage(Drawable drawable, String name, Modifier modifier, Composer composer, int changed) {
        CommonComposablesKt.AppIconImageUi(drawable, name, modifier, composer, changed);
    }

    public static void LabeledTextArea(String label, String value, Function1 onValueChange, String placeholder, boolean enabled, Composer composer, int changed) {
        CommonComposablesKt.LabeledTextAreaUi(label, value, onValueChange, placeholder, enabled, composer, changed);
    }

    /**
     * The changed bits arrive first here, in the callers' order, and are moved behind the
     * composer, where TextInputDialogUi expects them.
     */
    public static void TextInputDialog(int changed, Function0 onDismiss, String text, Function1 onConfirm, Composer composer) {
        CommonComposablesKt.TextInputDialogUi(onDismiss, text, onConfirm, composer, changed);
    }

    /**
     * Same reordering as TextInputDialog: changed leads here and trails in the forwarded call.
     */
    public static void ConnectControls(int changed, Function0 onConnect, Function0 onDisconnect, VpnViewModel viewModel, Composer composer) {
        CommonComposablesKt.ConnectControlsUi(onConnect, onDisconnect, viewModel, composer, changed);
    }

    public static void LogFilterBar(Function0 onClear, FilterOptions filter, Object viewModel, Composer composer, int changed) {
        CommonComposablesKt.LogFilterBarUi(onClear, filter, composer, changed);
    }

    public static void InfoRow(ImageVector icon, String title, String value, Composer composer, int changed) {
        CommonComposablesKt.InfoRowUi(icon, title, value, composer, changed);
    }

    public static void SettingsContent(SettingsUiState uiState, SettingsActions actions, VpnViewModel viewModel, Composer composer, int changed) {
        CommonComposablesKt.SettingsContentUi(uiState, actions, composer, changed);
    }

    public static void ConfirmDialog(String title, String message, Function0 onDismiss, Composer composer, int changed) {
        CommonComposablesKt.ConfirmDialogUi(title, message, onDismiss, composer, changed);
    }

    public static void SectionCard(String title, ImageVector icon, Function2 content, Composer composer, int changed) {
        CommonComposablesKt.SectionCardUi(title, icon, content, composer, changed);
    }

    /**
     * defaults is the Kotlin default-argument mask, with bit i for parameter i of DialogButtonUi:
     * bit 2 (4) uses Modifier, bit 3 (8) means no icon and bit 4 (16) sets color to 0L, whatever
     * values were passed, so 28 ignores all three.
     */
    public static void DialogButton(String text, Function0 onClick, Modifier modifier, ImageVector icon, long color, boolean enabled, Composer composer, int changed, int defaults) {
        CommonComposablesKt.DialogButtonUi(text, onClick, modifier, icon, color, enabled, composer, changed, defaults);
    }

    public static void DisplaySettingsSection(DisplaySettings settings, Function1 onChange, Function0 onBack, Composer composer, int changed) {
        CommonComposablesKt.DisplaySettingsSectionUi(settings, onChange, onBack, composer, changed);
    }

    public static void EntryRow(ProfileEntry entry, Function0 onClick, Function1 onChange, Composer composer, int changed) {
        CommonComposablesKt.EntryRowUi(entry, onClick, onChange, composer, changed);
    }

    /** The settings row with its trailing content (UiComponentsKt.SettingRow). */
    public static void SettingsSection(ImageVector icon, String title, Color iconColor, String subtitle, Function2 trailing, ImageVector trailingIcon, Function0 onClick, Composer composer, int changed, int defaults) {
        // iconColor travels as Any? and SettingRowUi keeps it only if it is a Color, so null means
        // the theme's colour; in defaults, bit 2 (4) drops it the same way.
        CommonComposablesKt.SettingRowUi(icon, title, iconColor, subtitle, trailing, trailingIcon, onClick, composer, changed, defaults);
    }

    /** A dialog's progress flag: an action it started is still running. */
    public static boolean isInProgress(MutableState progress) {
        // Boolean.TRUE.equals gives false for null or any non-Boolean value instead of unboxing,
        // so an unset state reads as not running.
        return Boolean.TRUE.equals(progress.getValue());
    }
}
