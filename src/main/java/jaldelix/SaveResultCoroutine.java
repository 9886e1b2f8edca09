/*
 * Runs as a coroutine body that ends the screen with the translation result. It hides the loading
 * indicator and returns the JSON text from imagePath and the given image URI to the caller. It
 * then finishes the activity. The body never suspends, so it completes in a single invokeSuspend
 * call.
 */
package jaldelix;

import kotlinx.coroutines.CoroutineScope;

import results.ResultFactory;

import android.content.Intent;
import android.net.Uri;

import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import suspendlambdas.SuspendLambda;

import functions.Function2;

public final class SaveResultCoroutine extends SuspendLambda implements Function2 {
    public final JaldeLixActivity activity;
    public final Uri imageUri;

    public SaveResultCoroutine(JaldeLixActivity jaldeLixActivity, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.activity = jaldeLixActivity;
        this.imageUri = uri;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // create binds a fresh copy to the continuation supplied by the coroutine builder. invoke
        // then starts that copy with Unit as the first resume value.
        return new SaveResultCoroutine(this.activity, this.imageUri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveResultCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultFactory.throwOnFailure(result);
        JaldeLixActivity jaldeLixActivity = this.activity;
        jaldeLixActivity.hideLoading();
        Intent intent = new Intent();
        int flag = JaldeLixActivity.defaultFlag;
        // The same extra keys as the test result in JaldeLixClickListener: the JSON array under
        // transResult, and the image URI string under transUri.
        intent.putExtra("transResult", jaldeLixActivity.imagePath);
        intent.putExtra("transUri", this.imageUri.toString());
        // -1 is Activity.RESULT_OK. The caller reads both extras from this intent.
        jaldeLixActivity.setResult(-1, intent);
        jaldeLixActivity.finish();
        return Unit.INSTANCE;
    }
}
