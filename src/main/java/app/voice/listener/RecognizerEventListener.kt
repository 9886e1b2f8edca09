/*
 * Parses each recognizer event's params JSON and hands the outcome to whichever
 * VoiceResultListener is set. If none is set, events are only logged.
 */
package app.voice.listener

import android.util.Log
import app.voice.VoiceRecognizer
import com.baidu.speech.EventListener
import org.json.JSONObject

/**
 * Turns the recognizer's events into results: the final result of "asr.partial" goes to
 * onVoiceResult, an error in "asr.finish" to onVoiceError.
 */
class RecognizerEventListener : EventListener {
    var resultListener: VoiceRecognizer.Companion.VoiceResultListener? = null

    override fun onEvent(name: String, params: String?, data: ByteArray?, offset: Int, length: Int) {
        Log.i("BDVoiceRecognizer", "$name $params")
        when (name) {
            "asr.partial" -> {
                val json = JSONObject(params)
                // Partial events keep arriving while the user speaks. Only the one marked
                // final_result is passed on, with its best_result text, and intermediate results
                // are dropped.
                if (json.optString("result_type") == "final_result") {
                    resultListener?.onVoiceResult(json.optString("best_result"))
                }
            }
            "asr.finish" -> {
                val json = JSONObject(params)
                // optInt gives 0 when error is absent, so a finish event without an error field
                // counts as success and nothing is reported.
                if (json.optInt("error") != 0) {
                    resultListener?.onVoiceError(json.optString("desc"))
                }
            }
        }
    }
}
