/*
 * Shows an AI chat lesson as a vertical RecyclerView of ChatBean items, with record, hang-up and
 * close buttons, and acts as the view side of ChatPresenter. One mutable list is shared by this
 * view, the adapter and the presenter, so every in-place insert or removal here is followed by the
 * matching adapter notify call. Presenter callbacks such as updateMessage, resetBtnFun and
 * enableViewOnChatOver drive the list, the button states and the isDone flag. Scrolls are posted
 * to a main-thread handler, and a new request cancels the pending one. Speech captured by the
 * record view becomes a chat request sent through the presenter.
 */
package com.cyvonex.aistudy.learn.ai.view

import resource.ResourcePoolB
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.SimpleItemAnimator
import app.dialog.CommonDialog
import app.media.NormalTtsHelper
import app.ui.ImageLoader
import app.ui.ViewAnimUtils
import cn.com.cyvonex.media.utils.VoicePlayerHolder
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.mvp.MVPBaseView
import com.melderio.cyvonex.engine.base.view.BaseRxActivity
import com.melderio.cyvonex.engine.business.record.AudioIconView
import com.melderio.cyvonex.engine.business.record.RecordAsrListener
import com.melderio.cyvonex.engine.business.record.SuggestionView
import com.melderio.cyvonex.engine.business.record.bean.ASRResult
import com.melderio.cyvonex.engine.business.record.bean.AiChatRecordBean
import com.melderio.cyvonex.engine.business.record.bean.ChatBean
import com.melderio.cyvonex.engine.business.record.bean.ChatRequestBean
import com.melderio.cyvonex.engine.business.utils.ErrorViewHelper
import com.melderio.cyvonex.engine.business.utils.LearnStatusHolder
import com.melderio.cyvonex.engine.business.utils.dpToPx
import com.melderio.cyvonex.engine.commonui.R
import com.melderio.cyvonex.engine.commonui.dialog.DialogHelper
import com.melderio.cyvonex.engine.commonui.dialog.bean.CommonDialogData
import com.cyvonex.aichat.base.presenter.ChatPresenter
import com.cyvonex.aistudy.learn.ai.adapter.LearnChatAdapter
import com.cyvonex.aistudy.learn.ai.inter.IChatViewInter
import com.cyvonex.aistudy.learn.ai.scroller.AiScroller
import com.cyvonex.aistudy.learn.bean.SentenceBean
import com.cyvonex.aistudy.learn.databinding.LearnAiChatViewBinding
import app.ui.ToastUtils

/**
 * The hosting context must be a BaseRxActivity, because createPresenter casts to it without a
 * check; showLoading also casts it to FragmentActivity.
 */
class ChatDetailView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) :
    MVPBaseView<IChatViewInter, ChatPresenter>(context, attributeSet, defStyleAttr),
    IChatViewInter {
    private lateinit var binding: LearnAiChatViewBinding
    /**
     * initData hands this same instance to the adapter and to the presenter, so it must be changed
     * in place and never reassigned, or the three would drift apart.
     */
    private var dataList = mutableListOf<ChatBean>()
    private lateinit var chatAdapter: LearnChatAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Bound to the main looper, so every posted scroll runnable runs on the UI thread after the
     * current call returns.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the pending scroll-to-entry runnable so that a newer request can remove it before it
     * runs.
     */
    private var scrollToStartRun: Runnable? = null
    /**
     * Created in initData with SNAP_TO_START and reused by setScrollToStart, which sets its offset
     * and target before each run.
     */
    private lateinit var startScroller: AiScroller
    /**
     * Created in initData with SNAP_TO_END and aimed at the last index by setScrollToEnd.
     */
    private lateinit var endScroller: AiScroller

    // 对话过程中的
    private var isChatLoading = false
    /**
     * Holds the pending scroll-to-end runnable, so repeated calls collapse into the latest one.
     */
    private var startToEndRun: Runnable? = null

    // 对话是否已结束
    private var isDone = false

    /** 对话加载中用户手动滑动后，停止自动滚动 */
    private var disableScroll = false

    /**
     * Does nothing while disableScroll is set, which happens after the user drags the list during
     * loading. Otherwise it queues one scroll to the last item: smooth through endScroller, or an
     * instant scrollToPosition jump.
     */
    private fun setScrollToEnd(isSmooth: Boolean) {
        if (disableScroll) {
            return
        }
        startToEndRun?.let {
            handler.removeCallbacks(it)
        }
        val runnable = Runnable {
            if (isSmooth) {
                endScroller.targetPosition = dataList.size - 1
                layoutManager.startSmoothScroll(endScroller)
            } else {
                // The size is read when the runnable runs, not when it is queued, so items
                // appended in between are included.
                binding.chatList.scrollToPosition(dataList.size - 1)
            }
        }
        handler.post(runnable)
        startToEndRun = runnable
    }

    /**
     * TAG is the tag of a view inside the item at position. The view holder is looked up only when
     * the runnable runs. If the item is not bound, or the tagged view is missing or not VISIBLE,
     * no scroll happens.
     */
    private fun setScrollToStart(TAG: String?, position: Int) {
        scrollToStartRun?.let {
            handler.removeCallbacks(it)
        }
        val runnable = Runnable {
            val holder = binding.chatList.findViewHolderForAdapterPosition(position)
            if (holder != null) {
                val view: View? = holder.itemView.findViewWithTag(TAG)
                if (view != null && view.visibility == VISIBLE) {
                    // For the last item the tagged view's top is always used as the snap-to-start
                    // offset.
                    if (position == dataList.size - 1) {
                        // 直接对齐entry
                        startScroller.offset = view.top
                        startScroller.targetPosition = position
                        layoutManager.startSmoothScroll(startScroller)
                    } else {
                        // 只有内容超出屏幕才需要滚到到整个entry顶部
                        if ((holder.itemView.top + view.top) > binding.chatList.height - dpToPx(30)) {
                            // A tagged view taller than the list is aligned by its top, so its
                            // start is not pushed off screen.
                            if (view.height > binding.chatList.height) {
                                startScroller.offset = view.top
                                startScroller.targetPosition = position
                                layoutManager.startSmoothScroll(startScroller)
                            } else {
                                //滚动到底部
                                val offset = (binding.chatList.height - view.bottom) * -1
                                startScroller.offset = offset
                                startScroller.targetPosition = position
                                layoutManager.startSmoothScroll(startScroller)
                            }
                        }
                    }
                }
            }
        }
        handler.post(runnable)
        scrollToStartRun = runnable
    }

    /**
     * initView must run first, because initData reads binding.
     */
    init {
        initView()
        initData()
    }

    fun setInitBean(bean: SentenceBean) {
        mPresenter.sentenceBean = bean
    }

    /**
     * Null beans and beans not in the list are ignored. Example: removing index 2 from 5 items
     * leaves 4, and the range rebind covers indexes 2 and 3, the rows that moved up.
     */
    override fun removeMessage(bean: ChatBean?) {
        bean ?: return
        val index = dataList.indexOf(bean)
        if (index >= 0) {
            dataList.remove(bean)
            chatAdapter.notifyItemRemoved(index)
            // 后续的item全部进行onBind
            chatAdapter.notifyItemRangeChanged(index, dataList.size - index)
        }
    }

    /**
     * A bean already in the list is rebound in place. With isSmooth, a non-empty action is used as
     * a view tag to scroll to that entry, otherwise the list scrolls to the end. A bean not in the
     * list is appended after the trailing item is adjusted.
     */
    override fun updateMessage(bean: ChatBean, isSmooth: Boolean, action: String?) {
        val position = dataList.indexOf(bean)
        if (position >= 0) {
            chatAdapter.notifyItemChanged(position)
            if (isSmooth) {
                if (!TextUtils.isEmpty(action)) {
                    setScrollToStart(action, position)
                } else {
                    setScrollToEnd(true)
                }
            }
        } else {

            // Number of trailing rows to rebind after the append: the new row plus, when the
            // previous last row's status changed, that row as well.
            var changeNum = 1
            if (dataList.isNotEmpty()) {
                val obj = dataList[dataList.size - 1]
                // Example: 4 items, last one at 102; it becomes 103, the new bean makes 5, and
                // rows 3 and 4 are rebound.
                if (obj.progressStatus == 102) {
                    obj.progressStatus = 103
                    changeNum = 2
                } else {
                    // 原本有type=2的icon标志
                    if (obj.type == 2) {
                        // A trailing type 2 item is removed before the append, so the new bean
                        // takes its place and only the new row is rebound.
                        val remove = dataList.lastIndex

                        dataList.removeLast()
                        chatAdapter.notifyItemRemoved(remove)
                    }
                }
            }
            dataList.add(bean)
            chatAdapter.notifyItemInserted(dataList.size - 1)
            // 前面的item要更新式样
            chatAdapter.notifyItemRangeChanged(
                dataList.size - changeNum,
                changeNum
            )

            if (isSmooth) {
                // 距离末尾超过10个item时直接跳转，不做平滑滚动
                val findLastCompletelyVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                // findLastCompletelyVisibleItemPosition returns -1 when no row is fully visible.
                // Example: 25 items with row 12 fully visible gives 13 ≥ 10, so it jumps without
                // animation; with row 20 fully visible it gives 5, so it scrolls smoothly.
                val hasMore = dataList.size - findLastCompletelyVisibleItemPosition >= 10
                setScrollToEnd(!hasMore)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initData() {
        // Wires the list, the adapter, the scrollers and the button listeners, and hands dataList
        // to the presenter, which needs it before any message arrives.
        layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.chatList.layoutManager = layoutManager
        chatAdapter = LearnChatAdapter(context, dataList, mPresenter)
        mPresenter.dataList = dataList

        // 关闭动画
        if (binding.chatList.itemAnimator is SimpleItemAnimator) {
            (binding.chatList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        binding.chatList.adapter = chatAdapter
        val detector =
            GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {
                // A user drag while a reply is loading stops automatic scrolling until the
                // presenter calls enableScrollCheck. Returning false leaves the gesture
                // unconsumed.
                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    if (isChatLoading) {
                        disableScroll = true
                    }
                    return false
                }
            })

        // Returns false so the RecyclerView still handles the touch and scrolls normally. The
        // detector only observes.
        binding.chatList.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            false
        }

        startScroller = AiScroller(context, LinearSmoothScroller.SNAP_TO_START)
        endScroller = AiScroller(context, LinearSmoothScroller.SNAP_TO_END)

        binding.audioView.setOnClickListener {
            startRecord()
        }
        // When the error view is showing, the activity is finished. After the chat is done the
        // finish animation runs. Otherwise the user is asked to confirm leaving.
        binding.closeTop.setOnClickListener {
            if (binding.errorView.visibility == VISIBLE) {
                (context as? Activity)?.finish()
            } else {
                if (isDone) {
                    mPresenter.startFinishAnim()
                } else {
                    showBackDialog()
                }
            }
        }

        // Posted: the lifecycle owner is found through the view tree only once this view is
        // attached to the activity's window.
        post { setupLifecycleObserver() }
    }

    /**
     * Returns without observing if no lifecycle owner is found in the view tree. On pause it
     * releases the voice player and cancels any recording. On destroy it clears the ASR cache. On
     * resume it sets learn status 10 unless the chat is done.
     */
    private fun setupLifecycleObserver() {
        val lifecycle = ViewTreeLifecycleOwner.get(this)?.lifecycle ?: return
        lifecycle.addObserver(
            LifecycleEventObserver { source, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        if (!isDone) {
                            LearnStatusHolder.setLearnStatus(10)
                        }
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        VoicePlayerHolder.releasePlayer()
                        binding.recordView.cancelAndDismiss()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        ResourcePoolB.getInstance().clearAsrCache()
                    }
                    else -> {
                    }
                }
            }
        )
    }

    /**
     * Non-cancelable confirm dialog. The left button dismisses it and finishes the activity. No
     * right-button handler is set here.
     */
    private fun showBackDialog() {
        val data = CommonDialogData().apply {
            type = CommonDialogData.DialogType.SHOW_IMG
            canCancel = false
            content =
                "还没完成和老师的对话哦～现在退出的话，下次回来需要重新开始对话，你确定要离开吗？"
            left = "确认退出"
            right = "继续对话"
        }
        val dialog = CommonDialog().show(context, data)
        // Assigned on the same data object after show.
        data.leftClick = View.OnClickListener {
            CommonDialog.dismiss(context, dialog)
            (context as? Activity)?.finish()
        }
    }

    /**
     * Sets isChatLoading so that a drag from now on sets disableScroll. The record button is
     * disabled until enableViewOnChatOver.
     */
    override fun disableViewOnChatStart(isClose: Boolean) {
        binding.audioView.showDisable()
        binding.audioView.isEnabled = false
        isChatLoading = true
    }

    /**
     * Called by the presenter to let setScrollToEnd scroll again after a user drag turned it off.
     */
    override fun enableScrollCheck() {
        disableScroll = false
    }

    // 是否可以点击了
    override fun enableViewOnChatOver() {
        // Clears isChatLoading in every case, but re-enables recording only when the presenter's
        // btnFun is 10.
        if (mPresenter.btnFun == 10) {
            // 恢复录音状态
            binding.audioView.showType(AudioIconView.ShowType.RECORD)
            binding.audioView.isEnabled = true
        }
        isChatLoading = false
    }

    /**
     * 10 shows an enabled record button and close button. 100 disables recording, dims the close
     * button and marks the chat done. 1000 swaps the record button for a hang-up button that
     * starts the finish animation and hides the close button. Any other value changes nothing.
     */
    override fun resetBtnFun(action: Int) {
        when (action) {
            10 -> {
                binding.hangUp.visibility = View.INVISIBLE
                binding.audioView.visibility = View.VISIBLE
                binding.audioView.showType(AudioIconView.ShowType.RECORD)
                binding.audioView.isEnabled = true
                binding.closeTop.visibility = View.VISIBLE
                binding.closeTop.isEnabled = true
                showCloseTop(true, true)
            }
            100 -> {
                binding.audioView.visibility = View.VISIBLE
                binding.hangUp.visibility = View.INVISIBLE
                binding.audioView.showDisable()
                binding.audioView.isEnabled = false
                showCloseTop(true, false)
                isDone = true
            }
            1000 -> {
                binding.audioView.visibility = View.INVISIBLE
                binding.hangUp.visibility = View.VISIBLE
                binding.hangUp.setOnClickListener {
                    mPresenter.startFinishAnim()
                }
                showCloseTop(false, false)
            }
        }
    }

    /**
     * A disabled close button stays visible at 0.4 alpha on both its image and text.
     */
    private fun showCloseTop(isView: Boolean, isOpen: Boolean) {
        if (isView) {
            binding.closeTop.visibility = View.VISIBLE
            binding.closeTop.isEnabled = isOpen
            binding.closeTopImg.alpha = if (isOpen) 1f else 0.4f
            binding.closeTopText.alpha = if (isOpen) 1f else 0.4f
        } else {
            binding.closeTop.visibility = View.INVISIBLE
        }
    }

    /**
     * 在录音输的时候假隐藏最后一个对象，录音结束赶快放出来
     * @param isVisible
     * @param chatBean
     */
    private fun setLastItemVisible(isVisible: Boolean, chatBean: ChatBean?) {
        // Acts only when startRecord built a hint bean, and only on the last row's holder if it is
        // bound. Visibility is set on the item view directly, not through the adapter.
        if (chatBean != null) {
            if (dataList.isNotEmpty()) {
                binding.chatList.findViewHolderForAdapterPosition(
                    dataList.lastIndex
                )?.let {
                    it.itemView.visibility = if (isVisible) VISIBLE else INVISIBLE
                }
            }
        }
    }

    /**
     * Builds the record configuration and starts recording through the record view, which handles
     * the permission request.
     */
    private fun startRecord() {
        // 如果最后一个对象type为2且contentStatus为10，则将消息传递给录音中的锁定框
        val dataBean = dataList.lastOrNull()
        val chatBean = if (dataBean != null &&
            dataBean.type == 2 &&
            dataBean.contentStatus == 10
        ) {
            // The hint copies the last message's text and id, with its translation hidden.
            mPresenter.createHintBean().apply {
                showMessage = dataBean.showMessage
                dataId = dataBean.dataId
                translateBean = dataBean.translateBean.copy(visible = false)
            }
        } else {
            null
        }

        // showASRContent is off, and the recognised text reaches the chat only through onGetResult
        // below.
        val recordAsrBean = AiChatRecordBean().apply {
            minDuration = 0
            maxDuration = 30
            this.chatBean = chatBean
            showASRContent = false
            suggestionListener = object : SuggestionView.ISuggestionInter {
                override fun updateMessage(
                    bean: ChatBean,
                    playSound: Boolean,
                    isSmooth: Boolean
                ) {
                    // Mirrors hint changes in the record view and pauses recording while the
                    // hint's TTS status is 1, resuming it at 0.
                    binding.recordView.updateSuggestionBean(bean)

                    // 提示被播放中了，停止录音
                    if (bean.ttsPlayerStatus == 1) {
                        binding.recordView.pauseRecord()
                    } else if (bean.ttsPlayerStatus == 0) {
                        binding.recordView.resumeRecord()
                    }
                }

                // Fetches the hint's translation tagged HINT_TRANSLATE and refreshes the record
                // view's hint when it returns.
                override fun getFunData(bean: ChatBean) {
                    mPresenter.fetchTranslation(
                        bean,
                        "HINT_TRANSLATE"
                    ) {
                        // 翻译返回后更新提示的锁定框
                        binding.recordView.updateSuggestionBean(bean)
                    }
                }
            }
            listener = object : RecordAsrListener {
                override fun onStartRecord() {
                    setLastItemVisible(false, chatBean)
                }

                // The last row is shown again before anything else. Empty text sends nothing and
                // plays a spoken prompt from a string resource.
                override fun onGetResult(result: ASRResult) {
                    setLastItemVisible(true, chatBean)
                    if (!TextUtils.isEmpty(result.text)) {
                        val chatRequestBean = ChatRequestBean().apply {
                            content = result.text
                        }
                        // A pending bean from the presenter carries the recording path along with
                        // the request.
                        val receivedBean = mPresenter.createPendingBean()
                        receivedBean.asrPath = result.path
                        mPresenter.sendChatRequest(chatRequestBean, receivedBean)
                    } else {
                        // 说话声音太小了～
                        NormalTtsHelper.getInstance()
                            .startPlay(context.getString(com.cyvonex.aistudy.learn.R.string.learn_speech_no_volume))
                    }
                }

                // On error only the hidden last row is restored; nothing is sent.
                override fun onError(errorCode: Int, errorMsg: String) {
                    setLastItemVisible(true, chatBean)
                }
            }
        }
        binding.recordView.startRecordWithPermission(recordAsrBean)
    }

    /**
     * Inflates the layout into this view. The content group stays invisible until showListView,
     * and the avatar falls back to the default icon.
     */
    fun initView() {
        binding = LearnAiChatViewBinding
            .inflate(LayoutInflater.from(mContext), this, true)
        binding.successViewGroup.visibility = INVISIBLE
        ImageLoader.loadWithTransformOptions(
            AccountManager.getInstance().studentInfo?.avatar,
            binding.userAvatar,
            200,
            "#ffffff",
            2,
            R.drawable.ic_default_boy_circle_icon,
            R.drawable.ic_default_boy_circle_icon
        )
    }

    /**
     * Ignores a null lessonId and rapid repeated calls. The lesson id is stored before startChat
     * so the error view's retry can reuse it.
     */
    fun startLoad(lessonId: Int?) {
        lessonId ?: return
        if (ToastUtils.isRapidClick()) {
            return
        }
        mPresenter.lessonId = lessonId
        mPresenter.startChat()
    }

    /**
     * Called through the MVP base class.
     */
    override fun createPresenter(): ChatPresenter {
        return ChatPresenter(context as BaseRxActivity)
    }

    override fun showLoading() {
        DialogHelper.showDefault((context as FragmentActivity).supportFragmentManager)
    }

    override fun dismissLoading() {
        DialogHelper.dismissDialog()
    }

    /**
     * The retry goes through startLoad, so its rapid-click guard applies to it too.
     */
    override fun showErrorView() {
        ErrorViewHelper.showNetError(binding.errorView) {
            startLoad(mPresenter.lessonId)
        }
    }

    /**
     * Each call registers another back-press callback. While registered, the callback consumes
     * back presses, so back never leaves the screen directly.
     */
    override fun showListView() {
        ViewAnimUtils.fadeIn(binding.root, 200)
        binding.successViewGroup.visibility = VISIBLE
        binding.errorView.visibility = GONE
        (context as? AppCompatActivity)?.onBackPressedDispatcher?.addCallback {
            // 对话结束，返回键不能退出
            if (!isDone) {
                // Back shows the same confirm dialog as the close button.
                showBackDialog()
            }
        }
    }
}
