package app.importer

import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * An import waiting to be applied by LocaleHolder.handleImport: a share link (CONFIG) with its
 * parsed config, a subscription URL, a list of links (MULTIPLE) or a routing profile.
 */
data class ImportState(
    val kind: ImportKind,
    val importText: String,
    val config: VLESSConfig? = null,
    val subscriptionName: String? = null,
    val importFlag: Boolean = false,
    val profile: RoutingProfile? = null,
    val autoSelect: Boolean = false
)
