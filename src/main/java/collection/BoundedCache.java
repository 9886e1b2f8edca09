package collection;

import android.graphics.Typeface;

import androidx.collection.LruCache;

/**
 * Typefaces by key; past maxSize entries the least recently used one is dropped.
 */
public class BoundedCache extends LruCache<String, Typeface> {

    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
