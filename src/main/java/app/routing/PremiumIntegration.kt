/*
 * Checks each stored subscription against the provider config loaded for its host. It merges that
 * config into the subscription, except for keys the user overrode, then saves it, optionally
 * applies the provider theme, and registers the device with that host. launchCheck runs each check
 * in its own coroutine and tracks it in pendingChecks, keyed by subscription id. checkAll and
 * configSubscription fan this out over the current list without waiting for the checks.
 * resolveDomain falls back to its input on any failure.
 */
package app.routing

import android.content.Context
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.SubscriptionMerger
import app.telrovik.PremiumManager
import app.keys.DispatcherProvider
import app.subscription2.RetryHelper
import app.subscription2.SubscriptionCache
import app.subscription2.SubscriptionStatusCheck
import app.settings2.SettingsRepository

class PremiumIntegration(
    private val context: Context,
    private val deviceRegistry: PremiumManager,
    private val subscriptionStore: SubscriptionRepository,
    private val domainResolver: SubscriptionCache,
    private val configStore: SettingsRepository,
    private val deviceIdProvider: DispatcherProvider,
    val scope: CoroutineScope
) {
    /**
     * Holds one deferred per subscription id. A newer launch for the same id replaces the older
     * entry.
     */
    private val pendingChecks = ConcurrentHashMap<String, CompletableDeferred<Unit>>()

    /**
     * Computed on first use, then shared by loadConfig and pushUpdate.
     */
    private val apiKey = lazy {
        "REDACTED"
    }

    companion object {
        private const val TAG = "PremiumIntegration"

        @JvmStatic
        fun checkSubscription(viewModel: PremiumIntegration, newSubscription: Subscription) {
            viewModel.launchCheck(newSubscription, force = false)
        }
    }

    fun launchCheck(subscription: Subscription, force: Boolean) {
        val deferred = CompletableDeferred<Unit>()
        // Registered before the coroutine starts, so the entry exists as soon as launchCheck
        // returns.
        pendingChecks[subscription.subscriptionId] = deferred
        scope.launch(Dispatchers.IO) {
            try {
                val domain = SubscriptionCache.hostOf(subscription.url)
                // With no parsable host, the check ends here: no config is loaded and no device is
                // registered.
                if (domain == null) {
                    // Only the first 40 characters of the URL are logged.
                    Log.w(TAG, "extractDomain returned null for url=${subscription.url.take(40)}…")
                    deferred.complete(Unit)
                    pendingChecks.remove(subscription.subscriptionId, deferred)
                    return@launch
                }

                val configResult = domainResolver.loadConfig(
                    domain,
                    apiKey.value,
                    forceRefresh = false
                )

                // A config failure is only logged. Device registration below still runs.
                configResult.onFailure { e ->
                    Log.e(TAG, "premium check failed: domain=$domain", e)
                }.onSuccess { config ->
                    val currentList = subscriptionStore.subscriptions.first()
                    // Matching on both id and URL means nothing is saved if the URL changed after
                    // the check started.
                    val sub = currentList.firstOrNull { it.subscriptionId == subscription.subscriptionId && it.url == subscription.url }
                    if (sub != null) {
                        // The provider config is attached, and its settings replace the
                        // subscription's own unless the user has set them manually.
                        val withBrand = sub.copy(premiumConfig = config)
                        val settings = SubscriptionMerger.lockedKeys
                        // Keys the user has overridden manually for this subscription
                        val manual = settings.filterTo(LinkedHashSet()) { key ->
                            context.getSharedPreferences("incy_prefs", Context.MODE_PRIVATE)
                                .getBoolean(key + "Override_" + sub.subscriptionId, false)
                        }
                        val merged = SubscriptionMerger.applyConfig(withBrand, config, manual)
                        subscriptionStore.saveSubscription(merged)

                        // The theme is applied only when forced, premium, and the theme exists and
                        // is enabled. It runs in a separate coroutine, so the check does not wait
                        // for it.
                        if (force) {
                            if (config.isPremium) {
                                val theme = config.theme
                                if (theme != null && theme.enabled) {
                                    scope.launch {
                                        configStore.applyProviderTheme(merged)
                                    }
                                }
                            }
                        }
                    }
                }

                // Waiters are released before device registration runs.
                deferred.complete(Unit)
                // Registration runs whether or not the config loaded. Its failure is only logged.
                deviceRegistry.registerDevice(domain).onFailure { e ->
                    Log.e(TAG, "register-device failed: domain=$domain", e)
                }
                deferred.complete(Unit)
                // The two-argument remove deletes the entry only if it still maps to this launch's
                // deferred. This way a finishing older check cannot drop a newer one's entry.
                pendingChecks.remove(subscription.subscriptionId, deferred)
            } catch (throwable: Throwable) {
                // The entry is completed and removed before rethrowing, cancellation included, so
                // waiters are never left hanging.
                deferred.complete(Unit)
                pendingChecks.remove(subscription.subscriptionId, deferred)
                throw throwable
            }
        }
    }

    /**
     * Checks every stored subscription against its provider config (StartupCoroutine at the app's
     * start; [force] from MainActivity's premium sync, which also applies the provider theme).
     */
    suspend fun checkAll(force: Boolean) {
        // Uses a snapshot of the list and returns once every check is started.
        for (subscription in subscriptionStore.subscriptions.first()) launchCheck(subscription, force)
    }

    /** MainActivity's premium sync: a forced check of every subscription; [onResult] gets the failure, or null. */
    suspend fun configSubscription(onResult: (Throwable?) -> Unit) {
        // Only errors thrown while reading the list or starting checks reach onResult. Failures
        // inside the launched checks do not. Cancellation is rethrown so it keeps propagating.
        val error = try {
            checkAll(force = true)
            null
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            e
        }
        onResult(error)
    }

    /**
     * Resolves a subscription URL to its API domain. Returns the input unchanged
     * if the lookup fails.
     */
    suspend fun resolveDomain(subscriptionUrl: String): String =
        try {
            // A stored failure, or a non-String result that fails the cast, lands in the catch
            // below and yields the input URL.
            domainResolver.pushUpdate(subscriptionUrl, apiKey.value).getOrThrow() as String
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only the exception's class name is printed.
            System.err.println("[PremiumIntegration] Domain lookup unavailable: ${e.javaClass.simpleName}")
            subscriptionUrl
        }

    suspend fun checkPremium(
        domain: String,
        fastFail: Boolean
    ): Boolean {
        val deviceId = deviceIdProvider.deviceId()
        // An unparsable host throws IllegalArgumentException.
        val hostOnly = SubscriptionCache.hostOf(domain)
        if (hostOnly == null) {
            throw IllegalArgumentException("Invalid subscription URL")
        }

        // Lowercased so "Example.COM" and "example.com" share one cache entry.
        val subscriptionDomain = hostOnly.lowercase()
        val cached = domainResolver.getCachedConfig(subscriptionDomain)
        // This is false when no config is cached, and also when the cached config is not active.
        val eventHorizon = cached != null && cached.isPremiumActive()
        val check = SubscriptionStatusCheck(subscriptionDomain, domainResolver, deviceId)

        return RetryHelper.awaitCondition(
            check = eventHorizon,
            fallback = fastFail,
            bypass = check
        )
    }
}
