// Stand-in for the Baidu speech SDK's EventManagerFactory (the SDK is not served).
package com.baidu.speech;

import android.content.Context;

public final class EventManagerFactory {
    private EventManagerFactory() {
    }

    /** Only the "asr" (speech recognition) manager exists here. */
    public static EventManager create(Context context, String name) {
        if (!"asr".equals(name)) {
            throw new IllegalArgumentException("unknown event manager: " + name);
        }
        return new StandInRecognizer();
    }
}
