package app.subscription2

import llc.itdev.incy.domain.model.RoutingProfile

/**
 * Content and metadata extracted from a subscription body.
 */
data class BodyExtractResult(
    val cleanContent: String,
    val routingProfile: RoutingProfile?,
    val announce: String?,
    val autoroutingSourceURL: String?,
    val profileTitle: String?,
    val profileDescription: String?,
    val supportURL: String?,
    val webPageURL: String?,
    val announceURL: String?,
    val routingGeoUpdateIntervalHours: Long?,
    val updateIntervalHours: Long?,
    val hideUrl: Boolean?,
    val hideCheck: Boolean?
)
