// Stand-in for the Youdao translate SDK's OCR result (the SDK is not served): the text regions
// found in the picture, each with its translation.
package com.youdao.sdk.ydonlinetranslate;

import java.util.List;

public final class OCRTranslateResult {
    private final List<Region> regions;

    public OCRTranslateResult(List<Region> regions) {
        this.regions = regions;
    }

    public List<Region> getRegions() {
        return regions;
    }
}
