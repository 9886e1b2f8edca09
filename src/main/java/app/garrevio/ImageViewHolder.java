package app.garrevio;

import app.ui.binding.TextRowBinding;
import base.BaseViewHolder;

/** An image row (view type 33) of a TtsChatAdapter. */
public final class ImageViewHolder extends BaseViewHolder {
    public ImageViewHolder(TextRowBinding binding) {
        super(binding);
    }
}
