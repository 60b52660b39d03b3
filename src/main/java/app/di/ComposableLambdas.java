/*
 * Serves as one shared two-argument function object whose behaviour is fixed at construction by
 * switchId, and invoke switches on that id to run one body. Ids 0 to 6 build app services from a
 * Koin Scope passed as the first argument, resolving their dependencies from that same scope. Id
 * 11 returns true. Every other id treats the first argument as a Compose Composer, either
 * returning an ImageVector or emitting an icon, text or panel. Where it checks for skipping, it
 * reads the second argument as the Integer change flags. Callers must pass arguments that match
 * the chosen id, or the casts throw ClassCastException.
 */
package app.di;


import app.telrovik.TelroVikService;
import app.telrovik.RoutingAutoUpdater;
import app.telrovik.Socks5PasswordManager;
import app.subscription2.ConfigParser;
import app.telrovik.SubscriptionExpiryNotifier;
import app.telrovik.VpnLauncher;
import app.telrovik.VpnContext;


import app.keys.EncryptedPreferenceStore;
import app.keys.DispatcherProvider;




import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;


import llc.itdev.incy.R;

import app.settings2.SettingsRepository;

import org.koin.android.ext.koin.ModuleExtKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.material.icons.filled.ArrowDropDownKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.KeyKt;
import androidx.compose.material.icons.filled.ListKt;
import androidx.compose.material.icons.filled.ShieldKt;
import app.animation.UiComponentsKt;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloudKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;


import app.routing.SubscriptionRepository;
import app.routing.RoutingProfileRepository;
import app.routing.ServerManager;




import org.koin.core.scope.Scope;



/**
 * Runs one of several lambda bodies, selected by {@link #switchId}.
 */
public final class ComposableLambdas implements kotlin.jvm.functions.Function2 {
    /**
     * Set once per instance and never changed. Any id without its own case, such as 7 to 10, 13,
     * 17 or 29, runs the default cloud-icon body.
     */
    public final int switchId;

    /**
     * Stores the id as given, with no range check, so an unknown id silently selects the default
     * case.
     */
    public ComposableLambdas(int i) {
        this.switchId = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Cases 0 to 6 ignore the second argument. Each dependency is looked up by its Kotlin
        // class with no qualifier and no parameters, so the scope must already hold a definition
        // for that class or the lookup fails.
        switch (this.switchId) {
            case 0:
                Scope scope = (Scope) first;
                // Needs only the Android context, which androidContext reads from the Koin scope,
                // so a context must have been registered with Koin when it started.
                return new TelroVikService(ModuleExtKt.androidContext(scope));
            case 1:
                scope = (Scope) first;
                return new VpnLauncher(ModuleExtKt.androidContext(scope), (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
            case 2:
                scope = (Scope) first;
                // The notifier also takes a CoroutineScope resolved from Koin, so the same graph
                // must define a CoroutineScope.
                return new SubscriptionExpiryNotifier(ModuleExtKt.androidContext(scope), (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
            case 3:
                scope = (Scope) first;
                return new VpnContext(ModuleExtKt.androidContext(scope));
            case 4:
                scope = (Scope) first;
                return new RoutingAutoUpdater((RoutingProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(RoutingProfileRepository.class), null, null));
            case 5:
                scope = (Scope) first;
                return new Socks5PasswordManager((SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (EncryptedPreferenceStore) scope.get(Reflection.getOrCreateKotlinClass(EncryptedPreferenceStore.class), null, null));
            case 6:
                scope = (Scope) first;
                // ContentSource is the share-link parser LocaleHolder and AddContentViewModel take: ConfigParser,
                // which needs none of the five dependencies the definition used to resolve.
                return new ConfigParser();
            case 11:
                // Ignores both arguments and returns the same boxed true every time.
                return Boolean.TRUE;
            case 12:
                Composer composer = (Composer) first;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The replace-group key brackets the icon lookup so the composer can match this
                // group across recompositions. Start and end must stay paired, and each icon case
                // uses its own key.
                composerImpl.startReplaceGroup(-6942926);
                ImageVector icon = ShieldKt.getShield(Icons.Filled.INSTANCE);
                composerImpl.endReplaceGroup();
                return icon;
            case 14:
                composer = (Composer) first;
                composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-1553735707);
                // Loads the vector from the app's drawable resources through the composer, unlike
                // the Material icons returned by cases 12 and 16.
                icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_server_filled, composerImpl, 0);
                composerImpl.endReplaceGroup();
                return icon;
            case 15:
                composer = (Composer) first;
                composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-878043098);
                icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_server_outlined, composerImpl, 0);
                composerImpl.endReplaceGroup();
                return icon;
            case 16:
                composer = (Composer) first;
                composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(1752339702);
                icon = KeyKt.getKey(Icons.Filled.INSTANCE);
                composerImpl.endReplaceGroup();
                return icon;
            case 18:
                composer = (Composer) first;
                // changed holds the caller's change flags. shouldExecute receives whether the low
                // two bits differ from 2, plus bit 0. For example, changed = 2 gives false and 0,
                // so the composer may skip through skipToGroupEnd, while changed = 0 gives true
                // and the body runs.
                int changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The close icon gets a localized content description, so accessibility
                    // services announce it. Tint and modifier keep their defaults.
                    IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.common_close, composerImpl, 0), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Builds the drop-down arrow once and caches it.
                    ImageVector arrowDropDown = ArrowDropDownKt.getArrowDropDown(Icons.Filled.INSTANCE);
                    // A null content description marks the arrow as decorative.
                    IconKt.Icon_ww6aTOc(arrowDropDown, null, null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                // Emits nothing either way, but the check still lets the composer skip the group
                // when allowed.
                if (!composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only the text is supplied, and every other Text parameter keeps its default.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.log_filter_search, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A decorative list icon with no content description.
                    IconKt.Icon_ww6aTOc(ListKt.getList(Icons.Filled.INSTANCE), null, null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same close icon as case 18, but described with the clear-search string.
                    IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.log_filter_clear_search, composerImpl, 0), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                composer = (Composer) first;
                // Cases 24 to 26 do not read the second argument or call shouldExecute. The flags
                // they pass come from updateChangedFlags(1) rather than from the caller.
                UiComponentsKt.AppDivider(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 25:
                composer = (Composer) first;
                UiComponentsKt.NotificationsPanel(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 26:
                composer = (Composer) first;
                // Identical to case 25, so both ids draw the notifications panel.
                UiComponentsKt.NotificationsPanel(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 27:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.subscription_delete_title, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.ping_single_server, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) first;
                changed = (Integer) second;
                composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reached for every id without its own case. Draws a decorative cloud icon
                    // sized to 20 dp through a size modifier.
                    IconKt.Icon_ww6aTOc(CloudKt.getCloud(Icons.Filled.INSTANCE), null, SizeKt.size_3ABfNKs(Modifier.Companion, 20f), 0L, composerImpl, 432, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The first argument is discarded and only switchId is kept, so both constructors yield the
     * same behaviour for the same id.
     */
    public ComposableLambdas(int ignored, int switchId) {
        this.switchId = switchId;
    }
}
