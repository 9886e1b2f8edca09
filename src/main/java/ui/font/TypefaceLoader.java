/*
 * Resolves a font family resource into a Typeface and records each successful load in a cache
 * keyed by package, name, variant, resource id and style. File-based families go straight to a
 * factory that the static block picks by SDK level. Provider families first try an installed
 * family name, then FontFetcher's cache, then a fetch. The fetch either blocks the caller or runs
 * in the background, and concurrent background requests for the same key share one fetch. Provider
 * results reach the optional FontCallback through a main-looper handler; file results reach it
 * directly.
 */
package ui.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import collection.BoundedCache;
import collection.KeyedMap;

import fonts.TypefaceFactory;

import handlers.Reply;

import provider.FontQuery;
import provider.HandlerCallback;

import request.FetchResult;
import request.FetchRunnable;
import request.FetchTask;
import request.FontFetcher;

import res.FamilyEntry;
import res.FilesEntry;
import res.ProviderEntry;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceLoader {
    /**
     * Chosen once by SDK level (29 and up, 28, or older); every file-based load goes through it.
     */
    public static TypefaceFactory fontLoader;
    /**
     * Created with size 16 and filled only with non-null results, under keys from createCacheKey.
     */
    public static final BoundedCache typefaceCache;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            fontLoader = new FactoryApi29(2);
        } else if (Build.VERSION.SDK_INT >= 28) {
            fontLoader = new FactoryApi28();
        } else {
            fontLoader = new FactoryLegacy();
        }
        typefaceCache = new BoundedCache(16);
    }

    /**
     * Joins the parts with '-'; for example, package pkg, name f, variant 0, resId 5 and style 1
     * give "pkg-f-0-5-1".
     */
    public static String createCacheKey(Resources resources, int resId, String name, int variant, int style) {
        StringBuilder sb = new StringBuilder(resources.getResourcePackageName(resId));
        sb.append('-');
        sb.append(name);
        sb.append('-');
        sb.append(variant);
        sb.append('-');
        sb.append(resId);
        sb.append('-');
        sb.append(style);
        return sb.toString();
    }

    /**
     * Returns the typeface or null. On the background provider path with nothing cached, it
     * returns null at once and the result arrives later through the callback.
     */
    public static Typeface loadTypeface(Context context, FamilyEntry entry, Resources resources, int resId, String name, int variant, int style, FontCallback callback, boolean useEntryPolicy) {
        Typeface typeface = null;
        int blocking;
        int timeout;
        if (entry instanceof ProviderEntry) {
            ProviderEntry providerEntry = (ProviderEntry) entry;
            // blocking is 1 for a load that waits. With useEntryPolicy the entry decides:
            // fetchMode 0 means blocking, and timeoutMs applies. Otherwise, passing a callback
            // means background loading, no callback means blocking, and timeout -1 means no time
            // limit.
            if (useEntryPolicy) {
                blocking = providerEntry.fetchMode == 0 ? 1 : 0;
            } else if (callback != null) {
                blocking = 0;
            } else {
                blocking = 1;
            }
            if (useEntryPolicy) {
                timeout = providerEntry.timeoutMs;
            } else {
                timeout = -1;
            }
            String familyName = providerEntry.familyName;
            Typeface systemTypeface;
            // A non-empty familyName is tried as an installed family first; a result equal to the
            // default typeface means no such family, so it is dropped.
            if (familyName == null || familyName.isEmpty()) {
                systemTypeface = null;
            } else {
                systemTypeface = Typeface.create(familyName, 0);
                Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                if (systemTypeface == null || systemTypeface.equals(defaultTypeface)) {
                    systemTypeface = null;
                }
            }
            // A system match is returned at once and reported to the callback synchronously; it
            // skips typefaceCache because the method returns before the final store.
            if (systemTypeface != null) {
                if (callback != null) {
                    callback.onFontRetrieved(systemTypeface);
                }
                return systemTypeface;
            }
            Handler handler = new Handler(Looper.getMainLooper());
            TypefaceFactory adapter = new TypefaceFactory(callback);
            FontQuery query = providerEntry.request;
            // Pairs the callback adapter with the main-looper handler that results are posted
            // through.
            HandlerCallback callbackHandler = new HandlerCallback(adapter, 20, handler);
            if (blocking != 0) {
                BoundedCache sharedCache = FontFetcher.cache;
                // FontFetcher caches by query id plus style; for example, id q with style 1 gives
                // the key "q-1".
                String key = (String) query.id + "-" + style;
                Typeface cached = (Typeface) FontFetcher.cache.get(key);
                if (cached != null) {
                    ((Handler) callbackHandler.handler).post(new FetchRunnable(callbackHandler, (TypefaceFactory) callbackHandler.callback, cached, 0));
                    typeface = cached;
                } else if (timeout == -1) {
                    FetchResult result = FontFetcher.fetch(key, context, query, style);
                    callbackHandler.deliver(result);
                    typeface = result.typeface;
                } else {
                    // Otherwise the fetch runs on FontFetcher's executor, and the caller waits at
                    // most timeout milliseconds for it.
                    FetchTask task = new FetchTask(key, context, query, style, 0);
                    try {
                        Future future = FontFetcher.executor.submit(task);
                        Object o;
                        try {
                            o = future.get(timeout, TimeUnit.MILLISECONDS);
                        } catch (ExecutionException e) {
                            throw new RuntimeException(e);
                        } catch (InterruptedException e2) {
                            throw e2;
                        } catch (TimeoutException e3) {
                            // A timeout is rethrown as InterruptedException so that it shares the
                            // catch below with a real interrupt, which posts a runnable to the
                            // handler and leaves the result null; execution failures propagate as
                            // RuntimeException.
                            throw new InterruptedException("timeout");
                        }
                        FetchResult result = (FetchResult) o;
                        callbackHandler.deliver(result);
                        typeface = result.typeface;
                    } catch (InterruptedException e4) {
                        ((Handler) callbackHandler.handler).post(new androidx.activity.h_2(callbackHandler, (TypefaceFactory) callbackHandler.callback, -3, 4));
                    }
                }
            } else {
                BoundedCache sharedCache = FontFetcher.cache;
                String key = (String) query.id + "-" + style;
                Typeface cached = (Typeface) FontFetcher.cache.get(key);
                if (cached != null) {
                    ((Handler) callbackHandler.handler).post(new FetchRunnable(callbackHandler, (TypefaceFactory) callbackHandler.callback, cached, 0));
                    typeface = cached;
                } else {
                    Reply reply = new Reply(1, callbackHandler);
                    ArrayList waiting;
                    // Under FontFetcher.lock, this caller's Reply is appended to the pending list
                    // for the key, and the list is created if none exists; waiting stays null only
                    // for the first caller.
                    synchronized (FontFetcher.lock) {
                        KeyedMap pending = FontFetcher.pending;
                        waiting = (ArrayList) pending.getOrDefault(key, null);
                        if (waiting == null) {
                            ArrayList list = new ArrayList();
                            list.add(reply);
                            pending.put(key, list);
                        } else {
                            waiting.add(reply);
                        }
                    }
                    // Only the first request for a key starts a fetch; later ones wait for its result.
                    if (waiting == null) {
                        FetchTask task = new FetchTask(key, context, query, style, 1);
                        // The completion handler uses the current thread's looper when it has one,
                        // else the main looper, because new Handler() needs a looper on the
                        // current thread.
                        Handler replyHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                        ThreadPoolExecutor executor = FontFetcher.executor;
                        Reply done = new Reply(2, key);
                        executor.execute(new FetchRunnable(replyHandler, task, done, 2));
                    }
                }
            }
        } else {
            // File-based families load synchronously; any callback is told of success or failure
            // before the method returns.
            Typeface loaded = fontLoader.createFromFiles(context, (FilesEntry) entry, resources, style);
            if (callback != null) {
                if (loaded != null) {
                    callback.onFontRetrieved(loaded);
                } else {
                    callback.onFontRetrievalFailed(-3);
                }
            }
            typeface = loaded;
        }
        // Each non-null result from the cache, fetch or file paths is stored in typefaceCache
        // under the resource-based key.
        if (typeface != null) {
            String cacheKey = createCacheKey(resources, resId, name, variant, style);
            typefaceCache.put(cacheKey, typeface);
        }
        return typeface;
    }
}
