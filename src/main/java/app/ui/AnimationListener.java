/*
 * Handles the callbacks of two home-screen animations, chosen by the action code given at
 * construction. Code 0 hides the camera/photo panel once its animation ends. Any other code
 * finishes the language swap that ClickHandler starts with code 1 on the to-language container's
 * slide. Start and repeat only null-check their argument. The swap path shares
 * owner.isPanelAnimating with ClickHandler, which ignores swap clicks while it is true.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvirex.fy.main.feature.home.presentation.entity.LanguageEntity;
import com.lanvirex.fy.main.feature.home.presentation.mvi.HomeVM;
import com.hjq.shape.layout.ShapeLinearLayout;
import e2.Logger;
import app.ui.binding.ListScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationListener implements Animator.AnimatorListener {
    public final HomeFragment owner;
    /**
     * Selects the branch in every callback: 0 takes the panel path, any other value the swap path.
     */
    public final int action;

    public AnimationListener(HomeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (action) {
            /*mainBottomCPActionLayout onAnimationCancel*/
            case 0:{
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;
            }
            /*language swap animation*/
            default: {
                Intrinsics.checkNotNullParameter(animation, "animation");

                // Clearing the flag on cancel keeps the swap button usable after an interrupted
                // slide; without it ClickHandler would ignore every later swap click.
                owner.isPanelAnimating = false;
                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (action) {
            /*mainBottomCPActionLayout onAnimationEnd*/
            case 0:{
                Intrinsics.checkNotNullParameter(animation, "animation");
                Logger.log("mainBottomCPActionLayout onAnimationEnd===");


                ShapeLinearLayout panel = (ShapeLinearLayout) ((ListScreenBinding) owner.getBinding()).header.panel;
                Intrinsics.checkNotNullExpressionValue(panel, "panel");
                // 4 is INVISIBLE, so the panel keeps its layout space while hidden; the overlay
                // root below is hidden the same way.
                panel.setVisibility(4);

                View root = (FrameLayout) ((ListScreenBinding) owner.getBinding()).header.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                root.setVisibility(4);

                break;
            }
            /*language swap animation*/
            default: {
                // The slide moved both containers by their combined widths; setting translationX
                // back to 0 returns them to their layout positions before the view model values
                // are swapped.
                Intrinsics.checkNotNullParameter(animation, "animation");

                ((ListScreenBinding) owner.getBinding()).appBar.appBar.fromContainer.setTranslationX(0);
                ((ListScreenBinding) owner.getBinding()).appBar.appBar.toContainer.setTranslationX(0);

                // Swap languages
                LanguageEntity tempFromLanguage = (LanguageEntity)((HomeVM) owner.getViewModel()).fromLanguage.getValue();
                // Both values are read before either is written; writing fromLanguage first and
                // then reading it would give the same language to both sides.
                LanguageEntity tempToLanguage = (LanguageEntity)((HomeVM) owner.getViewModel()).toLanguage.getValue();

                ((HomeVM) owner.getViewModel()).fromLanguage.setValue(tempToLanguage);
                ((HomeVM) owner.getViewModel()).toLanguage.setValue(tempFromLanguage);

                // Only after this reset will ClickHandler start another swap.
                owner.isPanelAnimating = false;
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (action) {
            /*mainBottomCPActionLayout onAnimationRepeat*/
            case 0: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;
            }
            /*language swap animation*/
            default:  {
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (action) {
            /*mainBottomCPActionLayout onAnimationStart*/
            case 0:{
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;
            }
            /*language swap animation*/
            default: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;
            }
        }
    }
}
