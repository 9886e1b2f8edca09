/*
 * Feeds the voice button's touches into the owning fragment's recording state. A press sets the
 * recording flag, shows the button pressed and starts the recognizer. Lifting the finger or a
 * cancelled gesture stops recording and clears both flags, and every other action is left
 * unconsumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.voice.VoiceRecognizer;

/**
 * Hold to talk: pressing the voice button starts recognition, lifting or cancelling the touch
 * stops it through HomeFragment.stopVoiceRecording.
 */
public final class VoiceTouchListener implements View.OnTouchListener {
    public final HomeFragment owner;

    public VoiceTouchListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                VoiceRecognizer recognizer = owner.getVoiceRecognizer();
                if (recognizer != null) {
                    owner.setRecording(true);
                    view.setPressed(true);
                    recognizer.start();
                }
                // The press is consumed even when there is no recognizer, so the rest of the
                // gesture stays with this view and its UP still reaches the stop branch.
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                HomeFragment.stopVoiceRecording(owner);
                owner.setRecording(false);
                view.setPressed(false);
                return true;
            default:
                return false;
        }
    }
}
