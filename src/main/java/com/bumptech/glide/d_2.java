package com.bumptech.glide;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View binding helpers the app calls under this name: q finds a child view by id, Q sets a view's
 * background to a colour (data binding's background adapter).
 */
public final class d_2 {
    private d_2() {
    }

    public static View q(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void Q(View view, int color) {
        view.setBackground(new ColorDrawable(color));
    }
}
