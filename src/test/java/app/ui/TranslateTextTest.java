/*
 * Drives the home screen and HttpHelper under Robolectric against a local translation server that
 * a test starts with port 0 and the @After hook stops. The UI tests type or click on the home
 * fragment's toolbar. They then use AppScreens.await to run the main looper until the history
 * adapter grows or a toast appears, and read saved rows straight from the Room database file. The
 * HTTP tests queue what the listener receives so the test thread can wait for it. The loading
 * check walks the window's view tree for the overlay text, so it depends on that text and on the
 * overlay sitting two parents above it.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanvirex.fy.main.FyMainActivity;
import com.youdao.zhiyun.sdk.common.network.HttpHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSession;

import app.translate.ErrorCode;
import okhttp3.tls.HeldCertificate;
import standin.TranslateServer;
import testsupport.AppScreens;

@RunWith(RobolectricTestRunner.class)
public class TranslateTextTest {
    @After
    public void stopServer() {
        // Runs after every test so a server from one test cannot answer the next; tests that
        // already stopped it reach this second stop as well.
        TranslateServer.stop();
    }

    @Test
    public void sentTextIsTranslatedShownSavedAndCleared() throws Exception {
        TranslateServer.start(0);
        FyMainActivity activity = AppScreens.main();
        HomeFragment home = AppScreens.home(activity);
        // main() returns only once the history holds at least one row, a first page or welcome
        // rows, so new rows are counted from this baseline rather than from zero.
        int rows = home.historyAdapter.items.size();
        TextView input = home.getBinding().toolbar.inputEdt;

        input.setText("hello world");
        home.getBinding().toolbar.sendBtn.performClick();
        // The overlay is expected to be up right after the click, before the looper has run
        // anything.
        assertTrue(loading(activity));
        // The answer is handled on another thread and posted back, so the looper is pumped until
        // the new row is in and the overlay is gone.
        AppScreens.await(() -> home.historyAdapter.items.size() == rows + 1 && !loading(activity));
        assertEquals("你好世界", home.historyAdapter.items.get(rows).message.toText);
        assertEquals(32, home.historyAdapter.items.get(rows).type);
        // After a successful send the input is expected to be cleared.
        assertEquals("", input.getText().toString());

        input.setText("I love you");
        // The keyboard's send action is expected to take the same path as the button and add one
        // more row.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppScreens.await(() -> home.historyAdapter.items.size() == rows + 2);
        assertEquals("我爱你", home.historyAdapter.items.get(rows + 1).message.toText);

        // ORDER BY id puts the second sent text at index 1; exactly the two sent texts are
        // expected as rows, stored with from_lang auto and to_lang zh-CHS.
        List<List<String>> saved = AppScreens.query("SELECT from_text, to_text, from_lang, to_lang FROM conversation_history ORDER BY id");
        assertEquals(2, saved.size());
        assertEquals(Arrays.asList("I love you", "我爱你", "auto", "zh-CHS"), saved.get(1));
    }

    @Test
    public void emptyInputOnlyToastsAndAFailedTranslationKeepsTheAppUp() throws Exception {
        TranslateServer.start(0);
        TranslateServer.stop();  // nothing listens on that port any more
        FyMainActivity activity = AppScreens.main();
        HomeFragment home = AppScreens.home(activity);
        int rows = home.historyAdapter.items.size();

        // With the input empty the click only toasts, and no overlay is shown.
        home.getBinding().toolbar.sendBtn.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(loading(activity));

        home.getBinding().toolbar.inputEdt.setText("hello");
        home.getBinding().toolbar.sendBtn.performClick();
        // A failed request is expected to end in the failure toast with the overlay hidden, no new
        // row, the typed text kept and the fragment still resumed.
        AppScreens.await(() -> "翻译失败".equals(ShadowToast.getTextOfLatestToast()) && !loading(activity));
        assertEquals(rows, home.historyAdapter.items.size());
        assertEquals("hello", home.getBinding().toolbar.inputEdt.getText().toString());
        assertTrue(home.isResumed());
    }

    @Test
    public void httpHelperAnswersOnItsOwnThreadAndReportsARefusedConnection() throws Exception {
        int port = TranslateServer.start(0);
        // Capacity 2 holds one callback's thread and value; both are polled before the second
        // request, so add never overflows the queue.
        BlockingQueue<Object> answers = new ArrayBlockingQueue<>(2);
        HttpHelper.HttpJsonListener listener = new HttpHelper.HttpJsonListener() {
            @Override
            public void onResult(String resultString) {
                // The thread goes in first and the payload second, so the two polls read them in
                // that order.
                answers.add(Thread.currentThread());
                answers.add(resultString);
            }

            @Override
            public void onError(ErrorCode httpErrorCode) {
                answers.add(Thread.currentThread());
                answers.add(httpErrorCode);
            }
        };
        String url = "http://127.0.0.1:" + port + "/api";
        HttpHelper.postRequest(url, "q=hello&from=en&to=zh-CHS", listener, 5000);
        Object thread = answers.poll(10, TimeUnit.SECONDS);
        // The listener must be called on a thread other than the test's own.
        assertTrue(thread instanceof Thread && thread != Thread.currentThread());
        assertTrue(((String) answers.poll(10, TimeUnit.SECONDS)).contains("\"translation\":[\"你好\"]"));

        TranslateServer.stop();
        // With the server gone the asynchronous call is expected to report REQUEST_ERROR, and the
        // synchronous call to return null.
        HttpHelper.postRequest(url, "q=hello", listener, 5000);
        // Drops the thread entry so the next poll reads the error code.
        answers.poll(10, TimeUnit.SECONDS);
        assertSame(ErrorCode.REQUEST_ERROR, answers.poll(10, TimeUnit.SECONDS));
        assertNull(HttpHelper.postRequestSync(url, "q=hello", 5000));
    }

    @Test
    public void httpHelpersTrustManagerAndVerifierDelegateToThePlatform() throws Exception {
        // A self-signed certificate for localhost, built with OkHttp's test TLS helper, that no
        // platform trust store holds.
        X509Certificate self = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").rsa2048().build().certificate();
        HttpHelper.DefaultTrustManager trust = make(HttpHelper.DefaultTrustManager.class);
        assertNotNull(trust.getAcceptedIssuers());  // null only without a platform trust manager
        // The default trust manager is expected to reject the self-signed chain.
        assertThrows(CertificateException.class, () -> trust.checkServerTrusted(new X509Certificate[]{self}, "RSA"));

        // Every call on this proxy returns the certificate array, so any method the verifier calls
        // with another return type would throw a ClassCastException.
        SSLSession session = (SSLSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SSLSession.class}, (proxy, method, args) -> new Certificate[]{self});
        HttpHelper.DefaultHostnameVerifier verifier = make(HttpHelper.DefaultHostnameVerifier.class);
        // The name in the certificate's subject alternative name passes and any other host name
        // fails.
        assertTrue(verifier.verify("localhost", session));
        assertFalse(verifier.verify("example.com", session));
    }

    /**
     * Opens the no-argument constructor even when it is not public; throws NoSuchMethodException
     * if the class declares none.
     */
    private static <T> T make(Class<T> type) throws Exception {
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    // The loading host's overlay: the visible view that holds the text "翻译中...".
    private static boolean loading(FyMainActivity activity) {
        View text = find(activity.getWindow().getDecorView(), "翻译中...");
        // Text found but its grandparent hidden counts as not loading, as does no such text at
        // all.
        return text != null && ((View) text.getParent().getParent()).getVisibility() == View.VISIBLE;
    }

    /**
     * Depth-first search for the first TextView whose text equals text; returns null when none
     * matches. VoiceTest uses it too.
     */
    static View find(View view, String text) {
        // contentEquals compares against any CharSequence, such as a Spanned, where equals on a
        // String would not.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
