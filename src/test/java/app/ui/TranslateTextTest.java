package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.translate.ErrorCode;
import standin.TranslateServer;
import testsupport.AppScreens;

@RunWith(RobolectricTestRunner.class)
public class TranslateTextTest {
    @After
    public void stopServer() {
        TranslateServer.stop();
    }

    @Test
    public void sentTextIsTranslatedShownSavedAndCleared() throws Exception {
        TranslateServer.start(0);
        FyMainActivity activity = AppScreens.main();
        HomeFragment home = loaded(AppScreens.home(activity));
        int rows = home.historyAdapter.items.size();
        TextView input = home.getBinding().toolbar.inputEdt;

        input.setText("hello world");
        home.getBinding().toolbar.sendBtn.performClick();
        assertTrue(loading(activity));
        waitFor(() -> home.historyAdapter.items.size() == rows + 1 && !loading(activity));
        assertEquals("你好世界", home.historyAdapter.items.get(rows).message.toText);
        assertEquals(32, home.historyAdapter.items.get(rows).type);
        assertEquals("", input.getText().toString());

        input.setText("I love you");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> home.historyAdapter.items.size() == rows + 2);
        assertEquals("我爱你", home.historyAdapter.items.get(rows + 1).message.toText);

        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("fy_local.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT from_text, to_text, from_lang, to_lang FROM conversation_history ORDER BY id", null)) {
            assertEquals(2, cursor.getCount());
            cursor.moveToLast();
            assertEquals("I love you", cursor.getString(0));
            assertEquals("我爱你", cursor.getString(1));
            assertEquals("auto", cursor.getString(2));
            assertEquals("zh-CHS", cursor.getString(3));
        }
    }

    @Test
    public void emptyInputOnlyToastsAndAFailedTranslationKeepsTheAppUp() throws Exception {
        TranslateServer.start(0);
        TranslateServer.stop();  // nothing listens on that port any more
        FyMainActivity activity = AppScreens.main();
        HomeFragment home = loaded(AppScreens.home(activity));
        int rows = home.historyAdapter.items.size();

        home.getBinding().toolbar.sendBtn.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(loading(activity));

        home.getBinding().toolbar.inputEdt.setText("hello");
        home.getBinding().toolbar.sendBtn.performClick();
        waitFor(() -> "翻译失败".equals(ShadowToast.getTextOfLatestToast()) && !loading(activity));
        assertEquals(rows, home.historyAdapter.items.size());
        assertEquals("hello", home.getBinding().toolbar.inputEdt.getText().toString());
        assertTrue(home.isResumed());
    }

    @Test
    public void httpHelperAnswersOnItsOwnThreadAndReportsARefusedConnection() throws Exception {
        int port = TranslateServer.start(0);
        BlockingQueue<Object> answers = new ArrayBlockingQueue<>(2);
        HttpHelper.HttpJsonListener listener = new HttpHelper.HttpJsonListener() {
            @Override
            public void onResult(String resultString) {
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
        assertTrue(answers.poll(10, TimeUnit.SECONDS) != Thread.currentThread());
        assertTrue(((String) answers.poll(10, TimeUnit.SECONDS)).contains("\"translation\":[\"你好\"]"));

        TranslateServer.stop();
        HttpHelper.postRequest(url, "q=hello", listener, 5000);
        answers.poll(10, TimeUnit.SECONDS);
        assertSame(ErrorCode.REQUEST_ERROR, answers.poll(10, TimeUnit.SECONDS));
        assertNull(HttpHelper.postRequestSync(url, "q=hello", 5000));
    }

    // The loading host's overlay: the visible view that holds the text "翻译中...".
    private static boolean loading(FyMainActivity activity) {
        View text = find(activity.getWindow().getDecorView(), "翻译中...");
        return text != null && ((View) text.getParent().getParent()).getVisibility() == View.VISIBLE;
    }

    static View find(View view, String text) {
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

    // The first history page (at least the welcome rows) comes from another thread.
    static HomeFragment loaded(HomeFragment home) throws InterruptedException {
        waitFor(() -> !home.historyAdapter.items.isEmpty());
        return home;
    }

    // The translation runs on other threads and reports back on the main looper.
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            AppScreens.idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
