package ui.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontRequest;

import com.lanvirex.fy.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import provider.FontQuery;
import request.FontFetcher;
import res.FilesEntry;
import res.ProviderEntry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypefaceLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();
    private final Typeface[] reported = new Typeface[1];
    private final ResourcesCompat.FontCallback callback = new ResourcesCompat.FontCallback() {
        @Override
        public void onFontRetrieved(Typeface typeface) {
            reported[0] = typeface;
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            throw new AssertionError("failed " + reason);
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
        assertSame(typeface, reported[0]);
        String key = TypefaceLoader.createCacheKey(res, id, "res/font/font_sample.ttf", 0, Typeface.BOLD);
        assertEquals("com.lanvirex.fy.main-res/font/font_sample.ttf-0-" + id + "-1", key);
        assertSame(typeface, TypefaceLoader.typefaceCache.get(key));
    }

    @Test
    public void systemFamilyReturnsAtOnceWithoutFetchOrCache() {
        FontQuery query = new FontQuery(new FontRequest("fonts.example", "example", "name=Serif", Collections.emptyList()));
        ProviderEntry entry = new ProviderEntry(query, 0, 500, "serif");

        Typeface typeface = TypefaceLoader.loadTypeface(context, entry, res, R.font.font_sample, "n", 0, 0, callback, true);

        assertEquals(Typeface.create("serif", 0), typeface);
        assertSame(typeface, reported[0]);
        assertEquals(0, FontFetcher.cache.size());
        assertNull(TypefaceLoader.typefaceCache.get(TypefaceLoader.createCacheKey(res, R.font.font_sample, "n", 0, 0)));
    }
}
