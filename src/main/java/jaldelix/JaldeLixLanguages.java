package jaldelix;

import kotlin.enums.EnumEntriesKt;
import language.Language;

import kotlin.enums.EnumEntries;


public abstract class JaldeLixLanguages {
    /**
     * Every Language in declaration order; the photo screen picks its default target from them.
     */
    public static final EnumEntries languages = EnumEntriesKt.enumEntries(Language.values());
}
