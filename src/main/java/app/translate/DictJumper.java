/*
 * Assembles the parameters of a dictionary-jump event into a string map from a query word,
 * optional language pair and message, guessing the language pair when it is incomplete.
 */
package app.translate;


import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class DictJumper {
	static {
		new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	}

	/**
	 * 组装 跳转词典 行为的参数
	 * @param queryWord 查询词 为 null 时直接返回
	 * @param fromLanguage 查询词语言种类 nullable
	 * @param toLanguage 查询词对应的翻译语言种类 nullable
	 * @param msg 附加信息 nullable
	 */
	public static void reportDictJump(String queryWord, String msg, LanguageType fromLanguage, LanguageType toLanguage) {
		if (queryWord == null) {
			return;
		}

		// If either language is missing, both are replaced: "你好" contains a character in the CJK
		// range, giving CHINESE to ENGLISH, while "hello" gives ENGLISH to CHINESE.
		if ((fromLanguage == null) || (toLanguage == null)) {
			if (Pattern.compile("[\\u4e00-\\u9fa5]").matcher(queryWord).find()) {
				fromLanguage = LanguageType.CHINESE;
				toLanguage = LanguageType.ENGLISH;
			} else {
				toLanguage = LanguageType.CHINESE;
				fromLanguage = LanguageType.ENGLISH;
			}
		}
		// Splitting on the prefix yields ["", "jump_to_dict"], so action becomes "jump_to_dict";
		// any other split length leaves it empty.
		String[] sdkAction = "querysdk_jump_to_dict".split("querysdk_");
		String action = "";
		if (sdkAction.length == 2) {
			action = sdkAction[1];
		}
		HashMap<String, String> stats = new HashMap<>();
		stats.put("action", action);
		stats.put("query", queryWord);
		stats.put("msg", msg);
		stats.put("from", fromLanguage.code);
		stats.put("to", toLanguage.code);
	}
}
