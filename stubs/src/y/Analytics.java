// Stand-in for the app's analytics service (none here): each event goes to the log.
package y;

import android.content.Context;
import android.util.Log;

public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(Context context, String event) {
        Log.i("Analytics", event + " (" + context.getClass().getSimpleName() + ")");
    }
}
