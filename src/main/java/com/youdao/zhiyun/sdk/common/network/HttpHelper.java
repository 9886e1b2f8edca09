/*
 * Sends a string body by HTTP POST and returns the response, either directly on the calling thread
 * or from a new worker thread through a callback. The asynchronous path wraps the synchronous one
 * and turns a null result into an error callback. The two nested classes add a hostname verifier
 * and an X509 trust manager that pass every check on to the platform defaults.
 */
package com.youdao.zhiyun.sdk.common.network;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.translate.ErrorCode;

public class HttpHelper {
    private static final String LOG_TAG = "youdao_sdk";

    /**
     * Both callbacks run on the worker thread started by postRequest, not on the thread that made
     * the request.
     */
    public interface HttpJsonListener {
        void onResult(String resultString);

        void onError(ErrorCode httpErrorCode);
    }

    /**
     * Each call starts its own thread, and the listener must be non-null because it is called
     * without a check. The single timeout value is used as both the connect and the read timeout.
     */
    public static void postRequest(final String urlString, final String jsonString, final HttpJsonListener listener, final int connectTimtout) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                DownloadResponse response = postRequestSync(urlString, jsonString, connectTimtout);

                // Null covers any exception in postRequestSync, such as a malformed URL, a
                // timeout, or an HTTP error status, since getInputStream throws for those.
                if (response == null) {
                    listener.onError(ErrorCode.REQUEST_ERROR);
                } else {

                    String results = HttpResponses.asResponseString(response);
                    listener.onResult(results);
                }
            }
        }).start();
    }

    /**
     * Every exception is caught and logged, so failure shows up only as a null return.
     */
    public static DownloadResponse postRequestSync(String urlString, String jsonString, int connectTimtout) {
        DownloadResponse response = null;
        HttpURLConnection connection = null;

        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();

            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setConnectTimeout(connectTimtout);
            // The body is written unchanged, so its text has to match this form-encoded content
            // type.
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            // 此处getInputStream会隐形的进行connect(即：如同调用上面的connect()方法，
            // 所以在开发中不调用上述的connect()也可以)。
            connection.setReadTimeout(connectTimtout);

            // All request settings must be made before connecting, because HttpURLConnection
            // rejects changes once it is connected.
            connection.connect();

            // Closing the writer flushes the body and closes the output stream, and this must
            // happen before getInputStream sends the request and reads the reply.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "utf-8"));
            writer.write(jsonString);
            writer.close();

            response = new DownloadResponse(
                    connection.getInputStream(),
                    connection.getResponseCode(),
                    connection.getHeaderFields());

        } catch (MalformedURLException e) {
            Log.e(LOG_TAG, "postRequestSync MalformedURLException: " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(LOG_TAG, "postRequestSync exception: " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Connection stays null when URL parsing or openConnection threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }

    public static class DefaultHostnameVerifier implements HostnameVerifier {

        private DefaultHostnameVerifier() {
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // This defers to whatever default verifier the process has installed at call time.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Chain checks go to the platform's default X509 trust manager. If that manager cannot be
     * loaded, every check throws CertificateException, so no chain is accepted.
     */
    public static class DefaultTrustManager implements X509TrustManager {

        // Platform trust manager the checks are delegated to; null if it could not be loaded.
        private final X509TrustManager platformTrustManager;

        private DefaultTrustManager() {
            X509TrustManager found = null;
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trust store.
                factory.init((KeyStore) null);
                // The first X509TrustManager the factory returns is used, and any others are
                // ignored.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        found = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (GeneralSecurityException e) {
                Log.e(LOG_TAG, "DefaultTrustManager init exception: " + e.getMessage());
            }
            platformTrustManager = found;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (platformTrustManager == null) {
                throw new CertificateException("No trust manager available");
            }
            platformTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (platformTrustManager == null) {
                throw new CertificateException("No trust manager available");
            }
            platformTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // This returns null rather than an empty array when no platform manager was found.
            return platformTrustManager == null ? null : platformTrustManager.getAcceptedIssuers();
        }
    }
}
