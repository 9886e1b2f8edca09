package base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A row holding its binding; the row's view is the binding's root. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public BaseViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
