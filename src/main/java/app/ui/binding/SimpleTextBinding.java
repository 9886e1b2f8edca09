package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.RootViewProvider;

/**
 * Plain holder with no lookup or validation. Callers supply both views, and root is what getRoot
 * returns.
 */
public final class SimpleTextBinding implements RootViewProvider
{
    public final LinearLayout root;

    public final TextView text;

    public SimpleTextBinding(LinearLayout root, TextView textView)
    {
        this.root = root;
        text = textView;
    }

    @Override
    public final View getRoot()
    {
        return root;
    }
}
