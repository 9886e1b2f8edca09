/*
 * Checks LanguageMap's lookup by language code, and that DictJumper.reportDictJump copes with
 * missing arguments.
 */
package app.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LanguageMapTest {
    @Test
    public void findsLanguagesByExactCode() {
        assertEquals(LanguageType.TRADITIONAL_CHINESE, LanguageMap.findLanguage("zh-CHT"));
        assertEquals(LanguageType.MALAY, LanguageMap.findLanguage("ms"));
        // The lookup is case-sensitive, so lower-case "zh-cht" finds nothing. A null code gives
        // null rather than throwing.
        assertNull(LanguageMap.findLanguage("zh-cht"));
        assertNull(LanguageMap.findLanguage(null));
    }

    @Test
    public void dictJumpGuessesMissingLanguagesFromTheWord() {
        // Without the guess the report would read the code of a null language.
        DictJumper.reportDictJump("你好", null, null, null);
        DictJumper.reportDictJump("hello", "m", LanguageType.FRENCH, null);
        // These calls pass only by not throwing; nothing is asserted.
        DictJumper.reportDictJump(null, null, null, null);
    }
}
