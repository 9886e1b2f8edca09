package bindingcore;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A data binding (the real ViewDataBinding) made for a root view, binding no variables. */
public abstract class DataBoundView extends ViewDataBinding {
    protected DataBoundView(View root) {
        super((Object) null, root, 0);
    }
}
