package app.keys

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The category codes the geo data files hold (geosite.dat, geoip.dat), which the routing screen
 * offers as "geosite:" / "geoip:" suggestions; filled by CoroutineScopeHolder.refresh.
 */
object ContinuationRunner {
    @JvmField val geositeCategories = MutableStateFlow<List<String>>(emptyList())
    @JvmField val geoipCategories = MutableStateFlow<List<String>>(emptyList())
}
