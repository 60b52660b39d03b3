/*
 * TLS platform backed by Conscrypt: SSL contexts and socket factories come from a Conscrypt
 * provider created per instance. isSupported is computed once at class load. It is true only when
 * the Conscrypt classes load, Conscrypt reports itself available and its version is at least
 * 2.1.0. configureSocket and selectedProtocol act only on Conscrypt sockets and leave others
 * untouched. createSocketFactory builds on createSSLContext, so the provider chosen there governs
 * every factory.
 */
package app.tls;

import collections.CollectionUtils2;

import errors.ErrorReporter;

import http.Protocol;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform extends TlsPlatform {
   public static final boolean isSupported;
   public final Provider provider;

   static {
      boolean supported = false;
      try {
         // Conscrypt has to be on the class path and at least version 2.1.0.
         Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptProbe.class.getClassLoader());
         if (Conscrypt.isAvailable()) {
            Conscrypt.Version version = Conscrypt.version();
            // Compares major, then minor, then patch: 3.0.0 passes at the first test, 2.0.5 fails
            // because minor 0 is below 1, and 2.1.x passes because a patch number is never
            // negative.
            if (version.major() != 2) {
               if (version.major() > 2) {
                  supported = true;
               }
            } else if (version.minor() != 1) {
               if (version.minor() > 1) {
                  supported = true;
               }
            } else if (version.patch() >= 0) {
               supported = true;
            }
         }
      } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
      }
      // Stays false if the Conscrypt classes are missing, since those errors are caught and
      // ignored.
      isSupported = supported;
   }

   public ConscryptPlatform() {
    
      super();
      // newProvider returns a fresh provider that is not installed in the global security provider
      // list, so only contexts made here use it.
      Provider newProvider = Conscrypt.newProvider();
      this.provider = newProvider;
   }

   @Override
   public final void configureSocket(SSLSocket sslSocket, String hostname, List protocols) {
      if (Conscrypt.isConscrypt(sslSocket)) {
         Conscrypt.setUseSessionTickets(sslSocket, true);
         ArrayList filtered = new ArrayList<>();
         Iterator iterator = protocols.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            Protocol it = (Protocol)element;
            // HTTP/1.0 is dropped before application protocol negotiation: given HTTP_1_0 and
            // HTTP_1_1, only the protocolName of HTTP_1_1 is offered.
            if (it != Protocol.HTTP_1_0) {
               filtered.add(element);
            }
         }

         ArrayList names = new ArrayList(CollectionUtils2.collectionSizeOrDefault(filtered, 10));
         iterator = filtered.iterator();

         while(iterator.hasNext()) {
            Protocol it = (Protocol)iterator.next();
            names.add(it.protocolName);
         }

         // The remaining protocols keep their input order, which becomes the preference order
         // offered to the peer.
         Conscrypt.setApplicationProtocols(sslSocket, (String[])names.toArray(new String[0]));
      }

   }

   @Override
   public final String selectedProtocol(SSLSocket sslSocket) {
      String protocol;
      if (Conscrypt.isConscrypt(sslSocket)) {
         protocol = Conscrypt.getApplicationProtocol(sslSocket);
      } else {
         protocol = null;
      }

      return protocol;
   }

   @Override
   public final SSLContext createSSLContext() throws NoSuchAlgorithmException {
      SSLContext sslContext = SSLContext.getInstance("TLS", this.provider);
      return sslContext;
   }

   @Override
   public final SSLSocketFactory createSocketFactory(X509TrustManager trustManager) {
      try {
         SSLContext sslContext = this.createSSLContext();
         // Null key managers mean no client certificate is presented, and a null random source
         // lets the provider choose its default.
         sslContext.init(null, new TrustManager[]{trustManager}, null);
         SSLSocketFactory socketFactory = sslContext.getSocketFactory();
         return socketFactory;
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   @Override
   public final X509TrustManager defaultTrustManager() {
      try {
         TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         // A null key store selects the system's default trust anchors.
         trustManagerFactory.init((KeyStore)null);
         TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
         // Exactly one X509 trust manager is accepted; it gets AndroidEnv.INSTANCE as its
         // Conscrypt hostname verifier before it is returned.
         if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
            X509TrustManager trustManager = (X509TrustManager)trustManagers[0];
            Conscrypt.setHostnameVerifier(trustManager, AndroidEnv.INSTANCE);
            return trustManager;
         }

         String description = Arrays.toString(trustManagers);
         // Any other set of trust managers is reported and null is returned, so callers must
         // handle a missing trust manager.
         ErrorReporter.report(description, "Unexpected default trust managers: ");
         return null;
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /** Rethrows checked exceptions without declaring them. */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
