package app.telrovik

import app.settings2.SettingsRepository
import llc.itdev.incy.service.IncyVpnService
import llc.itdev.incy.service.ProxyOnlyService
import org.koin.android.ext.android.get

// The services' lazy initializers share this class; kind selects which one runs
class LazyFactory(
    val owner: Any,
    val kind: Int
) : () -> Any? {

    /**
     * Kinds 0 and 1 fetch SettingsRepository from Koin.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (owner as IncyVpnService).get<SettingsRepository>()
        1 -> (owner as ProxyOnlyService).get<SettingsRepository>()
        else -> null
    }
}
