/*
 * Android TLS platform for API level 29 and above that hands per-socket work to a list of socket
 * extensions. The constructor builds the candidate list once, with the Conscrypt extension first
 * when the API level allows, and keeps only those that report themselves available.
 * configureSocket and selectedProtocol each pick the first kept extension that matches the given
 * socket, so list order decides which one wins. Certificate chain cleaning prefers the platform's
 * trust manager extensions and falls back to a cleaner built from the trust root index.
 */
package app.tls;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import collections.ListUtils;

import app.coroutines.ListProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import socket.ConscryptExtension;
import socket.ExtensionTrustManager;
import socket.Jdk9Extension;
import socket.ProtocolFinder;
import socket.ProviderExtension;
import socket.ReflectionExtension;
import socket.SocketExtension;

import tls.BasicCertificateCleaner;

public final class AndroidSocketPlatform extends TlsPlatform {
   public static final boolean isSupported = AndroidEnv.isAndroid() && Build.VERSION.SDK_INT >= 29;
   public final ArrayList providers;

   public AndroidSocketPlatform() {
      // listOfNotNull drops the Conscrypt entry on older API levels, leaving three
      // ProviderExtension wrappers in fixed order.
      ArrayList candidates = ListUtils.listOfNotNull(new SocketExtension[]{
            AndroidEnv.isAndroid() && Build.VERSION.SDK_INT >= 29 ? new ConscryptExtension() : null,
            new ProviderExtension(ProtocolFinder.INSTANCE),
            new ProviderExtension(ReflectionExtension.INSTANCE),
            new ProviderExtension(Jdk9Extension.INSTANCE)});
      ArrayList available = new ArrayList<>();

      // Keep only the extensions that are usable on this device.
      for (Object element : candidates) {
         if (((SocketExtension) element).isAvailable()) {
            available.add(element);
         }
      }

      // The list may be empty if no extension is available; the socket methods below then do
      // nothing.
      this.providers = available;
   }

   @Override
   public final ListProvider buildCertificateCleaner(X509TrustManager trustManager) {
      ExtensionTrustManager extensionTrustManager = null;
      X509TrustManagerExtensions trustManagerExtensions = null;

      try {
         trustManagerExtensions = new X509TrustManagerExtensions(trustManager);
      } catch (IllegalArgumentException ignored) {
         // Unsupported trust manager; the basic cleaner is used instead.
      }

      // The ExtensionTrustManager path is taken only when the extensions wrapper could be built;
      // otherwise the basic cleaner receives a trust root index built from the same trust manager.
      if (trustManagerExtensions != null) {
         extensionTrustManager = new ExtensionTrustManager(trustManager, trustManagerExtensions);
      }

      if (extensionTrustManager != null) {
         return extensionTrustManager;
      }

      return new BasicCertificateCleaner(this.buildTrustRootIndex(trustManager));
   }

   @Override
   public final void configureSocket(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
      SocketExtension match;
      search: {
         // Use the first extension that matches the socket.
         Iterator iterator = this.providers.iterator();

         while(true) {
            if (iterator.hasNext()) {
               Object element = iterator.next();
               SocketExtension it = (SocketExtension)element;
               if (!it.matches(sslSocket)) {
                  continue;
               }

               match = (SocketExtension)element;
               break search;
            }

            match = null;
            break;
         }
      }

      SocketExtension provider = match;
      // With no matching extension, the socket is left unconfigured and no error is raised.
      if (provider != null) {
         provider.configure(sslSocket, hostname, protocols);
      }
   }

   @Override
   public final String selectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
      SocketExtension match;
      search: {
         Iterator iterator = this.providers.iterator();

         while(true) {
            if (iterator.hasNext()) {
               Object element = iterator.next();
               SocketExtension it = (SocketExtension)element;
               if (!it.matches(sslSocket)) {
                  continue;
               }

               match = (SocketExtension)element;
               break search;
            }

            match = null;
            break;
         }
      }

      SocketExtension provider = match;
      // Null when no extension matches, or when the matching one reports no negotiated protocol.
      String protocol = provider != null ? provider.selectProtocol(sslSocket) : null;
      return protocol;
   }

   @Override
   public final boolean isCleartextPermitted(String hostname) {
      // Defers to the app's network security policy, so cleartext rules come from that
      // configuration, per host.
      return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
   }
}
