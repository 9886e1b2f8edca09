/*
 * Robolectric tests of the home screen's history list, fed through the app's own Room database and
 * data source. save writes numbered text rows and then one image row, after which each test opens
 * the home screen and waits for the list. One test checks paging: the newest page first, and older
 * rows on pull-to-refresh. Another checks a text row's texts and its text-to-speech button. The
 * last checks which tagged layouts the data-binding mapper accepts.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import androidx.room.Room;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gzd.fy.room.database.FyDataBase;
import com.lanvirex.fy.main.DataBinderMapperImpl;
import com.lanvirex.fy.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import app.data.ConversationDataSource;
import app.garrevio.TtsChatAdapter;
import app.ui.binding.PhotoItemBinding;
import base.BaseViewHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import language.Language;
import model.ListItem;
import testsupport.AppScreens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HistoryTest {
    /** Saves rows through the app's Room classes into the file the app opens. */
    private static void save(int count) throws InterruptedException {
        // Closed at the end of save, so the database instance the app opens reads the file
        // afterwards.
        FyDataBase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), FyDataBase.class, "fy_local.db").build();
        ConversationDataSource source = new ConversationDataSource(db.conversationDao());
        for (int i = 1; i <= count; i++) {
            String text = "src" + i;
            // runBlocking waits for each suspending save, so rows are written in order src1..srcN
            // and each later row is newer.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> source.saveConversation(text, "dst" + text, Language.Chinese, Language.English, cont));
        }
        // The image row is saved last, so it is the newest. Its JSON holds two pairs.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> source.saveImageResult(
                "file:///nonexistent.jpg", "[{\"orginal\":\"猫\",\"result\":\"cat\"},{\"orginal\":\"狗\",\"result\":\"dog\"}]", cont));
        db.close();
    }

    private static String text(List<ListItem> items, int i) {
        // The source text of the item's message, by index into the adapter's items.
        return items.get(i).message.fromText;
    }

    @Test
    public void pagesComeNewestFirstAndRefreshLoadsOlderOnes() throws Exception {
        save(6);
        HomeFragment home = AppScreens.home();
        List<ListItem> items = home.historyAdapter.items;
        // save(6) writes seven rows and the first page holds five: src3 to src6, then the image
        // row, which has type 33.
        AppScreens.await(() -> items.size() == 5);
        // the newest five rows (image row last), oldest first
        assertEquals("src3", text(items, 0));
        assertEquals("src6", text(items, 3));
        assertEquals(33, items.get(4).type);
        assertTrue(home.getBinding().refreshLayout.isEnabled());

        // The listener is read from SwipeRefreshLayout's private mListener field, so a refresh can
        // be fired without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.getBinding().refreshLayout)).onRefresh();
        // the last page ends with the two welcome rows
        AppScreens.await(() -> items.size() == 9);
        // The older page goes before the rows already shown: src1, src2, then the two welcome rows
        // (type 16), then src3 onward, 5 + 4 = 9 items.
        assertEquals("src1", text(items, 0));
        assertEquals("src2", text(items, 1));
        assertEquals(16, items.get(2).type);
        assertEquals(16, items.get(3).type);
        assertEquals("src3", text(items, 4));
        // No older rows remain, so refresh is disabled and the spinner is stopped.
        assertFalse(home.getBinding().refreshLayout.isEnabled());
        assertFalse(home.getBinding().refreshLayout.isRefreshing());
    }

    @Test
    public void textRowShowsItsTextsAndItsSpeakerSpeaks() throws Exception {
        save(1);
        HomeFragment home = AppScreens.home();
        TtsChatAdapter adapter = home.historyAdapter;
        // save(1) yields the text row, the image row and the two welcome rows, four items; the
        // text row is at position 0.
        AppScreens.await(() -> adapter.items.size() == 4);
        // Lets the RecyclerView lay out, so a holder exists for position 0.
        AppScreens.idle();
        BaseViewHolder holder = (BaseViewHolder) home.getBinding().recyclerView.findViewHolderForAdapterPosition(0);
        PhotoItemBinding row = (PhotoItemBinding) holder.binding;
        assertEquals("src1", row.title.getText().toString());
        assertEquals("dstsrc1", row.subtitle.getText().toString());
        // the translation's speaker: speaks it and, rebound while it plays, shows the stop icon
        row.arrow.performClick();
        assertEquals("dstsrc1", shadowOf(adapter.tts).getLastSpokenText());
        // Rebinding while speech plays swaps the arrow to the stop icon; the icon view keeps the
        // speaker image.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(R.mipmap.icon_voice_aty_stop, shadowOf(row.arrow.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_voice_aty_speaker, shadowOf(row.icon.getDrawable()).getCreatedFromResId());
        // a second tap on the playing button stops it
        row.arrow.performClick();
        assertTrue(shadowOf(adapter.tts).isStopped());
        // After stopping, a rebind restores the speaker icon on the arrow.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(R.mipmap.icon_voice_aty_speaker, shadowOf(row.arrow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void mapperBindsOnlyItsOwnTaggedLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new FrameLayout(RuntimeEnvironment.getApplication());
        // An untagged view makes the mapper throw. A tag for a different layout throws
        // IllegalArgumentException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.home_fragment));
        view.setTag("layout/trans_his_item_pic_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.home_fragment));
        // activity_main is not a layout this mapper binds, so it returns null whatever the tag.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_main));
        assertEquals(R.layout.trans_his_item_pic, mapper.getLayoutId("layout/trans_his_item_pic_0"));
    }
}
