/*
 * Runs this teacher's chat screen. It renders the view model's chat state in a RecyclerView. Typed
 * text, voice-recognized text and tapped recommended replies all go to the view model, and
 * pull-to-refresh loads older history. initView wires the views and starts observing uiState, then
 * initData starts the chat with the routed lessonId and entry source. Each state is compared with
 * the previous one, held in lastMessageCount and lastLatestItem, to decide whether to scroll. The
 * keyboard button opens the text input panel, and sending, scrolling the list or tapping outside
 * it closes the panel.
 */
package com.cyvonex.aistudy.gongteacher.presentation.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.NormalTtsHelper
import app.nav.RouterFacade
import app.ui.ToastUtils
import app.ui.ImageLoader
import app.util2.KeyboardUtil
import app.util2.Logger
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.business.record.RecordAsrListener
import com.melderio.cyvonex.engine.business.record.bean.ASRResult
import com.melderio.cyvonex.engine.business.record.bean.AiChatRecordBean
import com.melderio.cyvonex.engine.business.utils.DinoUtils
import com.melderio.cyvonex.engine.commonui.R
import com.cyvonex.aistudy.gongteacher.data.bean.RecommendRelyItem
import com.cyvonex.aistudy.gongteacher.databinding.ActivityGongTeacherBinding
import com.cyvonex.aistudy.gongteacher.presentation.adapter.ChatAdapter
import com.cyvonex.aistudy.gongteacher.presentation.viewmodel.GongTeacherViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/expert/chat")
class GongTeacherActivity : Hilt_GongTeacherActivity() {
    private val viewModel: GongTeacherViewModel by viewModels()

    lateinit var binding: ActivityGongTeacherBinding
    /**
     * Only the first suggestion of a tapped RecommendRelyItem is sent. An item with no suggestions
     * is ignored, as are clicks on every other item type.
     */
    private val chatAdapter by lazy {
        ChatAdapter {
            when (it) {
                is RecommendRelyItem -> {
                    if (it.recommend.isNotEmpty()) {
                        viewModel.sendReply(it.recommend.first())
                    }
                }
                else -> {}
            }
        }
    }

   @JvmField
    @Autowired(name = "lessonId")
    var lessonId: String? = null

    /**
     * This default holds only when routing injection does not run. Injection from an intent
     * without "from" sets it to null, which initData maps back to HOME_PAGE.
     */
    @JvmField
    @Autowired(name = "from")
    var entrySource: String? = "HOME_PAGE"

    /**
     * These hold the size and last item of the previously rendered list, and each uiState emission
     * reads and then overwrites them to detect new messages.
     */
    private var lastMessageCount = 0
    private var lastLatestItem: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created before super.onCreate so it already exists if the base class
        // calls initView or initData during that call.
        binding = ActivityGongTeacherBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun initView() {
        setupRecyclerView()
        setupRefreshLayout()
        bindClickListeners()
        observeViewModel()
        setupWindowInsets()
        // The view model receives the DinoUtils instance only after it has been bound to the
        // lifecycle and the gongDino view.
        val dinoUtils = initDinoView()
        viewModel.dinoUtils = dinoUtils
    }

    private fun initDinoView(): DinoUtils {
        val dinoUtils = DinoUtils()
        dinoUtils.bindLifecycle(lifecycle)
        dinoUtils.playGongIdle()
        dinoUtils.bindView(binding.gongDino)
        return dinoUtils
    }

    private fun setupWindowInsets() {
        binding.editChat.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // Example: a keyboard 800 px tall sets the container's bottom margin to 800, so the
        // container sits above the keyboard, and closing the keyboard returns the margin to 0. The
        // insets are returned unchanged so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val ts = imeInsets.bottom > 0
            val layoutParams = binding.editContainer.layoutParams as ViewGroup.MarginLayoutParams
            if (ts) {
                // 调整 BottomSheet 的位置
                layoutParams.bottomMargin = imeInsets.bottom
            } else {
                // 重置 BottomSheet 的位置
                layoutParams.bottomMargin = 0
            }
            binding.editContainer.layoutParams = layoutParams
            insets
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@GongTeacherActivity)
            adapter = chatAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any scroll of the chat list closes an open input panel and its keyboard.
                    if (binding.editContainer.visibility == View.VISIBLE) {
                        hideInputPanel()
                    }
                }
            })
        }
    }

    private fun setupRefreshLayout() {
        binding.rvCourseList.apply {
            setRefreshHeader(GongHeaderLoading(this@GongTeacherActivity, null))
            setPrimaryColorsId(
                com.cyvonex.aistudy.gongteacher.R.color.gong_background,
                com.cyvonex.aistudy.gongteacher.R.color.gong_primary_color
            )
            setEnableLoadMore(false) // 禁用上拉加载
            setHeaderHeight(54f) // 头部高度（DP）
            setDragRate(0.6f) // 拖动的阻尼效果
            setHeaderMaxDragRate(2f) // 最大拖动率
            setReboundDuration(300) // 回弹动画时长
            // Pulling down fetches older history rather than reloading, and observeViewModel ends
            // the refresh animation.
            setOnRefreshListener { refreshLayout ->
                viewModel.loadMoreHistory()
            }
        }
    }

    private fun bindClickListeners() {
        with(binding) {
            ivBack.setOnClickListener { onCloseClick(it) }
            ivKeyboard.setOnClickListener { onInputButtonClick(it)  }
        }
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onInputButtonClick(v: View) {
        showInputPanel()
    }

    private fun showInputPanel() {
        binding.editContainer.visibility = View.VISIBLE
        // The send listener is attached each time the panel opens.
        binding.ivSend.setOnClickListener { onSendTextClick(it) }
        lifecycleScope.launch {
            // The short pause gives the container time to become visible before the keyboard is
            // requested for editChat.
            delay(100)
            KeyboardUtil.showKeyboard(applicationContext, binding.editChat)
        }
    }

    private fun hideInputPanel() {
        binding.editContainer.visibility = View.GONE
        KeyboardUtil.hideKeyboard(applicationContext, binding.editChat)
    }

    private fun onSendTextClick(v: View) {
        // Blank input shows a prompt instead of sending. After a send, the field is cleared and
        // the panel closed.
        if (binding.editChat.text.isNotEmpty()) {
            viewModel.sendMessage(binding.editChat.text.toString())
            binding.editChat.setText("")
            KeyboardUtil.hideKeyboard(applicationContext, binding.editChat)
            binding.editContainer.visibility = View.GONE
        } else {
            showToast("请输入文字")
        }
    }

    private fun onVoiceButtonClick(v: View) {
        startVoiceInput()
    }

    /**
     * Records behind a permission check. Recognized text is sent like a typed message, while an
     * empty result plays a spoken prompt instead. The start and error callbacks do nothing.
     */
    private fun startVoiceInput() {
        val bean =  AiChatRecordBean().apply {
            minDuration = 0
            maxDuration = 30
            listener = object : RecordAsrListener {
                override fun onStartRecord() {
                }

                override fun onError(i: Int, s: String?) {
                }

                override fun onGetResult(result: ASRResult) {
                    if (!TextUtils.isEmpty(result.text)) {
                        viewModel?.sendMessage(result.text)
                    } else {
                        NormalTtsHelper.getInstance()
                            .startPlay(context.getString(cn.com.cyvonex.media.R.string.did_not_hear_you))
                    }
                }

            }
        }
        binding.recordView.startRecordWithPermission(bean)
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                val oldCount = lastMessageCount
                val oldLatest = lastLatestItem
                chatAdapter.submitList(state.chatItems)
                lastMessageCount = state.chatItems.size
                lastLatestItem = state.chatItems.lastOrNull()
                // Scrolls only when the list grew, e.g. 3 to 5 items scrolls, while 5 to 5 (a
                // state change with no new message) leaves the position alone. Older history
                // prepended at the top keeps the same newest item, so it does not scroll.
                if (lastMessageCount > oldCount && lastLatestItem != oldLatest) {
                    // The short pause lets the submitted list reach the RecyclerView before
                    // scrollToLatest reads itemCount.
                    delay(100)
                    scrollToLatest()
                }
                // Pull-to-refresh is allowed only while older history remains, and its animation
                // ends once loading stops.
                binding.rvCourseList.setEnableRefresh(state.hasMoreHistory)
                if (!state.isLoadingMore) {
                    binding.rvCourseList.finishRefresh()
                }
                ImageLoader.loadWithTransformOptions(
                    state.studentAvatar,
                    binding.ivUserAvatar,
                    100,
                    "#FFFFFF",
                    3,
                    R.drawable.ic_default_boy_circle_icon,
                    R.drawable.ic_default_boy_circle_icon
                )
                // Each error is shown once, because clearing it means the next state arrives
                // without it. The refresh animation is also stopped in case the error came from a
                // history load.
                state.errorMessage?.let {
                    showToast(it)
                    viewModel.clearError()
                    binding.rvCourseList.finishRefresh()
                }

                // The listener is re-registered on every state so a click navigates to the newest
                // jumpurl.
                binding.ivCustomPlan.setOnClickListener {
                    RouterFacade.navigate(state.jumpurl)
                    Logger.log("gongteacher","${state.jumpurl}")
                }
            }
        }
    }

    private fun scrollToLatest() {
        // This check skips an empty list, where itemCount - 1 would be -1.
        if (chatAdapter.itemCount > 0) {
            binding.recyclerView.smoothScrollToPosition(chatAdapter.itemCount - 1)
        }
    }

    private fun showToast(message: String) {
        ToastUtils.show(applicationContext, message)
    }

    override fun initData() {
        // Falls back to HOME_PAGE when no "from" extra was routed in.
        viewModel.startExpertChat(entrySource ?: "HOME_PAGE", lessonId)
        binding.audioIconView.setOnClickListener { onVoiceButtonClick(it) }
    }

    /**
     * Both the view and the point use screen coordinates, so the check matches MotionEvent raw
     * coordinates, and the edges count as inside.
     */
    private fun isPointInView(view: View, x: Float, y: Float): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return x >= location[0] && x <= (location[0] + view.width) &&
                y >= location[1] && y <= (location[1] + view.height)
    }

    /**
     * Example: with the panel on screen from y 1500 to 1700, a touch down at y 1400 closes the
     * panel and is consumed, so the tap never reaches the view below. Touches inside the panel,
     * and all other actions, pass through normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (binding.editContainer.visibility == View.VISIBLE) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                if (!isPointInView(binding.editContainer, ev.rawX, ev.rawY)) {
                    hideInputPanel()
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onStop() {
        super.onStop()
        // Stops any spoken prompt from voice input once the screen is no longer visible.
        NormalTtsHelper.getInstance().stopPlay(this)
    }
}
