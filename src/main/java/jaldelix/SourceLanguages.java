package jaldelix;

import kotlin.enums.EnumEntriesKt;
import language.Language;

import kotlin.enums.EnumEntries;


public abstract class SourceLanguages {
    /**
     * Entries follow Language declaration order, which is the order callers see.
     */
    public static final EnumEntries languages = EnumEntriesKt.enumEntries(Language.values());
}
