/*
 * Runs in one step with no suspension point: it encodes the bitmap, builds the language
 * parameters, starts the lookup and returns at once. The answer arrives later through
 * OcrResultListener, which gets the same activity and bitmap.
 */
package jaldelix;

import android.graphics.Bitmap;
import android.util.Base64;

import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity;
import com.youdao.sdk.ydonlinetranslate.OcrTranslate;
import com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import app.translate.LanguageMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import suspendlambdas.SuspendLambda;
import functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sends the cropped image, as base64 JPEG, to the OCR translation service with the screen's source
 * and target languages. OcrResultListener gets the answer on the main thread.
 */
public final class TranslateCoroutine extends SuspendLambda implements Function2 {
    public final Bitmap bitmap;
    public final JaldeLixActivity activity;

    public TranslateCoroutine(Bitmap bitmap, JaldeLixActivity jaldeLixActivity, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.activity = jaldeLixActivity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Returns a new instance over the same bitmap and activity for each launch.
        return new TranslateCoroutine(this.bitmap, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TranslateCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG at quality 90; NO_WRAP keeps the base64 text on one line with no line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String image = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
        // Both languages are read from the activity when this body runs, so a change made
        // afterwards does not affect this request.
        OcrTranslateParameters parameters = new OcrTranslateParameters(
                LanguageMap.findLanguage(activity.fromLanguage.code),
                LanguageMap.findLanguage(activity.toLanguage.code));
        // Each lookup is given a new random UUID.
        OcrTranslate.getInstance(parameters).lookup(image, UUID.randomUUID().toString(),
                new OcrResultListener(activity, bitmap));
        return Unit.INSTANCE;
    }
}
