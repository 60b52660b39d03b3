/*
 * Builds a tabbed screen and its bottom tab bar in Compose. mainScreen resolves view models,
 * locale and settings, remembers screen state, starts the permission and service-dialog effects,
 * and passes all of it to ConfigScreenContent. subscriptionBar remembers a pager and a bar-height
 * holder, starts effects that tie the pager to selectedIndex, and gives the bar height to
 * ConnectionScreenContent through composeState. tabItem draws the rounded pill around the tab row,
 * and tabContent draws one tab. onTabClick handles a press on a tab against a ProgressBar that
 * holds the current index. Each composable ends by giving its arguments and changed flags to the
 * ScopeUpdate block returned by t().
 */
package app.config.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;

import activity.ActivityResults;

import app.animation.ServerListScreens;
import app.animation.UiComponentsKt;
import app.animation.ValueChangeLambda;
import app.coroutines.DimensionsKt;
import app.coroutines.ViewModelKt;
import app.coroutines.ViewModelStoreKt;
import app.di.koin.KoinScopes;
import app.importer.LocaleHolder;
import app.keys.Haptics;
import app.misc.MathUtils;
import app.misc.StringResources;
import app.settings.ConfigActionLambda;
import app.settings.ResetAndCleanup;
import app.settings.StateSyncCoroutine;
import app.settings2.SettingsRepository;
import app.subscription.AddContentViewModel2;
import app.subscription.DashboardViewModel;
import app.subscription.SettingsViewModel;
import app.subscription.TelroVikViewModel;
import app.subscription.VpnViewModel;
import app.ui.settings.DismissServiceDialog;
import app.ui.settings.MainScreenRestart;
import app.ui.settings.ServiceDialogCheck;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeKt;

import base.Unit;

import callbacks.ResultCallback;

import collections.Lists;

import colors.ColorAnimations;

import composables.ComposableLambdas;
import composables.LocalMap;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import defaults.DefaultLambdas;

import draw.Clipping;

import effects.PermissionRequest;

import extras.CreationExtras;

import flow.FilterResult;

import font.FontWeight2;

import foundation.Decorations;

import functions.Action;
import functions.BiAction;

import graphics.ColorFactory;
import graphics.ColorUtils;

import java.util.List;
import java.util.WeakHashMap;

import koin.Scope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import layout.Arrangement;
import layout.ColumnKt2;
import layout.ColumnMeasurePolicy;
import layout.InsetsHolder;
import layout.InsetsHolderCompanion;
import layout.PaddingKt2;
import layout.SizeKt;

import llc.itdev.incy.domain.model.Subscription;

import logging.Logger2;

import material.ColorScheme;
import app.layout2.IconKt;
import material.IconScaleLambda;
import material.MaterialLocals;
import app.layout2.TextKt2;

import motion.AnimationSpecs;
import motion.FloatAnimations;

import node.NodeFactory;
import node.NodeSetters;

import pager.PagerState;
import pager.PagerStates;
import pager.ScrollToPageEffect;

import platform.LocalProvidersKt;
import platform.Navigator;

import result.ResultLauncher;

import runtime.ChangedBits;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerUpdater;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.ProgressBar;
import runtime.ScopeUpdate;
import runtime.State;
import runtime.StaticCompositionLocal;

import selection.Selectables;

import semantics.Role;

import shape.RoundedCornerShape;
import shape.RoundedCornerShapes;

import sync.PageSyncEffect;

import ui.AlignmentCompanion;
import ui.BaseModifier;
import ui.HorizontalAlignment;
import ui.Modifier2;
import ui.ModifierMaterializer;

import ui.unit.Density;
import unit.DpUnit;

import vector.ImageVector;

import viewmodel.ViewModelOwnerLocal;

public abstract class TabBarKt {
    public static boolean initialized;
    /**
     * Composition local for a DpUnit bar height, built with the DefaultLambdas(3) instance from
     * the static block; subscriptionBar provides its computed barHeight through it to the content
     * it composes.
     */
    public static final StaticCompositionLocal composeState;

    static {
        DefaultLambdas composeProvider = new DefaultLambdas(3);
        composeState = new StaticCompositionLocal(composeProvider);
    }

    /**
     * Handles a press on tab tabId, where progress holds the selected index. A press on a
     * different tab gives a 5 ms tick and stores tabId. A press on the tab that is already
     * selected gives a 10 ms tick and emits that tab's SubscriptionModel entry on
     * TabReselectEvents.flow without writing progress. For example, with progress at 2, tabId 2
     * emits entries.get(2) and tabId 0 sets progress to 0.
     */
    public static void onTabClick(ProgressBar progress, int tabId) {
        if (tabId == progress.getIntValue()) {
            // Reselecting the current tab: stronger haptic tick and a reselect event
            if (Haptics.enabled) {
                Vibrator vibrator = Haptics.vibrator;
                // Haptics.vibrator can be null and the device may have no vibrator; either case
                // skips straight to the event, so haptics never block the reselect.
                if (vibrator != null && vibrator.hasVibrator()) {
                    try {
                        // API 26 added VibrationEffect with an amplitude; older releases only take
                        // a duration, so they get the 10 ms pulse at the default strength.
                        if (Build.VERSION.SDK_INT >= 26) {
                            vibrator.vibrate(VibrationEffect.createOneShot(10L, MathUtils.clamp(40, 1, 255)));
                        } else {
                            vibrator.vibrate(10L);
                        }
                    } catch (Exception e) {
                    }
                }
            }
            FilterResult loader = TabReselectEvents.flow;
            // tabId must be a valid index into SubscriptionModel.entries, or get fails before
            // anything is emitted.
            SubscriptionModel section = (SubscriptionModel) SubscriptionModel.entries.get(tabId);
            TabReselectEvents.flow.tryEmit(section);
        } else {
            // Switching tabs uses a weaker pulse: 5 ms, half the reselect duration, with amplitude
            // MathUtils.clamp(20, 1, 255) on API 26 and up.
            if (Haptics.enabled) {
                Vibrator vibrator = Haptics.vibrator;
                if (vibrator != null && vibrator.hasVibrator()) {
                    try {
                        if (Build.VERSION.SDK_INT >= 26) {
                            vibrator.vibrate(VibrationEffect.createOneShot(5L, MathUtils.clamp(20, 1, 255)));
                        } else {
                            vibrator.vibrate(5L);
                        }
                    } catch (Exception e) {
                    }
                }
            }
            // The index is written only on this branch and only after the haptic attempt, so
            // reselecting a tab never changes progress.
            progress.setIntValue(tabId);
        }
    }

    /**
     * Draws the pill that holds the tab row. The modifier is clipped to a rounded shape of radius
     * 20, filled with colorScheme.F, outlined with a border of width 1 in themeColors.outline, and
     * padded by 4 on both axes. The remembered TabRowContent then receives the total tab count,
     * index, enabled, the theme and onTabSelected.
     */
    public static final void tabItem(int index, Function1 onTabSelected, boolean selected, boolean enabled, Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-1090648254);
        // Each argument check adds one of two bits per parameter. With changed at 0 and every
        // check false, it holds 2 | 16 | 1024 | 8192 = 9234, the one value that makes the masked
        // test below give S false.
        int it = changed | (composerImpl.d(index) ? 4 : 2) | (composerImpl.h(onTabSelected) ? 32 : 16) | (composerImpl.g(enabled) ? 2048 : 1024)
                | (composerImpl.f(modifier) ? 16384 : 8192);
        // 0x2413 keeps bit 0 and the low bit of each checked parameter's pair. The second argument
        // is false only when bit 0 is clear and all of those bits are set; otherwise the body
        // runs, and the else branch calls V() instead.
        if (composerImpl.S(it & 1, (it & 0x2413) != 9234)) {
            ThemeColors themeColors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            RoundedCornerShape shape = RoundedCornerShapes.rounded(20);
            // totalTabs is read from SubscriptionModel.entries on each pass, so adding an entry
            // changes the count TabRowContent receives without any change here.
            int totalTabs = SubscriptionModel.entries.size();
            Modifier2 pillModifier = Decorations.border(Decorations.background(Clipping.clip(SizeKt.d(modifier, 1.0F), shape),
                    ((ColorScheme) composerImpl.j(MaterialLocals.colorScheme)).F, ColorFactory.rectangleShape), 1, themeColors.outline, shape);
            float padding = 4;
            PaddingKt2.box(PaddingKt2.padding(pillModifier, padding, padding), null, false,
                    ComposableLambdas.rememberLambda(-1361617896, new TabRowContent(totalTabs, index, enabled, themeColors, onTabSelected), composerImpl),
                    composerImpl, 3072, 6);
        } else {
            composerImpl.V();
        }
        // The block, built from this call's arguments and changed, is attached only when t()
        // returns a non-null ScopeUpdate.
        ScopeUpdate endRestartGroup = composerImpl.t();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ValueChangeLambda(index, onTabSelected, selected, enabled, modifier, changed);
        }
    }

    /**
     * Wires the screen's view models, locale, settings and startup effects, then composes
     * ConfigScreenContent under a LocalServerListShape value taken from the current protocol
     * setting. Most remembered objects are created once, when the stored value is
     * ComposerEmpty.EMPTY. A few are also rebuilt when their input checks report a change.
     */
    public static final void mainScreen(AddContentViewModel2 vm, DashboardViewModel dashboardVM, TelroVikViewModel telroVikVM,
            SettingsViewModel settingsVM, LocaleHolder localeHolder, boolean isEnabled, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-1496630686);
        // 0x2492 forces the flag bits of the five object parameters, so isEnabled is the only one
        // checked: g(isEnabled) adds 131072 when true and 65536 when false. With changed at 0 and
        // g false, changed2 is 9362 + 65536 = 74898, which matches the masked test and gives S
        // false. A true check sets bit 17 instead, so the test gives true.
        int changed2 = changed | 0x2492 | (composerImpl.g(isEnabled) ? 131072 : 65536);
        AddContentViewModel2 vm2;
        DashboardViewModel dashboardVM2;
        TelroVikViewModel telroVikVM2;
        SettingsViewModel settingsVM2;
        LocaleHolder localeHolder2;
        if (composerImpl.S(changed2 & 1, (0x12493 & changed2) != 74898)) {
            composerImpl.X();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // When bit 0 of changed is set and B() returns false, the passed arguments are used as
            // they are. Otherwise every parameter except isEnabled is resolved here, replacing
            // whatever was passed.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                vm2 = vm;
                dashboardVM2 = dashboardVM;
                telroVikVM2 = telroVikVM;
                settingsVM2 = settingsVM;
                localeHolder2 = localeHolder;
            } else {
                // Default arguments: view models from the current ViewModelStoreOwner, the locale holder from Koin
                ViewModelStoreOwner owner = ViewModelOwnerLocal.current(composerImpl);
                // A missing owner logs an error and returns at once, skipping q(), all the state
                // and content below, and the restart block at the end.
                if (owner == null) {
                    Logger2.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras = ViewModelStoreKt.defaultExtras(owner);
                Scope scope = KoinScopes.resolveScope(composerImpl);
                vm2 = (AddContentViewModel2) ViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AddContentViewModel2.class),
                        owner.getViewModelStore(), extras, scope);
                // Each view model repeats the owner lookup, extras and Koin scope resolution, and
                // each lookup can end the call in the same way.
                ViewModelStoreOwner dashboardOwner = ViewModelOwnerLocal.current(composerImpl);
                if (dashboardOwner == null) {
                    Logger2.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras dashboardExtras = ViewModelStoreKt.defaultExtras(dashboardOwner);
                Scope dashboardScope = KoinScopes.resolveScope(composerImpl);
                dashboardVM2 = (DashboardViewModel) ViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DashboardViewModel.class),
                        dashboardOwner.getViewModelStore(), dashboardExtras, dashboardScope);
                ViewModelStoreOwner telroVikOwner = ViewModelOwnerLocal.current(composerImpl);
                if (telroVikOwner == null) {
                    Logger2.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras telroVikExtras = ViewModelStoreKt.defaultExtras(telroVikOwner);
                Scope telroVikScope = KoinScopes.resolveScope(composerImpl);
                telroVikVM2 = (TelroVikViewModel) ViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(TelroVikViewModel.class),
                        telroVikOwner.getViewModelStore(), telroVikExtras, telroVikScope);
                ViewModelStoreOwner settingsOwner = ViewModelOwnerLocal.current(composerImpl);
                if (settingsOwner == null) {
                    Logger2.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras settingsExtras = ViewModelStoreKt.defaultExtras(settingsOwner);
                Scope settingsScope = KoinScopes.resolveScope(composerImpl);
                settingsVM2 = (SettingsViewModel) ViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                        settingsOwner.getViewModelStore(), settingsExtras, settingsScope);
                Scope localeScope = KoinScopes.resolveScope(composerImpl);
                // The LocaleHolder is fetched through localeScope.b once and then kept. It is
                // fetched again when f reports a change for null or for localeScope.
                boolean invalid = composerImpl.f(null) | composerImpl.f(localeScope);
                Object localeValue = composerImpl.P();
                if (invalid || localeValue == empty) {
                    localeValue = localeScope.b(Reflection.getOrCreateKotlinClass(LocaleHolder.class), null, null);
                    composerImpl.m0(localeValue);
                }
                localeHolder2 = (LocaleHolder) localeValue;
            }
            composerImpl.q();
            Object scopeValue = composerImpl.P();
            // One coroutine scope is created on first composition and reused; the service dialog's
            // confirm and dismiss handlers share it.
            if (scopeValue == empty) {
                scopeValue = ChangedBits.createCoroutineScope(composerImpl);
                composerImpl.m0(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Navigator navigator = (Navigator) composerImpl.j(LocalProvidersKt.LocalNavigator);
            ThemeColors themeColors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            State protocolState = ChangedBits.collectAsState(settingsVM2.protocol, composerImpl);
            Object progressValue = composerImpl.P();
            // An int holder starting at 0, created once and handed to ConfigScreenContent.
            if (progressValue == empty) {
                progressValue = new ProgressBar(0);
                composerImpl.m0(progressValue);
            }
            ProgressBar progressBar = (ProgressBar) progressValue;
            Object currentTabValue = composerImpl.P();
            if (currentTabValue == empty) {
                currentTabValue = ChangedBits.mutableStateOf(Destination.START);
                composerImpl.m0(currentTabValue);
            }
            MutableState currentTabState = (MutableState) currentTabValue;
            Object serviceEnabledValue = composerImpl.P();
            // isServiceEnabledState is seeded from isEnabled only when it is first created; a
            // later isEnabled value does not overwrite it here.
            if (serviceEnabledValue == empty) {
                serviceEnabledValue = ChangedBits.mutableStateOf(isEnabled);
                composerImpl.m0(serviceEnabledValue);
            }
            MutableState isServiceEnabledState = (MutableState) serviceEnabledValue;
            Object keychainServerValue = composerImpl.P();
            if (keychainServerValue == empty) {
                // Starts as null and holds no keychain server until something writes one.
                keychainServerValue = ChangedBits.mutableStateOf(null);
                composerImpl.m0(keychainServerValue);
            }
            MutableState selectedKeychainServerState = (MutableState) keychainServerValue;
            MutableState localeState = ChangedBits.collectAsState(localeHolder2.locale, composerImpl);
            MutableState languageState = ChangedBits.collectAsState(localeHolder2.language, composerImpl);
            String language = (String) languageState.getValue();
            // StateSyncCoroutine gets the language and current-tab states. It is rebuilt when f
            // reports a change for languageState and is launched with the language string as its
            // key.
            boolean languageChanged = composerImpl.f(languageState);
            Object syncValue = composerImpl.P();
            if (languageChanged || syncValue == empty) {
                syncValue = new StateSyncCoroutine(languageState, currentTabState, null, 1);
                composerImpl.m0(syncValue);
            }
            ChangedBits.launchedEffect((BiAction) syncValue, language, composerImpl);
            MutableState dashboardState = ChangedBits.collectAsState(dashboardVM2.dashboardState, composerImpl);
            MutableState status = ChangedBits.collectAsState(dashboardVM2.status, composerImpl);
            MutableState tvState = ChangedBits.collectAsState(telroVikVM2.tvState, composerImpl);
            MutableState tvSelectedKeychain = ChangedBits.collectAsState(telroVikVM2.selectedKeychain, composerImpl);
            MutableState tvVpnStatus = ChangedBits.collectAsState(telroVikVM2.vpnStatus, composerImpl);
            MutableState tvSysVpnActive = ChangedBits.collectAsState(telroVikVM2.systemVpnActive, composerImpl);
            int sdkInt = Build.VERSION.SDK_INT;
            Unit unit = Unit.a;
            // On API 33 and up, a RequestPermission launcher is remembered, and PermissionRequest,
            // given the context and launcher, runs as an effect keyed on unit. Lower APIs take the
            // empty branch.
            if (sdkInt >= 33) {
                composerImpl.c0(-66823769);
                Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
                ActivityResultContract permissionContract = new ActivityResultContracts.RequestPermission();
                Object permissionCallback = composerImpl.P();
                if (permissionCallback == empty) {
                    // The result callback is created once and reused on later passes.
                    permissionCallback = new ResultCallback(7);
                    composerImpl.m0(permissionCallback);
                }
                ResultLauncher permissionLauncher = ActivityResults.rememberLauncher(permissionContract, (Function1) permissionCallback, composerImpl, 48);
                boolean invalid = composerImpl.h(context) | composerImpl.h(permissionLauncher);
                Object permissionRequest = composerImpl.P();
                if (invalid || permissionRequest == empty) {
                    permissionRequest = new PermissionRequest(context, permissionLauncher, null, 21);
                    composerImpl.m0(permissionRequest);
                }
                ChangedBits.launchedEffect((BiAction) permissionRequest, unit, composerImpl);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-66184704);
                composerImpl.p(false);
            }
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            Scope repositoryScope = KoinScopes.resolveScope(composerImpl);
            // SettingsRepository is resolved through Koin in the same way as LocaleHolder and kept
            // until its scope changes.
            boolean repositoryInvalid = composerImpl.f(null) | composerImpl.f(repositoryScope);
            Object repositoryValue = composerImpl.P();
            if (repositoryInvalid || repositoryValue == empty) {
                repositoryValue = repositoryScope.b(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                composerImpl.m0(repositoryValue);
            }
            SettingsRepository settingsRepository = (SettingsRepository) repositoryValue;
            Object dialogValue = composerImpl.P();
            if (dialogValue == empty) {
                // The service dialog starts hidden; ServiceDialogCheck is given this state object
                // along with the repository and context.
                dialogValue = ChangedBits.mutableStateOf(Boolean.FALSE);
                composerImpl.m0(dialogValue);
            }
            MutableState shouldShowServiceDialog$delegate = (MutableState) dialogValue;
            ActivityResultContract settingsContract = new ActivityResultContracts.StartActivityForResult();
            Object settingsCallback = composerImpl.P();
            if (settingsCallback == empty) {
                settingsCallback = new ResultCallback(8);
                composerImpl.m0(settingsCallback);
            }
            // Launches StartActivityForResult and reports to ResultCallback(8); only
            // ResetAndCleanup uses this launcher.
            ResultLauncher notificationPermissionLauncher = ActivityResults.rememberLauncher(settingsContract, (Function1) settingsCallback, composerImpl, 48);
            boolean checkInvalid = composerImpl.h(settingsRepository) | composerImpl.h(context);
            Object checkValue = composerImpl.P();
            if (checkInvalid || checkValue == empty) {
                ServiceDialogCheck check = new ServiceDialogCheck(settingsRepository, context, shouldShowServiceDialog$delegate, null, 1);
                composerImpl.m0(check);
                checkValue = check;
            }
            // ServiceDialogCheck runs as an effect keyed on unit. It is rebuilt when h reports a
            // change for settingsRepository or context.
            ChangedBits.launchedEffect((BiAction) checkValue, unit, composerImpl);
            // The dialog is composed only while the state holds true. Confirm and dismiss both get
            // the same state object, the coroutine scope and the repository; confirm also gets the
            // context and the launcher.
            if ((Boolean) shouldShowServiceDialog$delegate.getValue()) {
                composerImpl.c0(-64974743);
                boolean confirmInvalid = composerImpl.h(coroutineScope) | composerImpl.h(settingsRepository) | composerImpl.h(context)
                        | composerImpl.h(notificationPermissionLauncher);
                Object confirmValue = composerImpl.P();
                if (confirmInvalid || confirmValue == empty) {
                    confirmValue = new ResetAndCleanup(coroutineScope, context, notificationPermissionLauncher, shouldShowServiceDialog$delegate, settingsRepository);
                    composerImpl.m0(confirmValue);
                }
                Action onConfirm = (Action) confirmValue;
                boolean dismissInvalid = composerImpl.h(coroutineScope) | composerImpl.h(settingsRepository);
                Object dismissValue = composerImpl.P();
                if (dismissInvalid || dismissValue == empty) {
                    dismissValue = new DismissServiceDialog(coroutineScope, shouldShowServiceDialog$delegate, settingsRepository, 1);
                    composerImpl.m0(dismissValue);
                }
                UiComponentsKt.serviceDialog(onConfirm, (Action) dismissValue, composerImpl, 0);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-64122336);
                composerImpl.p(false);
            }
            // protocolState's string becomes the LocalServerListShape value for everything inside
            // ConfigScreenContent, which receives all the view models, states and holders built
            // above.
            ChangedBits.provideLocal(ServerListScreens.LocalServerListShape.provides((String) protocolState.getValue()),
                    ComposableLambdas.rememberLambda(820624802,
                    new ConfigScreenContent(vm2, navigator, context, localeState, localeHolder2, isServiceEnabledState, currentTabState,
                    selectedKeychainServerState, progressBar, themeColors, telroVikVM2, settingsVM2, dashboardState, status, tvSysVpnActive,
                    tvState, tvSelectedKeychain, tvVpnStatus, 1), composerImpl), composerImpl, 56);
        } else {
            // On a skipped body, the passed arguments are kept so that the restart block below is
            // given these values.
            composerImpl.V();
            vm2 = vm;
            dashboardVM2 = dashboardVM;
            telroVikVM2 = telroVikVM;
            settingsVM2 = settingsVM;
            localeHolder2 = localeHolder;
        }
        ScopeUpdate endContainer = composerImpl.t();
        if (endContainer != null) {
            endContainer.block = new MainScreenRestart(vm2, dashboardVM2, telroVikVM2, settingsVM2, localeHolder2, isEnabled, changed);
        }
    }

    /**
     * Lays out the bar area around a pager. It picks the subscription to label, decides between
     * compact labels and the small-device layout, remembers a pager and a holder for the measured
     * height, and starts ScrollToPageEffect and PageSyncEffect. It then provides the bar height
     * through composeState to ConnectionScreenContent along with every action.
     */
    public static final void subscriptionBar(int selectedIndex, Function1 onTabSelected, Action onAddContent, Action onAddToList,
            Action onAddToServer, Function1 onAddToFilter, Action onStartVpn, Action onStopKeychain, Action onStartVpnSystem,
            Action onDisconnectLocal, Action onDisconnectSystem, Action onAddOption, Action onScan, Action onCapture,
            Action onShowConfigs, Action onShowGroups, Action onSelectSubscription, Action onToggleOptions,
            Action onSubscriptionsChanged, Action onRefresh, Function1 onFilterActive, Function1 onFilterDeleted,
            Composer composer, int changed) {
        ComposerImpl context = (ComposerImpl) composer;
        context.e0(-1792171005);
        // Only selectedIndex, onAddToServer and onAddToFilter are checked here. The mask
        // 0x12492493 also needs bits 4, 7, 10, 19, 22, 25 and 28, which only changed can supply.
        // With changed at 0 the masked value never equals 306783378, so S always receives true as
        // its second argument.
        int changed2 = changed | (context.d(selectedIndex) ? 4 : 2) | (context.h(onAddToServer) ? 16384 : 8192)
                | (context.h(onAddToFilter) ? 131072 : 65536);
        if (context.S(changed2 & 1, (0x12492493 & changed2) != 306783378)) {
            ThemeColors themeColors = (ThemeColors) context.j(ThemeKt.ThemeLocal);
            // Screens narrower than 400 dp count as small: a 360 dp phone gives true and a 411 dp
            // phone gives false.
            boolean isSmallDevice = ((Configuration) context.j(AndroidCompositionLocals_androidKt.a)).screenWidthDp < 400;
            ViewModelStoreOwner owner = ViewModelOwnerLocal.current(context);
            if (owner == null) {
                Logger2.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            CreationExtras extras = ViewModelStoreKt.defaultExtras(owner);
            Scope scope = KoinScopes.resolveScope(context);
            VpnViewModel vpnViewModel = (VpnViewModel) ViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(VpnViewModel.class),
                    owner.getViewModelStore(), extras, scope);
            State selectedSubscriptionState = ChangedBits.collectAsState(vpnViewModel.selectedSubscription, context);
            State subscriptionsState = ChangedBits.collectAsState(vpnViewModel.subscriptions, context);
            // Falls back to the first subscription in the list when none is selected. With an
            // empty list it stays null, and hasCompactLabel receives a null tag.
            Subscription subscription = (Subscription) selectedSubscriptionState.getValue();
            if (subscription == null) {
                subscription = (Subscription) Lists.firstOrNull((List) subscriptionsState.getValue());
            }
            boolean compactLabel = UiComponentsKt.hasCompactLabel(subscription != null ? subscription.getTag() : null, context, 0);
            Object pageCountValue = context.P();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (pageCountValue == empty) {
                // The page-count action is created once, so the pager receives the same object on
                // every pass.
                pageCountValue = new DefaultLambdas(2);
                context.m0(pageCountValue);
            }
            Action pageCount = (Action) pageCountValue;
            // changedIndex keeps bits 1 to 3, the flags for selectedIndex, and is passed to
            // rememberPagerState with 0x180 added.
            int changedIndex = changed2 & 0xe;
            PagerState pagerState = PagerStates.rememberPagerState(selectedIndex, pageCount, context, changedIndex | 0x180, 2);
            Density density = (Density) context.j(LocalProvidersKt.LocalDensity);
            context.c0(5605959);
            WeakHashMap viewMap = InsetsHolder.viewMap;
            // The bottom navigation-bar inset is converted with density.N before it is used in the
            // estimate below.
            float navBarHeight = density.N(InsetsHolderCompanion.current(context).navigationBars.getInsets().bottom);
            context.p(false);
            // A change in density, compactLabel or navBarHeight replaces the holder with a fresh
            // one at 0. Any stored height is dropped, and the estimate below applies again.
            boolean heightInvalid = context.f(density) | context.g(compactLabel) | context.c(navBarHeight);
            Object measuredValue = context.P();
            if (heightInvalid || measuredValue == empty) {
                measuredValue = new ProgressBar(0);
                context.m0(measuredValue);
            }
            ProgressBar measuredHeight = (ProgressBar) measuredValue;
            // Measured bar height when known, otherwise an estimate including the navigation bar inset
            float barHeight;
            // With no stored height, compact labels and a navigation bar of 24, barHeight is 56 +
            // 24 + 4 = 84; without compact labels it is 60 + 24 + 4 = 88. A stored value above 0
            // is converted with density.N instead.
            if (measuredHeight.getIntValue() > 0) {
                barHeight = density.N(measuredHeight.getIntValue());
            } else {
                barHeight = (compactLabel ? (float) 56 : 60) + navBarHeight + 4;
            }
            Object scopeValue = context.P();
            if (scopeValue == empty) {
                scopeValue = ChangedBits.createCoroutineScope(context);
                context.m0(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Integer selectedKey = selectedIndex;
            // ScrollToPageEffect is rebuilt when pagerState changes or when changedIndex is
            // exactly 4, the bit d(selectedIndex) adds when it returns true. It is launched with
            // selectedKey as its key.
            boolean scrollInvalid = context.f(pagerState) | (changedIndex == 4);
            Object scrollValue = context.P();
            if (scrollInvalid || scrollValue == empty) {
                scrollValue = new ScrollToPageEffect(pagerState, selectedIndex, null, 1);
                context.m0(scrollValue);
            }
            ChangedBits.launchedEffect((BiAction) scrollValue, selectedKey, context);
            // selectedIndex and onTabSelected are wrapped in states, and PageSyncEffect, launched
            // with pagerState as its key, is given those states together with the pager.
            MutableState selectedIndexState = ChangedBits.rememberUpdatedState(selectedIndex, context);
            MutableState onTabSelectedState = ChangedBits.rememberUpdatedState(onTabSelected, context);
            boolean syncInvalid = context.f(pagerState) | context.f(selectedIndexState) | context.f(onTabSelectedState);
            Object syncValue = context.P();
            if (syncInvalid || syncValue == empty) {
                syncValue = new PageSyncEffect(pagerState, selectedIndexState, onTabSelectedState, null, 22);
                context.m0(syncValue);
            }
            ChangedBits.launchedEffect((BiAction) syncValue, pagerState, context);
            // barHeight is provided through composeState as a DpUnit. The raw float and the
            // measuredHeight holder also go to ConnectionScreenContent.
            DpUnit barHeightDp = new DpUnit(barHeight);
            ChangedBits.provideLocal(composeState.provides(barHeightDp),
                    ComposableLambdas.rememberLambda(-1975093053,
                    new ConnectionScreenContent(themeColors, barHeight, measuredHeight, pagerState, onTabSelected, onAddContent, onAddToList,
                    onAddToServer, onStartVpn, onAddToFilter, onFilterActive, onFilterDeleted, onStopKeychain, onStartVpnSystem,
                    onDisconnectLocal, onDisconnectSystem, onAddOption, onScan, onCapture, onShowConfigs, onShowGroups,
                    onSelectSubscription, onToggleOptions, onSubscriptionsChanged, onRefresh, selectedIndex, coroutineScope,
                    isSmallDevice, compactLabel), context), context, 56);
        } else {
            context.V();
        }
        ScopeUpdate endContainer = context.t();
        if (endContainer != null) {
            endContainer.block = new ConnectionScreenWrapper(selectedIndex, onTabSelected, onAddContent, onAddToList, onAddToServer,
                    onAddToFilter, onStartVpn, onStopKeychain, onStartVpnSystem, onDisconnectLocal, onDisconnectSystem, onAddOption,
                    onScan, onCapture, onShowConfigs, onShowGroups, onSelectSubscription, onToggleOptions, onSubscriptionsChanged,
                    onRefresh, onFilterActive, onFilterDeleted, changed);
        }
    }

    /**
     * Draws one tab as a selectable column. Icon and label colors animate over 200 ms toward
     * colorScheme.i when selected and toward themeColors.inactive otherwise. The icon scale
     * springs toward 1.06 when selected and 1.0 otherwise. The label is shown only in the
     * non-compact layout.
     */
    public static final void tabContent(SubscriptionModel page, boolean selected, boolean isCompact, Action onClick, Modifier2 modifier,
            Composer composer, int changed) {
        Integer zero = 0;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(-297664136);
        // With changed at 0 and every check false, changed2 is 2 + 16 + 128 + 1024 + 8192 = 9362,
        // which equals the masked test value and gives S false. Any true check, or bit 0 set in
        // changed, makes it true.
        int changed2 = changed | (composerImpl.d(page.ordinal()) ? 4 : 2) | (composerImpl.g(selected) ? 32 : 16)
                | (composerImpl.g(isCompact) ? 256 : 128) | (composerImpl.h(onClick) ? 2048 : 1024) | (composerImpl.f(modifier) ? 16384 : 8192);
        if (composerImpl.S(changed2 & 1, (changed2 & 0x2493) != 9362)) {
            ThemeColors themeColors = (ThemeColors) composerImpl.j(ThemeKt.ThemeLocal);
            long iconTarget;
            if (selected) {
                composerImpl.c0(1707585484);
                iconTarget = ((ColorScheme) composerImpl.j(MaterialLocals.colorScheme)).i;
                composerImpl.p(false);
            } else {
                composerImpl.c0(1707586533);
                composerImpl.p(false);
                iconTarget = themeColors.inactive;
            }
            State iconTint$delegate = ColorAnimations.animateColor(iconTarget, AnimationSpecs.tween(200, 6, null), "iconColor", composerImpl, 432, 8);
            long textTarget;
            if (selected) {
                composerImpl.c0(1707595436);
                textTarget = ((ColorScheme) composerImpl.j(MaterialLocals.colorScheme)).i;
                composerImpl.p(false);
            } else {
                composerImpl.c0(1707596485);
                composerImpl.p(false);
                textTarget = themeColors.inactive;
            }
            State textTint$delegate = ColorAnimations.animateColor(textTarget, AnimationSpecs.tween(200, 6, null), "textColor", composerImpl, 432, 8);
            // A selected tab enlarges its icon by 6 percent; 0.7 and 400 are the first two
            // arguments of the spring.
            float target = selected ? 1.06F : 1.0F;
            State iconScale$delegate = FloatAnimations.animateFloat(target, AnimationSpecs.spring(0.7F, 400.0F, null, 4), "tabIconScale",
                    composerImpl, 3120, 20);
            // Compact tabs are 48 tall and full tabs 52, and the whole column is selectable with
            // onClick as its action.
            Modifier2 tabItemModifier = Selectables.selectable(SizeKt.f(modifier, isCompact ? 48 : 52), selected, new Role(4), onClick);
            HorizontalAlignment alignment = AlignmentCompanion.centerHorizontally;
            ColumnMeasurePolicy measurePolicy = ColumnKt2.columnMeasurePolicy(Arrangement.e, alignment, composerImpl, 54);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            LocalMap currentLocalMap = composerImpl.l();
            Modifier2 materialized = ModifierMaterializer.materialize(tabItemModifier, composerImpl);
            // The node gets measurePolicy, currentLocalMap, the composite key hash and the
            // materialized modifier through the NodeSetters entries in this order, before any
            // child is emitted.
            NodeFactory nodeFactory = NodeSetters.constructor;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            ComposerUpdater.set(NodeSetters.setMeasurePolicy, measurePolicy, composerImpl);
            ComposerUpdater.set(NodeSetters.setLocalMap, currentLocalMap, composerImpl);
            ComposerUpdater.setCompositeKeyHash(composerImpl, compositeKeyHash, NodeSetters.setCompositeKeyHash);
            ComposerUpdater.init(composerImpl, NodeSetters.initializer);
            ComposerUpdater.set(NodeSetters.setModifier, materialized, composerImpl);
            BiAction iconFactory;
            // Selected tabs use page.selectedIcon and others use page.icon; either factory is
            // invoked with the composer and 0.
            if (selected) {
                composerImpl.c0(2076806460);
                iconFactory = page.selectedIcon;
            } else {
                composerImpl.c0(2076807230);
                iconFactory = page.icon;
            }
            ImageVector icon = (ImageVector) iconFactory.invoke(composerImpl, zero);
            composerImpl.p(false);
            // The title is passed to IconKt.b, and the same string resource is read again below as
            // the label text.
            String title = StringResources.getString(composerImpl, page.titleRes);
            long iconColor = ((ColorUtils) iconTint$delegate.getValue()).value;
            // Compact tabs, which draw no label, get a 24 icon; full tabs use 22 and add a spacer
            // of height 2 and the label underneath.
            float iconSize = isCompact ? 24 : 22;
            BaseModifier baseModifier = BaseModifier.INSTANCE;
            Modifier2 iconModifier = SizeKt.n(baseModifier, iconSize);
            // IconScaleLambda is built from iconScale$delegate and applied through
            // ColorFactory.graphicsLayer. It is rebuilt only when f reports a change for that
            // state.
            boolean scaleChanged = composerImpl.f(iconScale$delegate);
            Object scaleBlock = composerImpl.P();
            if (scaleChanged || scaleBlock == ComposerEmpty.EMPTY) {
                scaleBlock = new IconScaleLambda(iconScale$delegate, 2);
                composerImpl.m0(scaleBlock);
            }
            IconKt.b(icon, title, ColorFactory.graphicsLayer(iconModifier, (Function1) scaleBlock), iconColor, composerImpl, 0, 0);
            if (!isCompact) {
                composerImpl.c0(-43116129);
                PaddingKt2.spacer(SizeKt.f(baseModifier, 2), composerImpl);
                String label = StringResources.getString(composerImpl, page.titleRes);
                long defaultSize = DimensionsKt.sp(10);
                // The label uses 10 sp and 12 sp values and the animated text tint, in semiBold
                // when selected and medium otherwise.
                FontWeight2 fontWeight = selected ? FontWeight2.semiBold : FontWeight2.medium;
                TextKt2.text(label, null, ((ColorUtils) textTint$delegate.getValue()).value, defaultSize, fontWeight, null, 0L, null,
                        DimensionsKt.sp(12), 0, false, 0, 0, null, composerImpl, 24576, 48, 260010);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-42788428);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        ScopeUpdate endContainer = composerImpl.t();
        if (endContainer != null) {
            endContainer.block = new ConfigActionLambda(page, selected, isCompact, onClick, modifier, changed, 2);
        }
    }
}
