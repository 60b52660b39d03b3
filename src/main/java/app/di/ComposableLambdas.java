package app.di;

import app.functions.SuspendFunction2;

import app.telrovik.TelroVikService;
import app.telrovik.RoutingAutoUpdater;
import app.telrovik.Socks5PasswordManager;
import app.telrovik.ContentSource;
import app.telrovik.SubscriptionExpiryNotifier;
import app.telrovik.VpnLauncher;
import app.telrovik.VpnContext;

import app.tasks.Orientation;

import app.keys.EncryptedPreferenceStore;
import app.keys.DispatcherProvider;

import app.layout2.TextKt2;
import app.layout2.IconKt;

import app.graphics.ColorUtils;
import app.graphics.SolidColor;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import app.modifier.ModifierKt;

import llc.itdev.incy.R;

import app.settings2.SettingsRepository;

import app.common.CloudIconKt;
import app.common.KoinModuleHelper;
import app.common.IconCache;
import app.common.ListIcon;
import app.common.CloseIcon;
import app.common.KeyIconKt;
import app.common.ShieldIcon;

import app.runtime.ChangedBits;
import app.runtime.Composer;
import app.runtime.ComposerImpl;

import app.misc.ListUtils;
import app.misc.ServerIconProvider;
import app.misc.StatusIcons;
import app.misc.StringResources;
import app.misc.IconResolver;

import app.lang.Unit;

import app.vector.ImageVectorBuilder;
import app.vector.PathClose;
import app.vector.PathLineTo;
import app.vector.PathMoveTo;
import app.vector.VectorImage;

import app.routing.SubscriptionRepository;
import app.routing.RoutingProfileRepository;
import app.routing.ServerManager;

import app.list.ListLayoutInfo;

import app.coroutines.ContinuationContext;
import app.coroutines.ContinuationElement;

import app.context.ContinuationInterceptorKey;

import app.inject.Scope;

import app.ui.Color2;

import app.animation.UiComponentsKt;

/**
 * Runs one of several lambda bodies, selected by {@link #switchId}.
 */
public final class ComposableLambdas implements SuspendFunction2 {
    /**
     * Any value not matched by cases 0 to 28 falls through to the default branch, which renders
     * the cloud icon.
     */
    public final int switchId;

    public ComposableLambdas(int i) {
        this.switchId = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each branch casts its arguments to the types it expects, so a caller must pass matching
        // objects for the chosen id or the cast throws.
        switch (this.switchId) {
            case 0:
                Scope scope = (Scope) first;
                // Cases 0 to 6 build one service each from the scope; every dependency is looked
                // up by class with no qualifier and no parameters.
                return new TelroVikService(KoinModuleHelper.getContext(scope));
            case 1:
                scope = (Scope) first;
                return new VpnLauncher(KoinModuleHelper.getContext(scope), (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
            case 2:
                scope = (Scope) first;
                return new SubscriptionExpiryNotifier(KoinModuleHelper.getContext(scope), (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
            case 3:
                scope = (Scope) first;
                return new VpnContext(KoinModuleHelper.getContext(scope));
            case 4:
                scope = (Scope) first;
                return new RoutingAutoUpdater((RoutingProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(RoutingProfileRepository.class), null, null));
            case 5:
                scope = (Scope) first;
                return new Socks5PasswordManager((SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (EncryptedPreferenceStore) scope.get(Reflection.getOrCreateKotlinClass(EncryptedPreferenceStore.class), null, null));
            case 6:
                scope = (Scope) first;
                return new ContentSource((SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (ServerManager) scope.get(Reflection.getOrCreateKotlinClass(ServerManager.class), null, null), (RoutingProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(RoutingProfileRepository.class), null, null), (SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (DispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
            case 7:
                ListLayoutInfo listInfo = (ListLayoutInfo) second;
                // The boolean is true only for vertical orientation; any other orientation value
                // gives false.
                return ListUtils.createList(listInfo.layoutInfo.getInfo(), listInfo.orientationState.getValue() == Orientation.Vertical);
            case 8:
                // Counts the thread elements: an Integer accumulator of 0 is replaced by the element.
                Object acc = first;
                ContinuationInterceptorKey element = (ContinuationInterceptorKey) second;
                if (element instanceof ContinuationElement) {
                    int count = acc instanceof Integer ? (Integer) acc : 1;
                    return count == 0 ? element : Integer.valueOf(count + 1);
                }
                return acc;
            case 9:
                // Keeps the first thread element found.
                acc = first;
                element = (ContinuationInterceptorKey) second;
                if (acc == null) {
                    return element instanceof ContinuationElement ? element : null;
                }
                return acc;
            case 10:
                // Installs the element's thread-local value and records the previous one.
                ContinuationContext ctx = (ContinuationContext) first;
                element = (ContinuationInterceptorKey) second;
                if (element instanceof ContinuationElement) {
                    ContinuationElement threadElement = (ContinuationElement) element;
                    // The old value is read before the set, otherwise it would be overwritten and
                    // could not be recorded.
                    Object oldValue = threadElement.threadLocal.get();
                    threadElement.threadLocal.set(threadElement.value);
                    int index = ctx.index;
                    // savedValues[i] and elements[i] always describe the same element, and index
                    // ends at the count stored; both arrays need room for every thread element in
                    // the context.
                    ctx.savedValues[index] = oldValue;
                    ctx.index = index + 1;
                    ctx.elements[index] = threadElement;
                }
                return ctx;
            case 11:
                // Ignores both arguments and always answers true.
                return Boolean.TRUE;
            case 12:
                Composer composer = (Composer) first;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Cases 12 to 17 wrap one icon lookup in a start/end group pair; every startGroup
                // is matched by an endGroup before returning.
                composerImpl.startGroup(-6942926);
                VectorImage icon = ShieldIcon.getIcon();
                composerImpl.endGroup(false);
                return icon;
            case 13:
                composer = (Composer) first;
                composerImpl = (ComposerImpl) composer;
                composerImpl.startGroup(-21193071);
                icon = StatusIcons.getIcon();
                composerImpl.endGroup(false);
                return icon;
            case 14:
                composer = (Composer) first;
                composerImpl = (ComposerImpl) composer;
                composerImpl.startGroup(-1553735707);
                icon = IconResolver.resolve(composerImpl, R.drawable.ic_server_filled);
                composerImpl.endGroup(false);
                return icon;
            case 15:
                composer = (Composer) first;
                composerImpl = (ComposerImpl) composer;
                composerImpl.startGroup(-878043098);
                icon = IconResolver.resolve(composerImpl, R.drawable.ic_server_outlined);
                composerImpl.endGroup(false);
                return icon;
            case 16:
                composer = (Composer) first;
                composerImpl = (ComposerImpl) composer;
                composerImpl.startGroup(1752339702);
                icon = KeyIconKt.getIcon();
                composerImpl.endGroup(false);
                return icon;
            case 17:
                composer = (Composer) first;
                composerImpl = (ComposerImpl) composer;
                composerImpl.startGroup(1223974101);
                icon = ServerIconProvider.getIcon();
                composerImpl.endGroup(false);
                return icon;
            case 18:
                composer = (Composer) first;
                int changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                // Bit 0 of changed is passed on, and the low two bits equal to 2 mean nothing
                // changed: changed = 2 gives false, while changed = 0, 1 or 3 gives true.
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon(CloseIcon.getIcon(), StringResources.stringResource(composerImpl, R.string.common_close), null, 0L, composerImpl, 0, 12);
                } else {
                    // The skip path must still call skipToGroupEnd; exactly one of the two
                    // branches runs.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Builds the drop-down arrow once and caches it.
                    VectorImage arrowDropDown = IconCache.arrowDropDown;
                    if (arrowDropDown == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidColor fill = new SolidColor(ColorUtils.defaultColor);
                        ArrayList list = new ArrayList<>(32);
                        list.add(new PathMoveTo(7.0F, 10.0F));
                        list.add(new PathLineTo(5.0F, 5.0F));
                        list.add(new PathLineTo(5.0F, -5.0F));
                        list.add(PathClose.INSTANCE);
                        ImageVectorBuilder.addPath(builder, list, 0, fill);
                        arrowDropDown = builder.build();
                        IconCache.arrowDropDown = arrowDropDown;
                    }
                    // Shown without a content description, unlike the close icons.
                    IconKt.Icon(arrowDropDown, null, null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                // No content is emitted when the group runs; only the skip path does anything.
                if (!composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.Text(StringResources.stringResource(composerImpl, R.string.log_filter_search), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon(ListIcon.getIcon(), null, null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconKt.Icon(CloseIcon.getIcon(), StringResources.stringResource(composerImpl, R.string.log_filter_clear_search), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                composer = (Composer) first;
                // Cases 24 to 26 ignore the second argument and forward a changed value built from
                // 1.
                UiComponentsKt.AppDivider(composer, ChangedBits.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 25:
                composer = (Composer) first;
                UiComponentsKt.NotificationsPanel(composer, ChangedBits.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 26:
                composer = (Composer) first;
                // Same call as case 25; both ids render the notifications panel.
                UiComponentsKt.NotificationsPanel(composer, ChangedBits.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 27:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.Text(StringResources.stringResource(composerImpl, R.string.subscription_delete_title), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt2.Text(StringResources.stringResource(composerImpl, R.string.ping_single_server), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Uses a fixed size of 20 and flags 432 and 8, where the other icons pass 48
                    // or 0 and 12.
                    IconKt.Icon(CloudIconKt.getIcon(), null, ModifierKt.iconModifier(Color2.Unset, 20), 0L, composerImpl, 432, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The first argument is ignored; only switchId is kept.
     */
    public ComposableLambdas(int ignored, int switchId) {
        this.switchId = switchId;
    }
}
