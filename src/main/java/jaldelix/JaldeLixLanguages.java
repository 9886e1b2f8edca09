package jaldelix;

import language.Language;

import kotlin.enums.EnumEntries;

import runtime.Intrinsics;

public abstract class JaldeLixLanguages {
    /**
     * Every Language in declaration order; the photo screen picks its default target from them.
     */
    public static final EnumEntries languages = Intrinsics.enumEntries(Language.values());
}
