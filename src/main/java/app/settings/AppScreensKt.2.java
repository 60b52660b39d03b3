package app.settings;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import app.effects.ListScrollEffect;
import app.subscription.MainViewModel;
import app.subscription.SettingsViewModel;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeColorsKt;
import app.ui.theme.ThemeDimens;
import app.ui.theme.ThemeDimensKt;
import checks.Checks;
import composable.ComposableLambda;
import core.Unit;
import drawing.BackgroundKt;
import extras.ViewModelExtras;
import functions.Function0;
import functions.Function2;
import graphics.Colors;
import insets.BarInsets;
import koincompose.KoinScopeKt;
import koinscope.Scope;
import koinvm.DefaultExtrasKt;
import koinvm.ResolveViewModelKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import layout.Arrangements;
import layout.PaddingValues;
import layout.PaddingValuesKt;
import layout.SizeKt;
import layout.SpacedArrangement;
import layout.VerticalArrangement;
import lazy.ListState;
import lazy.ListStateKt;
import lists.LazyColumnKt;
import material.SwitchDefaults;
import material.SwitchKt;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.RecomposeScope;
import runtime.RuntimeKt;
import app.config.ui.TabBarKt;
import ui.Modifier;
import viewmodel.LocalViewModelStoreOwner;

public abstract class AppScreensKt {

    public static final ComposableLambda buttonSlot;
    public static final ComposableLambda contentSlot;
    public static final ComposableLambda dialogContent;

    public static final void settingsScreen(SettingsViewModel settingsViewModel, MainViewModel mainViewModel,
            Function0 onBack, Function0 onMenu, Function0 onAccount, Function0 onSubscription, Function0 onLanguage,
            Function0 onTheme, Function0 onNotifications, Function0 onPrivacy, Function0 onHelp, Function0 onAbout,
            Function0 onShare, Function0 onRate, Function0 onLogout, Composer composerParam, int changed) {
        ComposerImpl composer = (ComposerImpl) composerParam;
        // Each tracked parameter gets three bits of the change mask, starting at bit 1. The lower
        // value means "same" and the higher means "changed". For onAccount, at index 4, these are
        // 8192 and 16384.
        composer.startRestartGroup(1887555273);
        // OR-ing in 0x12 marks both view-model slots as unchanged, so only the callbacks decide
        // whether to skip.
        int dirty = changed | 0x12 | (composer.changedInstance(onAccount) ? 16384 : 8192)
                | (composer.changedInstance(onSubscription) ? 131072 : 65536)
                | (composer.changedInstance(onLanguage) ? 1048576 : 524288)
                | (composer.changedInstance(onTheme) ? 8388608 : 4194304)
                | (composer.changedInstance(onNotifications) ? 67108864 : 33554432)
                | (composer.changedInstance(onPrivacy) ? 536870912 : 268435456);
        int dirty1 = (composer.changedInstance(onHelp) ? 4 : 2) | (composer.changedInstance(onShare) ? 256 : 128)
                | (composer.changedInstance(onRate) ? 2048 : 1024) | (composer.changedInstance(onLogout) ? 16384 : 8192);
        MainViewModel mainModel;
        SettingsViewModel settingsModel;
        // The body is skipped only when every tracked slot in both masks reads "same" and bit 0 is
        // clear. The expected value 306782226 is the mask 0x12492013 with bit 0 cleared.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492013) != 306782226 || (dirty1 & 0x2483) != 9346)) {
            composer.startDefaults();
            int dirtyDefaults;
            // Bit 0 set with valid defaults means the view models resolved earlier are passed back
            // in, so they are reused instead of resolved again.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                mainModel = mainViewModel;
                // The view-model bits are cleared so the cache check below depends only on
                // callbacks and collected state.
                dirtyDefaults = dirty & ~0x7e;
                settingsModel = settingsViewModel;
            } else {
                // Default view models are resolved from the Koin scope of the current owner.
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
                if (owner == null) {
                    Checks.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelExtras extras = DefaultExtrasKt.defaultExtras(owner);
                Scope scope = KoinScopeKt.currentKoinScope(composer);
                settingsModel = (SettingsViewModel) ResolveViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(SettingsViewModel.class), owner.getViewModelStore(), extras,
                        scope);
                // Both view models come from the owner current at this point, so they share its
                // ViewModelStore lifetime.
                ViewModelStoreOwner mainOwner = LocalViewModelStoreOwner.getCurrent(composer);
                if (mainOwner == null) {
                    Checks.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelExtras mainExtras = DefaultExtrasKt.defaultExtras(mainOwner);
                Scope mainScope = KoinScopeKt.currentKoinScope(composer);
                mainModel = (MainViewModel) ResolveViewModelKt.resolveViewModel(
                        Reflection.getOrCreateKotlinClass(MainViewModel.class), mainOwner.getViewModelStore(),
                        mainExtras, mainScope);
                dirtyDefaults = dirty & ~0x7e;
            }
            composer.endDefaults();
            ThemeColors colors = (ThemeColors) composer.consume(ThemeColorsKt.LocalThemeColors);
            ThemeDimens dimens = (ThemeDimens) composer.consume(ThemeDimensKt.LocalThemeDimens);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            MutableState generalState = RuntimeKt.collectAsState(settingsModel.generalFlow, composer);
            MutableState displayState = RuntimeKt.collectAsState(settingsModel.displayFlow, composer);
            MutableState networkState = RuntimeKt.collectAsState(settingsModel.networkFlow, composer);
            MutableState privacyState = RuntimeKt.collectAsState(settingsModel.privacyFlow, composer);
            MutableState storageState = RuntimeKt.collectAsState(settingsModel.storageFlow, composer);
            MutableState uiState = RuntimeKt.collectAsState(mainModel.uiState, composer);
            MutableState statusState = RuntimeKt.collectAsState(settingsModel.statusFlow, composer);
            MutableState aboutState = RuntimeKt.collectAsState(settingsModel.aboutFlow, composer);
            MutableState advancedState = RuntimeKt.collectAsState(settingsModel.advancedFlow, composer);
            MutableState extraState = RuntimeKt.collectAsState(settingsModel.extraFlow, composer);
            // Remembered slots are read by position. The order of the rememberedValue calls must
            // stay the same on every composition, or values get swapped between slots.
            Object dialogSlot = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (dialogSlot == empty) {
                // Dialog visibility starts hidden and survives recomposition.
                dialogSlot = RuntimeKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(dialogSlot);
            }
            MutableState dialogVisible = (MutableState) dialogSlot;
            ListState listState = ListStateKt.rememberListState(0, 3, composer);
            // The scroll effect is rebuilt only when the list state instance changes.
            boolean listStateChanged = composer.changed(listState);
            Object effectSlot = composer.rememberedValue();
            if (listStateChanged || effectSlot == empty) {
                effectSlot = new ListScrollEffect(listState, null, 1);
                composer.updateRememberedValue(effectSlot);
            }
            RuntimeKt.launchedEffect((Function2) effectSlot, Unit.INSTANCE, composer);
            Modifier modifier = BackgroundKt.background(SizeKt.fillMaxSize, colors.background(), null, 6);
            float screenPadding = dimens.spacing.screenPadding;
            // The bottom padding adds the tab bar inset to the screen padding. An inset of 56 with
            // padding 16 gives 72 at the bottom.
            PaddingValues contentPadding = PaddingValuesKt.paddingValues(screenPadding,
                    ((BarInsets) composer.consume(TabBarKt.LocalTabBarInsets)).bottom + screenPadding, 5);
            VerticalArrangement top = Arrangements.top;
            SpacedArrangement itemArrangement = Arrangements.spacedBy(dimens.spacing.itemGap);
            // The list content captures every value tested here. Any captured value that changes,
            // whether a callback bit reading "changed" or a collected state, forces a new content
            // object. This list must grow with the constructor arguments.
            boolean invalid = (dirty1 & 0xe) == 4
                    | (composer.changedInstance(colors) | composer.changed(dimens) | composer.changed(generalState)
                            | composer.changed(displayState))
                    | composer.changed(uiState) | (dirtyDefaults & 0x380000) == 1048576 | (dirty1 & 0x380) == 256
                    | (dirty1 & 0x1c00) == 2048 | composer.changed(aboutState)
                    | (dirtyDefaults & 0x1c00000) == 8388608 | composer.changed(statusState)
                    | (dirtyDefaults & 0xe000000) == 67108864 | (dirtyDefaults & 0xe000) == 16384
                    | (dirty1 & 0xe000) == 16384 | composer.changedInstance(context)
                    | (dirtyDefaults & 0x70000000) == 536870912 | composer.changed(privacyState)
                    | composer.changedInstance(settingsModel) | composer.changed(storageState)
                    | composer.changed(networkState) | composer.changed(advancedState) | composer.changed(extraState)
                    | (dirtyDefaults & 0x70000) == 131072;
            Object contentSlotValue = composer.rememberedValue();
            Object content;
            // An unchanged capture set reuses the cached content, so the list is not handed a new
            // lambda.
            if (!invalid && contentSlotValue != empty) {
                content = contentSlotValue;
            } else {
                content = new SettingsListContent(colors, dimens, onHelp, generalState, displayState, onLanguage,
                        uiState, onShare, onRate, onTheme, onNotifications, aboutState, statusState, onAccount, onLogout,
                        context, dialogVisible, onPrivacy, settingsModel, privacyState, storageState, networkState,
                        onSubscription, advancedState, extraState);
                composer.updateRememberedValue(content);
            }
            LazyColumnKt.lazyColumn(modifier, listState, contentPadding, itemArrangement, null, null, false, null,
                    (Function1) content, composer, 0, 488);
            // Each branch opens its own replace group with a distinct key. This keeps the dismiss
            // action's slot apart from the hidden branch.
            if ((Boolean) dialogVisible.getValue()) {
                composer.startReplaceGroup(-1832324203);
                // The dismiss action is remembered inside the dialog group, so it is created again
                // each time the dialog is shown anew.
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateAction(dialogVisible, 14);
                    composer.updateRememberedValue(dismissSlot);
                }
                infoDialog((Function0) dismissSlot, composer, 6);
                composer.end(false);
            } else {
                // The empty group keeps the group structure the same shape in both branches.
                composer.startReplaceGroup(-1832228103);
                composer.end(false);
            }
        } else {
            // On a skip, the incoming view models are kept so the restart block can pass them
            // back.
            composer.skipToGroupEnd();
            settingsModel = settingsViewModel;
            mainModel = mainViewModel;
        }
        RecomposeScope scope = composer.endRestartGroup();
        // A null scope means nothing can restart this call, so no update block is stored.
        if (scope != null) {
            scope.updateBlock = new SettingsScreenRestart(settingsModel, mainModel, onBack, onMenu, onAccount,
                    onSubscription, onLanguage, onTheme, onNotifications, onPrivacy, onHelp, onAbout, onShare, onRate,
                    onLogout, changed);
        }
    }

    public static final void showToggleRow(boolean checked, Function1 onToggle, Composer composerParam, int changed) {
        ComposerImpl composer = (ComposerImpl) composerParam;
        composer.startRestartGroup(-1932222738);
        // checked takes slot 0 (2 same, 4 changed) and onToggle takes slot 1 (16 same, 32
        // changed).
        int dirty = (composer.changedFlag(checked) ? 4 : 2) | changed | (composer.changedInstance(onToggle) ? 32 : 16);
        // The toggle is skipped only when both arguments read "same" (18) and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeColorsKt.LocalThemeColors);
            SwitchKt.Switch(checked, onToggle, null, false,
                    SwitchDefaults.colors(Colors.white, colors.accent, 0L, colors.muted, colors.track, 0L, composer,
                            65484),
                    composer, dirty & 0x7e, 92);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleRowRestart(checked, onToggle, changed, 1);
        }
    }
}
