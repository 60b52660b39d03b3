package app.telrovik

import app.vpn2.TunnelMode

/**
 * Снимок активного соединения, сохраняемый на время паузы.
 */
data class PausedConnection(
    /** Конфиг соединения в JSON. */
    val configJson: String,

    // --- выбранный сервер ---
    val serverName: String,
    val serverFlag: String,
    val serverId: String?,

    // --- сетевые/tunnel-настройки ---
    val killSwitch: Boolean,
    val tunnelMode: TunnelMode,
    val excludedRoutes: String,
    val preferredIPType: String,
    val perAppEnabled: Boolean,
    val perAppMode: String,
    val perAppApps: Set<String>,
    val useFragmentation: Boolean,
    val vpnDns: String,
    val tunMtu: Int?,

    // --- учётные данные SOCKS-прокси (null = не заданы) ---
    val socksUsername: String?,
    val socksPassword: String?,

    // --- гео-профиль (null = базовый) ---
    val profileGeoPath: String?,

    // --- время начала соединения ---
    val connectedSince: Long?,
)
