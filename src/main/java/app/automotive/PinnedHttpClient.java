/*
 * Opens HTTPS connections that accept a server only if its chain passes the platform's default
 * trust check and the hex form of its leaf key appears in SessionManager.pinnedPublicKey, and
 * sends simple requests over them. openPinnedConnection builds a one-off SSLContext around a
 * custom trust manager and attaches its socket factory to a Firebase Performance-instrumented
 * connection. sendRequest then writes an optional JSON body and reads the reply.
 * SessionManager.init must have set pinnedPublicKey first, because the key is read both up front
 * and during each handshake.
 */
package app.automotive;

import android.util.Base64;

import app.session.SessionManager;

import com.garsalio.mpay.library.util.Log;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PinnedHttpClient {

    /**
     * Each call builds a new SSLContext, so a changed pin applies to connections opened
     * afterwards. The returned connection is not yet connected, and the checks run during the
     * handshake on first use.
     */
    public static HttpURLConnection openPinnedConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        // Fails early if the pinned key is not valid Base64
        Base64.decode(SessionManager.getInstance().pinnedPublicKey, Base64.DEFAULT);

        // Validates the chain against the system trust store, then checks the pinned server key.
        TrustManager[] trustAllCerts = {new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            }

            // Any CertificateException thrown here aborts the TLS handshake.
            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                Log.logDebugTagged("TLS", "****************** checkServerTrusted ******************");
                if (chain == null) {
                    throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
                }

                if (!(chain.length > 0)) {
                    throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
                }
                try {
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                    // A null KeyStore makes the factory use the platform's default trust anchors,
                    // so the chain must still lead to a system-trusted CA; the pin narrows that
                    // check rather than replacing it.
                    tmf.init((KeyStore) null);

                    for (TrustManager trustManager : tmf.getTrustManagers()) {
                        ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
                    }
                } catch (Exception e) {
                    // Any failure from the default managers becomes a CertificateException, so the
                    // pin check below runs only on chains the system already trusts.
                    throw new CertificateException(e);
                }

                RSAPublicKey pubkey = (RSAPublicKey) chain[0].getPublicKey();

                Log.logDebugTagged("TLS", "****************** KEY PINNED ******************");
                // getEncoded yields the DER SubjectPublicKeyInfo; signum 1 reads it as a positive
                // number and toString(16) prints lower-case hex, e.g. leading bytes 0x30 0x82 give
                // "3082".
                BigInteger pubKeyBytes = new BigInteger(1, pubkey.getEncoded());
                String publicKey = pubKeyBytes.toString(16);
                // The check passes when that hex occurs anywhere in the configured pin, in either
                // case.
                if (!SessionManager.getInstance().pinnedPublicKey.toLowerCase().contains(publicKey.toLowerCase())) {
                    Log.logDebugTagged("TLS", "Expected public key: "
                            + SessionManager.getInstance().pinnedPublicKey + ", got public key:" + publicKey);
                    throw new CertificateException("checkServerTrusted: Expected public key: "
                            + SessionManager.getInstance().pinnedPublicKey + ", got public key:" + publicKey);
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return null;
            }
        }};

        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustAllCerts, null);

        // The URL must be https, since the instrumented connection is cast to HttpsURLConnection.
        HttpsURLConnection connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        connection.setSSLSocketFactory(sslContext.getSocketFactory());

        return connection;
    }

    /**
     * Returns the body only for HTTP 200, with lines joined and line breaks dropped. Any other
     * status, or a failure to build the SSL context, yields null. I/O and handshake failures,
     * including a rejected pin, propagate as IOException.
     */
    public static String sendRequest(String url, String method, String jsonString, Map<String, String> headers) throws IOException {
        URL urlObj = new URL(url);
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = openPinnedConnection(urlObj);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            return null;
        }
        try {
            urlConnection.setRequestMethod(method);
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(15000);

            if(headers != null) {
                for (Map.Entry<String,String> h : headers.entrySet()) {
                    urlConnection.setRequestProperty(h.getKey(), h.getValue());
                }
            }

            // A null or empty body sends nothing. Otherwise setDoOutput must precede
            // getOutputStream, and opening that stream already connects, so the later connect call
            // does no further work.
            if(jsonString != null && !jsonString.isEmpty()) {
                urlConnection.setDoOutput(true);

                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                os.write(jsonString.getBytes(StandardCharsets.UTF_8));

                os.flush();
                os.close();
            }

            urlConnection.connect();

            if(urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // HTTP 200
                BufferedReader br=new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                br.close();
                return sb.toString();
            } else {
                //error
                return null;
            }
        } finally {
            // Once the connection has been opened, it is closed on every path, including non-200
            // replies and exceptions.
            urlConnection.disconnect();
        }
    }

}
