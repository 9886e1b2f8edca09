// Stand-in for the Youdao translate SDK's picture translator (the SDK is not served): it posts the
// Base64 picture through the SDK's HttpHelper to the stand-in service, which reads the text in it
// and translates it, and reports the regions to the listener on the main thread.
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

public final class OcrTranslate {
    private final OcrTranslateParameters parameters;

    private OcrTranslate(OcrTranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static OcrTranslate getInstance(OcrTranslateParameters parameters) {
        return new OcrTranslate(parameters);
    }

    public void lookup(final String base64, final String requestId, final OcrTranslateListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        HttpHelper.postRequest(TranslateParameters.serviceUrl() + "/ocrtransapi", parameters.form(base64), new HttpHelper.HttpJsonListener() {
            @Override
            public void onResult(String resultString) {
                SpeechTranslateHelper.TranslateErrorCode error = null;
                OCRTranslateResult result = null;
                try {
                    JSONObject json = new JSONObject(resultString);
                    if ("0".equals(json.getString("errorCode"))) {
                        JSONArray array = json.getJSONArray("resRegions");
                        List<Region> regions = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject region = array.getJSONObject(i);
                            String[] box = region.getString("boundingBox").split(",");
                            regions.add(new Region(
                                    new Region.BoundingBox(Integer.parseInt(box[0]), Integer.parseInt(box[1]),
                                            Integer.parseInt(box[2]), Integer.parseInt(box[3])),
                                    region.getString("context"), region.getString("tranContent"),
                                    region.getInt("linesCount"), region.getInt("lineheight")));
                        }
                        result = new OCRTranslateResult(regions);
                    } else {
                        error = SpeechTranslateHelper.TranslateErrorCode.SERVER_ERROR;
                    }
                } catch (JSONException | RuntimeException e) {
                    error = SpeechTranslateHelper.TranslateErrorCode.JSON_PARSE_ERROR;
                }
                final SpeechTranslateHelper.TranslateErrorCode finalError = error;
                final OCRTranslateResult finalResult = result;
                main.post(() -> {
                    if (finalError != null) {
                        listener.onError(finalError, requestId);
                    } else {
                        listener.onResult(finalResult, base64, requestId);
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
