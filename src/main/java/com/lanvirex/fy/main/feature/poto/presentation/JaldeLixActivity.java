/*
 * Drives a photo-translation screen. It either shows an editor with a camera preview and requests
 * the camera provider, or shows a crop view and opens the system photo picker. The user also picks
 * source and target languages from a list that slides out of the app bar. createRootView assembles
 * the view binding by hand, and initWindow styles the system bars. initFragments registers the
 * picker, chooses camera or picker from a lazily computed permission flag, and wires each
 * clickable view to a JaldeLixClickListener with its own index. It also picks a default target
 * language from the device locale and creates one adapter per language list. toggleLanguageList
 * animates that list open or shut.
 */
package com.lanvirex.fy.main.feature.poto.presentation;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.W_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.common.util.concurrent.ListenableFuture;
import com.lanvirex.fy.main.feature.poto.presentation.widget.CropImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import java.util.Iterator;
import java.util.Locale;

import app.garrevio.LanguageSelectAdapter;
import base.BaseActivity;
import common.Helpers;
import core.LazyValue;
import crop.CropMode;
import cropcallbacks.CropFactoryCallback;
import croplisteners.CropTaskListener;
import app.ui.binding.AppBarListBinding;
import databinding.PicTransBinding;
import kotlin.enums.EnumEntries;
import insets.InsetsHelper;
import kotlin.jvm.internal.Intrinsics;
import language.Language;
import lazies.LazyFactory;
import logging.Logger;
import mainexec.MainExecutors;
import partbinding.EditorToolbarBinding;
import partbinding.FooterBinding;
import jaldelix.LanguageSelectListener;
import jaldelix.JaldeLixClickListener;
import jaldelix.JaldeLixLanguages;
import repository.ConversationRepository;
import rootview.RootViewProvider;
import app.ui.AnimationStateListener;
import ui.UiOptionState;

public final class JaldeLixActivity extends BaseActivity {


    /**
     * Assigned in initFragments; launchImagePicker throws UninitializedPropertyAccessException if
     * it runs before that.
     */
    public ActivityResultLauncher pickMedia;
    public ImageCapture cropController;

    public Bitmap bitmap;

    public final String timestampPattern = "yyyy-MM-dd-HH-mm-ss-SSS";

    public static final int defaultFlag = 0;
    // Read by ClickHandler before it starts this screen.
    public static int $r8$clinit;
    public String imagePath;

    /**
     * The source starts at automatic detection. The target starts as English and is replaced in
     * initFragments by a locale match, staying English when nothing matches.
     */
    public Language fromLanguage = Language.Auto;
    public Language toLanguage = Language.English;


    public LanguageSelectAdapter fromLangSelectAdapter;
    public LanguageSelectAdapter toLangSelectAdapter;
    /**
     * toggleLanguageList sets this flag and ignores every call while it is true, so it has to be
     * reset once an animation ends or the list can never be toggled again.
     */
    public boolean isLanguageListAnimating = false;

    /**
     * Evaluated lazily through LazyFactory; its first read is the camera-or-picker decision in
     * initFragments.
     */
    public final LazyValue permissionGranted = LazyFactory.create(new W_2(6, this));

    /**
     * Must be assigned before initFragments reaches its end, where a null value throws
     * UninitializedPropertyAccessException.
     */
    public ConversationRepository transRepository;

    public JaldeLixActivity() {
        super(1);
    }

    @Override
    public final RootViewProvider createRootView() {
        View view = getLayoutInflater().inflate(2131427445, null, false);
        // 记录当前查找的视图 id，缺失时用于报错
        int missingId = 2131230782;
        ShapeLinearLayout actionLayout = ViewBindings.findChildViewById(view, 2131230782);
        // The labels rootCheck and footerCheck let a failed lookup deep in the nest jump to the
        // right throw. Missing top-level views end at the last throw, missing children of the
        // editor at the editorView throw, and missing children of the footer at the footerView
        // throw.
        rootCheck: {
            if (actionLayout != null) {
                missingId = 2131230833;
                View editorView = ViewBindings.findChildViewById(view, 2131230833);
                if (editorView != null) {
                    // Children of the included editor view have their own id tracker, because a
                    // failure there is reported through editorView's resources rather than the
                    // root's.
                    int editorMissingId = 2131230832;
                    ShapeFrameLayout editorFrame = ViewBindings.findChildViewById(editorView, 2131230832);
                    if (editorFrame != null) {
                        editorMissingId = 2131230901;
                        ShapeTextView pickBtn = ViewBindings.findChildViewById(editorView, 2131230901);
                        if (pickBtn != null) {
                            editorMissingId = 2131231140;
                            PreviewView previewView = ViewBindings.findChildViewById(editorView, 2131231140);
                            if (previewView != null) {
                                // The included editor layout's root must be a RelativeLayout; its
                                // frame, pick button and preview view form EditorToolbarBinding.
                                EditorToolbarBinding editorToolbar = new EditorToolbarBinding((RelativeLayout) editorView,
                                        editorFrame, pickBtn, previewView);
                                missingId = 2131230874;
                                CropImageView cropImageView = ViewBindings.findChildViewById(view, 2131230874);
                                footerCheck: {
                                    if (cropImageView != null) {
                                        missingId = 2131231013;
                                        View appBarView = ViewBindings.findChildViewById(view, 2131231013);
                                        if (appBarView != null) {
                                            // The app bar include is bound through its own bind
                                            // method instead of field by field here.
                                            AppBarListBinding appBar = AppBarListBinding.bind(appBarView);
                                            missingId = 2131231132;
                                            ShapeTextView cancelButton = ViewBindings.findChildViewById(view,
                                                    2131231132);
                                            if (cancelButton != null) {
                                                missingId = 2131231156;
                                                View footerView = ViewBindings.findChildViewById(view, 2131231156);
                                                if (footerView != null) {
                                                    // missingId is not advanced before the icon lookup;
                                                    // only the else branch below records the icon's id
                                                    // when it is absent.
                                                    ImageView icon = ViewBindings.findChildViewById(footerView,
                                                            2131230857);
                                                    if (icon != null) {
                                                        // footerContent is looked up under the same id as
                                                        // the footer view, and missingId still holds that
                                                        // id, so its absence is reported under the footer's
                                                        // name.
                                                        LinearLayout footerContent = ViewBindings.findChildViewById(footerView,
                                                                2131231156);
                                                        if (footerContent != null) {
                                                            missingId = 2131231158;
                                                            TextView title = ViewBindings.findChildViewById(footerView,
                                                                    2131231158);
                                                            if (title != null) {
                                                                missingId = 2131231170;
                                                                ShapeTextView subtitle = ViewBindings.findChildViewById(footerView,
                                                                        2131231170);
                                                                if (subtitle != null) {
                                                                    // The footer's root must be a ShapeConstraintLayout.
                                                                    FooterBinding footer = new FooterBinding((ShapeConstraintLayout) footerView,
                                                                            icon, footerContent, title, subtitle);
                                                                    missingId = 2131231255;
                                                                    ShapeTextView confirmButton = ViewBindings.findChildViewById(view,
                                                                            2131231255);
                                                                    if (confirmButton != null) {
                                                                        missingId = 2131231299;
                                                                        ShapeTextView rotateButton = ViewBindings.findChildViewById(view,
                                                                                2131231299);
                                                                        if (rotateButton != null) {
                                                                            return new PicTransBinding((RelativeLayout) view, actionLayout,
                                                                                    editorToolbar, cropImageView, appBar, cancelButton,
                                                                                    footer, confirmButton, rotateButton);
                                                                        }
                                                                    }
                                                                    // A missing confirm or rotate button breaks out
                                                                    // here, skipping the footer throw, and reaches the
                                                                    // final throw with that button's id in missingId.
                                                                    break footerCheck;
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        missingId = 2131230857;
                                                    }
                                                    // Reached for a missing footer child, with missingId
                                                    // naming it; for example, a missing title reports
                                                    // the title's id.
                                                    String resourceName = footerView.getResources().getResourceName(missingId);
                                                    throw new NullPointerException("Missing required view with ID: "
                                                            .concat(resourceName));
                                                }
                                            }
                                        }
                                    }
                                }
                                // Any top-level view found missing after the editor was bound,
                                // including the footer view itself, leaves through here to the
                                // final throw.
                                break rootCheck;
                            }
                        }
                    }
                    // Reached when a child of the editor view is missing. For example, a null pick
                    // button reports the pick button's id from editorMissingId.
                    String resourceName = editorView.getResources().getResourceName(editorMissingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // missingId names the first absent top-level view; if actionLayout itself is null, it
        // still holds the first id set above.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initWindow() {
        // Same bar styling as the main screen, except that the navigation bar here gets the status
        // bar's colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController inputCtrl = getWindow().getInsetsController();
            if (inputCtrl != null) {
                InsetsHelper.configure(inputCtrl);
            }
            getWindow().setStatusBarColor(getColor(2131034641));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getColor(2131034641));
        }
        // 设置导航栏颜色
        getWindow().setNavigationBarColor(getColor(2131034641));
    }

    @Override
    public final void initFragments() {
        // 注册图片选择器
        ActivityResultLauncher launcher = registerForActivityResult(
                new PickVisualMedia(),
                new CropFactoryCallback(16, this)
        );
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        // Stored before the permission check because the picker branch calls launchImagePicker,
        // which needs pickMedia set. That check is the first read of the lazy flag: true leads to
        // the camera editor, false to the crop view with the picker opened at once.
        pickMedia = launcher;

        // 检查权限状态
        if ((Boolean) permissionGranted.getValue()) {
            // 有权限
            loadInitialImage();
        } else {
            // 没有权限，启动图片选择器
            launchImagePicker();
        }
        //1.设置默认的Crop模式
        ((PicTransBinding) getBinding()).cropImageView.setCropMode(CropMode.FREE);
        ((PicTransBinding) getBinding()).appBar.appBar.userIv.setImageResource(2131165322);
        View userIv = ((PicTransBinding) getBinding()).appBar.appBar.userIv;
        Intrinsics.checkNotNullExpressionValue(userIv, "userIv");
        // Converts 4 dp to pixels for the current display, for example 4 px at density 1.0 and 11
        // px at 2.75 after the int cast truncates.
        int paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                4,
                getResources().getDisplayMetrics());
        userIv.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        ((PicTransBinding) getBinding()).appBar.appBar.userIv.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        ((PicTransBinding) getBinding()).appBar.appBar.userIv.setOnClickListener(
                new JaldeLixClickListener(this, 0)
        );
        // INVISIBLE rather than GONE keeps the settings icon's space in the app bar layout, so the
        // other app bar views do not shift.
        View settingsIv = ((PicTransBinding) getBinding()).appBar.appBar.settingsIv;
        Intrinsics.checkNotNullExpressionValue(settingsIv, "settingsIv");
        settingsIv.setVisibility(View.INVISIBLE);
        ((PicTransBinding) getBinding()).editorToolbar.pickBtn.setOnClickListener(
                new JaldeLixClickListener(this, 1));
        ((PicTransBinding) getBinding()).cancelButton.setOnClickListener(
                new JaldeLixClickListener(this, 2));
        ((PicTransBinding) getBinding()).confirmButton.setOnClickListener(
                new JaldeLixClickListener(this, 3));

        ((PicTransBinding) getBinding()).rotateButton.setOnClickListener(
                new JaldeLixClickListener(this, 4));
        // The click listeners above and below all use one class with this activity and an index;
        // the shown code passes 0 through 8, one index per clickable view.
        View footerRoot = ((PicTransBinding) getBinding()).footer.root;
        Intrinsics.checkNotNullExpressionValue(footerRoot, "getRoot(...)");
        // The footer starts hidden; its icon and subtitle listeners are still attached for when
        // something shows it.
        footerRoot.setVisibility(View.GONE);
        ((PicTransBinding) getBinding()).footer.icon.setOnClickListener(
                new JaldeLixClickListener(this, 5));
        ((PicTransBinding) getBinding()).footer.subtitle.setOnClickListener(
                new JaldeLixClickListener(this, 6));
        EnumEntries languages = JaldeLixLanguages.languages;
        Iterator iterator = languages.iterator();
        // 按系统语言选取目标语言，找不到时用英语
        Language matchedLanguage = null;
        while (iterator.hasNext()) {
            Language language = (Language) iterator.next();
            // For a Chinese locale ("zh"), only the entry whose code is "zh-CHS" matches. For
            // other locales the entry code must equal the locale's language code exactly; a locale
            // language "de" matches only an entry coded "de". The first match in enum order wins.
            String defaultLanguageCode = Locale.getDefault().getLanguage();
            boolean isMatch;
            if (Intrinsics.areEqual(defaultLanguageCode, "zh")) {
                isMatch = Intrinsics.areEqual(language.code, "zh-CHS");
            } else {
                Logger.d("it.code==" + language.code + "===" + defaultLanguageCode, "apptrace");
                isMatch = Intrinsics.areEqual(language.code, defaultLanguageCode);
            }
            if (isMatch) {
                matchedLanguage = language;
                break;
            }
        }

        // When no entry matches, or the language list is empty, matchedLanguage stays null and the
        // English default is kept.
        toLanguage = matchedLanguage == null ? Language.English : matchedLanguage;

        ((PicTransBinding) getBinding()).appBar.appBar.fromText.setText(fromLanguage.displayName);
        ((PicTransBinding) getBinding()).appBar.appBar.toText.setText(toLanguage.displayName);

        ((PicTransBinding) getBinding()).appBar.appBar.fromContainer.setOnClickListener(
                new JaldeLixClickListener(this, 7));

        ((PicTransBinding) getBinding()).appBar.appBar.toContainer.setOnClickListener(
                new JaldeLixClickListener(this, 8));
        ((PicTransBinding) getBinding()).appBar.rv.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter is tagged with the UI option state of the list it serves, source or target.
        fromLangSelectAdapter = new LanguageSelectAdapter(
                UiOptionState.TOP_FROM_LANGUAGE_SETTING
        );
        toLangSelectAdapter = new LanguageSelectAdapter(
                UiOptionState.TOP_TO_LANGUAGE_SETTING
        );
        // The getters throw if either adapter is unset. The source list's listener gets index 0
        // and the target list's index 1, matching the order of the adapters above.
        getFromLangAdapter().selectListener = new LanguageSelectListener(this, 0);
        getToLangAdapter().selectListener = new LanguageSelectListener(this, 1);
        // The repository is only logged here, but the null check still fails initFragments when
        // transRepository was never assigned.
        ConversationRepository repository = transRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transRepository");
            throw null;
        }
        Logger.d("initView==transRepository=" + repository, "apptrace");
    }

    /**
     * Switches to the camera layout: the crop view and action row are hidden and the editor
     * toolbar with its preview is shown. The camera provider is then requested asynchronously, and
     * CropTaskListener is attached to run on the executor from MainExecutors once the future
     * completes.
     */
    public final void loadInitialImage() {
        CropImageView cropImageView = ((PicTransBinding) getBinding()).cropImageView;
        Intrinsics.checkNotNullExpressionValue(cropImageView, "cropImageView");
        cropImageView.setVisibility(View.GONE);
        LinearLayout linearLayout = ((PicTransBinding) getBinding()).actionLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "actionLayout");
        linearLayout.setVisibility(View.GONE);
        RelativeLayout relativeLayout = ((PicTransBinding) getBinding()).editorToolbar.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
        relativeLayout.setVisibility(View.VISIBLE);
        ListenableFuture<ProcessCameraProvider> task = ProcessCameraProvider.getInstance(this);

        task.addListener(
                new CropTaskListener(task, 9, this),
                MainExecutors.of(this)
        );
    }


    /**
     * The reverse of loadInitialImage's layout: the crop view and action row are shown and the
     * editor is hidden. The picker is then opened for images only. It depends on pickMedia, so it
     * may only run after the registration in initFragments.
     */
    public final void launchImagePicker() {
        CropImageView cropImageView = ((PicTransBinding) getBinding()).cropImageView;
        Intrinsics.checkNotNullExpressionValue(cropImageView, "cropImageView");
        Helpers.show(cropImageView);
        RelativeLayout relativeLayout = ((PicTransBinding) getBinding()).editorToolbar.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
        Helpers.hide(relativeLayout);
        ShapeLinearLayout linearLayout = ((PicTransBinding) getBinding()).actionLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "actionLayout");
        Helpers.show(linearLayout);
        ActivityResultLauncher launcher = pickMedia;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pickMedia");
            throw null;
        }
        ImageOnly imageOnly = ImageOnly.INSTANCE;
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(imageOnly).build();
        launcher.launch(request);
    }

    /**
     * Before initFragments creates the adapter, the Kotlin helper throws
     * UninitializedPropertyAccessException, so null is never actually returned; the same holds for
     * getToLangAdapter.
     */
    public final LanguageSelectAdapter getFromLangAdapter() {
        LanguageSelectAdapter langSelectAdapter = fromLangSelectAdapter;
        if (langSelectAdapter != null) {
            return langSelectAdapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fromLangSelectAdapter");
            return null;
        }
    }


    public final LanguageSelectAdapter getToLangAdapter() {
        LanguageSelectAdapter langSelectAdapter = toLangSelectAdapter;
        if (langSelectAdapter != null) {
            return langSelectAdapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toLangSelectAdapter");
            return null;
        }
    }

    /**
     * Slides the one language list shared by both language buttons, using translationY. Opening
     * starts one list height above its place and animates to 0; closing animates from 0 back up to
     * minus the height. For a 600 px list, opening runs from -600 to 0 and closing from 0 to -600.
     * Both arrows rotate to 180 degrees on opening and back to 0 on closing. inputType only
     * travels into the log and the end-of-animation listener.
     */
    public final void toggleLanguageList(int inputType, boolean willOpen) {
        if (isLanguageListAnimating) return;

        // Set before any animation starts so repeated taps cannot start a second one;
        // AnimationStateListener receives willOpen, inputType and this activity for the end of the
        // slide.
        isLanguageListAnimating = true;
        Logger.info("inputType==fromLanguageBtn=" + inputType + "=willOpen=" + willOpen + "===" + ((PicTransBinding) getBinding()).appBar.rv.getTranslationY());
        RecyclerView recyclerView = ((PicTransBinding) getBinding()).appBar.rv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
        // Made visible in both directions, so the list can be seen during either animation.
        recyclerView.setVisibility(View.VISIBLE);

        RecyclerView list = ((PicTransBinding) getBinding()).appBar.rv;
        float targetY;
        if (willOpen) {
            // Opening hides the action row; nothing in this method shows it again on closing.
            LinearLayout linearLayout = ((PicTransBinding) getBinding()).actionLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "actionLayout");
            linearLayout.setVisibility(View.GONE);
            // getHeight is 0 before the list has been laid out, in which case both opening and
            // closing move over zero distance.
            targetY = -(float) ((PicTransBinding) getBinding()).appBar.rv.getHeight();
        } else {
            targetY = 0f;
        }
        // Jumps to the start offset first, so each slide runs the full distance even if an earlier
        // one stopped partway.
        list.setTranslationY(targetY);

        // targetY is reused as the end position, the mirror of the start offset chosen above.
        targetY = willOpen ? 0f : -(float) ((PicTransBinding) getBinding()).appBar.rv.getHeight();
        ((PicTransBinding) getBinding()).appBar.appBar.fromArrow
                .animate()
                .setDuration(200)
                .rotation(willOpen ? 180f : 0f)
                .start();
        ((PicTransBinding) getBinding()).appBar.appBar.toArrow
                .animate()
                .setDuration(200)
                .rotation(willOpen ? 180f : 0f)
                .start();
        ((PicTransBinding) getBinding()).appBar.rv
                .animate()
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .translationY(targetY)
                .setListener(new AnimationStateListener(willOpen, inputType, this, 1))
                .start();
    }


}
