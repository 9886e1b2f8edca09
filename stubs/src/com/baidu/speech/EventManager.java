// Stand-in for the Baidu speech SDK's EventManager (the SDK is not served): takes commands such as
// "asr.start", "asr.stop", "asr.cancel" and reports to the registered listeners.
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
