// Stand-in for the Youdao translate SDK's OCR result (the SDK is not served): the text regions
// found in the picture, each with its translation.
package com.youdao.sdk.ydonlinetranslate;

import java.util.List;

public final class OCRTranslateResult {
    private final String lanFrom;
    private final String lanTo;
    private final List<Region> regions;

    public OCRTranslateResult(String lanFrom, String lanTo, List<Region> regions) {
        this.lanFrom = lanFrom;
        this.lanTo = lanTo;
        this.regions = regions;
    }

    public String getLanFrom() {
        return lanFrom;
    }

    public String getLanTo() {
        return lanTo;
    }

    public List<Region> getRegions() {
        return regions;
    }
}
