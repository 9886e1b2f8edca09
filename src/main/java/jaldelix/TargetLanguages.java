/*
 * Holds every LanguageType constant in declaration order.
 */
package jaldelix;

import app.translate.LanguageType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public abstract class TargetLanguages {
    public static final EnumEntries languages = EnumEntriesKt.enumEntries(LanguageType.values());
}
