// Stand-in for the Youdao translate SDK's SpeechTranslateHelper types (the SDK is not served): the
// error codes, the text result and the listener that the app's translate calls report to.
package com.youdao.sdk.ydonlinetranslate;

import java.util.List;

public final class SpeechTranslateHelper {
    private SpeechTranslateHelper() {
    }

    public enum TranslateErrorCode {
        // the HTTP request failed (no connection, refused, HTTP error status)
        HTTP_REQUEST_ERROR,
        // the answer was not the JSON the client expects
        JSON_PARSE_ERROR,
        // the service answered with an errorCode other than "0"
        SERVER_ERROR
    }

    public static final class Translate {
        private final List<String> translations;

        public Translate(List<String> translations) {
            this.translations = translations;
        }

        public List<String> getTranslations() {
            return translations;
        }
    }

    public interface TranslateListener {
        void onResult(Translate translate, String input, String requestId);

        void onResult(List<Translate> translates, List<String> inputs, List<TranslateErrorCode> errors, String requestId);

        void onError(TranslateErrorCode error, String requestId);
    }
}
