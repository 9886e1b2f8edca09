package coroutines;

import com.lanvirex.fy.main.feature.home.presentation.entity.LanguageEntity;

import language.Language;

public final class LanguageMapper {
    private LanguageMapper() {
    }

    /**
     * The Language whose code is the entity's tag, or null when no language has that code.
     */
    public static Language toLanguageType(LanguageEntity entity) {
        for (Language language : Language.values()) {
            if (language.code.equals(entity.getTag())) {
                return language;
            }
        }
        return null;
    }
}
