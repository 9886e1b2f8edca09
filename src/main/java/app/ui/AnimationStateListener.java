package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity;

import databinding.PicTransBinding;
import ui.UiOptionState;

/**
 * Listens to the language list's slide. Kind 0 is the home screen, kind 1 the photo screen.
 * Opening attaches the from list (inputType 0) or the to list to the RecyclerView; the end of a
 * close hides the list and shows the bar it covered again; either end clears the animating flag.
 */
public final class AnimationStateListener extends AnimatorListenerAdapter {
    public final boolean willOpen;
    public final int inputType;
    public final Object owner;
    public final int kind;

    public AnimationStateListener(boolean willOpen, int inputType, Object owner, int kind) {
        this.willOpen = willOpen;
        this.inputType = inputType;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (!willOpen) {
            return;
        }
        if (kind == 0) {
            HomeFragment fragment = (HomeFragment) owner;
            fragment.getBinding().appBar.rv.setAdapter(inputType == 0 ? fragment.getFromLangAdapter() : fragment.getToLangAdapter());
        } else {
            JaldeLixActivity activity = (JaldeLixActivity) owner;
            ((PicTransBinding) activity.getBinding()).appBar.rv.setAdapter(inputType == 0 ? activity.getFromLangAdapter() : activity.getToLangAdapter());
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            HomeFragment fragment = (HomeFragment) owner;
            if (!willOpen) {
                fragment.getBinding().appBar.rv.setVisibility(View.INVISIBLE);
                fragment.getBinding().toolbar.root.setVisibility(View.VISIBLE);
            }
            fragment.getViewModel().updateUiOptionState(!willOpen ? UiOptionState.NORMAL
                    : inputType == 0 ? UiOptionState.TOP_FROM_LANGUAGE_SETTING : UiOptionState.TOP_TO_LANGUAGE_SETTING);
            fragment.isPanelAnimating = false;
        } else {
            JaldeLixActivity activity = (JaldeLixActivity) owner;
            PicTransBinding binding = (PicTransBinding) activity.getBinding();
            if (!willOpen) {
                binding.appBar.rv.setVisibility(View.INVISIBLE);
                // The crop buttons come back only over a crop; the camera preview keeps them hidden.
                if (binding.cropImageView.getVisibility() == View.VISIBLE) {
                    binding.actionLayout.setVisibility(View.VISIBLE);
                }
            }
            activity.isLanguageListAnimating = false;
        }
    }
}
