/*
 * Checks TypefaceLoader.loadTypeface on three kinds of font entry. A font file is loaded at once,
 * reported through the callback and stored in TypefaceLoader.typefaceCache. A provider entry
 * naming a system family returns that family without touching the fetcher or the cache. A provider
 * entry that has to be fetched lets two calls for one key wait on one fetch. Each callback call is
 * recorded in the shared reported list, and FontFetcher's executor, cache and pending map are
 * static state that the assertions read directly.
 */
package ui.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Looper;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontRequest;

import com.lanvirex.fy.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import provider.FontQuery;
import request.FontFetcher;
import res.FilesEntry;
import res.ProviderEntry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypefaceLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();
    /**
     * Typefaces and failure reasons land here in call order, so one list shows which callback ran,
     * how often and with what argument.
     */
    private final List<Object> reported = new ArrayList<>();
    private final ResourcesCompat.FontCallback callback = new ResourcesCompat.FontCallback() {
        @Override
        public void onFontRetrieved(Typeface typeface) {
            reported.add(typeface);
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            reported.add(reason);
        }
    };

    @Test
    public void fileFontIsReportedAndCachedUnderItsKey() {
        int id = R.font.font_sample;
        FilesEntry entry = new FilesEntry(new FontResourcesParserCompat.FontFamilyFilesResourceEntry(
                new FontResourcesParserCompat.FontFileResourceEntry[]{
                        new FontResourcesParserCompat.FontFileResourceEntry("font_sample", 400, false, null, 0, id)}));

        Typeface typeface = TypefaceLoader.loadTypeface(context, entry, res, id, "res/font/font_sample.ttf", 0, Typeface.BOLD, callback, false);

        assertNotNull(typeface);
        // The file path reports synchronously: exactly one onFontRetrieved call, with the very
        // typeface returned, before loadTypeface ends.
        assertEquals(Collections.singletonList(typeface), reported);
        String key = TypefaceLoader.createCacheKey(res, id, "res/font/font_sample.ttf", 0, Typeface.BOLD);
        // The key joins the package name, the asset path, the cookie 0, the resource id and the
        // style with dashes; Typeface.BOLD is 1, hence the final -1.
        assertEquals("com.lanvirex.fy.main-res/font/font_sample.ttf-0-" + id + "-1", key);
        assertSame(typeface, TypefaceLoader.typefaceCache.get(key));
    }

    @Test
    public void systemFamilyReturnsAtOnceWithoutFetchOrCache() {
        FontQuery query = new FontQuery(new FontRequest("fonts.example", "example", "name=Serif", Collections.emptyList()));
        ProviderEntry entry = new ProviderEntry(query, 0, 500, "serif");

        Typeface typeface = TypefaceLoader.loadTypeface(context, entry, res, R.font.font_sample, "n", 0, 0, callback, true);

        // A non-null system family name is resolved with Typeface.create, here "serif" in style 0,
        // and reported once through the callback.
        assertEquals(Typeface.create("serif", 0), typeface);
        assertEquals(Collections.singletonList(typeface), reported);
        // On this path neither the fetcher's cache nor the typeface cache gets an entry.
        assertEquals(0, FontFetcher.cache.size());
        assertNull(TypefaceLoader.typefaceCache.get(TypefaceLoader.createCacheKey(res, R.font.font_sample, "n", 0, 0)));
    }

    @Test
    public void providerRequestsForOneKeyJoinOneFetch() throws Exception {
        FontQuery query = new FontQuery(new FontRequest("no.such.provider", "none", "q", Collections.emptyList()));
        // With no system family name (null), the entry has to go to the provider.
        ProviderEntry entry = new ProviderEntry(query, 1, 500, null);

        // The fetch runs later, so each call returns null at once and its callback waits.
        assertNull(TypefaceLoader.loadTypeface(context, entry, res, R.font.font_sample, "n", 0, 0, callback, true));
        assertNull(TypefaceLoader.loadTypeface(context, entry, res, R.font.font_sample, "n", 0, 0, callback, true));
        // Both waiters sit in one pending list under the query id with a -0 suffix, so the second
        // call joined the first rather than adding a key of its own.
        assertEquals(2, FontFetcher.pending.get(query.id + "-0").size());
        // Waiting on an empty task from FontFetcher.executor lets the fetch queued before it
        // finish; its result is then posted to the main looper, which idle() runs.
        FontFetcher.executor.submit(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();

        // Both hear the one fetch's failure: the provider is not installed (-1).
        assertEquals(Arrays.asList(-1, -1), reported);
        // Delivering the result to both waiters removes the key from pending.
        assertTrue(FontFetcher.pending.isEmpty());
    }
}
