/*
 * Final subclass of CoreService with an empty body, adding nothing.
 */
package llc.itdev.incy.core;

import app.vpn.CoreService;

public final class FerrumPingService1 extends CoreService {}
