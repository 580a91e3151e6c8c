/*
 * Supplies trust and hostname checks for TLS. defaultTrustManager and defaultHostnameVerifier keep
 * no state of their own and hand each call to the platform defaults, which they look up at call
 * time. createTrustManagers instead builds trust managers from the certificates read from the
 * given streams. It returns null when it is given no streams or when any step fails.
 */
package ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustManagers {
    /**
     * Every check is delegated to the platform's default trust manager, so a chain the platform
     * rejects throws CertificateException.
     */
    public static X509TrustManager defaultTrustManager = new X509TrustManager() {
        public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // platformTrustManager runs on every check, so each call builds and initializes a
            // fresh TrustManagerFactory.
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        public final X509Certificate[] getAcceptedIssuers() {
            // getAcceptedIssuers cannot throw a checked exception, so a lookup failure becomes an
            // empty issuer array.
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }
    };
    public static HostnameVerifier defaultHostnameVerifier = new HostnameVerifier() {
        public final boolean verify(String hostname, SSLSession session) {
            // The default verifier is read on every call, so a later
            // HttpsURLConnection.setDefaultHostnameVerifier takes effect here.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * Returns the first X509TrustManager from the default-algorithm factory. Setup errors are
     * rewrapped, which lets the check methods above declare only CertificateException.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }
    /**
     * With no streams, it returns null without touching any security API.
     */
    public static TrustManager[] createTrustManagers(InputStream... inputStreams) {
        if (inputStreams.length > 0) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty store; calling setCertificateEntry on a store
                // that was never loaded throws KeyStoreException.
                keyStore.load(null);
                int length = inputStreams.length;
                InputStream inputStream = null;
                int i = 0;
                int alias = 0;
                while (i < length) {
                    inputStream = inputStreams[i];
                    // alias always equals i, so three streams give the entries "0", "1" and "2".
                    int nextAlias = alias + 1;
                    // each certificate is stored under its position as alias
                    keyStore.setCertificateEntry(Integer.toString(alias), certificateFactory.generateCertificate(inputStream));
                    // A failed close is only printed, and the loop goes on to the next stream.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    i++;
                    alias = nextAlias;
                }
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Because it is initialized from this store, the factory trusts only the
                // certificates added above, not the platform's defaults.
                trustManagerFactory.init(keyStore);
                return trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

}
