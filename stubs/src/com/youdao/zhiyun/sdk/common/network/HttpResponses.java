// Stand-in for the Youdao SDK's HttpResponses (the SDK is not served): the body of an answer as
// UTF-8 text.
package com.youdao.zhiyun.sdk.common.network;

import java.nio.charset.StandardCharsets;

public final class HttpResponses {
    private HttpResponses() {
    }

    public static String asResponseString(DownloadResponse response) {
        return new String(response.getByteArray(), StandardCharsets.UTF_8);
    }
}
