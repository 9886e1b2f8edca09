/*
 * Turns the speech-translate SDK's listener callbacks into a ResultCallback. A single-result
 * callback completes the target with the first translation, or with a failure when there is none.
 * An error callback completes it with a failure. The list-based callback only logs.
 */
package translate;

import util.ResultFactory;

import com.youdao.sdk.ydonlinetranslate.SpeechTranslateHelper;

import java.util.Collection;
import java.util.List;

import callback.ResultCallback;
import callback.ResultCallbackImpl;

import log.Logger;

public final class TranslateResultListener implements SpeechTranslateHelper.TranslateListener {
    public final ResultCallback target;

    public TranslateResultListener(ResultCallbackImpl target) {
        this.target = target;
    }

    @Override
    public void onResult(SpeechTranslateHelper.Translate translate, String input, String option) {
        Logger.debug("translateText=result=" + (translate != null ? translate.getTranslations() : null), "jdoe");
        // A null translate and an empty translation list both count as failure.
        Collection<?> collection = translate != null ? translate.getTranslations() : null;
        if (collection != null && !collection.isEmpty()) {
            // Only the first translation is passed on. get(0) stays in range because the
            // collection was checked non-empty just above.
            target.complete(translate.getTranslations().get(0));
        } else {
            target.complete(ResultFactory.failure(new Exception("翻译错误")));
        }
    }

    @Override
    public void onResult(List list, List list1, List list2, String s1) {
        Logger.debug("translateText=results=" + list, "jdoe");
    }

    @Override
    public void onError(SpeechTranslateHelper.TranslateErrorCode error, String message) {
        Logger.error("translateText=error=" + error, "jdoe", new Object[0]);
        // The failure uses the same fixed message as the empty-result case, so the exception text
        // cannot tell the two apart.
        target.complete(ResultFactory.failure(new Exception("翻译错误")));
    }

}
