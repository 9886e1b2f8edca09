// Stand-in for the Youdao translate SDK's OCR listener (the SDK is not served).
package com.youdao.sdk.ydonlinetranslate;

public interface OcrTranslateListener {
    void onError(SpeechTranslateHelper.TranslateErrorCode errorCode, String requestId);

    void onResult(OCRTranslateResult result, String input, String requestId);
}
