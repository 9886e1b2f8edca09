/*
 * Builds a Typeface from a font family's file entry on API 28 by handing the entry's files,
 * resources and style to androidx's TypefaceCompatApi28Impl.
 */
package ui.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompatApi28Impl;

import fonts.TypefaceFactory;
import res.FilesEntry;

/**
 * Font-file loading on API 28.
 */
public final class FactoryApi28 extends TypefaceFactory {
    private final TypefaceCompatApi28Impl impl = new TypefaceCompatApi28Impl();

    public FactoryApi28() {
        super(null);
    }

    @Override
    public Typeface createFromFiles(Context context, FilesEntry entry, Resources resources, int style) {
        // Only entry.files is taken from the entry; the result is whatever the androidx
        // implementation returns.
        return impl.createFromFontFamilyFilesResourceEntry(context, entry.files, resources, style);
    }
}
