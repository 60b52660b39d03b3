/*
 * Turns share links, subscription URLs and routing-profile links into stored servers,
 * subscriptions and routing profiles. Entry methods parse or fetch the input and write one
 * ImportState into _importState. That state is then either left for a reader of importState,
 * locale or logger, or imported at once through handleImport. handleImport takes the current
 * state, acts on its kind, reports through AppLog and empties the slot in its finally block, so
 * writing a state and calling handleImport belong together. Work started here runs in scope on
 * Dispatchers.Main, and the remote profile fetch alone switches to IO, publishing its progress in
 * profileState.
 */
package app.importer

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Log
import app.animation.AppLog
import app.datastore.SwitchedCoroutine
import app.routing.RoutingProfileRepository
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.routing.SubscriptionResult
import app.settings.StartupTaskRunner
import app.settings2.SettingsRepository
import app.subscription2.ConfigParser
import app.telrovik.VpnServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.Subscription
import java.net.URLDecoder
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import kotlin.coroutines.cancellation.CancellationException

class LocaleHolder(val context: Context, private val serverRepository: ServerManager, private val subscriptionRepository: SubscriptionRepository, val routingRepository: RoutingProfileRepository, val settings: SettingsRepository, val configParser: ConfigParser) {

	/**
	 * Coroutines launched from here start on the main thread, so blocking calls must switch
	 * dispatchers, as fetchRemoteConfig does with withContext(Dispatchers.IO).
	 */
	val scope = CoroutineScope(Dispatchers.Main)

	/**
	 * Single pending-import slot, where null means nothing is waiting; it is also writable from
	 * outside through logger.
	 */
	private val _importState = MutableStateFlow<ImportState?>(null)
	val importState: StateFlow<ImportState?> = _importState.asStateFlow()

	/** Where ConfigImport publishes a parsed single link for the confirm sheet. */
	val logger: MutableStateFlow<ImportState?> get() = _importState

	/** A subscription URL waiting for the user's confirmation (incy://import/, crypt1). */
	val importRequests = MutableStateFlow<ImportRequest?>(null)

	/** Backup JSON from incy://backup/ waiting for the restore screen. */
	val pendingBackup = MutableStateFlow<String?>(null)

	/** The names the main screen reads these under (TabBarKt.mainScreen): the import to confirm, the backup link to restore. */
	@JvmField val locale: StateFlow<ImportState?> = importState
	@JvmField val language: StateFlow<String?> = pendingBackup

	/**
	 * Progress of the latest remote routing-profile fetch: loading first, then the result with a
	 * failed flag; the shown code never resets it to null.
	 */
	private val _profileState = MutableStateFlow<ProfileState?>(null)
	val profileState: StateFlow<ProfileState?> = _profileState.asStateFlow()

	/**
	 * Returns true only when something was stored, or when a routing profile was added or updated;
	 * duplicates, invalid input and exceptions give false after a toast.
	 */
	suspend fun handleImport(): Boolean {
		// This return comes before the try, so the finally block does not run; with no state there
		// is nothing to clear.
		val state = importState.value ?: return false
		return try {
			when (state.kind) {
				ImportKind.CONFIG -> {
					val config = state.config
					// A CONFIG state without a parsed config is dropped without any message.
					if (config == null) {
						false
					} else if (serverRepository.containsConfig(config)) {
						AppLog.logInfo(R.string.toast_server_exists)
						false
					} else {
						serverRepository.addServer(config)
						AppLog.logSuccess(R.string.toast_server_added_name, config.name)
						true
					}
				}
				ImportKind.SUBSCRIPTION -> {
					// Duplicates are checked by exact URL text before saving, and saveSubscription
					// can still answer Duplicate on its own.
					if (subscriptionRepository.containsUrl(state.importText)) {
						AppLog.logInfo(R.string.toast_subscription_exists_name)
						false
					} else {
						// A null or blank name falls back to the localized default subscription
						// name.
						val name = state.subscriptionName?.takeIf { !it.isBlank() }
							?: context.getString(R.string.subscription_default_name)
						val newSubscription = Subscription(name = name, url = state.importText, importedViaCrypt1 = state.importFlag)
						when (val result = subscriptionRepository.saveSubscription(newSubscription)) {
							is SubscriptionResult.Ok -> {
								val subscription = result.subscription
								// A failed refresh becomes an empty list, so the subscription
								// stays saved and the import still counts as a success.
								val servers = subscriptionRepository.refreshSubscription(subscription, true).getOrNull()?.servers ?: emptyList()
								val count = servers.size
								// For example, 12 servers fetched gives the "added with count"
								// toast with 12; 0 servers gives the short toast.
								if (count > 0) AppLog.logSuccess(R.string.toast_subscription_added_with_count, count)
								else AppLog.logSuccess(R.string.toast_subscription_added_short)
								if (count > 0 && state.autoSelect) {
									val selectedId = settings.selectedServerIdFlow.first()
									val selected = if (selectedId != null) serverRepository.getServerById(selectedId) else null
									// Switch to the new subscription's first server unless one of its servers is already selected
									if (selected?.subscriptionId != newSubscription.subscriptionId) {
										// An empty group leaves firstId null, and the current
										// selection is kept.
										val firstServer = serverRepository.observeServersByGroup(newSubscription.subscriptionId).first().firstOrNull()
										val firstId = firstServer?.id
										if (firstId != null) serverRepository.setSelectedId(firstId)
									}
								}
								true
							}
							SubscriptionResult.Duplicate -> {
								AppLog.logInfo(R.string.toast_subscription_exists_name)
								false
							}
						}
					}
				}
				ImportKind.MULTIPLE -> {
					// One share link per line; surrounding spaces are trimmed and blank lines
					// dropped before parsing.
					val lines = state.importText.lines()
						.map { it.trim() }
						.filter { !it.isBlank() }
					var addedCount = 0
					for (line in lines) {
						// Lines the parser rejects are skipped silently, so mixed input imports
						// whatever it can.
						val config = configParser.parseShareLink(line) ?: continue
						if (!serverRepository.containsConfig(config)) {
							serverRepository.addServer(config)
							addedCount++
						}
					}
					// Parsed configs that were all already stored still give false and the
					// "already exist" message.
					if (addedCount > 0) {
						AppLog.logSuccess(R.string.toast_servers_added_simple, addedCount)
						true
					} else {
						AppLog.logInfo(R.string.toast_servers_already_exist)
						false
					}
				}
				ImportKind.ROUTING_PROFILE -> {
					val profile = state.profile
					if (profile == null) {
						AppLog.logError(R.string.toast_routing_profile_invalid)
						false
					} else {
						// Routing is switched on before the profile is saved, so it stays on even
						// if a later step throws.
						settings.setRoutingEnabled(true)
						// A profile with the same (trimmed) name is updated in place
						val existing = routingRepository.customProfiles.first()
							.firstOrNull { it.name.trim() == profile.name.trim() }
						val saved: RoutingProfile
						if (existing != null) {
							// An empty or missing source URL in the incoming profile keeps the one
							// already stored.
							val sourceUrl = profile.sourceURL?.takeIf { it.isNotEmpty() } ?: existing.sourceURL
							// Reusing the existing id makes updateProfile replace that profile;
							// the timestamp is renewed only when the incoming profile has a source
							// URL.
							saved = profile.copy(
								id = existing.id,
								sourceURL = sourceUrl,
								sourceLastUpdated = if (profile.hasSourceURL) System.currentTimeMillis() else existing.sourceLastUpdated
							)
							routingRepository.updateProfile(saved)
							AppLog.logSuccess(R.string.toast_routing_profile_updated_name, profile.name)
						} else {
							saved = profile.copy(
								id = UUID.randomUUID().toString(),
								sourceLastUpdated = if (profile.hasSourceURL) System.currentTimeMillis() else null
							)
							// New profiles get a random UUID, so two imports with different names
							// never collide on id.
							routingRepository.addProfile(saved, false)
							AppLog.logSuccess(R.string.toast_routing_profile_added_name, profile.name)
						}
						// Only autoSelect links make the saved profile active.
						if (state.autoSelect) routingRepository.selectProfile(saved.id)
						// Without geo asset URLs nothing needs downloading, so an active profile
						// reconnects the VPN right away.
						if (saved.geoipURL.isBlank() && saved.geositeURL.isBlank()) {
							if (state.autoSelect) VpnServiceManager.requestReconnect()
						} else {
							downloadGeoAssets(saved, state.autoSelect)
						}
						true
					}
				}
			}
		} catch (e: CancellationException) {
			// Rethrown so that cancelling the caller's coroutine is not reported as an import
			// error; the finally block still clears the state.
			throw e
		} catch (e: Exception) {
			Log.w("DeepLinkHandler", "Import failed: ${e.javaClass.simpleName}")
			// A null exception message is shown as an empty string in the error toast.
			AppLog.logError(R.string.toast_add_error, (e.message ?: ""))
			false
		} finally {
			_importState.value = null
		}
	}

	/**
	 * Returns at once; the download runs later in scope. forceUpdate carries the autoSelect flag
	 * from handleImport.
	 */
	fun downloadGeoAssets(profile: RoutingProfile, forceUpdate: Boolean) {
		AppLog.logInfo(R.string.toast_geo_downloading)
		scope.launch {
			// The VPN is reloaded only when the profile was made active.
			StartupTaskRunner().runDeepLinkGeo(this@LocaleHolder, profile, forceUpdate)
		}
	}

	/**
	 * The first path segment is the action; "onadd" marks the profile for auto-selection. The
	 * payload is either the rest of the URI after "/action/" or the "data" query parameter.
	 */
	fun handleRoutingUri(openDirectly: Boolean, uri: Uri) {
		val segments = uri.pathSegments
		if (segments.isEmpty()) {
			AppLog.logError(R.string.toast_routing_url_invalid)
			return
		}
		val action = segments.getOrNull(0)?.lowercase(Locale.ROOT)
		// "off" is handled here only when not opening directly; otherwise it is read as an
		// ordinary action.
		if (!openDirectly && action == "off") {
			scope.launch(block = SwitchedCoroutine(this, null, 26) as suspend CoroutineScope.() -> Unit)
			return
		}
		val isOnAddAction = (action == "onadd")
		// The payload is cut from the raw URI string rather than taken from segments[1], so
		// further '/' characters and percent-escapes survive. For example,
		// ".../routing/add/<a>/<b>" gives "<a>/<b>".
		val encodedPayload = if (segments.size > 1) {
			val uriStr = uri.toString()
			val needle = "/" + action + "/"
			// The search runs on a lowercased copy so that "/ADD/" matches the lowercased action.
			val idx = uriStr.lowercase(Locale.ROOT).indexOf(needle)
			if (idx >= 0) uriStr.substring(idx + needle.length) else null
		} else null
		val rawData = encodedPayload ?: uri.getQueryParameter("data")
		if (rawData == null) {
			AppLog.logError(R.string.toast_routing_missing_data)
			return
		}
		// This decoded copy is used only to spot a URL; decodeLink gets rawData and does its own
		// URL-decoding.
		val raw = Uri.decode(rawData)
		if (raw.lowercase(Locale.ROOT).startsWith("http://") || raw.lowercase(Locale.ROOT).startsWith("https://")) {
			fetchRemoteConfig(isOnAddAction, openDirectly, raw)
			return
		}

		val decoded = decodeLink(rawData)
		if (decoded == null) {
			AppLog.logError(R.string.toast_routing_decode_failed)
			return
		}
		try {
			// A null parse result is turned into an exception so it reaches the same log and toast
			// as malformed JSON.
			val parsedProfile = RoutingProfile.fromJson(decoded) ?: throw IllegalArgumentException("Invalid routing profile")
			// The profile is only staged here; it is saved when handleImport runs.
			_importState.value = ImportState(
				kind = ImportKind.ROUTING_PROFILE,
				importText = decoded,
				profile = parsedProfile,
				autoSelect = isOnAddAction
			)
		} catch (e: Exception) {
			Log.e("DeepLinkHandler", "Failed to parse routing profile", e)
			AppLog.logError(R.string.toast_routing_invalid_format)
		}
	}

	fun fetchRemoteConfig(autoSelect: Boolean, openDirectly: Boolean, remoteUrl: String) {
		// Dropping "/refs/heads/" lets branch links match the pattern below:
		// "/blob/refs/heads/main/a.json" becomes "/blob/main/a.json".
		val originalUrl = remoteUrl.trim().replace("/refs/heads/", "/")
		// GitHub "blob" page links are rewritten to their raw file URLs
		val pattern = Pattern.compile("https?://github\\.com/([^/]+)/([^/]+)/blob/([^/]+)/(.+)")
		val matcher = pattern.matcher(originalUrl)
		val finalUrl = if (matcher.matches()) {
			val user = matcher.group(1); val repo = matcher.group(2)
			val branch = matcher.group(3); val path = matcher.group(4)
			"https://raw.githubusercontent.com/$user/$repo/$branch/$path"
		} else originalUrl

		scope.launch {
			// Published before the fetch so an observer can show loading for this URL.
			_profileState.value = ProfileState(finalUrl, isLoading = true)
			@Suppress("UNCHECKED_CAST")
			val profile = try {
				// The fetch runs on IO; an exception is treated the same as a null result.
				withContext(Dispatchers.IO, RoutingProfileFetch(finalUrl, this@LocaleHolder, null) as suspend CoroutineScope.() -> RoutingProfile?)
			} catch (e: CancellationException) {
				throw e
			} catch (e: Exception) {
				Log.w("DeepLinkHandler", "Routing profile fetch failed: ${e.javaClass.simpleName}")
				null
			}
			// failed is true exactly when no profile came back.
			_profileState.value = ProfileState(finalUrl, isLoading = false, failed = profile == null)
			if (profile == null) {
				AppLog.logError(R.string.toast_routing_profile_url_fetch_failed)
				return@launch
			}
			// The fetched URL becomes the profile's source, so it can be updated from there later.
			_importState.value = ImportState(
				kind = ImportKind.ROUTING_PROFILE,
				importText = finalUrl,
				profile = profile.copy(sourceURL = profile.sourceURL ?: finalUrl),
				autoSelect = autoSelect
			)
			// With openDirectly the profile is imported at once; otherwise the staged state waits
			// for a later handleImport call.
			if (openDirectly) handleImport()
		}
	}

	/**
	 * Returns false and does nothing unless the first segment is "off". True means the disconnect
	 * was launched, not that it finished; updateContent receives requestCode after disconnect
	 * returns.
	 */
	fun handleOffPath(uri: Uri, requestCode: Int, updateContent: (Any) -> Unit): Boolean {
		val segments = uri.pathSegments
		val action = segments.getOrNull(0)?.lowercase(Locale.ROOT)
		if (action != "off") return false
		scope.launch {
			VpnServiceManager.disconnect(context)
			updateContent(requestCode)
		}
		return true
	}

	/** incy://routing/ and incy://autorouting/ links: a routing profile, its URL, or "off". */
	fun importRouting(isAuto: Boolean, uri: Uri) = handleRoutingUri(isAuto, uri)

	/**
	 * incy://mux/off and incy://noises/off: runs [disable] and reports [messageRes]. Any other
	 * action is ignored.
	 */
	fun applyFeatureLink(uri: Uri, messageRes: Int, disable: suspend CoroutineScope.() -> Unit) {
		// A missing first segment gives a null action and is logged as unknown.
		val action = uri.pathSegments.firstOrNull()?.lowercase(Locale.ROOT)
		if (action != "off") {
			Log.w("DeepLinkHandler", "Unknown feature action: $action")
			return
		}
		scope.launch {
			disable()
			AppLog.logInfo(messageRes)
		}
	}

	/**
	 * Adds a subscription URL without asking (incy://add/, incy://onadd/): it is stored,
	 * refreshed, and with [autoSelect] its first server is selected.
	 */
	fun addSubscriptionUrl(autoSelect: Boolean, fromLink: Boolean, url: String) {
		// The trimmed URL is imported in the background, and the Boolean result is discarded.
		scope.launch { addSubscriptionNow(url.trim(), autoSelect, fromLink) }
	}

	suspend fun addSubscriptionNow(url: String, autoSelect: Boolean, fromLink: Boolean): Boolean {
		// importFlag is false, so the saved subscription is not marked as imported via crypt1; the
		// null name leads to the default name.
		_importState.value = ImportState(kind = ImportKind.SUBSCRIPTION, importText = url, importFlag = false, autoSelect = autoSelect)
		val added = handleImport()
		// The log line is written only for link-driven calls; handleImport has already shown its
		// toast either way.
		if (!added && fromLink) Log.i("DeepLinkHandler", "Subscription link not added")
		return added
	}

	/** Adds one share link without asking (incy://add/<link>). */
	suspend fun addShareLinkNow(link: String): Boolean {
		// The link is parsed before the slot is touched, so a parse failure leaves any pending
		// state in place.
		val config = configParser.parseShareLink(link.trim())
		if (config == null) {
			AppLog.logError(R.string.toast_config_parse_failed)
			return false
		}
		// importText keeps the link as passed in, while the parser received the trimmed text.
		_importState.value = ImportState(kind = ImportKind.CONFIG, importText = link, config = config)
		return handleImport()
	}

	companion object {
		/** True when [link] already starts with a scheme decodeLink hands back as is. */
		private fun isKnownLink(link: String): Boolean {
			// The prefix match ignores leading spaces and letter case.
			val lower = link.trim().lowercase(Locale.ROOT)
			return listOf("http://", "https://", "vless://", "vmess://", "trojan://", "ss://", "hy2://", "hysteria2://",
				"socks://", "socks5://", "wireguard://", "wg://", "amneziawg://", "awg://", "vpn://").any { lower.startsWith(it) }
		}

		// URL-decodes the payload and, unless it is already a known link, tries URL-safe and then standard Base64
		@JvmStatic
		fun decodeLink(link: String): String? {
			// '+' is escaped first so URLDecoder keeps it rather than turning it into a space,
			// since '+' is a Base64 character. A malformed percent-escape throws
			// IllegalArgumentException, and the link is then kept unchanged.
			val rawResult = if (!isKnownLink(link)) { try { URLDecoder.decode(link.replace("+", "%2B"), "UTF-8") } catch (e: IllegalArgumentException) { link } } else { link }
			if (rawResult.lowercase(Locale.ROOT).startsWith("http://") || rawResult.lowercase(Locale.ROOT).startsWith("https://") || rawResult.lowercase(Locale.ROOT).startsWith("vless://") || rawResult.lowercase(Locale.ROOT).startsWith("vmess://") || rawResult.lowercase(Locale.ROOT).startsWith("trojan://") || rawResult.lowercase(Locale.ROOT).startsWith("ss://") || rawResult.lowercase(Locale.ROOT).startsWith("hy2://") || rawResult.lowercase(Locale.ROOT).startsWith("hysteria2://") || rawResult.lowercase(Locale.ROOT).startsWith("socks://") || rawResult.lowercase(Locale.ROOT).startsWith("socks5://") || rawResult.lowercase(Locale.ROOT).startsWith("wireguard://") || rawResult.lowercase(Locale.ROOT).startsWith("wg://") || rawResult.lowercase(Locale.ROOT).startsWith("amneziawg://", true) || rawResult.lowercase(Locale.ROOT).startsWith("awg://", true) || rawResult.lowercase(Locale.ROOT).startsWith("vpn://", true)) return rawResult

			// The URL-safe Base64 alphabet is mapped to the standard one, then padded to a
			// multiple of 4; a 10-character payload gets two '='.
			var normalized = rawResult.replace("-", "+").replace("_", "/")
			while (normalized.length % 4 != 0) { normalized += "=" }
			// Decoding errors are ignored, and empty output also falls through to the next
			// attempt.
			try { val bytes = Base64.decode(normalized, Base64.DEFAULT); val text = String(bytes, Charsets.UTF_8); if (text.isNotEmpty()) return text } catch (e: Exception) {}
			// Second attempt: the text unchanged apart from padding.
			normalized = rawResult
			while (normalized.length % 4 != 0) { normalized += "=" }
			try { val bytes = Base64.decode(normalized, Base64.DEFAULT); val text = String(bytes, Charsets.UTF_8); if (text.isNotEmpty()) return text } catch (e: Exception) {}
			if (rawResult.lowercase(Locale.ROOT).startsWith("http://") || rawResult.lowercase(Locale.ROOT).startsWith("https://") || rawResult.lowercase(Locale.ROOT).startsWith("vless://") || rawResult.lowercase(Locale.ROOT).startsWith("vmess://") || rawResult.lowercase(Locale.ROOT).startsWith("trojan://") || rawResult.lowercase(Locale.ROOT).startsWith("ss://") || rawResult.lowercase(Locale.ROOT).startsWith("hy2://") || rawResult.lowercase(Locale.ROOT).startsWith("hysteria2://") || rawResult.lowercase(Locale.ROOT).startsWith("socks://") || rawResult.lowercase(Locale.ROOT).startsWith("socks5://") || rawResult.lowercase(Locale.ROOT).startsWith("wireguard://") || rawResult.lowercase(Locale.ROOT).startsWith("wg://") || rawResult.lowercase(Locale.ROOT).startsWith("amneziawg://", true) || rawResult.lowercase(Locale.ROOT).startsWith("awg://", true) || rawResult.lowercase(Locale.ROOT).startsWith("vpn://", true)) return rawResult
			// null means neither a known link nor Base64 that decodes to non-empty UTF-8 text.
			return null
		}
	}
}
