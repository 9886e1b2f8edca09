package app.garrevio;

import android.speech.tts.TextToSpeech;

import logging.Logger;

/** Logs how the speech engine's start went. */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public void onInit(int status) {
        Logger.debug("tts init==" + (status == TextToSpeech.SUCCESS ? "success" : "error " + status), "devtag");
    }
}
