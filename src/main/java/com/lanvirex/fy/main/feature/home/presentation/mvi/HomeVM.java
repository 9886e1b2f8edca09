/*
 * Holds the home screen's chosen source and target languages and its current UI option state as
 * observable values. The constructor seeds automatic detection as the source, Chinese as the
 * target, and an initial NORMAL-to-NORMAL event. updateUiOptionState then publishes each accepted
 * change as an event carrying the previous and next state, and stores the state it moved to.
 */
package com.lanvirex.fy.main.feature.home.presentation.mvi;


import androidx.lifecycle.MutableLiveData;
import com.lanvirex.fy.main.feature.home.presentation.entity.LanguageEntity;

import core.UiOptionEvent;
import kotlin.jvm.internal.Intrinsics;
import language.Language;
import logging.Logger;
import repository.ConversationRepository;
import ui.UiOptionState;
import vm.BaseViewModel;

public final class HomeVM extends BaseViewModel {

    public final ConversationRepository conversationRepository;

    public final MutableLiveData<LanguageEntity> fromLanguageLiveData;

    public final MutableLiveData<LanguageEntity> toLanguageLiveData;

    public final MutableLiveData fromLanguage;

    public final MutableLiveData toLanguage;

    public UiOptionState uiOptionState;

    public final MutableLiveData uiOptionEvent;

    public HomeVM(ConversationRepository conversationRepository) {
        super();
        Intrinsics.checkNotNullParameter(conversationRepository, "conversationRepository");
        this.conversationRepository = conversationRepository;
        fromLanguageLiveData = new MutableLiveData();
        toLanguageLiveData = new MutableLiveData();
        // fromLanguage and toLanguage are the same objects as the typed LiveData fields under
        // untyped names, so a value set through either name is seen through the other.
        fromLanguage = fromLanguageLiveData;
        toLanguage = toLanguageLiveData;
        uiOptionState = UiOptionState.NORMAL;   //初始化UI状态为正常
        uiOptionEvent = new MutableLiveData();
        Language sourceDefault = Language.Auto;
        LanguageEntity from = new LanguageEntity("auto", "自动检测");  //初始化源语言为自动检测
        fromLanguage.setValue(from);
        Language targetDefault = Language.Auto;
        LanguageEntity to = new LanguageEntity("zh-CHS", "中文");
        toLanguage.setValue(to);   //初始化目标语言为中文
        // Observers first receive an event whose previous and next state are both NORMAL.
        uiOptionEvent.setValue(new UiOptionEvent(uiOptionState, uiOptionState)); //初始UI状态事件
    }

    /**
     * Repeating the current state publishes nothing. While a language-setting or language-change
     * state is active, any other request returns to NORMAL instead of moving to the request. For
     * example, TOP_FROM_LANGUAGE_SETTING followed by TOP_TO_LANGUAGE_SETTING publishes
     * (TOP_FROM_LANGUAGE_SETTING, NORMAL), and a second call is needed to reach the
     * target-language state.
     */
    public final void updateUiOptionState(UiOptionState newUIOptionState) {
        UiOptionState _preUIOptionState = uiOptionState;
        Logger.d("updateUIOptionState==" + newUIOptionState + "==_preUIOptionState=" + _preUIOptionState, "apptrace");
        if (uiOptionState == newUIOptionState) {
            return;
        } else if (uiOptionState == UiOptionState.TOP_FROM_LANGUAGE_SETTING ||
                uiOptionState == UiOptionState.TOP_TO_LANGUAGE_SETTING ||
                uiOptionState == UiOptionState.CHANGE_TRANS_LANGUAGE) {
            uiOptionEvent.setValue(new UiOptionEvent(uiOptionState, UiOptionState.NORMAL));
            uiOptionState = UiOptionState.NORMAL;
        } else {
            uiOptionEvent.setValue(new UiOptionEvent(uiOptionState, newUIOptionState));
            uiOptionState = newUIOptionState;
        }
    }

}
