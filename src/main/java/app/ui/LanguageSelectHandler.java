package app.ui;

import android.view.View;

import com.lanvirex.fy.main.feature.home.presentation.entity.LanguageEntity;

import java.util.ArrayList;

import app.garrevio.LanguageSelectAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import logging.Logger;

/**
 * Home screen's pick in a language list (view, position). Kind 0 sets the from language, any
 * other kind the to language; the pick is marked selected and the list closes. The label follows
 * through the view model's LiveData (LanguageUpdater).
 */
public final class LanguageSelectHandler extends Lambda<Unit> implements Function2<View, Integer, Unit> {
    public final int kind;
    public final HomeFragment fragment;

    public LanguageSelectHandler(int kind, HomeFragment fragment) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view, Integer position) {
        Logger.debug("position==" + position, "devtag");
        LanguageSelectAdapter adapter = kind == 0 ? fragment.getFromLangAdapter() : fragment.getToLangAdapter();
        LanguageEntity picked = adapter.getItem(position);
        for (LanguageEntity entity : (ArrayList<LanguageEntity>) adapter.items) {
            entity.setSelected(entity.equals(picked));
        }
        if (kind == 0) {
            fragment.getViewModel().fromLanguage.setValue(picked);
        } else {
            fragment.getViewModel().toLanguage.setValue(picked);
        }
        adapter.notifyDataSetChanged();
        fragment.toggleLanguagePanel(kind, false);
        return Unit.INSTANCE;
    }
}
