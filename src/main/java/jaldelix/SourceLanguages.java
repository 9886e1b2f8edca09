package jaldelix;

import language.Language;

import kotlin.enums.EnumEntries;

import runtime.Intrinsics;

public abstract class SourceLanguages {
    /**
     * Entries follow Language declaration order, which is the order callers see.
     */
    public static final EnumEntries languages = Intrinsics.enumEntries(Language.values());
}
