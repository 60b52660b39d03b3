/*
 * Builds the objects of the app's dependency graph for Koin. Each instance holds one int kind, and
 * invoke switches on it to construct one type, fetching that type's collaborators from the given
 * Scope by class with no qualifier and no parameters. Kinds 0 to 28 each map to one type, and any
 * other value falls through to SubscriptionService. Most definitions also take the Android Context
 * from the scope, and case 4 defers two lookups through LazyProvider. The database kind loads a
 * native library, then discards and recreates the IncyDatabase when a stored flag is missing or
 * opening fails.
 */
package app.di;

import android.content.Context;
import android.database.sqlite.SQLiteException;


import app.subscription.AddContentViewModel;
import app.subscription.AddContentViewModel2;
import app.subscription.DashboardViewModel;
import app.subscription.MainViewModel;
import app.subscription.RoutingViewModel;
import app.subscription.ServerListViewModel;
import app.subscription.SettingsViewModel;
import app.subscription.StateViewModel;
import app.subscription.TelroVikViewModel;
import app.subscription.VpnViewModel;

import app.subscription2.ConfigParser;
import app.telrovik.OutboundResolver;
import app.telrovik.PremiumManager;
import app.telrovik.RoutingAutoUpdater;
import app.telrovik.Socks5PasswordManager;
import app.telrovik.TelroVikService;
import app.telrovik.VpnContext;

import app.keys.AppServiceRegistry;
import app.scanner.QrCodeScanner;
import app.keys.DispatcherProvider;
import app.keys.EncryptedPreferenceStore;
import app.keys.NetworkMonitor;

import app.settings2.SettingsRepository;
import app.settings2.StringDecoder;

import app.dispatch4.DispatchLambda;

import app.routing.PremiumIntegration;
import app.routing.ProviderRefresher;
import app.routing.RoutingProfileRepository;
import app.routing.ServerManager;
import app.routing.SubscriptionRepository;

import app.importer.LocaleHolder;

import app.subscription2.SubscriptionCache;
import app.subscription2.SubscriptionService;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;

import data.sync.ServerRepository;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import llc.itdev.incy.data.local.IncyDatabase;


/**
 * A single class serves every definition, so adding one means adding a case here and creating an
 * instance with the new kind wherever the definitions are registered.
 */
public final class DefinitionFactory implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Fixed in the constructor and read only by invoke; it is the only state, so one instance
     * always builds the same type.
     */
    public final int kind;

    public DefinitionFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Koin calls this with the resolving scope and the call's parameters; the result is returned
     * as Object and cast by the caller to the registered type.
     */
    @Override
    public final Object invoke(Scope arg1, ParametersHolder arg2) {
        int kind = this.kind;
        Scope receiver = arg1;
        ParametersHolder args = arg2;
        // The default branch catches every value outside 0 to 28, negatives included, so a
        // mistyped kind quietly yields a SubscriptionService instead of an error.
        switch (kind) {
            case 0:
                // Calling getClass on a null reference throws NullPointerException, so these two
                // lines reject a null scope or null parameters; args has no other use, so no
                // definition here reads injection parameters.
                receiver.getClass();
                args.getClass();
                // androidContext returns the Context given to the Koin application and fails if
                // the application was started without one.
                Context androidContext = ModuleExtKt.androidContext(receiver);
                return new PremiumManager(androidContext, (DispatcherProvider) receiver.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null), (EncryptedPreferenceStore) receiver.get(Reflection.getOrCreateKotlinClass(EncryptedPreferenceStore.class), null, null));
            case 1:
                receiver.getClass();
                args.getClass();
                // The SupervisorJob lets one child coroutine fail without cancelling its siblings
                // or the scope itself, and the work runs on the Default dispatcher.
                return CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(SupervisorKt.SupervisorJob(null)));
            case 2:
                receiver.getClass();
                args.getClass();
                // The DAO is taken from whatever IncyDatabase the scope resolves, so asking for it
                // triggers the database setup in case 10 if that is the registered definition.
                return ((IncyDatabase) receiver.get(Reflection.getOrCreateKotlinClass(IncyDatabase.class), null, null)).serverDao();
            case 3:
                receiver.getClass();
                args.getClass();
                return new ServerManager((ServerRepository) receiver.get(Reflection.getOrCreateKotlinClass(ServerRepository.class), null, null), (SettingsRepository) receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
            case 4:
                receiver.getClass();
                args.getClass();
                Context androidContext2 = ModuleExtKt.androidContext(receiver);
                // Written fully qualified because the simple name SubscriptionRepository is
                // imported from app.routing and is the type this case builds.
                data.sync.SubscriptionRepository subscriptionSource = (data.sync.SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(data.sync.SubscriptionRepository.class), null, null);
                ServerRepository serverRepository = (ServerRepository) receiver.get(Reflection.getOrCreateKotlinClass(ServerRepository.class), null, null);
                SubscriptionService subscriptionService = (SubscriptionService) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionService.class), null, null);
                SettingsRepository settingsRepository = (SettingsRepository) receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                // PremiumIntegration's own definition in case 7 requests SubscriptionRepository,
                // so looking it up eagerly here would loop back into this case; the Lazy postpones
                // the lookup until the repository first reads it.
                Lazy premiumIntegration = LazyKt.lazy(new LazyProvider(receiver, 0));
                SubscriptionCache subscriptionCache = (SubscriptionCache) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionCache.class), null, null);
                RoutingProfileRepository routingProfileRepository = (RoutingProfileRepository) receiver.get(Reflection.getOrCreateKotlinClass(RoutingProfileRepository.class), null, null);
                // Resolved here but not passed to the repository.
                VpnContext vpnContext = (VpnContext) receiver.get(Reflection.getOrCreateKotlinClass(VpnContext.class), null, null);
                // The final argument lazily resolves a SubscriptionExpiryNotifier through
                // LazyProvider kind 1, so it too is looked up only on first use.
                return new SubscriptionRepository(androidContext2, subscriptionSource, serverRepository, subscriptionService, settingsRepository, premiumIntegration, subscriptionCache, routingProfileRepository, LazyKt.lazy(new LazyProvider(receiver, 1)));
            case 5:
                receiver.getClass();
                args.getClass();
                return new RoutingProfileRepository(ModuleExtKt.androidContext(receiver));
            case 6:
                receiver.getClass();
                args.getClass();
                // Depends on SubscriptionRepository, so building a resolver also builds the
                // repository and its eager dependencies from case 4.
                return new OutboundResolver((RoutingProfileRepository) receiver.get(Reflection.getOrCreateKotlinClass(RoutingProfileRepository.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (SettingsRepository) receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
            case 7:
                receiver.getClass();
                args.getClass();
                Context androidContext3 = ModuleExtKt.androidContext(receiver);
                // Requests SubscriptionRepository eagerly; this is safe only because case 4 holds
                // PremiumIntegration behind a Lazy rather than fetching it while being built.
                return new PremiumIntegration(androidContext3, (PremiumManager) receiver.get(Reflection.getOrCreateKotlinClass(PremiumManager.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (SubscriptionCache) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionCache.class), null, null), (SettingsRepository) receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (DispatcherProvider) receiver.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null), (CoroutineScope) receiver.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
            case 8:
                receiver.getClass();
                args.getClass();
                SubscriptionCache refresherCache = (SubscriptionCache) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionCache.class), null, null);
                PremiumManager premiumManager = (PremiumManager) receiver.get(Reflection.getOrCreateKotlinClass(PremiumManager.class), null, null);
                SubscriptionRepository refresherRepository = (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
                SettingsRepository refresherSettings = (SettingsRepository) receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                // The method reference is cast to a two-argument function of a Set and a
                // Continuation, the shape a Kotlin suspend function with one parameter takes when
                // seen from Java; DispatchLambda wraps the cache with kind 17.
                return new ProviderRefresher(refresherRepository, refresherSettings, new DispatchLambda(refresherCache, 17), (Function2<java.util.Set, kotlin.coroutines.Continuation, Object>) premiumManager::readSubscriptionRefreshMarkers);
            case 9:
                receiver.getClass();
                args.getClass();
                Context androidContext4 = ModuleExtKt.androidContext(receiver);
                return new LocaleHolder(androidContext4, (ServerManager) receiver.get(Reflection.getOrCreateKotlinClass(ServerManager.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (RoutingProfileRepository) receiver.get(Reflection.getOrCreateKotlinClass(RoutingProfileRepository.class), null, null), (SettingsRepository) receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (ConfigParser) receiver.get(Reflection.getOrCreateKotlinClass(ConfigParser.class), null, null));
            case 10:
                receiver.getClass();
                args.getClass();
                // Must run before any database object is created; System.loadLibrary ignores a
                // repeat request for a library already loaded by the same class loader.
                System.loadLibrary("sqlcipher");
                Context androidContext5 = ModuleExtKt.androidContext(receiver);
                EncryptedPreferenceStore encryptedPreferenceStore = (EncryptedPreferenceStore) receiver.get(Reflection.getOrCreateKotlinClass(EncryptedPreferenceStore.class), null, null);
                // Example: on a first run the flag reads false, so the existing database file is
                // deleted and the flag is set; on every later run it reads true and this block is
                // skipped.
                if (!encryptedPreferenceStore.getPreferences().getBoolean("db_encrypted", false)) {
                    IncyDatabase.Companion.getClass();
                    // The file name comes from StringDecoder.decode, the same call the recovery
                    // path below uses, so both delete the same database.
                    androidContext5.deleteDatabase(StringDecoder.decode());
                    encryptedPreferenceStore.setFlag("db_encrypted");
                }
                // DatabaseFactory receives the preference store, so it can read any entry kept
                // there while creating the database.
                IncyDatabase createDatabase = DatabaseFactory.createDatabase(androidContext5, encryptedPreferenceStore);
                try {
                    // Opening a writable connection now makes a bad file or key fail here, inside
                    // the try, rather than at the first query made elsewhere.
                    createDatabase.getOpenHelper().getWritableDatabase();
                } catch (SQLiteException unused) {
                    // Opening failed: close the database, delete it with its stored entry and create it again.
                    createDatabase.close();
                    IncyDatabase.Companion.getClass();
                    androidContext5.deleteDatabase(StringDecoder.decode());
                    EncryptedPreferenceStore.Companion.getClass();
                    encryptedPreferenceStore.removeKey(app.keys.StringDecoder.databaseKeyName());
                    createDatabase = DatabaseFactory.createDatabase(androidContext5, encryptedPreferenceStore);
                    // This second open sits outside the try, so if it also throws SQLiteException
                    // the exception reaches the caller; the earlier data is gone by then.
                    createDatabase.getOpenHelper().getWritableDatabase();
                }
                // The database handed back has already opened a writable connection.
                return createDatabase;
            case 11:
                receiver.getClass();
                args.getClass();
                // Needs nine collaborators, the most of any case; its construction resolves
                // OutboundResolver, the repositories, VpnContext, Socks5PasswordManager and
                // NetworkMonitor, with any of those not yet built being created now.
                return new VpnViewModel((OutboundResolver) receiver.get(Reflection.getOrCreateKotlinClass(OutboundResolver.class), null, null), ModuleExtKt.androidContext(receiver), (ServerManager) receiver.get(Reflection.getOrCreateKotlinClass(ServerManager.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (RoutingProfileRepository) receiver.get(Reflection.getOrCreateKotlinClass(RoutingProfileRepository.class), null, null), (SettingsRepository) receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (VpnContext) receiver.get(Reflection.getOrCreateKotlinClass(VpnContext.class), null, null), (Socks5PasswordManager) receiver.get(Reflection.getOrCreateKotlinClass(Socks5PasswordManager.class), null, null), (NetworkMonitor) receiver.get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null, null));
            case 12:
                receiver.getClass();
                args.getClass();
                // The DispatcherProvider passed here is the one built in case 26, which in turn
                // needs the EncryptedPreferenceStore.
                return new ServerListViewModel((OutboundResolver) receiver.get(Reflection.getOrCreateKotlinClass(OutboundResolver.class), null, null), (ServerManager) receiver.get(Reflection.getOrCreateKotlinClass(ServerManager.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (SettingsRepository) receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (DispatcherProvider) receiver.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null));
            case 13:
                receiver.getClass();
                args.getClass();
                Context androidContext6 = ModuleExtKt.androidContext(receiver);
                // Resolves SubscriptionCache as well, so opening settings also builds the cache
                // from case 21 if it does not exist yet.
                return new SettingsViewModel(androidContext6, (SettingsRepository) receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (Socks5PasswordManager) receiver.get(Reflection.getOrCreateKotlinClass(Socks5PasswordManager.class), null, null), (RoutingProfileRepository) receiver.get(Reflection.getOrCreateKotlinClass(RoutingProfileRepository.class), null, null), (ServerManager) receiver.get(Reflection.getOrCreateKotlinClass(ServerManager.class), null, null), (SubscriptionCache) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionCache.class), null, null));
            case 14:
                receiver.getClass();
                args.getClass();
                // Like case 2, the DAO comes from the resolved database rather than being built on
                // its own.
                return ((IncyDatabase) receiver.get(Reflection.getOrCreateKotlinClass(IncyDatabase.class), null, null)).subscriptionDao();
            case 15:
                receiver.getClass();
                args.getClass();
                // Takes the same resolver, server manager and repositories as ServerListViewModel,
                // plus the Context, but no DispatcherProvider.
                return new AddContentViewModel2((OutboundResolver) receiver.get(Reflection.getOrCreateKotlinClass(OutboundResolver.class), null, null), ModuleExtKt.androidContext(receiver), (ServerManager) receiver.get(Reflection.getOrCreateKotlinClass(ServerManager.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (SettingsRepository) receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
            case 16:
                receiver.getClass();
                args.getClass();
                // Pulls RoutingAutoUpdater and VpnContext, neither of which is built by any case
                // here.
                return new RoutingViewModel((RoutingProfileRepository) receiver.get(Reflection.getOrCreateKotlinClass(RoutingProfileRepository.class), null, null), (SettingsRepository) receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (VpnContext) receiver.get(Reflection.getOrCreateKotlinClass(VpnContext.class), null, null), (RoutingAutoUpdater) receiver.get(Reflection.getOrCreateKotlinClass(RoutingAutoUpdater.class), null, null));
            case 17:
                receiver.getClass();
                args.getClass();
                // Cases 17 to 19 differ only in the view model built; each reads
                // SettingsRepository, and MainViewModel also reads SubscriptionRepository.
                return new DashboardViewModel((SettingsRepository) receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
            case 18:
                receiver.getClass();
                args.getClass();
                return new MainViewModel((SettingsRepository) receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null));
            case 19:
                receiver.getClass();
                args.getClass();
                return new StateViewModel((SettingsRepository) receiver.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
            case 20:
                receiver.getClass();
                args.getClass();
                // TelroVikService and QrCodeScanner are requested only by this view model among the
                // cases here.
                return new TelroVikViewModel((TelroVikService) receiver.get(Reflection.getOrCreateKotlinClass(TelroVikService.class), null, null), (ServerManager) receiver.get(Reflection.getOrCreateKotlinClass(ServerManager.class), null, null), (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (QrCodeScanner) receiver.get(Reflection.getOrCreateKotlinClass(QrCodeScanner.class), null, null));
            case 21:
                receiver.getClass();
                args.getClass();
                EncryptedPreferenceStore cacheStore = (EncryptedPreferenceStore) receiver.get(Reflection.getOrCreateKotlinClass(EncryptedPreferenceStore.class), null, null);
                Context androidContext8 = ModuleExtKt.androidContext(receiver);
                // The lookup of the store happens before the Context is read, but the constructor
                // receives the Context first.
                return new SubscriptionCache(androidContext8, cacheStore);
            case 22:
                receiver.getClass();
                args.getClass();
                return new AddContentViewModel((ConfigParser) receiver.get(Reflection.getOrCreateKotlinClass(ConfigParser.class), null, null));
            case 23:
                receiver.getClass();
                args.getClass();
                // Needs only the Context, yet most other cases request it, so it is among the
                // first objects a resolution creates.
                return new SettingsRepository(ModuleExtKt.androidContext(receiver));
            case 24:
                receiver.getClass();
                args.getClass();
                Context androidContext9 = ModuleExtKt.androidContext(receiver);
                // Takes nothing from the scope; cases 0, 10, 21 and 26 request this store.
                return new EncryptedPreferenceStore(androidContext9);
            case 25:
                receiver.getClass();
                args.getClass();
                Context androidContext10 = ModuleExtKt.androidContext(receiver);
                // Built from the Context alone and requested here only by VpnViewModel.
                return new NetworkMonitor(androidContext10);
            case 26:
                receiver.getClass();
                args.getClass();
                Context androidContext11 = ModuleExtKt.androidContext(receiver);
                // Needs the preference store, so building it also builds case 24 first if needed.
                return new DispatcherProvider(androidContext11, (EncryptedPreferenceStore) receiver.get(Reflection.getOrCreateKotlinClass(EncryptedPreferenceStore.class), null, null));
            case 27:
                receiver.getClass();
                args.getClass();
                Context androidContext12 = ModuleExtKt.androidContext(receiver);
                // Only the Context is needed; case 20 is the one consumer among these cases.
                return new QrCodeScanner(androidContext12);
            case 28:
                receiver.getClass();
                args.getClass();
                Context androidContext13 = ModuleExtKt.androidContext(receiver);
                // Built from the Context alone and not requested by any other case here.
                return new AppServiceRegistry(androidContext13);
            default:
                receiver.getClass();
                args.getClass();
                // Reached for every kind outside 0 to 28; the provider is resolved before the
                // Context and passed first to the constructor.
                DispatcherProvider dispatcherProvider = (DispatcherProvider) receiver.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null);
                Context androidContext14 = ModuleExtKt.androidContext(receiver);
                return new SubscriptionService(dispatcherProvider, androidContext14);
        }
    }
}
