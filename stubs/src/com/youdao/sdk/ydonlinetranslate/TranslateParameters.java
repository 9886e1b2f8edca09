// Stand-in for the Youdao translate SDK's text parameters (the SDK is not served): the source and
// target language, and where the stand-in service is (system property "youdao.url", by default
// this machine).
package com.youdao.sdk.ydonlinetranslate;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import app.translate.LanguageMap;
import app.translate.LanguageType;

public class TranslateParameters {
    public static final String URL_PROPERTY = "youdao.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8765";
    // milliseconds, for both connecting and reading
    public static final int TIMEOUT = 15000;

    public final LanguageType from;
    public final LanguageType to;

    public TranslateParameters(LanguageType from, LanguageType to) {
        this.from = from;
        this.to = to;
    }

    // The form body both services take: the text or picture, and the two language codes.
    String form(String q) {
        try {
            return "q=" + URLEncoder.encode(q, "UTF-8") + "&from=" + codeOf(from) + "&to=" + codeOf(to);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String serviceUrl() {
        return System.getProperty(URL_PROPERTY, DEFAULT_URL);
    }

    // The service code of a language is its key in the SDK's code table; no language means "auto".
    static String codeOf(LanguageType language) {
        for (Object entry : LanguageMap.languageCodes.entrySet()) {
            Map.Entry<?, ?> code = (Map.Entry<?, ?>) entry;
            if (code.getValue() == language) {
                return (String) code.getKey();
            }
        }
        return "auto";
    }
}
