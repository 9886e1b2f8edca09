package app.translate;

/**
 * The translation service's language; code is what the service is sent. LanguageMap maps codes
 * back to these constants.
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
