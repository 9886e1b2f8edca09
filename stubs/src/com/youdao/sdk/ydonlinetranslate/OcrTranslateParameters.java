// Stand-in for the Youdao translate SDK's OCR parameters (the SDK is not served): the languages
// of the text in the picture and of its translation.
package com.youdao.sdk.ydonlinetranslate;

import app.translate.LanguageType;

public final class OcrTranslateParameters extends TranslateParameters {
    public OcrTranslateParameters(LanguageType from, LanguageType to) {
        super(from, to);
    }
}
