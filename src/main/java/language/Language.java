package language;

/**
 * A language the app offers: code is the translation service's code (as in
 * app.translate.LanguageMap) and displayName the label the language bars and lists show.
 */
public enum Language {
    Auto("auto", "自动检测"),
    Chinese("zh-CHS", "中文"),
    Japanese("ja", "日文"),
    English("en", "英文"),
    Korean("ko", "韩文"),
    French("fr", "法文"),
    Spanish("es", "西班牙文"),
    Russian("ru", "俄文"),
    Portuguese("pt", "葡萄牙文"),
    Vietnamese("vi", "越南文"),
    TraditionalChinese("zh-CHT", "繁体中文"),
    German("de", "德文"),
    Arabic("ar", "阿拉伯文"),
    Indonesian("id", "印尼文"),
    Polish("pl", "波兰文"),
    Danish("da", "丹麦文"),
    Dutch("nl", "荷兰文"),
    Norwegian("no", "挪威文"),
    Italian("it", "意大利文"),
    Hungarian("hu", "匈牙利文"),
    Hindi("hi", "印度文"),
    Thai("th", "泰文"),
    Malay("ms", "马来文");

    public final String code;
    public final String displayName;

    Language(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }
}
