package com.gzd.md.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.lifecycle.W_2;

import itembinding.SettingsItemBinding;

/** One row of the settings list: icon, text, tips, a "more" text and arrow, and a divider. */
public class SettingsCommItemLayout extends RelativeLayout {
    public final SettingsItemBinding binding;

    public SettingsCommItemLayout(Context context) {
        this(context, null);
    }

    public SettingsCommItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the item layout into this view and binds it.
        binding = (SettingsItemBinding) new W_2(4, this).invoke();
    }
}
