package app.translate;

/**
 * The translation service's languages, each with the code the service names it by (LanguageMap
 * maps a code back to its constant).
 */
public enum LanguageType {
	AUTO("auto"),
	CHINESE("zh-CHS"),
	JAPANESE("ja"),
	ENGLISH("en"),
	KOREAN("ko"),
	FRENCH("fr"),
	SPANISH("es"),
	RUSSIAN("ru"),
	PORTUGUESE("pt"),
	VIETNAMESE("vi"),
	TRADITIONAL_CHINESE("zh-CHT"),
	GERMAN("de"),
	ARABIC("ar"),
	INDONESIAN("id"),
	POLISH("pl"),
	DANISH("da"),
	DUTCH("nl"),
	NORWEGIAN("no"),
	ITALIAN("it"),
	HUNGARIAN("hu"),
	HINDI("hi"),
	THAI("th"),
	MALAY("ms");

	public final String code;

	LanguageType(String code) {
		this.code = code;
	}
}
