/*
 * Answers proxy lookups by passing Proxy.NO_PROXY to sg_2.g for any non-null URI, so connections
 * go direct; a null URI is reported through j_2.g and yields null.
 */
package app.net;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import app.misc.sg_2;

import v.j_2;

/**
 * [ProxySelector] that always selects a direct connection.
 */
public final class DirectProxySelector extends ProxySelector {

  public static final DirectProxySelector INSTANCE = new DirectProxySelector();

  @Override
  public List select(URI uri) {
    if (uri != null) {
      return sg_2.g(Proxy.NO_PROXY);
    } else {
      j_2.g("uri must not be null");
      return null;
    }
  }

  /**
   * Keeps no state, so a failure never alters later select results.
   */
  @Override
  public void connectFailed(URI uri, SocketAddress socketAddress,
      IOException iOException) {
  }
}
