package app.importer

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Log
import app.connection.DisconnectTask
import app.geo.GeoDownloadTask
import app.links.LinkInspector
import app.motion.ToastLevel
import app.motion.ToastPresenter
import app.parser.ShareLinkParser
import app.remote.RemoteProfileTask
import app.routing.RoutingProfileRepository
import app.routing.ServerManager
import app.routing.SubscriptionAdded
import app.routing.SubscriptionAlreadyExists
import app.routing.SubscriptionRepository
import app.settings2.ConfigKeys
import app.subscription2.ConfigParser
import app.telrovik.VpnServiceManager
import app.tasks.BackgroundTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.Subscription
import java.net.URLDecoder
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import kotlin.coroutines.cancellation.CancellationException

class LocaleHolder(private val context: Context, private val serverRepository: ServerManager, private val subscriptionRepository: SubscriptionRepository, private val routingRepository: RoutingProfileRepository, private val settings: ConfigKeys, linkParser: ConfigParser) {

	private val shareLinkParser = ShareLinkParser()

	/**
	 * Tasks launched here start on the main thread.
	 */
	private val scope = CoroutineScope(Dispatchers.Main)

	private val _importState = MutableStateFlow<ImportState?>(null)
	val importState: StateFlow<ImportState?> = _importState.asStateFlow()

	private val _profileState = MutableStateFlow<ProfileState?>(null)
	val profileState: StateFlow<ProfileState?> = _profileState.asStateFlow()

	suspend fun handleImport(): Boolean {
		val state = importState.value ?: return false
		return try {
			when (state.kind) {
				ImportKind.SHARE_LINK -> {
					val config = state.config
					if (config == null) {
						false
					} else if (serverRepository.containsConfig(config)) {
						ToastPresenter.show(R.string.toast_server_exists, ToastLevel.INFO)
						false
					} else {
						serverRepository.addServer(config)
						ToastPresenter.showSuccess(R.string.toast_server_added_name, config.name)
						true
					}
				}
				ImportKind.SUBSCRIPTION -> {
					if (subscriptionRepository.containsUrl(state.importText)) {
						ToastPresenter.show(R.string.toast_subscription_exists_name, ToastLevel.INFO)
						false
					} else {
						val name = state.subscriptionName?.takeIf { !it.isBlank() }
							?: context.getString(R.string.subscription_default_name)
						val newSubscription = Subscription(name = name, url = state.importText, importFlag = state.importFlag)
						when (val result = subscriptionRepository.addSubscription(newSubscription)) {
							is SubscriptionAdded -> {
								val subscription = result.subscription
								// A failed refresh counts as zero servers. The subscription stays
								// added and the import still returns true.
								val servers = subscriptionRepository.refresh(subscription).getOrNull()?.servers ?: emptyList()
								val count = servers.size
								if (count > 0) ToastPresenter.showSuccess(R.string.toast_subscription_added_with_count, count)
								else ToastPresenter.showSuccess(R.string.toast_subscription_added_short)
								if (count > 0) {
									val selectedId = settings.selectedServerId.first()
									val selected = if (selectedId != null) serverRepository.getServer(selectedId) else null
									// Switch to the new subscription's first server unless one of its servers is already selected
									if (selected?.subscriptionId != newSubscription.id) {
										val firstServer = serverRepository.observeServersBySubscription(newSubscription.id).first().firstOrNull()
										val firstId = firstServer?.id
										if (firstId != null) serverRepository.selectServer(firstId)
									}
								}
								true
							}
							SubscriptionAlreadyExists -> {
								ToastPresenter.show(R.string.toast_subscription_exists_name, ToastLevel.INFO)
								false
							}
						}
					}
				}
				ImportKind.SERVER_LIST -> {
					val lines = state.importText.lines()
						.map { it.trim() }
						.filter { !it.isBlank() }
					// Lines that fail to parse are skipped without notice, and duplicates are not
					// counted. The import returns true only when at least one server was added.
					var addedCount = 0
					for (line in lines) {
						val config = shareLinkParser.parse(line) ?: continue
						if (!serverRepository.containsConfig(config)) {
							serverRepository.addServer(config)
							addedCount++
						}
					}
					if (addedCount > 0) {
						ToastPresenter.showSuccess(R.string.toast_servers_added_simple, addedCount)
						true
					} else {
						ToastPresenter.show(R.string.toast_servers_already_exist, ToastLevel.INFO)
						false
					}
				}
				ImportKind.ROUTING_PROFILE -> {
					val profile = state.profile
					if (profile == null) {
						ToastPresenter.showError(R.string.toast_routing_profile_invalid)
						false
					} else {
						settings.setRoutingEnabled(true)
						settings.setCustomRoutingEnabled(true)
						// A profile with the same (trimmed) name is updated in place
						val existing = routingRepository.observeProfiles().first()
							.firstOrNull { it.name.trim() == profile.name.trim() }
						val saved: RoutingProfile
						if (existing != null) {
							// The existing id is kept. An empty incoming sourceUrl falls back to
							// the stored one.
							val sourceUrl = profile.sourceUrl?.takeIf { it.isNotEmpty() } ?: existing.sourceUrl
							saved = profile.copy(
								id = existing.id,
								sourceUrl = sourceUrl,
								lastUpdatedAt = if (profile.autoUpdate) System.currentTimeMillis() else existing.lastUpdatedAt
							)
							routingRepository.updateProfile(saved)
							ToastPresenter.showSuccess(R.string.toast_routing_profile_updated_name, profile.name)
						} else {
							saved = profile.copy(
								id = UUID.randomUUID().toString(),
								lastUpdatedAt = if (profile.autoUpdate) System.currentTimeMillis() else null
							)
							routingRepository.addProfile(saved)
							ToastPresenter.showSuccess(R.string.toast_routing_profile_added_name, profile.name)
						}
						if (state.autoSelect) routingRepository.setActiveProfile(saved.id)
						// When neither geo URL is set there is nothing to download, so the VPN is
						// reloaded directly, and only when the profile was made active. Otherwise
						// autoSelect is passed as the download's forceUpdate.
						if (saved.geoIpUrl.isBlank() && saved.geoSiteUrl.isBlank()) {
							if (state.autoSelect) VpnServiceManager.reload()
						} else {
							downloadGeoAssets(saved, state.autoSelect)
						}
						true
					}
				}
			}
		} catch (e: CancellationException) {
			// Cancellation is rethrown so that coroutine cancellation still propagates. Otherwise
			// the handler below would report it as a failed import.
			throw e
		} catch (e: Exception) {
			Log.w("DeepLinkHandler", "Import failed: ${e.javaClass.simpleName}")
			ToastPresenter.showError(R.string.toast_add_error, (e.message ?: ""))
			false
		} finally {
			// The pending import is cleared on every outcome, including failure. Each import state
			// is acted on once at most.
			_importState.value = null
		}
	}

	fun downloadGeoAssets(profile: RoutingProfile, forceUpdate: Boolean) {
		ToastPresenter.showInfo(R.string.toast_geo_downloading)
		scope.launch(block = GeoDownloadTask(this, profile, forceUpdate, null))
	}

	fun handleRoutingUri(openDirectly: Boolean, uri: Uri) {
		val segments = uri.pathSegments
		if (segments.isEmpty()) {
			ToastPresenter.showError(R.string.toast_routing_url_invalid)
			return
		}
		val action = segments.getOrNull(0)?.lowercase(Locale.ROOT)
		// An "off" action only disconnects when the link is not opened directly. When opened
		// directly, "off" goes on to be parsed as a routing payload.
		if (!openDirectly && action == "off") {
			scope.launch(block = BackgroundTask(this, null, 26))
			return
		}
		val isOnAddAction = (action == "onadd")
		// The payload is cut from the full URI string after "/action/" rather than read from the
		// path segments. This keeps slashes inside a Base64 or URL payload. For "…/onadd/abc/def"
		// the payload is "abc/def".
		val encodedPayload = if (segments.size > 1) {
			val uriStr = uri.toString()
			val needle = "/" + action + "/"
			val idx = uriStr.lowercase(Locale.ROOT).indexOf(needle)
			if (idx >= 0) uriStr.substring(idx + needle.length) else null
		} else null
		val rawData = encodedPayload ?: uri.getQueryParameter("data")
		if (rawData == null) {
			ToastPresenter.showError(R.string.toast_routing_missing_data)
			return
		}
		// The decoded form is used only to spot a remote URL. decodeLink is given the undecoded
		// rawData, because it does its own URL-decoding.
		val raw = Uri.decode(rawData)
		if (raw.lowercase(Locale.ROOT).startsWith("http://") || raw.lowercase(Locale.ROOT).startsWith("https://")) {
			fetchRemoteConfig(isOnAddAction, openDirectly, raw)
			return
		}

		val decoded = decodeLink(rawData)
		if (decoded == null) {
			ToastPresenter.showError(R.string.toast_routing_decode_failed)
			return
		}
		try {
			val parsedProfile = RoutingProfile.fromJson(decoded) ?: throw IllegalArgumentException("Invalid routing profile")
			_importState.value = ImportState(
				kind = ImportKind.ROUTING_PROFILE,
				importText = decoded,
				profile = parsedProfile,
				autoSelect = isOnAddAction
			)
		} catch (e: Exception) {
			Log.e("DeepLinkHandler", "Failed to parse routing profile", e)
			ToastPresenter.showError(R.string.toast_routing_invalid_format)
		}
	}

	fun fetchRemoteConfig(autoSelect: Boolean, openDirectly: Boolean, remoteUrl: String) {
		// "/refs/heads/" is dropped so that "github.com/u/r/blob/refs/heads/main/a.json" turns
		// into "github.com/u/r/blob/main/a.json". It then maps to
		// "raw.githubusercontent.com/u/r/main/a.json".
		val originalUrl = remoteUrl.trim().replace("/refs/heads/", "/")
		// GitHub "blob" page links are rewritten to their raw file URLs
		val pattern = Pattern.compile("https?://github\\.com/([^/]+)/([^/]+)/blob/([^/]+)/(.+)")
		val matcher = pattern.matcher(originalUrl)
		val finalUrl = if (matcher.matches()) {
			val user = matcher.group(1); val repo = matcher.group(2)
			val branch = matcher.group(3); val path = matcher.group(4)
			"https://raw.githubusercontent.com/$user/$repo/$branch/$path"
		} else originalUrl

		scope.launch(block = RemoteProfileTask(this, finalUrl, openDirectly, autoSelect, null))
	}

	fun handleOffPath(uri: Uri, requestCode: Int, updateContent: (Any) -> Unit): Boolean {
		val segments = uri.pathSegments
		val action = segments.getOrNull(0)?.lowercase(Locale.ROOT)
		// Returning false for any other action lets the caller handle the URI.
		if (action != "off") return false
		scope.launch(block = DisconnectTask(null, updateContent, requestCode))
		return true
	}

	companion object {
		// URL-decodes the payload and, unless it is already a known link, tries URL-safe and then standard Base64
		@JvmStatic
		fun decodeLink(link: String): String? {
			// The plus sign is escaped before URL-decoding because URLDecoder turns a bare plus
			// into a space, which would corrupt a standard Base64 payload. A malformed percent
			// escape keeps the text as it was.
			val rawResult = if (!LinkInspector.isDecoded(link)) { try { URLDecoder.decode(link.replace("+", "%2B"), "UTF-8") } catch (e: IllegalArgumentException) { link } } else { link }
			if (rawResult.lowercase(Locale.ROOT).startsWith("http://") || rawResult.lowercase(Locale.ROOT).startsWith("https://") || rawResult.lowercase(Locale.ROOT).startsWith("vless://") || rawResult.lowercase(Locale.ROOT).startsWith("vmess://") || rawResult.lowercase(Locale.ROOT).startsWith("trojan://") || rawResult.lowercase(Locale.ROOT).startsWith("ss://") || rawResult.lowercase(Locale.ROOT).startsWith("hy2://") || rawResult.lowercase(Locale.ROOT).startsWith("hysteria2://") || rawResult.lowercase(Locale.ROOT).startsWith("socks://") || rawResult.lowercase(Locale.ROOT).startsWith("socks5://") || rawResult.lowercase(Locale.ROOT).startsWith("wireguard://") || rawResult.lowercase(Locale.ROOT).startsWith("wg://") || rawResult.lowercase(Locale.ROOT).startsWith("amneziawg://", true) || rawResult.lowercase(Locale.ROOT).startsWith("awg://", true) || rawResult.lowercase(Locale.ROOT).startsWith("vpn://", true)) return rawResult

			// The URL-safe Base64 alphabet is mapped to the standard one, so "ab-_" becomes
			// "ab+/". Missing padding is then added: a 10-character payload gets "==" to reach 12.
			var normalized = rawResult.replace("-", "+").replace("_", "/")
			while (normalized.length % 4 != 0) { normalized += "=" }
			try { val bytes = Base64.decode(normalized, Base64.DEFAULT); val sb = String(bytes, Charsets.UTF_8); if (sb.isNotEmpty()) return sb } catch (e: Exception) {}
			// The second attempt pads the text without changing its alphabet. Each attempt counts
			// only if it produces a non-empty string.
			normalized = rawResult
			while (normalized.length % 4 != 0) { normalized += "=" }
			try { val bytes = Base64.decode(normalized, Base64.DEFAULT); val sb = String(bytes, Charsets.UTF_8); if (sb.isNotEmpty()) return sb } catch (e: Exception) {}
			if (rawResult.lowercase(Locale.ROOT).startsWith("http://") || rawResult.lowercase(Locale.ROOT).startsWith("https://") || rawResult.lowercase(Locale.ROOT).startsWith("vless://") || rawResult.lowercase(Locale.ROOT).startsWith("vmess://") || rawResult.lowercase(Locale.ROOT).startsWith("trojan://") || rawResult.lowercase(Locale.ROOT).startsWith("ss://") || rawResult.lowercase(Locale.ROOT).startsWith("hy2://") || rawResult.lowercase(Locale.ROOT).startsWith("hysteria2://") || rawResult.lowercase(Locale.ROOT).startsWith("socks://") || rawResult.lowercase(Locale.ROOT).startsWith("socks5://") || rawResult.lowercase(Locale.ROOT).startsWith("wireguard://") || rawResult.lowercase(Locale.ROOT).startsWith("wg://") || rawResult.lowercase(Locale.ROOT).startsWith("amneziawg://", true) || rawResult.lowercase(Locale.ROOT).startsWith("awg://", true) || rawResult.lowercase(Locale.ROOT).startsWith("vpn://", true)) return rawResult
			return null
		}
	}
}
