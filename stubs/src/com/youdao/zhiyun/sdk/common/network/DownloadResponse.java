// Stand-in for the Youdao SDK's DownloadResponse (the SDK is not served): an HTTP answer held in
// memory. The body is read whole in the constructor, because HttpHelper disconnects right after.
package com.youdao.zhiyun.sdk.common.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class DownloadResponse {
    private final byte[] byteArray;

    // Only the body is read by the app; status and headers are taken as HttpHelper passes them.
    public DownloadResponse(InputStream body, int statusCode, Map<String, List<String>> headers) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = body.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            body.close();
        }
        this.byteArray = out.toByteArray();
    }

    public byte[] getByteArray() {
        return byteArray;
    }
}
