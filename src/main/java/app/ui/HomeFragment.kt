/*
 * Hosts a translation chat screen. It wires the toolbar, language panel and list controls to
 * handler objects, sets up a speech recognizer, and loads the first page of saved conversations
 * into a bottom-anchored list. Language choices flow from the view model's LiveData into
 * LanguageUpdater observers. Picture-translation results come back through onActivityResult and go
 * into the same adapter that history and text translations fill. The recognizer is shared state:
 * initView creates it under a shared isInitialized flag on VoiceRecognizer, stopVoiceRecording
 * needs that flag still set, and onDestroyView releases it; initView must run before the lateinit
 * adapters are touched.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.speech.EventManagerFactory
import com.google.android.material.snackbar.Snackbar
import com.lanvirex.fy.main.feature.home.presentation.mvi.HomeVM
import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity
import app.ui.binding.ListScreenBinding
import app.log.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.garrevio.TtsChatAdapter
import app.garrevio.LanguageSelectAdapter
import app.voice.VoiceRecognizer
import app.voice.listener.RecognizerEventListener
import app.entity.ListItem
import app.model.ChatMessage
import app.message.MessageType
import app.common.FocusHandler
import app.widget.TextWatcherHandler
import app.shared.RefreshHandler
import com.lanvirex.fy.main.R
import ui.UiOptionState

class HomeFragment: HiltFragment<ListScreenBinding, HomeVM>() {
    var languageFlowJob: Job?=null
    /**
     * Set when toggleLanguagePanel starts an animation; while it is true, further toggles return
     * at once, and toggleLanguagePanel itself never clears it.
     */
    @JvmField var isPanelAnimating = false  // 防抖标志
    lateinit var modelTestHilt: ModelTestHilt
    override val layoutId = R.layout.home_fragment
    lateinit var historyAdapter: TtsChatAdapter
    var translateJob: Job?=null

    // 百度语音识别核心速变量
    var voiceRecognizer: VoiceRecognizer? = null
    /**
     * onActivityResult matches 100 for voice input and 102 or 103 for picture translation,
     * handling both picture codes the same way.
     */
    val REQUEST_VOICE_INPUT = 100
    val REQUEST_VOICE_PERMISSION = 101
    val REQUEST_PIC_TRANS_CAMERA = 102
    val REQUEST_PIC_TRANS_PHOTO = 103
    /**
     * stopVoiceRecording only sends a stop while this is true; nothing in this class sets it.
     */
    var isRecording = false  // 控制录音开始停止

    private lateinit var fromLangSelectAdapter: LanguageSelectAdapter
    private lateinit var toLangSelectAdapter: LanguageSelectAdapter
    var shouldAutoScroll = true
    /**
     * Page number and size for the history query in initView; the launched job copies both when it
     * starts, so later changes don't affect that load.
     */
    var pageIndex = 1
    val pageSize = 5

    fun getFromLangAdapter(): LanguageSelectAdapter {
        return fromLangSelectAdapter
    }

    fun getToLangAdapter(): LanguageSelectAdapter {
        return toLangSelectAdapter
    }

    override fun observeViewModel() {
        // Index 0 pairs with the from-language LiveData and 1 with the to-language LiveData, the
        // same split used by the LanguageSelectHandler instances in initView.
        viewModel.fromLanguage.observe(this,FunctionObserver(LanguageUpdater(this, 0)))
        viewModel.toLanguage.observe(this,FunctionObserver(LanguageUpdater(this, 1)))
        viewModel.uiOptionEvent.observe(this,FunctionObserver(UiOptionStateLogger.INSTANCE))
    }

    override fun initView(view: View) {
        binding.toolbar.imageBtn.setOnClickListener(ClickHandler(this, 10))
        binding.toolbar.voiceBtn.setOnTouchListener(VoiceTouchListener(this))
// 初始化百度语音识别器
        voiceRecognizer?.release()
        val activity = requireActivity()
        // Reached through RecognizerEventListener: a result replaces the input box text, and an
        // error is logged and shown as a short Snackbar.
        val resultListener = object : VoiceRecognizer.Companion.VoiceResultListener {
            override fun onVoiceResult(text: String) {
                // 识别结果回调，把文字填充到输入框
                binding.toolbar.inputEdt.setText(text)
            }

            override fun onVoiceError(error: String) {
                Logger.d("声音识别 = onVoiceError=${error}","devtrace")
                Snackbar.make(binding.toolbar.root, "识别失败：$error", Snackbar.LENGTH_SHORT).show()
            }
        }
        val eventListener = RecognizerEventListener()
        eventListener.resultListener = resultListener
        val recognizer = VoiceRecognizer()
        // 同一时间只允许存在一个未释放的识别器
        if (VoiceRecognizer.isInitialized) {
            Log.e("BDVoiceRecognizer", "还未调用release()，请勿新建一个新类")
            throw RuntimeException("还未调用release()，请勿新建一个新类")
        }
        // The flag is set only after the check above passes, so building a second recognizer while
        // one is still unreleased throws instead of overwriting the live one.
        VoiceRecognizer.isInitialized = true
        recognizer.eventListener = eventListener
        // The "asr" event manager is registered with the same listener, so recognition events
        // reach resultListener; stopVoiceRecording later sends through this manager.
        val eventManager = EventManagerFactory.create(activity, "asr")
        recognizer.eventManager = eventManager
        eventManager.registerListener(eventListener)
        voiceRecognizer = recognizer

        binding.appBar.panel.fromLangBtn.setOnClickListener(ClickHandler(this, 0))
        binding.appBar.panel.toLangBtn.setOnClickListener(ClickHandler(this, 1))
        binding.appBar.panel.swapBtn.setOnClickListener(ClickHandler(this, 2))
        binding.toolbar.cameraBtn.setOnClickListener(ClickHandler(this, 3))
        binding.header.panelContainer.setOnClickListener(ClickHandler(this, 4))
        binding.mask.setOnClickListener(ClickHandler(this, 5))
        binding.appBar.panel.closeBtn.setOnClickListener(ClickHandler(this, 6))

        binding.recyclerView.run {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            // stackFromEnd anchors items to the bottom, so a short history sits just above the
            // input bar, and appended items stay in view.
            linearLayoutManager.stackFromEnd = true
            layoutManager = linearLayoutManager
            historyAdapter = TtsChatAdapter(requireContext())
            adapter = historyAdapter
        }

        binding.refreshLayout.run {
            setOnRefreshListener(RefreshHandler(this@HomeFragment, 10,this))
        }

        binding.toolbar.inputEdt.setOnEditorActionListener( EditorActionHandler(this) )

        binding.toolbar.inputEdt.onFocusChangeListener = FocusHandler(2, this)
        binding.toolbar.inputEdt.addTextChangedListener( TextWatcherHandler(2,this))
        binding.toolbar.sendBtn.setOnClickListener(ClickHandler(this, 7))

        // Cancels a history load still running from an earlier initView so two loads don't both
        // deliver into the new adapter.
        translateJob?.cancel()
        translateJob = lifecycleScope.launch {
            val viewModel = viewModel
                val pageIndex = pageIndex
                val pageSize = pageSize
                Logger.log("getConversationList==${pageIndex}==${pageSize}")
                val source =viewModel.conversationRepository.source
                // The repository query runs on Dispatchers.IO through flowOn, while
                // HistoryLoadCoroutine collects in lifecycleScope's main context and can touch
                // views.
                flow {
                    emit(
                        source.getLocalConversationList(
                            pageIndex = pageIndex,
                            pageSize = pageSize
                        )
                    )
                }.flowOn(Dispatchers.IO)
                    .collect(HistoryLoadCoroutine(this@HomeFragment))
        }

        binding.appBar.rv.layoutManager = LinearLayoutManager(requireContext())
        fromLangSelectAdapter = LanguageSelectAdapter(UiOptionState.TOP_FROM_LANGUAGE_SETTING)
        toLangSelectAdapter = LanguageSelectAdapter(UiOptionState.TOP_TO_LANGUAGE_SETTING)
        getFromLangAdapter().itemClickListener = LanguageSelectHandler(0, this)
        getToLangAdapter().itemClickListener = LanguageSelectHandler(1, this)

    }

    fun closeCameraOrPhotoPanel() {
        Logger.d("closeChooseCameraOrPhotoPanel","devtrace")
        // Slides the camera panel down by its own height over 300 ms; for example, a 240 px panel
        // ends at translationY 240.
        binding.header.cameraPanel.animate()
            .translationY(binding.header.cameraPanel.height.toFloat()) // 向下滑动超出屏幕
            .setInterpolator(AccelerateDecelerateInterpolator()).setDuration(300)
            .setListener(AnimationListener(this, 0))
            .start()
    }

    fun toggleLanguagePanel(inputType: Int, willOpen: Boolean) {
        // Drops calls made while a panel animation is running, so rapid taps can't start
        // overlapping animations.
        if (isPanelAnimating) return
        isPanelAnimating = true

        Logger.log("inputType==fromLanguageBtn=$inputType=willOpen=$willOpen===${binding.appBar.rv.translationY}")

        // Opening jumps the list up by its own height, hides the toolbar, then animates back to 0;
        // closing animates from 0 to minus the height. For a 400 px list, open runs -400 to 0 and
        // close runs 0 to -400.
        binding.appBar.rv.visibility=View.VISIBLE
        // 工具栏过渡
        binding.appBar.rv.translationY =  if (willOpen) {
            binding.toolbar.root.visibility = View.GONE
            -binding.appBar.rv.height.toFloat()
        } else 0f

        // 打开/关闭语言选择列表
        val targetTranslationY = if (willOpen) 0f else -binding.appBar.rv.height.toFloat()

        // Both arrows turn to 180 degrees on opening and back to 0 on closing, finishing in 200
        // ms, before the 300 ms slide ends.
        binding.appBar.panel.fromArrow.animate().setDuration(200).rotation(if (willOpen) 180f else 0f).start()
        binding.appBar.panel.toArrow.animate().setDuration(200).rotation(if (willOpen) 180f else 0f).start()

        // 面板动画
        binding.appBar.rv.animate()
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationY(targetTranslationY)
            .setListener(AnimationStateListener(willOpen, inputType,this, 0))
            .start()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when (requestCode) {
            REQUEST_VOICE_INPUT -> {
                // A cancelled voice input brings back the voice button and hides the text box; any
                // other result code leaves the toolbar unchanged.
                if (resultCode == Activity.RESULT_CANCELED) {
                    // 用户取消了语音输入
                    binding.toolbar.voiceBtn.visibility = View.VISIBLE
                    binding.toolbar.inputEdt.visibility = View.GONE
                }
            }
            REQUEST_PIC_TRANS_CAMERA,REQUEST_PIC_TRANS_PHOTO->{
                // Needs a data Intent and RESULT_OK. The "transResult" and "transUri" extras are
                // then asserted non-null, so a result missing either one throws
                // NullPointerException.
                if( data!=null && resultCode == Activity.RESULT_OK) {
                    val currentList = JaldeLixActivity.defaultFlag
                    val translatedImage = data.getStringExtra("transResult")
                    val imageUri = data.getStringExtra("transUri")
                    Logger.d("onActivityResult==$translatedImage==$imageUri", "devtrace")
                    val resultText = translatedImage!!
                    val resultUri = imageUri!!
                    Logger.d("onJaldeLixCompleted==$resultText==$resultUri","devtrace")

                    // Image messages get fixed "zh" and "en" languages, whatever the panel
                    // selection is.
                    val message = ChatMessage().apply {
                        fromLang = "zh"
                        toLang = "en"
                        content =  resultText
                        this.imageUri = resultUri
                        type = MessageType.IMAGE
                    }
                    val msg = ListItem(
                        33,
                        message
                    )

                    // Appends at the end, notifies only that position, then scrolls to the new
                    // last index; for example, 6 items become 7 and the list scrolls to position
                    // 6.
                    historyAdapter.run { items.add(msg); notifyItemInserted(items.size-1) }
                    with(binding.recyclerView.layoutManager as LinearLayoutManager) {
                        scrollToPosition(historyAdapter.items.size-1)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference makes stopVoiceRecording do nothing for this fragment until
        // initView builds a new recognizer.
        voiceRecognizer?.release()
        voiceRecognizer=null
    }

    companion object {
        const val DEFAULT_INDEX = 0
        // Read and dropped by the Java listeners (left by the shrinker); no behaviour of its own.
        @JvmField val `$r8$clinit` = 0

        @JvmStatic
        fun stopVoiceRecording(fragment: HomeFragment) {
            // Does nothing unless isRecording is true and a recognizer exists; if one exists but
            // the isInitialized flag is cleared, it throws RuntimeException instead of sending.
            if( fragment.isRecording) {
                fragment.voiceRecognizer?.let {
                    Log.i("BDVoiceRecognizer", "停止录音")
                    if (!VoiceRecognizer.isInitialized) {
                        throw RuntimeException("release() was called")
                    }
                    // Sends the "asr.stop" event with an empty JSON parameter object and no extra
                    // data.
                    it.eventManager.send("asr.stop", "{}", null, 0, 0)
                }
            }
        }
    }
}
