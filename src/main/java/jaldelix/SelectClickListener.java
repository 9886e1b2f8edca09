/*
 * Runs as a two-step coroutine body. Step 0 writes the bitmap to a timestamped JPEG and starts the
 * history save, and step 1 resumes if that save suspended. Both paths then launch
 * SaveResultCoroutine on the main dispatcher. The label field records the step, and savedUri
 * carries the file Uri across the suspension.
 */
package jaldelix;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import suspendlambdas.SuspendLambda;
import functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Saves the translated photo as a JPEG in the app's files (named by timestampPattern) and the
 * result with its file Uri in the history, then hands the Uri to SaveResultCoroutine on the main
 * thread.
 */
public final class SelectClickListener extends SuspendLambda implements Function2 {
    public final JaldeLixActivity activity;
    private int label;
    /**
     * Kept as a field, not a local, because after a suspension invokeSuspend runs again from case
     * 1 and still needs the Uri.
     */
    private Uri savedUri;

    public SelectClickListener(JaldeLixActivity jaldeLixActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = jaldeLixActivity;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SelectClickListener(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SelectClickListener) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Formatted with Locale.US so the name does not follow the device locale; two
                // saves that format to the same text get the same file name, and the second
                // truncates and overwrites the first.
                String name = new SimpleDateFormat(activity.timestampPattern, Locale.US).format(System.currentTimeMillis());
                File file = new File(activity.getFilesDir(), name + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    throw new IllegalStateException("saving " + file + " failed", e);
                }
                savedUri = Uri.fromFile(file);
                // The result also becomes an image row of the history.
                label = 1;
                Object saved = activity.transRepository.source.saveImageResult(savedUri.toString(), activity.imagePath, this);
                if (saved == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return saved;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            // Any other label means the body was resumed without having been started.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new SaveResultCoroutine(activity, savedUri, null));
        return Unit.INSTANCE;
    }
}
