/*
 * Sends real OkHttp calls to a MockWebServer through SessionInterceptor, whose constructor number
 * picks its behaviour. Kind 0 must log the cookie count only for responses from the login path.
 * Kind 1 must let a request through only when the active network has the internet capability;
 * otherwise it throws NoNetworkException before the server is reached. The server is started
 * before each test and shut down after it.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import exception.NoNetworkException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import util.AppHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionInterceptorTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private int get(int kind, String path) throws Exception {
        // A fresh client per call, so each request passes through a new interceptor of the given
        // kind. Returns only the HTTP status.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new SessionInterceptor(kind)).build();
        return client.newCall(new Request.Builder().url(server.url(path)).build()).execute().code();
    }

    @Test
    public void readsCookiesOfLoginResponsesOnly() throws Exception {
        for (int i = 0; i < 2; i++) {
            // Two queued responses, one for each call below, each carrying two Set-Cookie headers.
            server.enqueue(new MockResponse().addHeader("Set-Cookie", "a=1; Path=/").addHeader("Set-Cookie", "b=2"));
        }
        assertEquals(200, get(0, "/api/list"));
        // A non-login path must leave the "smy" log tag empty.
        assertTrue(ShadowLog.getLogsForTag("smy").isEmpty());
        assertEquals(200, get(0, "/api/user/login"));
        // The second entry under the tag holds the count: 2, one per Set-Cookie header.
        assertEquals("CookiesInterceptor:cookies:2", ShadowLog.getLogsForTag("smy").get(1).msg);
    }

    @Test
    public void passesOnlyWithAnInternetNetwork() throws Exception {
        // Set so that code reading AppHolder.mApplication finds the test application and its
        // ConnectivityManager.
        AppHolder.mApplication = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) AppHolder.mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        server.enqueue(new MockResponse());
        assertEquals(200, get(1, "/"));

        shadowOf(caps).removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // First pass: the network lacks the internet capability. Second pass: there is no active
        // network info at all. Both calls must throw NoNetworkException.
        for (int i = 0; i < 2; i++) {
            try {
                get(1, "/");
                fail();
            } catch (NoNetworkException expected) {
            }
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        // Only the first, connected request reached the server; both refused calls stopped before
        // it.
        assertEquals(1, server.getRequestCount());
    }
}
