package app.telrovik;

/**
 * Companion of VpnLauncher; it holds no state.
 */
public final class VpnLauncherCompanion {
    public VpnLauncherCompanion() {
    }
}
