/*
 * Keeps the result footer's views as final fields set once by the constructor; getRoot returns the
 * ShapeConstraintLayout widened to a plain View.
 */
package partbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * The result footer of the photo screen: close icon, the rows' container, title and the save
 * button (subtitle).
 */
public final class FooterBinding implements ViewBinding {
    public final ShapeConstraintLayout root;
    public final ImageView icon;
    /**
     * The container that result rows go into; this class adds nothing to it itself.
     */
    public final LinearLayout resultContainer;
    public final TextView title;
    public final ShapeTextView subtitle;

    public FooterBinding(ShapeConstraintLayout root, ImageView icon, LinearLayout resultContainer, TextView title, ShapeTextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.resultContainer = resultContainer;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Returns root typed only as View, so callers that need the layout's own type read the root
     * field instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
