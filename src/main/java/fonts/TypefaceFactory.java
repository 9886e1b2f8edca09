package fonts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatApi26Impl;

import res.FilesEntry;

/**
 * Passes provider font results on to a font resource callback. As a font loader
 * (ui.font.FactoryApi29, FactoryApi28, FactoryLegacy) it also creates typefaces from font files.
 */
public class TypefaceFactory extends TypefaceCompat.ResourcesCallbackAdapter {

    public TypefaceFactory(ResourcesCompat.FontCallback callback) {
        super(callback);
    }

    /** Creates the typeface of the family's files for the style (API 26 loading), or null. */
    public Typeface createFromFiles(Context context, FilesEntry entry, Resources resources, int style) {
        return new TypefaceCompatApi26Impl().createFromFontFamilyFilesResourceEntry(context, entry.files, resources, style);
    }
}
