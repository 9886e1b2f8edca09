package bindingcore;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A module's data-binding mapper (the real DataBinderMapper) as the app's generated mapper
 * implements it: bindings for single-root layouts, no binding variables.
 */
public abstract class BinderMapper extends DataBinderMapper {
    public abstract DataBoundView getDataBinder(View view, int layoutId);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return getDataBinder(view, layoutId);
    }

    // No layout here has a root-less (merge) form.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    // The layouts bind no variables, so no BR id has a name.
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
