// Stand-in for the Youdao translate SDK's OCR region (the SDK is not served): one paragraph of
// recognised text, its translation and where it is in the picture.
package com.youdao.sdk.ydonlinetranslate;

public final class Region {
    // a = left, b = top, c = width, d = height, in pixels of the picture
    public static final class BoundingBox {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        public BoundingBox(int a, int b, int c, int d) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
        }
    }

    private final BoundingBox boundingBox;
    private final String context;
    private final String tranContent;
    private final int linesCount;
    private final int lineheight;

    public Region(BoundingBox boundingBox, String context, String tranContent, int linesCount, int lineheight) {
        this.boundingBox = boundingBox;
        this.context = context;
        this.tranContent = tranContent;
        this.linesCount = linesCount;
        this.lineheight = lineheight;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    public String getContext() {
        return context;
    }

    public String getTranContent() {
        return tranContent;
    }

    public int getLinesCount() {
        return linesCount;
    }

    public int getLineheight() {
        return lineheight;
    }
}
