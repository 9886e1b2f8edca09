package app.garrevio;

import app.ui.binding.PhotoItemBinding;
import base.BaseViewHolder;

/** A text row (view types 16 and 32) of a TtsChatAdapter. */
public final class TextViewHolder extends BaseViewHolder {
    public final TtsChatAdapter adapter;

    public TextViewHolder(TtsChatAdapter adapter, PhotoItemBinding binding) {
        super(binding);
        this.adapter = adapter;
    }
}
