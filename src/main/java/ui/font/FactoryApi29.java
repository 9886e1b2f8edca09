package ui.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompatApi29Impl;

import fonts.TypefaceFactory;
import res.FilesEntry;

/**
 * Font-file loading on API 29 and up.
 */
public final class FactoryApi29 extends TypefaceFactory {
    private final TypefaceCompatApi29Impl impl = new TypefaceCompatApi29Impl();

    /** The argument is a build-time class number; it selects nothing. */
    public FactoryApi29(int classId) {
        super(null);
    }

    @Override
    public Typeface createFromFiles(Context context, FilesEntry entry, Resources resources, int style) {
        return impl.createFromFontFamilyFilesResourceEntry(context, entry.files, resources, style);
    }
}
