package handlers;

import androidx.core.util.Consumer;

import java.util.ArrayList;

import provider.HandlerCallback;
import request.FetchResult;
import request.FontFetcher;

/**
 * Kind 1 (a HandlerCallback): delivers the result, a missing one as failure -3. Kind 2 (a request
 * key): hands the result to every reply waiting for that key and clears the waiting list.
 */
public final class Reply implements Consumer<FetchResult> {
    private final int kind;
    private final Object target;

    public Reply(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(FetchResult result) {
        if (kind == 1) {
            ((HandlerCallback) target).deliver(result != null ? result : new FetchResult(-3));
            return;
        }
        ArrayList<Consumer<FetchResult>> waiting;
        synchronized (FontFetcher.lock) {
            waiting = FontFetcher.pending.remove(target);
        }
        if (waiting != null) {
            for (Consumer<FetchResult> reply : waiting) {
                reply.accept(result);
            }
        }
    }
}
