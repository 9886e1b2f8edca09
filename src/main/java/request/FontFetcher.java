package request;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import collection.BoundedCache;
import collection.KeyedMap;
import provider.FontQuery;

/**
 * Fetches fonts from font providers; fetched typefaces are kept in cache by request key.
 */
public final class FontFetcher {
    public static final BoundedCache cache = new BoundedCache(16);
    /** Guards pending. */
    public static final Object lock = new Object();
    /** The replies waiting for a fetch in progress, by request key. */
    public static final KeyedMap pending = new KeyedMap();
    /** One background thread, which ends after 10 s idle. */
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>());

    private FontFetcher() {
    }

    /** Returns the cached or newly fetched typeface for key, or a failure reason. */
    public static FetchResult fetch(String key, Context context, FontQuery query, int style) {
        Typeface cached = cache.get(key);
        if (cached != null) {
            return new FetchResult(cached);
        }
        FontsContractCompat.FontFamilyResult family;
        try {
            family = FontsContractCompat.fetchFonts(context, null, query.request);
        } catch (PackageManager.NameNotFoundException e) {
            return new FetchResult(-1);
        }
        if (family.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            return new FetchResult(family.getStatusCode() == 1 ? -2 : -3);
        }
        FontsContractCompat.FontInfo[] fonts = family.getFonts();
        if (fonts == null || fonts.length == 0) {
            return new FetchResult(1);
        }
        for (FontsContractCompat.FontInfo font : fonts) {
            if (font.getResultCode() != 0) {
                return new FetchResult(font.getResultCode() < 0 ? -3 : font.getResultCode());
            }
        }
        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, style);
        if (typeface == null) {
            return new FetchResult(-3);
        }
        cache.put(key, typeface);
        return new FetchResult(typeface);
    }
}
