/*
 * Receives the OCR translation result for a bitmap and turns it into the activity's result state.
 * On success it shows the footer and fills it with one row per recognised region. It also stores
 * the regions as a JSON array in imagePath and the source bitmap on the activity, where the save
 * button and SaveResultCoroutine read imagePath. An error or a null result ends in a toast. Every
 * path that does not throw hides the loading indicator.
 */
package jaldelix;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult;
import com.youdao.sdk.ydonlinetranslate.OcrTranslateListener;
import com.youdao.sdk.ydonlinetranslate.Region;
import com.youdao.sdk.ydonlinetranslate.SpeechTranslateHelper;

import databinding.PicTransBinding;

import logging.Logger;

import toast.ShimmerHost;

import strings.StringUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OcrResultListener implements OcrTranslateListener {
    public final JaldeLixActivity activity;
    /**
     * This is the bitmap that was sent for translation. It is copied to the activity only when a
     * non-null result arrives.
     */
    public final Bitmap sourceBitmap;

    public OcrResultListener(JaldeLixActivity jaldeLixActivity, Bitmap bitmap) {
        this.activity = jaldeLixActivity;
        this.sourceBitmap = bitmap;
    }

    @Override
    public final void onError(SpeechTranslateHelper.TranslateErrorCode errorCode, String requestId) {
        Logger.debug(StringUtils.concat("startTrans=thread=onError=", Thread.currentThread().getName()), "jdoe");
        JaldeLixActivity jaldeLixActivity = this.activity;
        ShimmerHost.showToast(jaldeLixActivity, "翻译失败");
        // Hiding here too means the indicator shown before translation does not stay up after an
        // error.
        jaldeLixActivity.hideLoading();
    }

    @Override
    public final void onResult(OCRTranslateResult result, String input, String requestId) {
        try {
            Logger.debug(StringUtils.concatAll("startTrans=thread=onResult=", Thread.currentThread().getName(), "=="), "jdoe");
            JaldeLixActivity jaldeLixActivity = this.activity;
            if (result == null) {
                ShimmerHost.showToast(jaldeLixActivity, "翻译失败");
            } else {
                ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) ((PicTransBinding) jaldeLixActivity.getBinding()).footer.root;
                // 0 is View.VISIBLE, which undoes the GONE set by the footer's close action.
                shapeConstraintLayout.setVisibility(0);
                StringBuilder builder = new StringBuilder();
                List<Region> regions = result.getRegions();
                Log.i("jdoe", "regions size:" + regions.size());
                // Paragraph numbers start at 1. With two regions, the summary holds a block for
                // paragraph 1 with its source text and translation, then one for paragraph 2, each
                // followed by a blank line. The summary is only logged.
                int paragraph = 1;
                for (Region region : regions) {
                    int next = paragraph + 1;
                    builder.append("段落" + paragraph + "：\n");
                    builder.append(region.getContext());
                    builder.append("\n翻译：");
                    builder.append(region.getTranContent());
                    builder.append("\n\n");
                    Log.d("jdoe", "段落:" + next + "==============================");
                    StringBuilder boxText = new StringBuilder("BoundingBox=");
                    boxText.append(region.getBoundingBox().a);
                    boxText.append(" ");
                    boxText.append(region.getBoundingBox().b);
                    boxText.append(" ");
                    boxText.append(region.getBoundingBox().c);
                    boxText.append(" ");
                    boxText.append(region.getBoundingBox().d);
                    Log.i("jdoe", boxText.toString());
                    Log.i("jdoe", "linesCount=" + region.getLinesCount() + " linHeight=" + region.getLineheight());
                    Log.i("jdoe", "原文:" + region.getContext() + "\n译文" + region.getTranContent());
                    paragraph = next;
                }
                String summary = builder.toString();
                Logger.debug("startTrans=thread=onResult=" + summary, "jdoe");
                List<Region> resultRegions = result.getRegions();
                Log.i("jdoe", "regions size:" + resultRegions.size());
                // The footer shows only this result's rows, the regions whose JSON is stored below.
                ((LinearLayout) ((PicTransBinding) jaldeLixActivity.getBinding()).footer.resultContainer).removeAllViews();
                JSONArray resultArray = new JSONArray();
                for (Region region : resultRegions) {
                    // The footer root is passed only for layout parameters. attachToRoot is false
                    // because the row is added to the result container just below.
                    View itemView = jaldeLixActivity.getLayoutInflater().inflate(2131427447, (ShapeConstraintLayout) ((PicTransBinding) jaldeLixActivity.getBinding()).footer.root, false);
                    View originalView = itemView.findViewById(2131231114);
                    ((TextView) originalView).setText(region.getContext() + ":");
                    View translationView = itemView.findViewById(2131231157);
                    ((TextView) translationView).setText(String.valueOf(region.getTranContent()));
                    ((LinearLayout) ((PicTransBinding) jaldeLixActivity.getBinding()).footer.resultContainer).addView(itemView);
                    // Each object has the keys orginal and result, which is the same shape
                    // returned later as transResult, e.g. [{"orginal":"你好","result":"Hello"}].
                    JSONObject item = new JSONObject();
                    item.put("orginal", region.getContext());
                    item.put("result", region.getTranContent());
                    resultArray.put(item);
                }
                // These fields are written only after every row is built. A failure partway leaves
                // the previous imagePath in place, even though the footer rows are already
                // cleared.
                jaldeLixActivity.imagePath = resultArray.toString();
                jaldeLixActivity.bitmap = this.sourceBitmap;
            }
            // This runs for both the null and the filled result, but is skipped when an exception
            // leaves the block.
            jaldeLixActivity.hideLoading();
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException, which this listener method cannot
            // declare, so every throwable is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
