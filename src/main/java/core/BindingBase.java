package core;

import android.util.SparseIntArray;
import android.view.View;

import bindingcore.DataBoundView;
import views.RootViewProvider;

/**
 * Base of the app's data-binding classes (real ViewDataBindings), with the no-variable members
 * every binding here shares and the view mapping their constructors call before super.
 */
public abstract class BindingBase extends DataBoundView implements RootViewProvider, common.RootViewProvider {
    public final View root;

    protected BindingBase(View root) {
        super(root);
        this.root = root;
    }

    /**
     * Fills bindings as data binding maps a layout: slot 0 the root, "binding_N" tags slot N, and
     * the views whose ids viewsWithIds lists their slots.
     */
    protected static void mapBindings(View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object[] mapped = mapBindings(null, root, bindings.length, null, viewsWithIds);
        System.arraycopy(mapped, 0, bindings, 0, bindings.length);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
