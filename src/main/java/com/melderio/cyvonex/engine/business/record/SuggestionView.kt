/*
 * Renders one ChatBean as a chat suggestion, in either a single-line text mode or a full voice
 * mode with a play button, a translate toggle and a translation panel, chosen by the bean's
 * contentStatus. Clicks never redraw the view directly: they write new values into the bean
 * (contentStatus, translateBean.visible, ttsPlayerStatus) and pass it to suggestionInter through
 * updateMessage or getFunData, and the view changes only when setData is called again. The `from`
 * field is read while rendering, so it must be set before setData for the list-only tap handler to
 * be attached.
 */
package com.melderio.cyvonex.engine.business.record

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import app.media.NormalTtsHelper
import app.media.PlaybackStates

import com.melderio.cyvonex.engine.business.R
import com.melderio.cyvonex.engine.business.databinding.LearnChatSuggestionViewBinding
import com.melderio.cyvonex.engine.business.record.bean.ChatBean
import com.melderio.cyvonex.engine.business.utils.LottieAnimationCache
import com.melderio.cyvonex.engine.business.utils.ViewVisibilityUtils.hide
import com.melderio.cyvonex.engine.business.utils.ViewVisibilityUtils.show

class SuggestionView : ConstraintLayout {

    /**
     * Inflates the layout with this view as its parent, so the child views become this layout's
     * own children.
     */
    val binding = LearnChatSuggestionViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The default of -1 is not FROM_LIST, so in voice mode a tap on the text does not switch the
     * bean back to text mode.
     */
    var from = -1

    var suggestionInter: ISuggestionInter? = null

    companion object {
        const val FROM_LIST = 0               //来自消息列表
    }

    interface ISuggestionInter {
        fun getFunData(bean: ChatBean)

        /**
         * @param refresh 是否刷新列表
         * @param replacePosition 是否位置移动到最后
         */
        fun updateMessage(bean: ChatBean, refresh: Boolean, replacePosition: Boolean = false)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Both modes write the same text view's layout params, maxLines and click listener, so each
     * mode sets all three itself; otherwise values left by the other mode would persist.
     */
    private fun showTextOnly(bean: ChatBean) {
        //1.hide
        show(binding.textContent)
        hide(binding.funLine, binding.funTvParent, binding.funLoading, binding.funIconParent)

        binding.textContent.text = bean.showMessage
        //文本底部对齐 left_tips
        val textContentParams = binding.textContent.layoutParams
        if (textContentParams is ConstraintLayout.LayoutParams) {
            textContentParams.bottomToBottom = R.id.left_tips
        }
        binding.textContent.maxLines = 1
        //事件
        binding.textContent.setOnClickListener {
            // switch to voice content
            bean.contentStatus = 10
            suggestionInter?.updateMessage(bean, true)
        }
    }

    private fun showVoiceContent(bean: ChatBean) {
        //1.hide
        val textContentParams = binding.textContent.layoutParams
        if (textContentParams is ConstraintLayout.LayoutParams) {
            textContentParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        }
        binding.textContent.maxLines = Int.MAX_VALUE
        show(binding.textContent, binding.funIconParent)
        hide(binding.funLine, binding.funTvParent, binding.funLoading)

        binding.textContent.text = bean.showMessage

        //2.播放
        updatePlayerIcon(binding.textPlayImg, binding.textPlayImg, bean)

        val translateBean = bean.translateBean

        // A null visible flag is treated as hidden.
        val functionVisible = translateBean.visible ?: false

        //3.翻译功能
        if (functionVisible) {
            //显示发光部分
            show(binding.funLine)
            when (translateBean.funType) {
                //loading...
                1 -> {
                    show(binding.funLine, binding.funLoading)
                    hide(binding.funTvParent)
                    LottieAnimationCache.playLoop(binding.funLoading, "learn_fun_loading_lottie.json")
                }
                //error
                2 -> {
                    show(binding.funLine, binding.funTvParent, binding.funRefreshIcon)
                    hide(binding.funLoading)
                    binding.funTv.text = translateBean.content
                    // On error, tapping the panel requests the translation again through
                    // getFunData.
                    binding.funTvParent.setOnClickListener {
                        suggestionInter?.getFunData(bean)
                    }
                }
                //success
                3 -> {
                    show(binding.funLine, binding.funTvParent)
                    hide(binding.funLoading, binding.funRefreshIcon)
                    binding.funTv.text = translateBean.content
                    // Clears the retry listener that an earlier error render may have left on the
                    // panel.
                    binding.funTvParent.setOnClickListener(null)
                }
            }
        }


        //translate button
        binding.translateImg.isSelected = functionVisible
        // The new value is based on functionVisible as it was at render time. For example, if it
        // was false, a click sets it to true and refreshes the list. If funType is still -1, it
        // also requests the data.
        binding.translateImg.setOnClickListener {
            bean.translateBean.visible = !functionVisible
            suggestionInter?.updateMessage(bean, true)
            // no data yet
            if (translateBean.funType == -1) {
                suggestionInter?.getFunData(bean)
            }
        }

        //若是来自列表
        if (from == FROM_LIST) {
            // Only list items can collapse from voice mode back to single-line text, which is
            // status 11.
            binding.textContent.setOnClickListener {
                // switch to text content
                bean.contentStatus = 11
                suggestionInter?.updateMessage(bean, true)
            }
        }
    }

    /**
     * A contentStatus other than 10 or 11 changes nothing, so the view keeps whatever it last
     * showed.
     */
    fun setData(chatBean: ChatBean) {
        when (chatBean.contentStatus) {
            10 -> {
                //语音内容
                showVoiceContent(chatBean)
            }
            11 -> {
                //文字内容
                showTextOnly(chatBean)
            }
        }

    }

    /**
     * Status 0 shows a static icon, and a click starts TTS for showMessage. Any other status shows
     * an animated icon, and a click stops playback.
     */
    private fun updatePlayerIcon(icon: ImageView, clickView: View, bean: ChatBean) {
        // 0: not playing, 1: playing
        if (bean.ttsPlayerStatus == 0) {
            icon.setImageResource(R.drawable.learn_record_3)
            clickView.setOnClickListener {
                // 播放点击
                NormalTtsHelper.getInstance()
                    .startPlayTeacher(bean.showMessage, { state, cmd ->
                        when {
                            // Order matters: a stop or error only resets the bean if it was marked
                            // playing; otherwise a callback that is neither idle nor error, seen
                            // while status is still 0, marks it playing. Both branches pass
                            // refresh = false, so the list is
                            // not refreshed.
                            PlaybackStates.isIdleOrError(state)
                                    && bean.ttsPlayerStatus == 1 -> {
                                // 失败回调如果此时状态是播放中，则更新为初始状态
                                bean.ttsPlayerStatus = 0
                                suggestionInter?.updateMessage(bean, false)
                            }
                            !PlaybackStates.isIdleOrError(state)
                                    && bean.ttsPlayerStatus == 0 -> {
                                // 播放成功之后更新到对应的item
                                bean.ttsPlayerStatus = 1
                                suggestionInter?.updateMessage(bean, false)
                            }
                        }
                    })
            }
        } else {
            icon.setImageResource(R.drawable.learn_voice_anim)
            // The cast throws ClassCastException if learn_voice_anim does not resolve to an
            // AnimationDrawable.
            val animator = icon.drawable as AnimationDrawable
            animator.start()
            clickView.setOnClickListener {
                // This branch does not reset ttsPlayerStatus. The status goes back to 0 only in
                // the playback callback's idle-or-error branch.
                NormalTtsHelper.getInstance().stopPlay()
            }
        }
    }

    fun setFunTag(tag: String) {
        // The tag is stored on the translation panel, and this class never reads it.
        binding.funTvParent.tag = tag
    }
}
