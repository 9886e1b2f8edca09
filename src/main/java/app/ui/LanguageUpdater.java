/*
 * A Kotlin one-argument function that writes a language's name into one of the two header labels.
 * Action 0 targets the from-language text and any other value the to-language text. invoke casts
 * its argument to LanguageEntity, so any other type throws ClassCastException, and it always
 * returns Unit.
 */
package app.ui;

import com.lanvirex.fy.main.feature.home.presentation.entity.LanguageEntity;
import e2.Logger;
import app.ui.binding.ListScreenBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LanguageUpdater extends Lambda<Object> implements Function1<Object, Object> {
    public final HomeFragment owner;
    public final int action;

    public LanguageUpdater(HomeFragment owner,int action) {
        // Arity 1 matches the single argument invoke takes.
        super(1);
        this.action = action;
        this.owner = owner;
    }

    public final void updateLanguage(LanguageEntity language) {
        switch (action) {
            /*from-language text*/
            case 0: {
                // getName() is called on the argument, so a null language throws
                // NullPointerException.
                Logger.debug("fromLanguage: " + language, "devtag");
                ((ListScreenBinding) owner.getBinding()).appBar.appBar.fromText.setText(language.getName());
                break;
            }
            /*to-language text*/
            default: {
                Logger.debug("toLanguage: " + language, "devtag");
                ((ListScreenBinding) owner.getBinding()).appBar.appBar.toText.setText(language.getName());
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        Object unit = kotlin.Unit.INSTANCE;
        switch (action) {
            /*from-language text*/
            case 0: {
                updateLanguage((LanguageEntity) object);
                break;
            }
            default: {
                updateLanguage((LanguageEntity) object);
                break;
            }
        }
        return unit;
    }
}
