package ui;

/**
 * What the home screen shows over its normal state: one of the two language lists, or a change
 * of the translation languages.
 */
public enum UiOptionState {
    NORMAL,
    TOP_FROM_LANGUAGE_SETTING,
    TOP_TO_LANGUAGE_SETTING,
    CHANGE_TRANS_LANGUAGE
}
