/*
 * Translates short language codes such as "en" into LanguageType values. The static initializer
 * fills the lookup table once, when the class is first loaded, so findLanguage always sees a
 * complete map. Lookups never add entries.
 */
package app.translate;

import java.util.HashMap;

public abstract class LanguageMap {
	/**
	 * Raw map from code string to LanguageType; holds 23 entries after initialization.
	 */
	public static final HashMap languageCodes;

	/**
	 * @param language language code, e.g. "en"
	 * @return null if the code is unknown
	 */
	public static LanguageType findLanguage(String language) {
		// Keys match exactly and case-sensitively: "en" gives ENGLISH, while "EN" or "zh" give
		// null because only "zh-CHS" and "zh-CHT" are registered.
		return (LanguageType) languageCodes.get(language);
	}

	static {
		HashMap languageOptions = new HashMap();
		languageCodes = new HashMap();
		// Chinese display names, each mapped to the same LanguageType as its code in the table
		// below.
		languageOptions.put("自动", LanguageType.AUTO);
		languageOptions.put("中文", LanguageType.CHINESE);
		languageOptions.put("日文", LanguageType.JAPANESE);
		languageOptions.put("英文", LanguageType.ENGLISH);
		languageOptions.put("韩文", LanguageType.KOREAN);
		languageOptions.put("法文", LanguageType.FRENCH);
		languageOptions.put("西班牙文", LanguageType.SPANISH);
		languageOptions.put("俄文", LanguageType.RUSSIAN);
		languageOptions.put("葡萄牙文", LanguageType.PORTUGUESE);
		languageOptions.put("越南文", LanguageType.VIETNAMESE);
		languageOptions.put("繁体中文", LanguageType.TRADITIONAL_CHINESE);
		languageOptions.put("德文", LanguageType.GERMAN);
		languageOptions.put("阿拉伯文", LanguageType.ARABIC);
		languageOptions.put("印尼文", LanguageType.INDONESIAN);
		languageOptions.put("波兰文", LanguageType.POLISH);
		languageOptions.put("丹麦文", LanguageType.DANISH);
		languageOptions.put("荷兰文", LanguageType.DUTCH);
		languageOptions.put("挪威文", LanguageType.NORWEGIAN);
		languageOptions.put("意大利文", LanguageType.ITALIAN);
		languageOptions.put("匈牙利文", LanguageType.HUNGARIAN);
		languageOptions.put("印度文", LanguageType.HINDI);
		languageOptions.put("泰文", LanguageType.THAI);
		languageOptions.put("马来文", LanguageType.MALAY);

		// AUTO is reachable through "auto" like any other language.
		languageCodes.put("auto", LanguageType.AUTO);
		// The two Chinese variants are told apart only by their suffix: "zh-CHS" for CHINESE and
		// "zh-CHT" for TRADITIONAL_CHINESE.
		languageCodes.put("zh-CHS", LanguageType.CHINESE);
		languageCodes.put("ja", LanguageType.JAPANESE);
		languageCodes.put("en", LanguageType.ENGLISH);
		languageCodes.put("ko", LanguageType.KOREAN);
		languageCodes.put("fr", LanguageType.FRENCH);
		languageCodes.put("es", LanguageType.SPANISH);
		languageCodes.put("ru", LanguageType.RUSSIAN);
		languageCodes.put("pt", LanguageType.PORTUGUESE);
		languageCodes.put("vi", LanguageType.VIETNAMESE);
		languageCodes.put("zh-CHT", LanguageType.TRADITIONAL_CHINESE);
		languageCodes.put("de", LanguageType.GERMAN);
		languageCodes.put("ar", LanguageType.ARABIC);
		languageCodes.put("id", LanguageType.INDONESIAN);
		languageCodes.put("pl", LanguageType.POLISH);
		languageCodes.put("da", LanguageType.DANISH);
		languageCodes.put("nl", LanguageType.DUTCH);
		// "no" maps to NORWEGIAN.
		languageCodes.put("no", LanguageType.NORWEGIAN);
		languageCodes.put("it", LanguageType.ITALIAN);
		languageCodes.put("hu", LanguageType.HUNGARIAN);
		languageCodes.put("hi", LanguageType.HINDI);
		languageCodes.put("th", LanguageType.THAI);
		languageCodes.put("ms", LanguageType.MALAY);
	}
}
