/*
 * Wraps FontFetcher.fetch as a Callable so it can run on an executor; every field is passed
 * straight to fetch, and kind only decides whether a throw escapes.
 */
package request;

import android.content.Context;

import java.util.concurrent.Callable;

import provider.FontQuery;

/**
 * Fetches one provider font. Kind 0 lets a failure propagate; kind 1 (an unawaited fetch) turns it
 * into failure -3.
 */
public final class FetchTask implements Callable<FetchResult> {
    private final String key;
    private final Context context;
    private final FontQuery query;
    private final int style;
    private final int kind;

    public FetchTask(String key, Context context, FontQuery query, int style, int kind) {
        this.key = key;
        this.context = context;
        this.query = query;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public FetchResult call() {
        if (kind == 0) {
            return FontFetcher.fetch(key, context, query, style);
        }
        // Any kind other than 0 reaches this branch; catching Throwable turns errors as well as
        // exceptions into failure -3.
        try {
            return FontFetcher.fetch(key, context, query, style);
        } catch (Throwable t) {
            return new FetchResult(-3);
        }
    }
}
