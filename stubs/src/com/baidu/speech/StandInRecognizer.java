// Stand-in for the Baidu speech SDK's microphone and cloud recognizer (neither exists here). What
// the microphone "hears" is the text of the system property "baidu.asr.text". Between "asr.start"
// and "asr.stop" it sends Baidu-style events to the listeners on the main thread: asr.ready,
// asr.begin, one asr.partial (partial_result) per word heard, then on stop asr.end, the
// asr.partial final_result, asr.finish (error 0) and asr.exit. With nothing heard, asr.finish
// carries an error. "asr.cancel" ends without a result.
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class StandInRecognizer implements EventManager {
    static final String HEARD_PROPERTY = "baidu.asr.text";

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean listening;
    private String heard = "";

    @Override
    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void send(String name, String params, byte[] data, int offset, int length) {
        switch (name) {
            case "asr.start":
                listening = true;
                heard = System.getProperty(HEARD_PROPERTY, "").trim();
                emit("asr.ready", "{}");
                emit("asr.begin", "{}");
                StringBuilder partial = new StringBuilder();
                for (String word : heard.isEmpty() ? new String[0] : heard.split(" ")) {
                    partial.append(partial.length() > 0 ? " " : "").append(word);
                    emit("asr.partial", result(partial.toString(), "partial_result"));
                }
                break;
            case "asr.stop":
                if (!listening) {
                    return;
                }
                listening = false;
                emit("asr.end", "{}");
                if (heard.isEmpty()) {
                    emit("asr.finish", finish(7, 7001, "No recognition result match."));
                } else {
                    emit("asr.partial", result(heard, "final_result"));
                    emit("asr.finish", finish(0, 0, "Speech Recognize success."));
                }
                emit("asr.exit", "{}");
                break;
            case "asr.cancel":
                if (listening) {
                    listening = false;
                    emit("asr.exit", "{}");
                }
                break;
            default:
                throw new IllegalArgumentException("unknown command: " + name);
        }
    }

    private void emit(String name, String params) {
        main.post(() -> {
            for (EventListener listener : listeners) {
                listener.onEvent(name, params, null, 0, 0);
            }
        });
    }

    private static String result(String text, String type) {
        try {
            return new JSONObject().put("results_recognition", new JSONArray().put(text))
                    .put("result_type", type).put("best_result", text).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String finish(int error, int subError, String desc) {
        try {
            return new JSONObject().put("error", error).put("sub_error", subError).put("desc", desc).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
