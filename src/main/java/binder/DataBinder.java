package binder;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

/** The app's merged data-binding mapper (what DataBindingUtil binds through). */
public final class DataBinder {
    public static final DataBinder mapper = new DataBinder();

    private final DataBinderMapperImpl merged = new DataBinderMapperImpl();

    private DataBinder() {
    }

    /** The binding of layoutId for its inflated view. */
    public ViewDataBinding b(View view, int layoutId) {
        return merged.getDataBinder(null, view, layoutId);
    }
}
