package app.importing

import app.importer.ImportKind
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * What the import dialog (app.ui.ServersScreenLambda's import branch) asks to confirm: the [kind]
 * of content, the link it came from ([url], shown as bullets when [hideUrl]), the one server a
 * server link holds ([config]) and the profile a routing-profile link holds ([profile]).
 */
class ImportRequest(
    @JvmField val kind: ImportKind,
    @JvmField val url: String,
    @JvmField val hideUrl: Boolean,
    @JvmField val config: VLESSConfig?,
    @JvmField val profile: RoutingProfile?,
)
