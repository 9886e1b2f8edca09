package request;

import android.graphics.Typeface;

/**
 * A fetched typeface, or the reason the fetch failed.
 */
public final class FetchResult {
    public final Typeface typeface;
    /** 0 on success, else a FontRequestCallback failure reason. */
    public final int result;

    public FetchResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public FetchResult(int result) {
        this.typeface = null;
        this.result = result;
    }

    public boolean isSuccess() {
        return result == 0;
    }
}
