// Stand-in for the Baidu speech SDK's EventListener (the SDK is not served): receives the
// recognizer's events (name, JSON parameters, data).
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
