/*
 * Handles a tap on a row of either language list; the row arrives as a two-argument Kotlin
 * function call of view and position. Action 0 updates the source language and any other code
 * updates the target language. The tapped entity becomes the only selected one, its language type
 * is stored on the activity, its name goes on the app bar label, and the list closes.
 */
package jaldelix;

import coroutines.LanguageMapper;

import android.view.View;

import databinding.PicTransBinding;

import com.lanvirex.fy.main.feature.home.presentation.entity.LanguageEntity;
import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity;


import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import lambdas.LambdaBase;

import java.util.ArrayList;

public final class LanguageSelectListener extends LambdaBase implements Function2 {
    public final int action;
    public final JaldeLixActivity activity;

    public LanguageSelectListener(JaldeLixActivity jaldeLixActivity, int action) {
        // Arity 2 matches the view and position arguments that invoke receives.
        super(2);
        this.action = action;
        this.activity = jaldeLixActivity;
    }

    public final void onLanguageSelected(View view, int position) {
        int action = this.action;
        JaldeLixActivity jaldeLixActivity = this.activity;
        switch (action) {
            case 0:
                Logger.debug("posision==" + position, "jdoe");
                LanguageEntity fromEntity = (LanguageEntity) jaldeLixActivity.getFromLangAdapter().getItem(position);
                for (LanguageEntity entity : (ArrayList<LanguageEntity>) jaldeLixActivity.getFromLangAdapter().items) {
                    // Intrinsics.areEqual is a null-safe equals, so every row not equal to the
                    // tapped entity is cleared. notifyDataSetChanged below redraws all rows
                    // because more than one flag may have changed.
                    entity.setSelected(Intrinsics.areEqual(entity, fromEntity));
                }
                jaldeLixActivity.fromLanguage = LanguageMapper.toLanguageType(fromEntity);
                ((PicTransBinding) jaldeLixActivity.getBinding()).appBar.appBar.fromText.setText(fromEntity.getName());
                jaldeLixActivity.getFromLangAdapter().notifyDataSetChanged();
                jaldeLixActivity.toggleLanguageList(0, false);
                return;
            default:
                Logger.debug("posision==" + position, "jdoe");
                LanguageEntity toEntity = (LanguageEntity) jaldeLixActivity.getToLangAdapter().getItem(position);
                for (LanguageEntity entity : (ArrayList<LanguageEntity>) jaldeLixActivity.getToLangAdapter().items) {
                    entity.setSelected(Intrinsics.areEqual(entity, toEntity));
                }
                // This is the same sequence as action 0, but using the target-language adapter,
                // field, label and list.
                jaldeLixActivity.toLanguage = LanguageMapper.toLanguageType(toEntity);
                ((PicTransBinding) jaldeLixActivity.getBinding()).appBar.appBar.toText.setText(toEntity.getName());
                jaldeLixActivity.getToLangAdapter().notifyDataSetChanged();
                jaldeLixActivity.toggleLanguageList(1, false);
                return;
        }
    }

    @Override
    public final Object invoke(Object view, Object position) {
        Unit unit = Unit.INSTANCE;
        // Both branches make the same call, and onLanguageSelected uses the action field to pick
        // source or target. The position arrives boxed, and Number.intValue unboxes it.
        switch (this.action) {
            case 0:
                onLanguageSelected((View) view, ((Number) position).intValue());
                return unit;
            default:
                onLanguageSelected((View) view, ((Number) position).intValue());
                return unit;
        }
    }
}
