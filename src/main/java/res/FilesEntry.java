package res;

import androidx.core.content.res.FontResourcesParserCompat;

/**
 * A font family resource made of font files.
 */
public final class FilesEntry implements FamilyEntry {
    public final FontResourcesParserCompat.FontFamilyFilesResourceEntry files;

    public FilesEntry(FontResourcesParserCompat.FontFamilyFilesResourceEntry files) {
        this.files = files;
    }
}
