/*
 * Shows a chat as a RecyclerView list of ChatBean items, choosing one of four bound layouts
 * (teacher, user, suggestion, done) from each bean's type, and an empty TextView for any other
 * type. Each holder reads state fields on the bean, such as contentStatus, progressStatus, the
 * player status flags and translateBean, and from them sets visibility, text and click handlers.
 * Clicks hand the bean to ChatPresenter to send, retry, translate or refresh it. Playback
 * callbacks switch the bean's status flags between 0 (idle) and 1 (playing), so later binds show
 * the matching icon. A main-looper Handler starts the frame animations.
 */
package com.cyvonex.aistudy.learn.ai.adapter

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.media.NormalTtsHelper
import app.media.PlaybackStates

import app.util2.DisplayUtil
import app.util2.Logger

import cn.com.cyvonex.media.utils.VoiceListener
import cn.com.cyvonex.media.utils.VoicePlayerHolder

import com.melderio.cyvonex.engine.business.R
import com.melderio.cyvonex.engine.business.record.SuggestionView
import com.melderio.cyvonex.engine.business.record.bean.ChatBean
import com.melderio.cyvonex.engine.business.record.bean.ChatRequestBean
import com.melderio.cyvonex.engine.business.utils.LottieAnimationCache
import com.melderio.cyvonex.engine.business.utils.ViewVisibilityUtils
import com.cyvonex.aichat.base.presenter.ChatPresenter
import com.cyvonex.aistudy.learn.databinding.LearnChatDoneItemBinding
import com.cyvonex.aistudy.learn.databinding.LearnChatSuggestionItemBinding
import com.cyvonex.aistudy.learn.databinding.LearnChatTeacherItemBinding
import com.cyvonex.aistudy.learn.databinding.LearnChatUserItemBinding

/**
 * mDataList is read by position on every bind and view-type lookup, so it must hold the item for
 * every position the adapter reports.
 */
class LearnChatAdapter(
    val mContext: Context,
    val mDataList: MutableList<ChatBean>,
    private val mPresenter: ChatPresenter
) : RecyclerView.Adapter<AiBaseAdapterHolder<ChatBean>>() {

    companion object {
        const val TAG = "AiPracticeAdapter"
    }

    /**
     * Frame animations are started through this main-thread handler, so start() runs in a later
     * message rather than inside the bind that set the drawable.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Counts ASCII letters only and returns true when they exceed 20% of the length, rounded down.
     * Accented and non-Latin letters are not counted, and null or blank input returns false.
     * Example: "Hi 你好吗" has length 6 and threshold 1, and its 2 letters give true. For a string of
     * 4 characters or fewer the threshold is 0, so one letter is enough.
     */
    fun isLetterHeavy(s: String?): Boolean {
        if (s.isNullOrBlank()) return false

        val letterCount = s.count { it in 'A'..'Z' || it in 'a'..'z' }
        val threshold = (s.length * 0.2).toInt()

        return letterCount > threshold
    }


    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * The bean's type is used directly as the view type: 0 teacher, 1 user, 2 suggestion, 3 done.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].type
    }

    override fun onBindViewHolder(holder: AiBaseAdapterHolder<ChatBean>, position: Int) {
        val bean = mDataList[position]
        holder.bind(bean, position)

        // 给第一条添加间距
        val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Holders are recycled, so every position other than 0 must reset the margin to 0.
        // Otherwise a view reused from the first row would keep its 20dp top gap.
        if (position == 0) {
            params.topMargin = DisplayUtil.dpToPx(mContext, 20f)
        } else {
            params.topMargin = DisplayUtil.dpToPx(mContext, 0f)
        }
        holder.itemView.requestLayout()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AiBaseAdapterHolder<ChatBean> {

        // Each binding is inflated with attachToParent false, because RecyclerView attaches the
        // item view itself.
        val holder: AiBaseAdapterHolder<ChatBean> = when (viewType) {
            0 -> {
                val binding = LearnChatTeacherItemBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
                RobotHolder(binding)
            }

            1 -> {
                val binding = LearnChatUserItemBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
                UserHolder(binding)
            }

            2 -> {
                val binding = LearnChatSuggestionItemBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
                SuggestionHolder(binding)
            }

            3 -> {
                val binding = LearnChatDoneItemBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
                DoneHolder(binding)
            }

            else -> {
                // Unknown view types get a blank full-width TextView, and its bind does nothing.
                DefaultHolder(TextView(mContext).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
            }
        }

        return holder
    }

    /**
     * type 0 plays the bean's showMessage and tracks ttsPlayerStatus. Any other type plays
     * translateBean.content and tracks translateBean.playerStatus. Status 0 shows defIcon and a
     * play action, and any other status shows the animated icon and a stop action.
     */
    fun updateTTSIcon(
        img: ImageView,
        parent: LinearLayout,
        data: ChatBean,
        defIcon: Int,
        animIcon: Int,
        type: Int = 0
    ) {

        // The text is captured when the row is bound, so a later click plays this text even if the
        // bean changes before the tap.
        val ttsText = if (type == 0) {
            data.showMessage
        } else {
            data.translateBean.content
        }

        val status = if (type == 0) {
            data.ttsPlayerStatus
        } else {
            data.translateBean.playerStatus
        }

        if (status == 0) {
            img.setImageResource(defIcon)

            parent.setOnClickListener {
                // The callback's status shadows the outer one and is the playback state. The bean
                // flag is read again here because it may have changed since bind.
                NormalTtsHelper.getInstance().startPlayTeacher(ttsText) { status, feedbackUrl ->

                    val bbb = if (type == 0) {
                        data.ttsPlayerStatus
                    } else {
                        data.translateBean.playerStatus
                    }

                    // The flag changes only on a real transition, and refreshMessage runs only
                    // then. Example: the first non-idle callback while the flag is 0 sets it to 1
                    // and refreshes. Later playing callbacks find 1 and do nothing. An idle or
                    // error callback then sets 0 and refreshes once.
                    if (PlaybackStates.isIdleOrError(status) && bbb == 1) {
                        if (type == 0) {
                            data.ttsPlayerStatus = 0
                        } else {
                            data.translateBean.playerStatus = 0
                        }
                        mPresenter.refreshMessage(data, false)
                    } else if (bbb == 0 && !PlaybackStates.isIdleOrError(status)) {
                        if (type == 0) {
                            data.ttsPlayerStatus = 1
                        } else {
                            data.translateBean.playerStatus = 1
                        }
                        mPresenter.refreshMessage(data, false)
                    }


                }
            }

        } else {
            img.setImageResource(animIcon)
            // animIcon must be an animation-list drawable, or this cast throws.
            val imageView = img.drawable as AnimationDrawable
            handler.post { imageView.start() }

            parent.setOnClickListener {
                // Stopping leaves the bean flag as it is. Only the callback registered in the idle
                // branch changes it.
                NormalTtsHelper.getInstance().stopPlay()
            }
        }
    }

    /**
     * Holder for unknown view types; nothing is bound.
     */
    class DefaultHolder(itemView: View) : AiBaseAdapterHolder<ChatBean>(itemView) {

        override fun bind(data: ChatBean?, position: Int) {
        }
    }

    inner class RobotHolder(val binding: LearnChatTeacherItemBinding) :
        AiBaseAdapterHolder<ChatBean>(binding.root) {

        override fun bind(data: ChatBean?, position: Int) {
            data ?: return
            // The tag matches the string passed to fetchTranslation and refreshMessage for this
            // row's translation.
            binding.funTvParent.tag = "CONTENT_TRANSLATE"

            // contentStatus 10 shows the translation UI and 11 plain text. Any other value leaves
            // the recycled views as they were.
            when (data.contentStatus) {
                10 -> {
                    showTranslation(data)
                }

                11 -> {
                    showContentText(data)
                }
            }
        }

        // 正常状态
        fun showContentText(bean: ChatBean) {
            // Plain state hides the whole translation block and both play controls.
            ViewVisibilityUtils.show(binding.textContent)
            ViewVisibilityUtils.hide(
                binding.funLine,
                binding.funTvParent,
                binding.funLoading,
                binding.funIconParent
            )
            binding.textContent.text = bean.showMessage
        }

        // 翻译状态
        fun showTranslation(chatBean: ChatBean) {
            ViewVisibilityUtils.show(binding.textContent, binding.funIconParent)
            binding.textContent.text = chatBean.showMessage

            updateTTSIcon(
                binding.textPlayImg,
                binding.textPlayParent,
                chatBean,
                R.drawable.learn_record_3,
                R.drawable.learn_voice_anim
            )

            // All translation parts are hidden first and then shown per funType, so a recycled
            // view cannot keep the previous bean's state.
            ViewVisibilityUtils.hide(
                binding.funLine,
                binding.funTvParent,
                binding.funLoading,
                binding.translatePlayParent
            )

            val translateBean = chatBean.translateBean
            // A null visible flag counts as hidden.
            val isShow = translateBean.visible ?: false

            if (isShow) {
                ViewVisibilityUtils.show(binding.funLine)

                // funType 1 means loading, 2 error and 3 success. Other values, such as -1 before
                // any fetch, show only the divider line.
                when (translateBean.funType) {
                    // loading
                    1 -> {
                        ViewVisibilityUtils.show(binding.funLine, binding.funLoading)
                        ViewVisibilityUtils.hide(binding.funTvParent)

                        LottieAnimationCache.playLoop(binding.funLoading, "learn_fun_loading_lottie.json")
                    }

                    // error
                    2 -> {
                        ViewVisibilityUtils.show(binding.funLine, binding.funTvParent, binding.funRefreshIcon)
                        ViewVisibilityUtils.hide(binding.funLoading)
                        binding.funTv.text = translateBean.content

                        // In the error state, tapping the message fetches the translation again.
                        binding.funTvParent.setOnClickListener {
                            mPresenter.fetchTranslation(chatBean, "CONTENT_TRANSLATE")
                        }
                    }

                    // success
                    3 -> {
                        ViewVisibilityUtils.show(binding.funLine, binding.funTvParent, binding.translatePlayParent)
                        ViewVisibilityUtils.hide(binding.funLoading, binding.funRefreshIcon)
                        binding.funTv.text = translateBean.content
                        // The retry listener from a previous error bind must be cleared, since
                        // this view may be reused.
                        binding.funTvParent.setOnClickListener(null)

                        // type 1 makes updateTTSIcon read the translated content and
                        // translateBean.playerStatus.
                        updateTTSIcon(
                            binding.translatePlayImg,
                            binding.translatePlayParent,
                            chatBean,
                            com.cyvonex.aistudy.learn.R.drawable.learn_chat_translate_play_3,
                            com.cyvonex.aistudy.learn.R.drawable.learn_chat_translate_anim,
                            1
                        )
                    }
                }
            }

            binding.translateParent.isSelected = isShow
            // The toggle flips visibility using isShow from bind time. On the first open, when no
            // fetch has been made (funType -1), it also requests the translation.
            binding.translateParent.setOnClickListener {
                chatBean.translateBean.visible = !isShow
                mPresenter.refreshMessage(chatBean, true, "CONTENT_TRANSLATE")

                if (translateBean.funType == -1) {
                    mPresenter.fetchTranslation(chatBean, "CONTENT_TRANSLATE")
                }
            }



            // 文本中，字母超过了20%
            val allowTranslate = isLetterHeavy(chatBean.showMessage)
            // INVISIBLE rather than GONE keeps the toggle's space in the layout when the message
            // is not letter-heavy.
            binding.translateParent.visibility = if (allowTranslate) View.VISIBLE else View.INVISIBLE
        }
    }

    inner class UserHolder(val binding: LearnChatUserItemBinding) :
        AiBaseAdapterHolder<ChatBean>(binding.root) {

        override fun bind(data: ChatBean?, position: Int) {
            data ?: return
            bindContent(data)
        }

        fun bindContent(chatBean: ChatBean) {

            // contentStatus 10 shows the text with both play buttons, and 11 shows text only.
            when (chatBean.contentStatus) {
                10 -> {
                    showStatusText(chatBean)
                }

                11 -> {
                    showUserText(chatBean)
                }
            }

            // The tips area is hidden unless progressStatus is 102 (tappable resend), 103
            // (disabled tip) or 104 (loading).
            ViewVisibilityUtils.hide(binding.leftTipsParent)
            when (chatBean.progressStatus) {
                102 -> {
                    ViewVisibilityUtils.show(binding.leftTipsParent, binding.leftTips)
                    ViewVisibilityUtils.hide(binding.leftLoading)

                    binding.leftTips.isEnabled = true
                    binding.leftTips.setOnClickListener {
                        // The resend request carries only the text. The original bean is passed
                        // along so the presenter can match the row.
                        val bean = ChatRequestBean()
                        bean.content = chatBean.showMessage
                        mPresenter.sendChatRequest(bean, chatBean)
                    }
                }

                103 -> {
                    ViewVisibilityUtils.show(binding.leftTipsParent, binding.leftTips)
                    ViewVisibilityUtils.hide(binding.leftLoading)
                    binding.leftTips.isEnabled = false
                }

                104 -> {
                    ViewVisibilityUtils.show(binding.leftTipsParent, binding.leftLoading)
                    ViewVisibilityUtils.hide(binding.leftTips)
                }
            }

            // Both play controls get listeners even when showUserText has hidden their parents.
            updatePlayerIcon(binding.textPlayImg, binding.textPlayParent, chatBean)

            // tts
            updateTTSIcon(
                binding.aiPlayImg,
                binding.aiPlayParent,
                chatBean,
                com.cyvonex.aistudy.learn.R.drawable.learn_chat_ai_play_3,
                com.cyvonex.aistudy.learn.R.drawable.learn_chat_ai_play_anim
            )
        }

        // 用户正常就是文本，隐藏两个语音按钮
        private fun showUserText(bean: ChatBean) {
            ViewVisibilityUtils.show(binding.textContent)
            ViewVisibilityUtils.hide(binding.textPlayParent, binding.aiPlayParent)
            binding.textContent.text = bean.showMessage
        }

        // 文本和两个语音按钮都显示
        fun showStatusText(bean: ChatBean) {
            ViewVisibilityUtils.show(binding.textContent, binding.textPlayParent, binding.aiPlayParent)
            binding.textContent.text = bean.showMessage
        }

        // 用户语音播放
        fun updatePlayerIcon(playerImg: ImageView, parent: LinearLayout, data: ChatBean) {
            // userPlayerStatus 0 means idle. Tapping stops any teacher TTS first, so the two
            // players do not overlap, then plays the recorded file at asrPath.
            if (data.userPlayerStatus == 0) {
                playerImg.setImageResource(R.drawable.learn_record_3)

                parent.setOnClickListener {
                    NormalTtsHelper.getInstance().stopPlay()
                    VoicePlayerHolder.playUrl(data.asrPath, object : VoiceListener {
                        override fun onStatus(status: Int) {

                            Logger.debug("VoiceListener", "status:$status $this")
                            // player
                            if (VoicePlayerHolder.isEndStatus(status) && data.userPlayerStatus == 1) {
                                data.userPlayerStatus = 0
                                updatePlayerIcon(playerImg, parent, data)
                            } else if (!VoicePlayerHolder.isEndStatus(status)) {
                                data.userPlayerStatus = 1
                                updatePlayerIcon(playerImg, parent, data)
                            }
                        }
                    })
                }

            } else {
                // The playing state shows the animated icon, and a tap releases the voice player.
                playerImg.setImageResource(R.drawable.learn_voice_anim)
                val imageView = playerImg.drawable as AnimationDrawable
                handler.post { imageView.start() }

                parent.setOnClickListener {
                    VoicePlayerHolder.releasePlayer()
                }
            }
        }
    }

    inner class SuggestionHolder(val binding: LearnChatSuggestionItemBinding) :
        AiBaseAdapterHolder<ChatBean>(binding.root) {

        override fun bind(data: ChatBean?, position: Int) {
            data ?: return
            // The callbacks route SuggestionView's translation requests and refreshes to the
            // presenter under the "HINT_TRANSLATE" tag. updateMessage passes the tag only when
            // isUpdateUI is true and passes null otherwise.
            binding.suggestionView.suggestionInter = object : SuggestionView.ISuggestionInter {
                override fun getFunData(chatBean: ChatBean) {
                    mPresenter.fetchTranslation(chatBean, "HINT_TRANSLATE");
                }

                override fun updateMessage(chatBean: ChatBean, isOpen: Boolean, isUpdateUI: Boolean) {
                    mPresenter.refreshMessage(chatBean, isOpen, if (isUpdateUI) "HINT_TRANSLATE" else null)
                }
            }
            binding.suggestionView.setData(data)
            binding.suggestionView.setFunTag("HINT_TRANSLATE")
            binding.suggestionView.from = 0
        }
    }

    inner class DoneHolder(val binding: LearnChatDoneItemBinding) :
        AiBaseAdapterHolder<ChatBean>(binding.root) {

        override fun bind(data: ChatBean?, position: Int) {
            data ?: return
            // The done row shows the chat's closing text and offers two actions.
            binding.tips.text = data.chatData.dinoText

            binding.continueChat.setOnClickListener {
                // "Continue" hands this bean back to the presenter to retry.
                mPresenter.retryMessage(data)
            }

            // 结束
            binding.finish.setOnClickListener {
                // "Finish" only starts the presenter's finish animation.
                mPresenter.startFinishAnim()
            }
        }
    }
}
