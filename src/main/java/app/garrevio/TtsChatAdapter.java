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
import androidx.fragment.app.N_2;
import androidx.lifecycle.x_2;
import androidx.recyclerview.widget.RecyclerView;

import transform.CenterCropTransform;
import transform.CenterInsideTransform;
import transform.FitCenterTransform;
import transform.ItemTransformation;
import transform.ScaleStrategy;

import collection.SmallArrayMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import manager.ManagerRetriever;

import imageutil.ThreadUtil;

import options.RequestOptionsBase;

import target.ImageTarget;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import checks.NullChecks;

import app.ui.binding.PhotoItemBinding;
import app.ui.binding.TextRowBinding;

import base.BaseAdapter;
import base.BaseViewHolder;
import model.ListItem;
import entity.ChatMessage;
import views.RootViewProvider;
import logging.Logger;
import binder.DataBinder;

/**
 * Adapter for a chat list. Types 16 and 32 are text rows with two speaker buttons, and 33 is an
 * image row with numbered text columns. Any other type gets the text-row layout, but
 * bindViewHolder leaves it unbound.
 */
public final class TtsChatAdapter extends BaseAdapter {
    /**
     * Compared with each text row's position while binding; null matches no row, so every button
     * shows the speaker icon.
     */
    public volatile Integer selectedPosition;   // 选中的位置
    public final TextToSpeech tts; // 系统自带的文字朗读控件
    /**
     * When false, both buttons on every text row show the speaker icon, whatever selectedPosition
     * holds.
     */
    public volatile boolean playing; // 是否正在朗读
    /**
     * Chooses which button of the selected row gets the stop icon: icon when true, arrow when
     * false.
     */
    public boolean ttsReady;
    public final Handler mainHandler = new Handler(Looper.getMainLooper()); //主线程的消息处理器

    public TtsChatAdapter(Context context) {
        Object config = AppConfig.INSTANCE;
        ttsReady = true;
        // The engine package is named explicitly. The init result arrives later through
        // TtsInitListener, but ttsReady is already true before then.
        tts = new TextToSpeech(context, new TtsInitListener(), "com.google.android.tts");
        tts.setOnUtteranceProgressListener(new TtsProgressListener(this));
        tts.setPitch(1.0f);
        // 0.5 is half the normal speaking rate; pitch 1.0 is the normal pitch.
        tts.setSpeechRate(0.5f);
    }

    @Override
    public final int getItemViewType(int position) {
        // The item's own type field is the view type, so the same 16/32/33 values drive the
        // layout, the holder class and the binding branch.
        return ((ListItem) this.items.get(position)).type;
    }

    @Override
    public final RootViewProvider getViewBinding(int viewType, final LayoutInflater inflater, RecyclerView parent) {
        Logger.d("getViewBinding==" + viewType, "devtag");
        // Types 16, 32 and unknown types share one layout and binding class. createViewHolder
        // casts to the same class per type, so the two switches must stay in step.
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

        ListItem itemObj = (ListItem) binding;
        int type = getItemViewType(position); //内容类型
        // For text rows the message may be null; title and subtitle are then set to null.
        Logger.d("onBindDefViewHolder==type=" + type + "==" + (itemObj.message == null ? null : itemObj.message.text), "devtag");
        switch (type) {
            case 32:
            case 16:
                final TextViewHolder th = (TextViewHolder) holder;
                int type1 = itemObj.type; //类型
                final ChatMessage msg = itemObj.message;
                ((PhotoItemBinding) th.binding).title.setText(msg == null ? null : msg.text);
                ((PhotoItemBinding) th.binding).subtitle.setText(msg == null ? null : msg.subText);


                // Type 16 shows headerIv and rightHolder and hides leftHolder; type 32 does the
                // reverse. Both branches set all three views because holders are recycled.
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

                // Every branch sets both icons. A recycled holder would otherwise keep the stop
                // icon from the row it showed before.
                if (th.adapter.playing) { //如果正在朗读文字
                    if (th.adapter.ttsReady) {
                        Integer temp = th.adapter.selectedPosition;
                        // Uses c when g is -1, otherwise g. Only a match with selectedPosition
                        // gets the stop icon.
                        int position1 = th.g == -1 ? th.c : th.g; //取当前的布局位置
                        if (temp != null && temp == position1) { //点击的位置一样
                            ((PhotoItemBinding) th.binding).icon.setImageResource(R.mipmap.icon_voice_aty_stop);
                        } else {
                            ((PhotoItemBinding) th.binding).icon.setImageResource(R.mipmap.icon_voice_aty_speaker);
                        }
                        ((PhotoItemBinding) th.binding).arrow.setImageResource(R.mipmap.icon_voice_aty_speaker);
                    } else {
                        Integer temp = th.adapter.selectedPosition;
                        int position1 = th.g == -1 ? th.c : th.g; //取当前的布局位置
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
                ImageViewHolder ih = (ImageViewHolder) holder;
                TextRowBinding row = (TextRowBinding) ih.binding;
                View view = row.root;
                Context context = view.getContext();
                // 按所在的 Activity 或 Fragment 取得图片请求管理器
                NullChecks.checkNotNull(context,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                ManagerRetriever retriever = Glide.a(context).e;
                RequestManager manager;
                // Off the main thread, the lifecycle lookup is skipped and the application-context
                // manager is used, so the load is not tied to any screen.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    manager = retriever.get(view.getContext().getApplicationContext());
                } else {
                    NullChecks.checkNotNull(view.getContext(), "Unable to obtain a request manager for a view without a Context");
                    Activity activity = ManagerRetriever.findActivity(view.getContext());
                    if (activity == null) {
                        manager = retriever.get(view.getContext().getApplicationContext());
                    } else if (activity instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        SmallArrayMap viewFragments = retriever.viewFragments;
                        // viewFragments is a scratch map shared on the retriever. It is cleared
                        // before filling and after the walk, so it holds no views or fragments
                        // from another lookup.
                        viewFragments.clear();
                        ManagerRetriever.collectFragmentViews(fragmentActivity.getSupportFragmentManager().c.t(), viewFragments);
                        View content = fragmentActivity.findViewById(android.R.id.content);
                        Fragment fragment = null;
                        // 从当前 View 向上查找所属的 Fragment
                        for (; !view.equals(content); view = (View) view.getParent()) {
                            fragment = (Fragment) viewFragments.getOrDefault(view, null);
                            if (fragment != null || !(view.getParent() instanceof View)) {
                                break;
                            }
                        }
                        viewFragments.clear();
                        if (fragment != null) {
                            NullChecks.checkNotNull(fragment.g(),
                                    "You cannot start a load on a fragment before it is attached or after it is destroyed");
                            if (Looper.myLooper() != Looper.getMainLooper()) {
                                manager = retriever.get(fragment.g().getApplicationContext());
                            } else {
                                if (fragment.e() != null) {
                                    retriever.frameWaiter.register(fragment.e());
                                }
                                N_2 childManager = fragment.f();
                                Context fragmentContext = fragment.g();
                                Glide glide = Glide.a(fragmentContext.getApplicationContext());
                                x_2 lifecycle = fragment.M;
                                View fragmentView;
                                boolean visible;
                                // The visible flag needs both checks on the fragment to pass, plus
                                // its view attached to a window with VISIBLE set.
                                if (fragment.l() && !fragment.m() && (fragmentView = fragment.E) != null
                                        && fragmentView.getWindowToken() != null
                                        && fragment.E.getVisibility() == View.VISIBLE) {
                                    visible = true;
                                } else {
                                    visible = false;
                                }
                                manager = retriever.lifecycleRetriever.getOrCreate(fragmentContext, glide, lifecycle,
                                        childManager, visible);
                            }
                        } else {
                            // No enclosing fragment was found, so the load follows the activity's
                            // lifecycle.
                            manager = retriever.getForActivity(fragmentActivity);
                        }
                    } else {
                        manager = retriever.get(view.getContext().getApplicationContext());
                    }
                }
                ChatMessage message = itemObj.message;
                // Image rows need a non-null message; there is no null check here.
                String imageUrl = message.imageUrl;
                RequestBuilder builder = (RequestBuilder) new RequestBuilder(manager.a, manager, Drawable.class, manager.b)
                        .v(imageUrl).transform(new ItemTransformation(), true);
                ImageView imageView = row.imageView;
                ThreadUtil.assertMainThread();
                NullChecks.checkNotNull(imageView);
                // 按 ImageView 的缩放方式选择变换
                RequestOptionsBase options;
                // A scale transform is added only when bit 2048 is unset in the builder's fields
                // and transformation is allowed. It goes on a clone, so the builder's own options
                // stay unchanged.
                if (!RequestOptionsBase.isSet(builder.fields, 2048) && builder.transformationAllowed
                        && imageView.getScaleType() != null) {
                    switch (imageView.getScaleType()) {
                        case CENTER_CROP:
                            options = builder.clone().withScaleTransform(ScaleStrategy.CENTER_CROP, new CenterCropTransform());
                            break;
                        case CENTER_INSIDE:
                            options = builder.clone().withScaleTransform(ScaleStrategy.CENTER_INSIDE, new CenterInsideTransform());
                            options.scaleOnly = true;
                            break;
                        case FIT_CENTER:
                        case FIT_START:
                        case FIT_END:
                            options = builder.clone().withScaleTransform(ScaleStrategy.FIT_CENTER, new FitCenterTransform());
                            options.scaleOnly = true;
                            break;
                        // FIT_XY gets the same CENTER_INSIDE transform as CENTER_INSIDE.
                        case FIT_XY:
                            options = builder.clone().withScaleTransform(ScaleStrategy.CENTER_INSIDE, new CenterInsideTransform());
                            options.scaleOnly = true;
                            break;
                        // CENTER and MATRIX get no scale transform.
                        default:
                            options = builder;
                            break;
                    }
                } else {
                    options = builder;
                }
                Class transcodeClass = builder.C;
                ImageTarget target;
                // Bitmap output uses target mode 0; any Drawable subtype uses mode 1; any other
                // class is rejected.
                if (Bitmap.class.equals(transcodeClass)) {
                    target = new ImageTarget(imageView, 0);
                } else {
                    if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                        throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                                + ", try .as*(Class).transcode(ResourceTranscoder)");
                    }
                    target = new ImageTarget(imageView, 1);
                }
                builder.u(target, options);

                JSONArray array = null;
                String itemsJson = message.itemsJson;
                // Null or empty JSON leaves both columns as empty strings.
                if (itemsJson != null && itemsJson.length() != 0) {
                    try {
                        array = new JSONArray(message.itemsJson);
                    } catch (JSONException e) {
                        // A parse failure is rethrown unchecked, so this bind fails instead of
                        // showing a partial row.
                        throw sneakyThrow(e);
                    }
                }
                StringBuffer originals = new StringBuffer();
                StringBuffer results = new StringBuffer();

                if (array != null) {
                    int i;
                    // Numbering starts at 0. For example, [{"orginal":"a","result":"b"}] gives
                    // "0.a\n" and "0.b\n"; a missing key gives "0.\n".
                    for (i = 0; i < array.length(); ++i) {
                        JSONObject item = array.optJSONObject(i);
                        String original = item.optString("orginal", "");
                        String result = item.optString("result", "");
                        originals.append(i + "." + original + '\n');
                        results.append(i + "." + result + '\n');
                    }
                }

                ((TextRowBinding) ((ImageViewHolder) holder).binding).tvLeft.setText(originals.toString());
                ((TextRowBinding) ((ImageViewHolder) holder).binding).tvRight.setText(results.toString());
                break;
            }
            default:
                break;

        }
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, LayoutInflater inflater, RecyclerView parent) {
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
        // T is inferred as an unchecked type at the call site, so a checked exception passes
        // without a throws clause. The RuntimeException return type lets callers write "throw".
        throw (T) thrown;
    }

}
