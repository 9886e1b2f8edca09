/*
 * Shows a full-screen dimmed layer with a centred spinner and message over an activity's content.
 * The first show call builds it and adds it to android.R.id.content, and later calls reuse it, set
 * the new text and bring it to the front. hide only sets it to GONE, so the layer stays in the
 * hierarchy for the next show. The host must be an Activity, or the constructor's cast throws
 * ClassCastException.
 */
package effect;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import shimmer.ShimmerHost;

/**
 * The loading overlay of a ShimmerHost activity: a dimmed layer over its content with a spinner
 * and a message, which also takes the touches meant for the views below. Built on first show.
 */
public final class ShimmerController {
    private final Activity activity;
    private FrameLayout overlay;
    private TextView messageView;

    public ShimmerController(ShimmerHost host) {
        this.activity = (Activity) host;
    }

    public void show(String message) {
        if (overlay == null) {
            overlay = new FrameLayout(activity);
            overlay.setBackgroundColor(Color.parseColor("#66000000"));
            // Clickable, so touches on the layer are consumed and never reach the views beneath
            // it.
            overlay.setClickable(true);
            LinearLayout box = new LinearLayout(activity);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            box.addView(new ProgressBar(activity));
            messageView = new TextView(activity);
            messageView.setTextColor(Color.WHITE);
            box.addView(messageView);
            overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // The content view is a FrameLayout, so MATCH_PARENT layout params make the layer
            // cover all of it.
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        messageView.setText(message);
        overlay.setVisibility(View.VISIBLE);
        // Puts the layer above views that were added to the content view after it was built.
        overlay.bringToFront();
    }

    public void hide() {
        // Does nothing before the first show, when no layer exists yet.
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
    }
}
