package com.lanvirex.fy.main.feature.home.presentation.mvi

import app.translate.LanguageMap
import callback.ResultCallbackImpl
import com.youdao.sdk.ydonlinetranslate.TranslateParameters
import com.youdao.sdk.ydonlinetranslate.Translator
import language.Language
import model.ListItem
import translate.TranslateResultListener
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

/**
 * Translates input from one language to the other through the translate SDK, saves the pair in
 * the history and returns it as a text row (type 32). A failed translation throws.
 */
suspend fun HomeVM.translateText(input: String, from: Language, to: Language): ListItem {
    val translation = suspendCoroutine<String> { continuation ->
        val parameters = TranslateParameters(LanguageMap.findLanguage(from.code), LanguageMap.findLanguage(to.code))
        Translator.getInstance(parameters)
            .lookup(input, UUID.randomUUID().toString(), TranslateResultListener(ResultCallbackImpl(continuation)))
    }
    val message = conversationRepository.source.saveConversation(input, translation, from, to)
    return ListItem(32, message)
}
