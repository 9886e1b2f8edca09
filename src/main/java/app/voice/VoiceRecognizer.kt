package app.voice

import app.voice.listener.RecognizerEventListener
import com.baidu.speech.EventManager

/**
 * One speech recognizer: the Baidu "asr" event manager and the listener registered on it. Only one
 * may exist until release() is called (isInitialized).
 */
class VoiceRecognizer {
    var eventListener: RecognizerEventListener? = null
    lateinit var eventManager: EventManager

    // 开始录音识别
    fun start() {
        eventManager.send("asr.start", "{}", null, 0, 0)
    }

    fun release() {
        eventManager.send("asr.cancel", "{}", null, 0, 0)
        eventListener?.let { eventManager.unregisterListener(it) }
        isInitialized = false
    }

    companion object {
        @JvmStatic
        var isInitialized = false

        interface VoiceResultListener {
            fun onVoiceResult(text: String)
            fun onVoiceError(error: String)
        }
    }
}
