/*
 * Sends JSON POST requests over HttpURLConnection, wrapped by Firebase performance monitoring, and
 * turns every outcome, exceptions included, into an HttpResponse with a status code and body.
 * Before each request it reads the shared CookieStore and HeaderStore for the base URL. Afterwards
 * it writes the response's cookies and non-standard headers back to them, so values returned by
 * one call are replayed on the next. For HTTPS it installs a socket factory whose trust comes from
 * asset certificates held in a static key store, which the constructor fills once in production.
 */
package net.jalvovia;

import android.content.res.AssetManager;
import android.os.NetworkOnMainThreadException;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import provider.AppContextProvider;
import org.syroto.mobile.android.m2ppay.M2PPayLibrary;

public class HttpClient {

    public static KeyStore trustStore;

    public HttpURLConnection connection;
    public boolean trustEnabled = true;

    /**
     * In production the key store is loaded once into the static field shared by all instances. A
     * load failure is only printed and leaves the field null, so createSocketFactory throws later.
     * Outside production the field is cleared, and the trust manager factory falls back to the
     * platform's default trust.
     */
    public HttpClient() {
        if (isProduction()) {
            if (trustStore == null) {
                try {
                    trustStore = loadKeyStore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            trustStore = null;
        }
    }

    /**
     * No exception escapes; each is mapped to a status code. A malformed URL or other IO error
     * gives 404, a socket timeout 799, network use on the main thread 600, and anything else 999.
     */
    private HttpResponse request(String method, String baseUrl, String endpoint, String params) {

        HttpResponse response = new HttpResponse();
        try {
            String urlString = baseUrl;
            if (endpoint != null && (!"".equals(endpoint))) {
                urlString += endpoint;
            }
            URL url;

            // For GET the params string is appended to the URL unchanged, so it must carry its own
            // query syntax; for POST it becomes the body instead.
            if ("GET".equals(method)) {
                url = new URL(urlString + params);
            } else {
                url = new URL(urlString);
            }

            // The scheme is checked on baseUrl, not on the joined URL, and the cast to
            // HttpsURLConnection depends on that https prefix.
            if (baseUrl.startsWith("https://")) {
                connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection()); // https
                if (isTestCertEnabled()) {
                    try {
                        SSLContext sc = SSLContext.getInstance("SSL");
                        sc.init(null, new TrustManager[]{new X509TrustManager() {
                            public void checkClientTrusted(X509Certificate[] chain,
                                                           String authType) {
                            }

                            public void checkServerTrusted(X509Certificate[] chain,
                                                           String authType) {
                            }

                            public X509Certificate[] getAcceptedIssuers() {
                                return new X509Certificate[0];
                            }
                        }}, new SecureRandom());

                        ((HttpsURLConnection) connection).setSSLSocketFactory(sc.getSocketFactory());
                        // Create all-trusting host name verifier
                        HostnameVerifier allHostsValid = new HostnameVerifier() {
                            public boolean verify(String hostname, SSLSession session) {
                                return true;
                            }
                        };
                        ((HttpsURLConnection) connection).setHostnameVerifier(allHostsValid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null factory, returned when trust is disabled, leaves the connection's
                    // default factory in place. If createSocketFactory throws (production without
                    // a key store), the generic catch turns that into status 999.
                    SSLSocketFactory socketFactory = createSocketFactory();
                    if (socketFactory != null) {
                        // SSL
                        ((HttpsURLConnection) connection).setSSLSocketFactory(socketFactory);
                    }
                }
            } else {
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection()); // http
            }
            //set cookies
            CookieManager msCookieManager = new CookieManager(); // Cookie manager
            // Cookies and headers are looked up by baseUrl alone, the same key they are stored
            // under below, so all endpoints of one base URL share them.
            Collection<HttpCookie> foundCookies = CookieStore.getInstance().getCookies(baseUrl);

            if (foundCookies != null && (!foundCookies.isEmpty())) {
                // Each cookie's toString form is joined with ";" into a single Cookie header.
                connection.setRequestProperty("Cookie", TextUtils.join(";", foundCookies));
            }

            // Set Headers
            Map<String, List<String>> customHeaders = HeaderStore.getInstance().getHeaders(baseUrl);

            if (customHeaders != null) {
                for (String key : customHeaders.keySet()) {

                    // Several values of one stored header are joined with ";" into one request
                    // property.
                    String value = TextUtils.join(";", customHeaders.get(key));
                    connection.setRequestProperty(key, value);
                }

            }

            if ("POST".equals(method)) {
                connection.setDoOutput(true);
            }
            // A chunk length of 0 selects the default chunk size, so a POST body is streamed
            // without a fixed Content-Length.
            connection.setChunkedStreamingMode(0);
            // Asks the server not to compress, so readStream can decode the bytes directly as
            // UTF-8 text.
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            // Redirects are not followed, so a 3xx falls into the non-2xx branch and reaches
            // newResponse with the error stream's body.
            connection.setInstanceFollowRedirects(false);

            if ("POST".equals(method)) {
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");

                OutputStream os = connection.getOutputStream();
                os.write(params.getBytes("UTF-8"));
                os.close();
            }

            // Reading the header fields makes the connection send the request and wait for the
            // response headers.
            Map<String, List<String>> headers = connection.getHeaderFields();
            if (headers != null && headers.keySet() != null) {

                for (String key : headers.keySet()) {

                    // Find cookies
                    if ("Set-Cookie".equals(key)) {

                        // Only the first cookie parsed from each Set-Cookie line is kept. The key
                        // comparison is case-sensitive.
                        List<String> cstring = headers.get("Set-Cookie");
                        List<HttpCookie> cookies = new ArrayList<>();
                        if (cstring != null) {
                            for (String aCstring : cstring) {
                                cookies.add(HttpCookie.parse(aCstring).get(0));
                            }

                            CookieStore.getInstance().storeCookies(baseUrl, cookies);
                        }

                        // Else store header
                    }else if (key != null && !isStandardResponseHeader(key)){
                        HeaderStore.getInstance().storeHeader(baseUrl, key, headers.get(key));
                    }
                }
            }

            // getInputStream throws for error status codes, so its failure is swallowed and the
            // response code decides which stream is read.
            BufferedInputStream in;
            try {
                in = new BufferedInputStream(connection.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
                in = null;
            }

            // Any 2xx is reported as 200. Body and headers are set only when the input stream
            // opened.
            if (connection.getResponseCode() >= 200 && connection.getResponseCode() <= 299) {
                response.statusCode = 200;
                if (in != null) {
                    response.body = readStream(in);
                    response.headers = connection.getHeaderFields();
                }
            } else {
                InputStream errorStream = connection.getErrorStream();
                // A missing error stream gives an empty body rather than null.
                String errorBody = errorStream != null ? readStream(new BufferedInputStream(errorStream)) : "";
                response = newResponse(connection.getResponseCode(), errorBody);
            }
        } catch (MalformedURLException ex) {
            response = newResponse(404, "MALFORMED URL " + ex.getLocalizedMessage());
        } catch (SocketTimeoutException ex) {
            response = newResponse(799, ex.getLocalizedMessage());
        } catch (IOException ex) {
            response = newResponse(404, "IOEX e=" + ex.getLocalizedMessage());
        } catch (NetworkOnMainThreadException ex) {
            response = newResponse(600, ex.getLocalizedMessage());
        } catch (Exception ex) { // generic errors
            response = newResponse(999, ex.getLocalizedMessage());
        } finally {
            // Runs after every outcome, including the paths that built the response from a caught
            // exception.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    // Keystore
    private KeyStore loadKeyStore() throws Exception {
        // Reads up to two X.509 certificates, a CA and a client one, from app assets named by the
        // context provider, and adds them as trusted entries. A configured file that cannot be
        // opened or parsed throws out of this method. If neither file is configured, the method
        // throws.
        KeyStore keyStore = null;

        InputStream caInputStream = null;
        InputStream cltInputStream = null;

        Certificate caCert = null;
        Certificate cltCert = null;
        X509Certificate x509Cert = null;


        CertificateFactory cf = CertificateFactory.getInstance("X.509");

        AssetManager assets = AppContextProvider.getInstance().getContext().getAssets();

        if (AppContextProvider.getInstance().getCaCertFile() != null && (!"".equals(AppContextProvider.getInstance().getCaCertFile()))) {

            try {
                caInputStream = new BufferedInputStream(assets.open(AppContextProvider.getInstance().getCaCertFile()));
                caCert = cf.generateCertificate(caInputStream);
                x509Cert = (X509Certificate) caCert;

                String subjectName = Objects.toString(x509Cert.getSubjectDN());

            } finally {
                if (caInputStream != null) {
                    caInputStream.close();
                }
            }
        }


        if (AppContextProvider.getInstance().getClientCertFile() != null && (!"".equals(AppContextProvider.getInstance().getClientCertFile()))) {
            try {
                cltInputStream = new BufferedInputStream(assets.open(AppContextProvider.getInstance().getClientCertFile()));
                cltCert = cf.generateCertificate(cltInputStream);
                x509Cert = (X509Certificate) cltCert;

                String subjectName = Objects.toString(x509Cert.getSubjectDN());

            } finally {
                if (cltInputStream != null) {
                    cltInputStream.close();
                }
            }
        }


        if (caCert == null && cltCert == null) {
            throw new Exception("input public certificate not valid");
        }
        try {
            String keyStoreType = KeyStore.getDefaultType();
            keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null creates an empty store; a KeyStore must be loaded before entries
            // can be set.
            keyStore.load(null, null);

            if (caCert != null) {
                // Both certificates become trusted-certificate entries, so a server chain anchored
                // at either one passes the TrustManagerFactory built from this store.
                keyStore.setCertificateEntry("ca0", caCert);
            }
            if (cltCert != null) {
                keyStore.setCertificateEntry("ca1", cltCert);
            }

            return keyStore;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Every environment other than the two named ones counts as production.
     */
    private boolean isProduction() {
        return !(AppContextProvider.getInstance().getEnvironment().equals(M2PPayLibrary.Environment2.DEV)
                || AppContextProvider.getInstance().getEnvironment().equals(M2PPayLibrary.Environment2.STAGE));
    }

    /**
     * True only in those two environments, and only when the first element of the test certificate
     * config equals 1.
     */
    private boolean isTestCertEnabled() {
        return (AppContextProvider.getInstance().getEnvironment().equals(M2PPayLibrary.Environment2.DEV)
                || AppContextProvider.getInstance().getEnvironment().equals(M2PPayLibrary.Environment2.STAGE))
                && AppContextProvider.getInstance().getTestCertConfig()[0] == 1;
    }

    /**
     * Matches case-insensitively against a fixed list; a match keeps the header out of
     * HeaderStore, so it is never replayed on later requests.
     */
    private static boolean isStandardResponseHeader(String key) {
        String[] standard = {"Content-Length", "Content-Type", "Content-Encoding", "Transfer-Encoding",
                "Date", "Connection", "Server", "Keep-Alive", "Cache-Control", "Expires", "Last-Modified",
                "ETag", "Vary", "Pragma", "Location", "Age"};
        for (String name : standard) {
            if (name.equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A 401 body is replaced with a fixed message; every other code keeps the body it was given.
     */
    public HttpResponse newResponse(int code, String body) {
        HttpResponse response = new HttpResponse();
        response.statusCode = code;
        response.body = body;

        if (code == 301 || code == 302) {

        } else if (code == 401) {
            response.body = "AUTHENTICATION ERROR : RESOLVE ERROR 401";
        }
        return response;
    }

    /**
     * Decodes as UTF-8 in chunks of 0x10000 (65536) chars until read returns -1. The input stream
     * is closed even when reading fails.
     */
    public String readStream(InputStream is) throws IOException {
        final char[] buffer = new char[0x10000];
        Writer out = new StringWriter();
        try {
            Reader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            int read;
            do {
                read = in.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                }
            } while (read >= 0);
        } finally {
            is.close();
            out.close();
        }
        return out.toString();
    }

    /**
     * Returns a TLS factory whose trust managers come from trustStore, or from platform defaults
     * when trustStore is null outside production.
     */
    public SSLSocketFactory createSocketFactory() throws Exception {
        if (!isTrustEnabled()) {
            return null;
        }
        if (isProduction() && trustStore == null) {
            throw new Exception("trust store not available");
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore);

        SSLContext sc = SSLContext.getInstance("TLS");
        sc.init(null, tmf.getTrustManagers(), null);
        return sc.getSocketFactory();
    }

    /**
     * Takes effect on connections opened afterwards, through createSocketFactory on the non-test
     * HTTPS path.
     */
    public void setTrustEnabled(boolean trustEnabled) {
        this.trustEnabled = trustEnabled;
    }

    /**
     * Sends params as a UTF-8 JSON body to baseUrl followed by endpoint.
     */
    public HttpResponse post(String baseUrl, String endpoint, String params) {
        return request("POST", baseUrl, endpoint, params);
    }

    public boolean isTrustEnabled() {
        return trustEnabled;
    }
}
