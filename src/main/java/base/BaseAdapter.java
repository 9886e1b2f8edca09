package base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.ListItem;
import views.RootViewProvider;

/**
 * A list adapter over items: subclasses say which binding a view type inflates, which holder
 * wraps it, and how an item is shown.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final ArrayList<ListItem> items = new ArrayList<>();

    public abstract RootViewProvider getViewBinding(int viewType, LayoutInflater inflater, RecyclerView parent);

    public abstract BaseViewHolder createViewHolder(int viewType, LayoutInflater inflater, RecyclerView parent);

    public abstract void bindViewHolder(BaseViewHolder holder, Object item, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(viewType, LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindViewHolder(holder, items.get(position), position);
    }
}
