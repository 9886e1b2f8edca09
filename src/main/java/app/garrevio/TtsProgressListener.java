package app.garrevio;

import android.speech.tts.UtteranceProgressListener;

import logging.Logger;

/**
 * Follows the speech of a row: when it ends or fails, no row is playing any more and the list
 * shows the speaker icons again (on the main thread).
 */
public final class TtsProgressListener extends UtteranceProgressListener {
    public final TtsChatAdapter adapter;

    public TtsProgressListener(TtsChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onStart(String utteranceId) {
        Logger.debug("tts start==" + utteranceId, "devtag");
    }

    @Override
    public void onDone(String utteranceId) {
        finish();
    }

    @Override
    public void onError(String utteranceId) {
        finish();
    }

    private void finish() {
        adapter.playing = false;
        adapter.selectedPosition = null;
        adapter.mainHandler.post(adapter::notifyDataSetChanged);
    }
}
