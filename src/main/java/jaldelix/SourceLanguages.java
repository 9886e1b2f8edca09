package jaldelix;

import language.SourceLanguage;

import enums.EnumEntries;

import runtime.Intrinsics;

public abstract class SourceLanguages {
    /**
     * Entries follow SourceLanguage declaration order, which is the order callers see.
     */
    public static final EnumEntries languages = Intrinsics.enumEntries(SourceLanguage.values());
}
