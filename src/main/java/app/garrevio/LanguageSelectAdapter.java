/*
 * Fills its row list once in the constructor, choosing the source or target languages by state.
 * Rows are then bound with a text color that shows each entity's selected flag, and a click
 * forwards the view and adapter position to selectListener. The selected flag lives in the
 * LanguageEntity objects in items, and this adapter never sets it. A caller changes the flag there
 * and then notifies the adapter.
 */
package app.garrevio;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvirex.fy.main.R;
import com.lanvirex.fy.main.feature.home.presentation.entity.LanguageEntity;

import java.util.ArrayList;

import app.translate.LanguageType;
import app.ui.binding.SimpleTextBinding;
import jaldelix.SourceLanguages;
import jaldelix.TargetLanguages;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import language.Language;
import ui.UiOptionState;

/**
 * One language list of a language bar. The from list (TOP_FROM_LANGUAGE_SETTING) offers the
 * source languages, any other state the target languages. A tap on a row calls selectListener
 * with the row's view and position; the selected language is shown highlighted.
 */
public final class LanguageSelectAdapter extends RecyclerView.Adapter<LanguageSelectAdapter.LanguageHolder> {
    public final UiOptionState state;
    /**
     * Filled only in the constructor, in source or target order; holders and getItem read it by
     * position.
     */
    public final ArrayList<LanguageEntity> items = new ArrayList<>();
    /**
     * Must be set before any row can be tapped, since the click lambda calls it without a null
     * check.
     */
    public Function2<View, Integer, Unit> selectListener;

    public LanguageSelectAdapter(UiOptionState state) {
        this.state = state;
        if (state == UiOptionState.TOP_FROM_LANGUAGE_SETTING) {
            // Source entries are Language constants, so the code and display name come straight
            // from them.
            for (Object language : SourceLanguages.languages) {
                items.add(new LanguageEntity(((Language) language).code, ((Language) language).displayName));
            }
        } else {
            // Target entries are LanguageType codes, turned into display names by scanning every
            // Language value. A code that matches no Language adds no row, and one that matches
            // two adds two. For example, "ja" becomes exactly one row only if exactly one Language
            // has code "ja".
            for (Object type : TargetLanguages.languages) {
                String code = ((LanguageType) type).code;
                for (Language language : Language.values()) {
                    if (language.code.equals(code)) {
                        items.add(new LanguageEntity(code, language.displayName));
                    }
                }
            }
        }
    }

    // The home screen's name for the click callback.
    public Function2<View, Integer, Unit> getItemClickListener() {
        return selectListener;
    }

    /**
     * Takes effect for rows already bound too, because each click lambda reads the field at tap
     * time.
     */
    public void setItemClickListener(Function2<View, Integer, Unit> listener) {
        selectListener = listener;
    }

    public LanguageEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, parent, false);
        return new LanguageHolder(new SimpleTextBinding((LinearLayout) view, (TextView) view.findViewById(R.id.language_name)));
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        LanguageEntity entity = items.get(position);
        holder.binding.text.setText(entity.getName());
        // The selected row is drawn blue and the others dark grey. The color is set on every bind,
        // so a recycled holder never keeps a previous row's color.
        holder.binding.text.setTextColor(entity.isSelected() ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
        // The position is read at tap time with getBindingAdapterPosition, so it stays right after
        // inserts or moves. It is NO_POSITION (-1) while the row is being removed.
        holder.binding.root.setOnClickListener(view -> selectListener.invoke(view, holder.getBindingAdapterPosition()));
    }

    /** A row of the list. */
    public static final class LanguageHolder extends RecyclerView.ViewHolder {
        public final SimpleTextBinding binding;

        public LanguageHolder(SimpleTextBinding binding) {
            // The binding's root becomes the item view that RecyclerView recycles.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
