/*
 * Exercises connect, reconnect, disconnect and proxy-only start and stop of IncyVpnService and
 * ProxyOnlyService against the engine shadows listed in @Config. Results are read from
 * VpnServiceManager's status and detail and from EngineState. setUp starts an AppEntry, points
 * VpnServiceManager at the application and resets its service, its status and EngineState;
 * tearDown closes the AppEntry. The server helper builds a VLESSConfig by reflection through
 * Kotlin's default-argument constructor, and waitFor polls the shared status while the main looper
 * runs. ServerSockets on free ports give each server a distinct port, which the test then finds in
 * the engine's config.
 */
package llc.itdev.incy.service;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import app.telrovik.VpnServiceManager;
import app.telrovik.XrayConfigBuilder;
import app.vpn2.ConnectionState;
import app.vpn2.ProtocolType;
import app.vpn2.TunnelMode;
import java.lang.reflect.Constructor;
import java.net.ServerSocket;
import java.util.Collections;
import llc.itdev.incy.domain.model.VLESSConfig;
import llc.itdev.incy.receiver.AppEntry;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import standin.engine.EngineState;
import standin.engine.ShadowCalrenex;
import standin.engine.ShadowSigsysHandler;
import standin.engine.ShadowTProxyService;
import standin.engine.ShadowTunPfd;
import standin.engine.ShadowVpnServiceBuilder;

/**
 * Connect and proxy-only mode (engine side) on the engine stand-in: VpnServiceManager.connect builds the config of the
 * selected server and starts IncyVpnService, which hands the tun and the config to the engine; the
 * state comes back CONNECTED with the server's name; RECONNECT to another server switches the engine;
 * DISCONNECT (as the app broadcasts it) stops it; proxy-only mode starts and stops through
 * ProxyOnlyService, and a proxy-only start without a config stops the service at once. The app is
 * started (its Koin graph: the tunnel's end writes the statistics to the settings).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35,
        instrumentedPackages = {"calrenex", "hev.htproxy", "llc.itdev.incy.core"},
        shadows = {ShadowCalrenex.class, ShadowTProxyService.class, ShadowSigsysHandler.class,
                ShadowVpnServiceBuilder.class, ShadowTunPfd.class})
public class VpnConnectStandInTest {
    private Application app;
    private AppEntry entry;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        entry = new AppEntry(app);
        // VpnServiceManager is process-wide, so its context, active service and status are set
        // before each test rather than carried over.
        VpnServiceManager.appContext = app;
        VpnServiceManager.activeService = null;
        VpnServiceManager.statusMutable.setValue(ConnectionState.DISCONNECTED);
        EngineState.reset();
    }

    @After
    public void tearDown() {
        entry.close();
    }

    // The vless outbound's port is the only part that varies, so a test can find the chosen port
    // in the engine's config.
    private static String config(int port) {
        return "{\"inbounds\":[{\"tag\":\"socks\",\"protocol\":\"mixed\",\"listen\":\"127.0.0.1\",\"port\":10808,"
                + "\"settings\":{\"auth\":\"noauth\"}}],\"outbounds\":[{\"tag\":\"proxy\",\"protocol\":\"vless\","
                + "\"settings\":{\"vnext\":[{\"address\":\"127.0.0.1\",\"port\":" + port + ",\"users\":[{\"id\":\"x\"}]}]}},"
                + "{\"tag\":\"direct\",\"protocol\":\"freedom\"}]}";
    }

    /** A VLESS server on 127.0.0.1:port; every other field keeps its default. */
    private static VLESSConfig server(String id, String name, int port) throws Exception {
        // Looks for Kotlin's synthetic constructor, the one whose last parameter is
        // DefaultConstructorMarker; every other constructor is skipped.
        for (Constructor<?> c : VLESSConfig.class.getDeclaredConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length == 0 || !p[p.length - 1].getName().equals("kotlin.jvm.internal.DefaultConstructorMarker")) {
                continue;
            }
            // Each slot starts at 0 for int, false for boolean, 0L for long and null otherwise, so
            // it holds a value before the defaults apply.
            Object[] args = new Object[p.length];
            for (int i = 0; i < p.length; i++) {
                args[i] = p[i] == int.class ? (Object) 0 : p[i] == boolean.class ? (Object) false : p[i] == long.class ? (Object) 0L : null;
            }
            // The code takes the last four slots to be three mask ints followed by the marker, so
            // fields indexes the first mask.
            int fields = p.length - 4;
            // The first six constructor parameters are set here: id, name, host, port, protocol
            // type and a fixed UUID-formatted string.
            args[0] = id;
            args[1] = name;
            args[2] = "127.0.0.1";
            args[3] = port;
            args[4] = ProtocolType.VLESS;
            args[5] = "11111111-2222-3333-4444-555555555555";
            // In Kotlin's default-argument constructor, a set mask bit means "use this parameter's
            // default". ~0x3F clears bits 0 to 5, the six arguments set above, and -1 leaves every
            // later parameter at its default.
            args[fields] = ~0x3F;
            args[fields + 1] = -1;
            args[fields + 2] = -1;
            c.setAccessible(true);
            // newInstance fills each defaulted parameter itself; the marker slot stays null.
            return (VLESSConfig) c.newInstance(args);
        }
        // Reached only if VLESSConfig has no constructor ending in the marker, for example one
        // with no default parameter values.
        throw new IllegalStateException("no default constructor");
    }

    // Polls at most 400 times, 25 ms apart (about 10 s), then asserts, so a timeout fails showing
    // the state actually reached.
    private static void waitFor(ConnectionState state) throws InterruptedException {
        for (int i = 0; i < 400 && VpnServiceManager.status.getValue() != state; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(state, VpnServiceManager.status.getValue());
    }

    @Test
    public void connectReconnectDisconnect() throws Exception {
        // Port 0 gives each socket a free port; the two ports tell Alpha's and Beta's configs
        // apart, and the try closes both sockets at the end.
        try (ServerSocket first = new ServerSocket(0); ServerSocket second = new ServerSocket(0)) {
            VLESSConfig alpha = server("a", "Alpha", first.getLocalPort());
            VpnServiceManager.connect(app, alpha, null, false, TunnelMode.TUN_PROXY, "10.0.0.0/8\n192.168.0.0/16", "ipv4",
                    false, "exclude", Collections.emptySet(), false, false, "8.8.8.8", null, null, null, false, null,
                    false, "", 0);
            // Robolectric records the start from connect without running it; the intent is read
            // back here and the service is started by hand.
            Intent connect = Shadows.shadowOf(app).getNextStartedService();
            assertEquals("llc.itdev.incy.CONNECT", connect.getAction());
            ServiceController<IncyVpnService> service =
                    Robolectric.buildService(IncyVpnService.class, connect).create().startCommand(0, 1);
            waitFor(ConnectionState.CONNECTED);
            assertEquals("Alpha", VpnServiceManager.detail.getValue().serverName);
            assertTrue(EngineState.xrayRunning);
            assertTrue(EngineState.xrayConfig.contains("\"port\":" + first.getLocalPort()));
            // The engine's config must hold both Alpha's port and the name incy0.
            assertTrue(EngineState.xrayConfig.contains("incy0"));

            // Copying the connect intent keeps its component and other extras; only the action and
            // the three extras set below change.
            Intent reconnect = new Intent(connect).setAction("llc.itdev.incy.RECONNECT");
            // Beta's config comes from XrayConfigBuilder directly, whereas for Alpha
            // VpnServiceManager.connect built it.
            reconnect.putExtra("config_json", XrayConfigBuilder.buildFromConfig(server("b", "Beta", second.getLocalPort()), null));
            reconnect.putExtra("server_name", "Beta");
            reconnect.putExtra("server_id", "b");
            service.withIntent(reconnect).startCommand(0, 2);
            // Waits up to 400 × 25 ms for detail to name Beta; a null detail counts as "not yet".
            for (int i = 0; i < 400 && !"Beta".equals(VpnServiceManager.detail.getValue() == null ? null
                    : VpnServiceManager.detail.getValue().serverName); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            assertEquals(ConnectionState.CONNECTED, VpnServiceManager.status.getValue());
            assertEquals("Beta", VpnServiceManager.detail.getValue().serverName);
            assertTrue(EngineState.xrayConfig.contains("\"port\":" + second.getLocalPort()));

            // disconnect takes the same path as the app's DISCONNECT broadcast; waitFor covers the
            // stop, which is not immediate.
            VpnServiceManager.disconnect(app);
            waitFor(ConnectionState.DISCONNECTED);
            assertFalse(EngineState.xrayRunning);
        }
    }

    @Test
    public void proxyOnlyStartStop() throws Exception {
        // Without extra_config_json the service stops itself at once.
        ServiceController<ProxyOnlyService> empty = Robolectric.buildService(ProxyOnlyService.class,
                new Intent(app, ProxyOnlyService.class).setAction("llc.itdev.incy.action.PROXY_START")).create().startCommand(0, 1);
        assertTrue(Shadows.shadowOf(empty.get()).isStoppedBySelf());
        // Stopping itself leaves the status at DISCONNECTING; the status reaches DISCONNECTED only
        // on destroy.
        assertEquals(ConnectionState.DISCONNECTING, VpnServiceManager.status.getValue());
        empty.destroy();
        assertEquals(ConnectionState.DISCONNECTED, VpnServiceManager.status.getValue());

        Intent start = new Intent(app, ProxyOnlyService.class).setAction("llc.itdev.incy.action.PROXY_START");
        start.putExtra("extra_config_json", config(1));
        start.putExtra("server_name", "Proxy");
        start.putExtra("server_id", "p");
        ServiceController<ProxyOnlyService> service =
                Robolectric.buildService(ProxyOnlyService.class, start).create().startCommand(0, 1);
        waitFor(ConnectionState.CONNECTED);
        assertTrue(EngineState.xrayRunning);
        // A tun fd of -1 means proxy-only mode hands the engine no tun.
        assertEquals(-1, EngineState.xrayTunFd);
        // 10808 is the inbound port in config(1), published as the SOCKS port.
        assertEquals(10808, VpnServiceManager.socksPortMutable.getValue().intValue());
        service.withIntent(new Intent(app, ProxyOnlyService.class).setAction("llc.itdev.incy.action.PROXY_STOP"))
                .startCommand(0, 2);
        service.destroy();
        waitFor(ConnectionState.DISCONNECTED);
        assertFalse(EngineState.xrayRunning);
    }
}
