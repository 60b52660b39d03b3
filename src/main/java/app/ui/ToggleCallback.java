/*
 * Turns a one-argument settings callback into a SettingsViewModel action chosen by variant.
 * Boolean variants either call a setter directly or launch a SaveFlagCoroutine or
 * ApplyFlagCoroutine in the view model's scope. Integer variants launch an ActionLambda. String
 * variants either resolve a TunnelMode and launch a SuspendTask, or launch a PageLoadCoroutine.
 * The argument's runtime type must match the variant, and every path returns Unit.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;

import app.core.UnitValue;
import app.dispatch4.CoroutineLauncher;
import app.subscription.ActionLambda;
import app.subscription.ApplyFlagCoroutine;
import app.subscription.PageLoadCoroutine;
import app.subscription.SaveFlagCoroutine;
import app.subscription.SettingsViewModel;
import app.subscription.SuspendTask;
import app.vpn2.TunnelMode;

public final class ToggleCallback implements Function1 {
    /**
     * Fixed per instance. Values with no case of their own (0, 2, 4 to 8, 11, 12, 21, negatives
     * and anything above 28) take the default branch and expect a String.
     */
    public final int variant;
    public final SettingsViewModel viewModel;

    public ToggleCallback(SettingsViewModel settingsViewModel, int i) {
        this.variant = i;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 1:
                {
                    // A null argument throws NullPointerException on unboxing and a non-Boolean
                    // throws ClassCastException; the same holds for every branch.
                    boolean booleanValue = (Boolean) obj;
                    // The direct setters run on the caller's thread, while the launched branches
                    // below return before their work finishes.
                    this.viewModel.setAutoStart(booleanValue);
                    break;
                }
            case 3:
                {
                    boolean booleanValue = (Boolean) obj;
                    this.viewModel.setDebug(booleanValue);
                    break;
                }
            case 9:
                {
                    boolean booleanValue = (Boolean) obj;
                    SettingsViewModel settingsViewModel = this.viewModel;
                    // viewModelScope ties the save to the view model's lifetime, so it is
                    // cancelled when the view model is cleared. The trailing number passed to
                    // SaveFlagCoroutine is different for each flag: 15, 18, 10, 13 and 20.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new SaveFlagCoroutine(settingsViewModel, booleanValue, null, 15), 3);
                    break;
                }
            case 10:
                {
                    boolean booleanValue = (Boolean) obj;
                    this.viewModel.setHideIcon(booleanValue);
                    break;
                }
            case 13:
                {
                    boolean booleanValue = (Boolean) obj;
                    this.viewModel.setIpv6(booleanValue);
                    break;
                }
            case 14:
                {
                    boolean booleanValue = (Boolean) obj;
                    this.viewModel.setNotifications(booleanValue);
                    break;
                }
            case 15:
                {
                    int intValue = (Integer) obj;
                    SettingsViewModel settingsViewModel = this.viewModel;
                    // The integer argument goes to ActionLambda as is, with code 0; variant 24
                    // does the same with code 9.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new ActionLambda(settingsViewModel, intValue, null, 0), 3);
                    break;
                }
            case 16:
                {
                    boolean booleanValue = (Boolean) obj;
                    // Called directly, without a coroutine, like the other plain setters.
                    this.viewModel.differnetialApps(booleanValue);
                    break;
                }
            case 17:
                {
                    boolean booleanValue = (Boolean) obj;
                    this.viewModel.setDnsOverTls(booleanValue);
                    break;
                }
            case 18:
                {
                    boolean booleanValue = (Boolean) obj;
                    this.viewModel.setStrictRoute(booleanValue);
                    break;
                }
            case 19:
                {
                    boolean booleanValue = (Boolean) obj;
                    this.viewModel.setSingleMode(booleanValue);
                    break;
                }
            case 20:
                {
                    boolean booleanValue = (Boolean) obj;
                    SettingsViewModel settingsViewModel = this.viewModel;
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new SaveFlagCoroutine(settingsViewModel, booleanValue, null, 18), 3);
                    break;
                }
            case 22:
                {
                    boolean booleanValue = (Boolean) obj;
                    SettingsViewModel settingsViewModel = this.viewModel;
                    // Uses ApplyFlagCoroutine rather than SaveFlagCoroutine, with the flag value
                    // captured at the time of the call.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new ApplyFlagCoroutine(settingsViewModel, booleanValue, null, 1), 3);
                    break;
                }
            case 23:
                {
                    boolean booleanValue = (Boolean) obj;
                    SettingsViewModel settingsViewModel = this.viewModel;
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new SaveFlagCoroutine(settingsViewModel, booleanValue, null, 10), 3);
                    break;
                }
            case 24:
                {
                    int intValue = (Integer) obj;
                    SettingsViewModel settingsViewModel = this.viewModel;
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new ActionLambda(settingsViewModel, intValue, null, 9), 3);
                    break;
                }
            case 25:
                {
                    boolean booleanValue = (Boolean) obj;
                    SettingsViewModel settingsViewModel = this.viewModel;
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new SaveFlagCoroutine(settingsViewModel, booleanValue, null, 13), 3);
                    break;
                }
            case 26:
                {
                    boolean booleanValue = (Boolean) obj;
                    SettingsViewModel settingsViewModel = this.viewModel;
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new SaveFlagCoroutine(settingsViewModel, booleanValue, null, 20), 3);
                    break;
                }
            case 27:
                {
                    String str = (String) obj;
                    // Throws NullPointerException for a null name before the lookup is tried.
                    str.getClass();
                    TunnelMode.Companion.getClass();
                    TunnelMode tunnelMode;
                    try {
                        // valueOf needs the exact constant name, so a lowercase or space-padded
                        // name also falls back to TUN_PROXY.
                        tunnelMode = TunnelMode.valueOf(str);
                    } catch (Exception e) {
                        // Unknown names fall back to the default mode
                        tunnelMode = TunnelMode.TUN_PROXY;
                    }
                    tunnelMode.getClass();
                    SettingsViewModel settingsViewModel = this.viewModel;
                    // The resolved mode, never null at this point, is handed to SuspendTask in the
                    // view model's scope.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new SuspendTask(settingsViewModel, tunnelMode, null, 3), 3);
                    break;
                }
            case 28:
                {
                    String str = (String) obj;
                    str.getClass();
                    SettingsViewModel settingsViewModel = this.viewModel;
                    // Variant 28 and the default both pass the string to PageLoadCoroutine, with
                    // codes 8 and 7 respectively.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new PageLoadCoroutine(settingsViewModel, str, null, 8), 3);
                    break;
                }
            default:
                {
                    String str = (String) obj;
                    str.getClass();
                    SettingsViewModel settingsViewModel = this.viewModel;
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(settingsViewModel), null, null, new PageLoadCoroutine(settingsViewModel, str, null, 7), 3);
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
