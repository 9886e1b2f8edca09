/*
 * Abstract base that keeps the views of a list screen: a RecyclerView, a SwipeRefreshLayout and
 * nested bindings for the app bar, toolbar, header and footer. All are final and set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import core.BindingBase;
import editor.EditorToolbarBinding;
import rows.TextIconRowBinding;

public abstract class ListScreenBinding extends BindingBase
{
    public final AppBarListBinding appBar;

    public final TextIconRowBinding footer;

    public final TextIconRowBinding header;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final EditorToolbarBinding toolbar;

    /**
     * The parameter names do not match the fields; arguments bind by position as view,
     * recyclerView, header, toolbar, appBar, footer, refreshLayout.
     */
    public ListScreenBinding(View view, RecyclerView recyclerView, TextIconRowBinding javaLangObjectTextIconRowBinding, EditorToolbarBinding recyclerViewObj, AppBarListBinding swipeRefreshlayout, TextIconRowBinding textIconRowBinding, SwipeRefreshLayout editorToolbarBinding)
    {
        super(view);
        this.recyclerView = recyclerView;
        header = javaLangObjectTextIconRowBinding;
        toolbar = recyclerViewObj;
        appBar = swipeRefreshlayout;
        footer = textIconRowBinding;
        refreshLayout = editorToolbarBinding;
    }

    /** The photo panel's overlay (the header's root), whose tap closes the panel. */
    public final View getMask()
    {
        // Throws NullPointerException when header is null, which ListScreenContentBinding passes
        // when its header slot is empty.
        return header.root;
    }
}
