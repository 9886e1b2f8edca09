package jaldelix;

import app.translate.LanguageType;

import kotlin.enums.EnumEntries;

import runtime.Intrinsics;

public abstract class TargetLanguages {
    public static final EnumEntries languages = Intrinsics.enumEntries(LanguageType.values());
}
