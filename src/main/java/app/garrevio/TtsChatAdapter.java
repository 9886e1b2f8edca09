/*
 * Adapts a list of chat items to RecyclerView rows and reads them aloud with the platform
 * text-to-speech engine. createViewHolder and getViewBinding switch on the same item type: types
 * 16 and 32, and any unknown type, get a PhotoItemBinding in a TextViewHolder, while type 33 gets
 * a TextRowBinding in an ImageViewHolder, so the casts in bindViewHolder hold only if
 * getItemViewType returns the same value at create and bind time. Text rows choose stop or speaker
 * icons from the shared fields playing, ttsReady and selectedPosition, and give both icons a
 * SelectClickListener. Image rows load a picture with Glide and list text pairs parsed from JSON.
 */
package app.garrevio;

import config.AppConfig;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import transform.ItemTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.binding.PhotoItemBinding;
import app.ui.binding.TextRowBinding;

import base.BaseAdapter;
import base.BaseViewHolder;
import model.ListItem;
import entity.ChatMessage;
import views.RootViewProvider;
import logging.Logger;
import binder.DataBinder;
import com.lanvirex.fy.main.R;

public final class TtsChatAdapter extends BaseAdapter {
    /**
     * Null means no row is selected; bind compares it with each row's layout position to decide
     * which row shows the stop icon.
     */
    public volatile Integer selectedPosition;   // 选中的位置
    public final TextToSpeech tts; // 系统自带的文字朗读控件
    public volatile boolean playing; // 是否正在朗读
    /**
     * Chooses which of the two icons shows stop while playing: icon when true, arrow when false.
     */
    public boolean ttsReady;
    public final Handler mainHandler = new Handler(Looper.getMainLooper()); //主线程的消息处理器

    public TtsChatAdapter(Context context) {
        Object config = AppConfig.INSTANCE;
        ttsReady = true;
        // Asks for the engine by package name; the outcome of initialisation goes to
        // TtsInitListener and is not known here.
        tts = new TextToSpeech(context, new TtsInitListener(), "com.google.android.tts");
        tts.setOnUtteranceProgressListener(new TtsProgressListener(this));
        tts.setPitch(1.0f);
        // Normal pitch and half the normal speaking rate, since 1.0 is the default for both.
        tts.setSpeechRate(0.5f);
    }

    @Override
    public final int getItemViewType(int position) {
        // The type is stored on the ListItem itself, so every entry in items must be a ListItem or
        // this cast fails.
        return ((ListItem) this.items.get(position)).type;
    }

    @Override
    public final RootViewProvider getViewBinding(int viewType, final LayoutInflater inflater, RecyclerView parent) {
        Logger.d("getViewBinding==" + viewType, "devtag");
        // Types 16, 32 and any unknown type inflate the same layout and map it to
        // PhotoItemBinding; only 33 uses the other layout with TextRowBinding. The casts rely on
        // DataBinder.mapper returning that binding class for each layout id.
        switch (viewType) {
            case 16: {
                View view = inflater.inflate(2131427357, parent, false);
                PhotoItemBinding rightHolder = (PhotoItemBinding) DataBinder.mapper.b(view, 2131427357);
                return rightHolder;
            }
            case 32: {
                View view = inflater.inflate(2131427357, parent, false);
                PhotoItemBinding itemBinding = (PhotoItemBinding) DataBinder.mapper.b(view, 2131427357);
                return itemBinding;
            }
            case 33: {
                View view = inflater.inflate(2131427456, parent, false);
                TextRowBinding imageBinding = (TextRowBinding) DataBinder.mapper.b(view, 2131427456);
                return imageBinding;
            }
            default: {
                View view = inflater.inflate(2131427357, parent, false);
                PhotoItemBinding textBinding = (PhotoItemBinding) DataBinder.mapper.b(view, 2131427357);
                return textBinding;
            }
        }

    }

    @Override
    public final void bindViewHolder(final BaseViewHolder holder, Object binding, final int position) {

        // The binding argument carries the row's ListItem, not a view binding.
        ListItem itemObj = (ListItem) binding;
        int type = getItemViewType(position); //内容类型
        Logger.d("onBindDefViewHolder==type=" + type + "==" + (itemObj.message == null ? null : itemObj.message.fromText), "devtag");
        switch (type) {
            case 32:
            case 16:
                // The cast holds because createViewHolder makes a TextViewHolder for types 16 and
                // 32.
                final TextViewHolder th = (TextViewHolder) holder;
                int type1 = itemObj.type; //类型
                final ChatMessage msg = itemObj.message;
                ((PhotoItemBinding) th.binding).title.setText(msg == null ? null : msg.fromText);
                ((PhotoItemBinding) th.binding).subtitle.setText(msg == null ? null : msg.toText);


                // Type 16 hides leftHolder and shows headerIv and rightHolder; type 32 shows
                // leftHolder and hides the other two, so the two types mirror each other in one
                // layout.
                if (type1 == 16) {
                    View leftHolder = ((PhotoItemBinding) th.binding).leftHolder;
                    leftHolder.setVisibility(View.GONE);
                    View headerIv = ((PhotoItemBinding) th.binding).headerIv;
                    headerIv.setVisibility(View.VISIBLE);
                    View rightHolder = ((PhotoItemBinding) th.binding).rightHolder;
                    rightHolder.setVisibility(View.VISIBLE);
                } else {
                    View leftHolder = ((PhotoItemBinding) th.binding).leftHolder;
                    leftHolder.setVisibility(View.VISIBLE);
                    View headerIv = ((PhotoItemBinding) th.binding).headerIv;
                    headerIv.setVisibility(View.GONE);
                    View rightHolder = ((PhotoItemBinding) th.binding).rightHolder;
                    rightHolder.setVisibility(View.GONE);
                }

                // Example: playing, ttsReady true and selectedPosition 3; the row at layout
                // position 3 shows stop on icon and speaker on arrow, and every other row shows
                // speaker on both. With ttsReady false the stop moves to arrow. When not playing,
                // all rows show speaker.
                if (th.adapter.playing) { //如果正在朗读文字
                    if (th.adapter.ttsReady) {
                        Integer temp = th.adapter.selectedPosition;
                        // The row's layout position. Only a match with selectedPosition gets the
                        // stop icon.
                        int position1 = th.getLayoutPosition(); //取当前的布局位置
                        // The null check comes first because comparing a null Integer with an int
                        // unboxes it and throws.
                        if (temp != null && temp == position1) { //点击的位置一样
                            ((PhotoItemBinding) th.binding).icon.setImageResource(R.mipmap.icon_voice_aty_stop);
                        } else {
                            ((PhotoItemBinding) th.binding).icon.setImageResource(R.mipmap.icon_voice_aty_speaker);
                        }
                        ((PhotoItemBinding) th.binding).arrow.setImageResource(R.mipmap.icon_voice_aty_speaker);
                    } else {
                        Integer temp = th.adapter.selectedPosition;
                        int position1 = th.getLayoutPosition(); //取当前的布局位置
                        if (temp != null && temp == position1) {
                            ((PhotoItemBinding) th.binding).arrow.setImageResource(R.mipmap.icon_voice_aty_stop);
                        } else {
                            ((PhotoItemBinding) th.binding).arrow.setImageResource(R.mipmap.icon_voice_aty_speaker);
                        }
                        ((PhotoItemBinding) th.binding).icon.setImageResource(R.mipmap.icon_voice_aty_speaker);
                    }
                } else {
                    ((PhotoItemBinding) th.binding).icon.setImageResource(R.mipmap.icon_voice_aty_speaker);
                    ((PhotoItemBinding) th.binding).arrow.setImageResource(R.mipmap.icon_voice_aty_speaker);
                }
                ((PhotoItemBinding) th.binding).icon.setOnClickListener(new SelectClickListener(th.adapter, th, itemObj, 0));
                ((PhotoItemBinding) th.binding).arrow.setOnClickListener(new SelectClickListener(th.adapter, th, itemObj, 1));
                break;

            case 33: { // 图片
                // The holder is an ImageViewHolder here because createViewHolder builds one for
                // type 33.
                ImageViewHolder ih = (ImageViewHolder) holder;
                TextRowBinding row = (TextRowBinding) ih.binding;
                View view = row.root;
                ChatMessage message = itemObj.message;
                String imageUrl = message.fromImg;
                ImageView imageView = row.icon;
                // 按所在的 Activity 或 Fragment 取得图片请求管理器
                // 按 ImageView 的缩放方式选择变换
                Glide.with(view).load(imageUrl).transform(new ItemTransformation()).into(imageView);

                JSONArray array = null;
                String itemsJson = message.imgResult;
                // A null or empty imgResult leaves array null, and both text views then get an
                // empty string.
                if (itemsJson != null && itemsJson.length() != 0) {
                    try {
                        array = new JSONArray(message.imgResult);
                    } catch (JSONException e) {
                        // sneakyThrow rethrows the JSONException unchanged without declaring it.
                        throw sneakyThrow(e);
                    }
                }
                StringBuffer originals = new StringBuffer();
                StringBuffer results = new StringBuffer();

                if (array != null) {
                    int i;
                    // Example: imgResult [{"orginal":"a","result":"b"}] gives title "0.a" and
                    // subtitle "0.b", each followed by a newline; numbering starts at 0.
                    for (i = 0; i < array.length(); ++i) {
                        JSONObject item = array.optJSONObject(i);
                        // Keys are read as spelled, and a missing key yields an empty string
                        // rather than an exception.
                        String original = item.optString("orginal", "");
                        String result = item.optString("result", "");
                        originals.append(i + "." + original + '\n');
                        results.append(i + "." + result + '\n');
                    }
                }

                ((TextRowBinding) ((ImageViewHolder) holder).binding).title.setText(originals.toString());
                ((TextRowBinding) ((ImageViewHolder) holder).binding).subtitle.setText(results.toString());
                break;
            }
            default:
                break;

        }
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, LayoutInflater inflater, RecyclerView parent) {
        // Each case asks getViewBinding for its binding with the same viewType, so the cast
        // matches the class that method returns; only text holders get a reference to this
        // adapter.
        switch (viewType) {
            case 16: {
                PhotoItemBinding binding = (PhotoItemBinding) this.getViewBinding(viewType, inflater, parent);
                TextViewHolder holder = new TextViewHolder(this, binding);
                return holder;
            }
            case 32: {
                PhotoItemBinding binding = (PhotoItemBinding) this.getViewBinding(viewType, inflater, parent);
                TextViewHolder holder = new TextViewHolder(this, binding);
                return holder;
            }
            case 33: {
                TextRowBinding imageBinding = (TextRowBinding) this.getViewBinding(viewType, inflater, parent);
                ImageViewHolder holder = new ImageViewHolder(imageBinding);
                return holder;
            }
            default: {
                PhotoItemBinding binding = (PhotoItemBinding) this.getViewBinding(viewType, inflater, parent);
                return  new TextViewHolder(this,binding);
            }
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception leaves unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(e), and the method never returns.
        throw (T) thrown;
    }

}
