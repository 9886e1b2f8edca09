// Stand-in for the Youdao translate SDK's text translator (the SDK is not served): it posts the
// text through the SDK's HttpHelper to the stand-in service and reports the answer to the
// listener on the main thread.
package com.youdao.sdk.ydonlinetranslate;

import android.os.Handler;
import android.os.Looper;

import com.youdao.zhiyun.sdk.common.network.HttpHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.translate.ErrorCode;

public final class Translator {
    private final TranslateParameters parameters;

    private Translator(TranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static Translator getInstance(TranslateParameters parameters) {
        return new Translator(parameters);
    }

    public void lookup(final String input, final String requestId, final SpeechTranslateHelper.TranslateListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        HttpHelper.postRequest(TranslateParameters.serviceUrl() + "/api", parameters.form(input), new HttpHelper.HttpJsonListener() {
            @Override
            public void onResult(String resultString) {
                SpeechTranslateHelper.TranslateErrorCode error = null;
                SpeechTranslateHelper.Translate translate = null;
                try {
                    JSONObject json = new JSONObject(resultString);
                    if ("0".equals(json.getString("errorCode"))) {
                        JSONArray array = json.getJSONArray("translation");
                        List<String> translations = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            translations.add(array.getString(i));
                        }
                        translate = new SpeechTranslateHelper.Translate(translations);
                    } else {
                        error = SpeechTranslateHelper.TranslateErrorCode.SERVER_ERROR;
                    }
                } catch (JSONException | NullPointerException e) {
                    error = SpeechTranslateHelper.TranslateErrorCode.JSON_PARSE_ERROR;
                }
                final SpeechTranslateHelper.TranslateErrorCode finalError = error;
                final SpeechTranslateHelper.Translate finalTranslate = translate;
                main.post(() -> {
                    if (finalError != null) {
                        listener.onError(finalError, requestId);
                    } else {
                        listener.onResult(finalTranslate, input, requestId);
                    }
                });
            }

            @Override
            public void onError(ErrorCode httpErrorCode) {
                main.post(() -> listener.onError(SpeechTranslateHelper.TranslateErrorCode.HTTP_REQUEST_ERROR, requestId));
            }
        }, TranslateParameters.TIMEOUT);
    }
}
