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
    private final int statusCode;
    private final Map<String, List<String>> headers;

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
        this.statusCode = statusCode;
        this.headers = headers;
    }

    public byte[] getByteArray() {
        return byteArray;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }
}
