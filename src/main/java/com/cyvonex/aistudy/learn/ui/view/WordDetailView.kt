/*
 * Shows a full-screen practice card for a word or sentence list. It plays the current item with
 * teacher TTS, records the learner, scores the recording and then slides on to the next item. Two
 * card views take turns: curCard shows the current item while nextCard is bound ahead of time with
 * the following one, and the two swap roles when the slide animation ends. A caller sets the mode
 * with initData, the list with setWordDataList and the dinoUtils field, then calls
 * showWithAnimation, whose end starts the learning flow. The shared isAnimating flag and the
 * resumeMap pause state keep animations from overlapping and skip playback while the host is
 * paused.
 */
package com.cyvonex.aistudy.learn.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.core.animation.doOnEnd
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner

import app.media.NormalTtsHelper
import app.media.PlaybackStates

import app.ui.ViewAnimUtils

import app.util2.CollectionUtils
import app.util2.Logger
import app.util2.ObjectStore

import feedback.FeedbackSettings
import learn.feedback.PronunciationHighlighter

import com.melderio.cyvonex.engine.business.doubaosdk.tts.TTSResultListener
import com.melderio.cyvonex.engine.business.doubaosdk.tts.TTSStopListener
import com.melderio.cyvonex.engine.business.record.RecordScoreListener
import com.melderio.cyvonex.engine.business.record.bean.AiChatScoreBean
import com.melderio.cyvonex.engine.business.tencent.bean.TXResultBean
import com.melderio.cyvonex.engine.business.utils.DinoUtils
import com.melderio.cyvonex.engine.business.utils.LightHandAnimator
import com.melderio.cyvonex.engine.business.utils.SoundPlayer
import com.melderio.cyvonex.engine.business.utils.speak
import com.cyvonex.aistudy.learn.R
import com.cyvonex.aistudy.learn.bean.WordData
import com.cyvonex.aistudy.learn.databinding.LearnWordDetailViewBinding
import com.cyvonex.aistudy.learn.utils.LottiePlayer

import app.ui.ToastUtils

/**
 * Starts GONE. The JvmOverloads constructor also gives the two-argument form that layout inflation
 * uses.
 */
class WordDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "WordDetailView"

        // sp
        const val SHOW_WORD_FIRST_TIPS = "SHOW_FIRST_DINO_TIPS"
        const val SHOW_WORD_SECOND_TIPS = "SHOW_SECOND_DINO_TIPS"
        const val SHOW_WORD_THIRD_TIPS = "SHOW_THIRD_DINO_TIPS"
        const val SHOW_SENTENCE_FIRST_TIPS = "SHOW_THIRD_DINO_TIPS"

        /**
         * Keys of resumeMap. The page entry follows the host lifecycle, and callers can pass the
         * dialog key to onViewPause and onViewResume so the view stays paused until every recorded
         * key is resumed again.
         */
        const val RESUME_TYPE_PAGE = "type_page"
        const val RESUME_TYPE_DIALOG = "type_dialog"
    }

    /**
     * Called when moveToNext is asked to go past the last item. The view does not hide itself in
     * that case, so the listener has to handle closing.
     */
    interface OnWordDetailListener {
        fun onWordDetailClosed()
    }

    private lateinit var binding: LearnWordDetailViewBinding

    private var listener: OnWordDetailListener? = null

    // 双卡片管理
    private var wordDataList: List<WordData> = emptyList()
    /**
     * Index in wordDataList of the item bound to curCard. moveToNext updates it before the switch
     * animation starts.
     */
    private var currentIndex: Int = 0

    // 前景卡片（当前显示的）
    private lateinit var curCard: WordDetailCardView
    // 背景卡片（准备显示下一个的）
    private lateinit var nextCard: WordDetailCardView

    /**
     * Busy flag shared by the entrance, card switch, water stages and score animation. While it is
     * true, moveToNext, switchToCard, voice clicks, showScoreAnim and playback on resume do
     * nothing.
     */
    private var isAnimating = false
    private var animatorInSet: AnimatorSet? = null
    private var animatorSwitchSet: AnimatorSet? = null
    /**
     * Must be assigned from outside before startLearn reaches a tip or sentence intro, otherwise
     * the lateinit access throws.
     */
    lateinit var dinoUtils: DinoUtils
    /**
     * Pause flag for each resume type, read through isResume.
     */
    private var resumeMap = mutableMapOf<String, Boolean>()
    internal lateinit var lottiePlayer: LottiePlayer
    private var showType: String = "WORDS"
    /**
     * Recording request for the current item. startRecord creates it and moveToNext clears it, so
     * retryNum and noVoiceNum count attempts on one item only.
     */
    private var recordBean: AiChatScoreBean? = null

    init {
        initView()
        setupLifecycleObserver()
        // The view stays hidden until showWithAnimation. onViewResume also needs VISIBLE before it
        // starts playback.
        visibility = GONE
    }

    private var scoreAnimation: ValueAnimator? = null

    private lateinit var handUtils: LightHandAnimator

    /**
     * The feedback switch is kept hidden, but its checked state still mirrors
     * FeedbackSettings.isEnabled and writes changes back. That setting picks the water-wipe flow
     * or direct playback in startLearn.
     */
    fun initData(type: String) {
        showType = type
        binding.switchAnim.isVisible = false
        binding.switchAnim.isChecked = FeedbackSettings.isEnabled
        binding.switchAnim.setOnCheckedChangeListener { _, isChecked ->
            FeedbackSettings.isEnabled = isChecked
        }
    }

    /**
     * Clearing recordBean first resets the retry and no-voice counts even if the early return
     * below is taken.
     */
    private fun moveToNext() {
        recordBean = null
        if (wordDataList.isEmpty() || isAnimating) return

        // The index wraps to 0 past the end. With 3 items and currentIndex 2, nextIndex is 0, so
        // the close branch runs. With currentIndex 1, nextIndex is 2 and the cards switch. A
        // single-item list always closes.
        val nextIndex = (currentIndex + 1).takeIf { it < wordDataList.size } ?: 0
        if (nextIndex == 0 && currentIndex == wordDataList.size - 1) {
            // 已经是最后一个，关闭视图
            listener?.onWordDetailClosed()
            return
        }
        currentIndex = nextIndex

        // 从next滑过来
        switchToCard(nextIndex)
    }

    private fun initView() {
        // Inflating with attachToParent true adds the layout directly under this FrameLayout.
        binding = LearnWordDetailViewBinding.inflate(LayoutInflater.from(context), this, true)

        // 初始化双卡片
        nextCard = binding.wordDetailCardTwo
        curCard = binding.wordDetailCardOne

        // 初始状态：curCard可见，nextCard隐藏
        curCard.visibility = VISIBLE
        nextCard.visibility = GONE

        lottiePlayer =
            LottiePlayer(binding.learnWaterLottie, "learn_word_clean_water.json")
        handUtils = LightHandAnimator(binding.handkerchiefLight, binding.guideHand)
    }

    // 跟随宿主生命周期暂停/恢复，销毁时释放动画
    private fun setupLifecycleObserver() {
        // ViewTreeLifecycleOwner.get searches this view and its parents. The lookup is posted so
        // it runs once the view sits in a hierarchy. If no owner is found, no observer is added
        // and only manual pause and resume calls apply.
        post {
            ViewTreeLifecycleOwner.get(this)?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> onViewResume(RESUME_TYPE_PAGE)
                        // Pausing on ON_STOP rather than ON_PAUSE keeps playback going while the
                        // host is only partly covered.
                        Lifecycle.Event.ON_STOP -> onViewPause(RESUME_TYPE_PAGE)
                        Lifecycle.Event.ON_DESTROY -> {
                            animatorInSet?.cancel()
                            lottiePlayer.stop()
                        }
                        else -> {}
                    }
                }
            })
        }
    }


    fun setOnWordDetailListener(listener: OnWordDetailListener) {
        this.listener = listener
    }

    /**
     * 设置数据列表
     */
    fun setWordDataList(dataList: List<WordData>, currentIndex: Int) {
        // Binds data only, with no animation or playback. An index outside the list leaves both
        // cards as they were, and when currentIndex is the last item nextCard keeps whatever it
        // held before.
        this.wordDataList = dataList
        this.currentIndex = currentIndex

        if (dataList.isNotEmpty() && dataList.size > currentIndex) {
            // 绑定数据到前景卡片（终点位置）
            bindDataToCard(curCard, dataList[currentIndex])

            if (dataList.size > currentIndex + 1) {
                bindDataToCard(nextCard, dataList[currentIndex + 1])
            }
        }
    }

    /**
     * Rebinding a card also replaces its voice button listener, so the button always acts on
     * whichever card is currently curCard.
     */
    private fun bindDataToCard(card: WordDetailCardView, wordData: WordData) {
        card.bindWordData(
            wordData,
            showType
        )

        card.binding.voiceImg.setOnClickListener {
            if (ToastUtils.isRapidClick()) {
                return@setOnClickListener
            }

            if (isAnimating) {
                return@setOnClickListener
            }

            // Pausing then resuming the page key stops TTS and the recorder, then replays the word
            // and restarts recording, because onViewResume calls playWordAndRecord once isResume
            // turns true again.
            this.onViewPause()
            this.onViewResume()
        }
    }

    fun showWithAnimation() {
        Logger.log(TAG, "animateIn called, isAnimating=$isAnimating")

        if (isAnimating) {
            return
        }
        isAnimating = true

        visibility = VISIBLE
        Logger.log(TAG, "Setting visibility to VISIBLE")

        // Setting the start values before the animators are built keeps a full-size frame from
        // showing before the first animation tick.
        animatorInSet?.cancel()

        scaleX = 0.8f
        scaleY = 0.8f
        alpha = 0f
        val scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.8f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0.8f, 1f)
        val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)

        AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
            duration = 300
            interpolator = DecelerateInterpolator()

            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    isAnimating = false
                    startLearn()
                }
            })

            Logger.log(TAG, "Starting animation")
            start()
            animatorInSet = this
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun switchToCard(targetIndex: Int) {
        // Returns silently for an out-of-range index. Setting isAnimating here blocks score, voice
        // and resume actions for the whole 800 ms.
        if (isAnimating || targetIndex !in wordDataList.indices) return

        isAnimating = true

        // 取消之前的动画
        animatorSwitchSet?.cancel()

        // 准备下一张卡片
        bindDataToCard(nextCard, wordDataList[targetIndex])
        nextCard.apply {
            visibility = VISIBLE
            translationX = 0f
            alpha = 0f
            scaleX = 0.8f
            scaleY = 0.8f
        }

        // 创建动画
        val slideOutLeft = ObjectAnimator.ofFloat(curCard, "translationX", 0f, -width.toFloat(), -width.toFloat())
        val fadeOutCurrent = ObjectAnimator.ofFloat(curCard, "alpha", 1f, 0f, 0f)
        val fadeInNext = ObjectAnimator.ofFloat(nextCard, "alpha", 0f, 0f, 1f)
        val scaleXNext = ObjectAnimator.ofFloat(nextCard, "scaleX", 0.6f, 0.8f, 1f)
        val scaleYNext = ObjectAnimator.ofFloat(nextCard, "scaleY", 0.6f, 0.8f, 1f)

        animatorSwitchSet = AnimatorSet().apply {
            playTogether(slideOutLeft, fadeOutCurrent, fadeInNext, scaleXNext, scaleYNext)
            duration = 800
            interpolator = DecelerateInterpolator()

            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // 交换卡片角色：将当前卡片设为next，将next设为当前卡片
                    val cur = curCard
                    // Swapping the references instead of rebinding lets the card now on screen
                    // stay as it is, and the hidden one becomes the buffer for the following item.
                    curCard = nextCard
                    nextCard = cur

                    // 重置卡片状态
                    nextCard.apply {
                        // The outgoing card gets its default transform back so it can slide in
                        // later with fresh values.
                        visibility = GONE
                        translationX = 0f
                        alpha = 1f
                        scaleX = 1f
                        scaleY = 1f
                    }
                    // 预先绑定下一张卡片的数据
                    val nextIndex = (currentIndex + 1).takeIf { it < wordDataList.size } ?: 0
                    if (nextIndex != currentIndex) {
                        bindDataToCard(nextCard, wordDataList[nextIndex])
                    }
                    isAnimating = false
                    // startLearn runs only after isAnimating is cleared, because the later stages
                    // check it.
                    startLearn()
                }
            })
            start()
        }
    }

    /**
     * Does nothing if already paused. A second key paused while the view is already paused is
     * therefore not stored, and resuming the first key alone makes isResume true again.
     */
    fun onViewPause(type: String = RESUME_TYPE_PAGE) {
        if (!isResume) return
        resumeMap[type] = false

        NormalTtsHelper.getInstance().stopPlay(context as? Activity)
        binding.recordView.stopAndDismiss()
        Logger.log(TAG, "Lifecycle ON_PAUSE: isResume = false")
    }

    fun onViewResume(type: String = RESUME_TYPE_PAGE) {
        // 已经 resume 状态,不需要重复处理
        if (isResume) return
        // The key is marked resumed first. Playback starts only if every stored key is now true
        // and no animation is running.
        resumeMap[type] = true
        // 未全局 resume,返回
        if (isResume.not()) {
            return
        }
        if (!isAnimating && visibility == VISIBLE) {
            playWordAndRecord()
        }
        Logger.log(TAG, "Lifecycle ON_RESUME: isResume = true")
    }

    /**
     * True when every stored flag is true. An empty map also counts as resumed, because all() over
     * no values is true. With page true and dialog false the view is paused.
     */
    private val isResume: Boolean get() {
        return resumeMap.values.all { it }
    }

    private var checkHandRunnable: Runnable? = null

    /**
     * Word mode either runs the three-stage water-wipe flow or, with feedback off, passes 3 to
     * lottieAndPlayerEnd to clear its more-than-one check at once. Sentence mode first plays a
     * one-time intro, then plays and records. Other showType values do nothing.
     */
    private fun startLearn() {
        if (isWord()) {
            if (FeedbackSettings.isEnabled) {
                startWaterLottieFirst()
            } else {
                lottieAndPlayerEnd(3)
            }
        } else if (isSentence()) {
            // 读句子
            val listener = TTSStopListener { playWordAndRecord() }
            // The SENTENCES flag in ObjectStore defaults to true, so the intro plays only the
            // first time and only while resumed.
            if (isResume && ObjectStore.getBoolean(
                    context,
                    "SENTENCES",
                    true
                )
            ) {
                dinoUtils.playTtsWithListener(
                    context.getString(cn.com.cyvonex.media.R.string.listen_and_repeat_sentences),
                    listener
                )
                ObjectStore.putBoolean(
                    context,
                    "SENTENCES",
                    false
                )
            } else {
                // Calling the stop listener directly skips the intro and goes straight to
                // playWordAndRecord.
                listener.onStatus(0, "")
            }
        }
    }

    // 1、水渍第一次出现在屏幕上，点击手帕擦拭
    private fun startWaterLottieFirst() {
        // isAnimating stays true through all three wipe stages until lottieAndPlayerEnd clears it.
        isAnimating = true
        val listener = TTSResultListener { status, _ ->
            curCard.setVoiceStatus(status)
            if (PlaybackStates.isIdleOrError(status)) {
                SoundPlayer.getInstance().loadSound(cn.com.cyvonex.media.R.raw.learn_word_water)
                // Frames 0 to 35 show the first water stain once the spoken word has finished or
                // failed. The one-time tip key is checked inside the callback so a paused view
                // does not speak.
                lottiePlayer.playRange(0, 35) {
                    if (isResume && ObjectStore.getBoolean(context, SHOW_WORD_FIRST_TIPS, true)) {
                        dinoUtils.speak(context.getString(cn.com.cyvonex.media.R.string.tap_handkerchief_to_wipe))
                        ObjectStore.putBoolean(context, SHOW_WORD_FIRST_TIPS, false)
                    }
                    ViewAnimUtils.setHighlight(binding.handkerchief, true)
                    // checkClick shows the guide hand if the handkerchief is not tapped within 3
                    // seconds. The click listener cancels it again.
                    checkClick()
                    binding.handkerchief.setOnClickListener {
                        ViewAnimUtils.setHighlight(binding.handkerchief, false)
                        startWaterLottieSecond()
                        dismissCheck()
                    }
                }
            }
        }
        // While paused the word is not spoken, and the listener is called directly with status 0.
        // What happens next depends on how PlaybackStates classifies 0.
        if (isResume) {
            NormalTtsHelper.getInstance().startPlayTeacher(curCard.wordText, listener)
        } else {
            listener.onStatus(0, "")
        }
    }

    // 2、第一次水渍被擦除，点击手帕继续擦拭，第二个水渍出现
    private fun startWaterLottieSecond() {
        // Speaks the word again while frames 86 to 132 play. Setting a new click listener replaces
        // the first-stage one, so a tap moves on by only one stage.
        NormalTtsHelper.getInstance().startPlayTeacher(curCard.wordText) { status, _ ->
            curCard.setVoiceStatus(status)
        }
        lottiePlayer.playRange(86, 132) {
            if (isResume && ObjectStore.getBoolean(context, SHOW_WORD_SECOND_TIPS, true)) {
                dinoUtils.speak(context.getString(cn.com.cyvonex.media.R.string.great_job_keep_wiping))
                ObjectStore.putBoolean(context, SHOW_WORD_SECOND_TIPS, false)
            }
            ViewAnimUtils.setHighlight(binding.handkerchief, true)
            checkClick()
            binding.handkerchief.setOnClickListener {
                startWaterLottieThird()
                ViewAnimUtils.setHighlight(binding.handkerchief, false)
                dismissCheck()
            }
        }
    }

    // 3、第二个水渍被擦除，进行动画演示
    private fun startWaterLottieThird() {
        // A paused view stops here, so isAnimating stays true until another path clears it.
        if (!isResume) {
            return
        }
        // Counts finished branches: one from the animation end and one from the speech chain.
        // Whichever finishes second raises the count to 2 and starts playback. For example, if the
        // animation ends first the count becomes 1, and the praise TTS ending makes it 2.
        var endCount = 0
        NormalTtsHelper.getInstance().startPlayTeacher(curCard.wordText) { status, _ ->
            curCard.setVoiceStatus(status)
            if (PlaybackStates.isIdleOrError(status)) {
                if (!isResume) {
                    lottieAndPlayerEnd(++endCount)
                    return@startPlayTeacher
                }
                dinoUtils.playTtsWithListener(
                    context.getString(cn.com.cyvonex.media.R.string.wow_great_job_read_loudly),
                    TTSStopListener { lottieAndPlayerEnd(++endCount) }
                )
            }
        }
        // Playing to maxFrame finishes the wipe. Then the handkerchief and animation view are
        // hidden and rewound for the next word.
        lottiePlayer.playRange(186, lottiePlayer.maxFrame) {
            binding.handkerchief.isInvisible = true
            lottiePlayer.lottieView.isInvisible = true
            lottiePlayer.rewind()
            lottieAndPlayerEnd(++endCount)
        }
    }

    // 动画和语音提示都结束后才开始跟读
    private fun lottieAndPlayerEnd(endCount: Int) {
        // Any count above 1 works, which lets startLearn pass 3 to run playback straight away.
        if (endCount > 1) {
            isAnimating = false
            playWordAndRecord()
        }
    }

    /**
     * Skips when paused or when curCard has empty text. When playWord is false the word is only
     * spoken and no recording follows.
     */
    private fun playWordAndRecord(playWord: Boolean = true) {
        if(!isResume){
            Logger.log(TAG, "playWordAndRecord: 应用在后台，跳过执行")
            return
        }

        val word = curCard.wordText
        if (word.isEmpty()) {
            return
        }
        if (playWord) {
            if (isSentence()) {
                // Rewriting the sentence and its default colour clears any word colouring that
                // PronunciationHighlighter applied after the last attempt.
                curCard.binding.wordEn.text = word
                curCard.binding.wordEn.setTextColor(context.getColor(R.color.learn_sentence_text_default_en_color))
            }
            NormalTtsHelper.getInstance().startPlayTeacher(word) { status, msg ->
                Logger.log(TAG, "onStatus:$status  msg:$msg")
                // Recording starts only when the teacher callback reports status 6. Other statuses
                // only update the voice icon.
                if (status == 6) {
                    startRecord(word)
                }
                curCard.setVoiceStatus(status)
            }
        } else {
            NormalTtsHelper.getInstance().startPlayTeacher(word) { status, _ ->
                curCard.setVoiceStatus(status)
            }
        }
    }

    private fun startRecord(word: String) {
        if(!isResume){
            return
        }
        // The existing bean is reused for retries of the same item so its counters survive.
        // minDuration 0 and maxDuration 30 are passed as they stand to the record view.
        if (recordBean == null) {
            recordBean = AiChatScoreBean().apply {
                minDuration = 0
                maxDuration = 30
                text = word
                listener = RecordResultHandler()
            }
        }
        // Permission handling and the result callbacks go through the record view and then to
        // RecordResultHandler.
        binding.recordView.startRecordWithPermission(recordBean)
    }

    /**
     * Any pending hint is removed first, so repeated stages never queue more than one hand reveal.
     */
    private fun checkClick() {
        checkHandRunnable?.let {
            handler.removeCallbacks(it)
        }
        val runnable = Runnable {
            handUtils.show()
        }
        handler.postDelayed(runnable, 3000L)
        checkHandRunnable = runnable
    }

    /**
     * Hides a hand that is already shown as well as cancelling one still waiting.
     */
    private fun dismissCheck() {
        handUtils.hide()
        checkHandRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    /**
     * Ignored while another animation runs, which also keeps the score badge from stacking on a
     * card switch. When hasRetry is true the view moves to the next item after the badge. When it
     * is false it stays so the learner can try again.
     */
    private fun showScoreAnim(imgRes: Int, raw: Int, hasRetry: Boolean) {
        if (isAnimating) {
            return
        }
        SoundPlayer.getInstance().loadSound(raw)
        isAnimating = true
        binding.wordScoreImg.setImageResource(imgRes)

        // The badge starts at scale 0 so the bounce grows it from nothing.
        defaultScale(binding.wordScoreImg)

        binding.wordScoreImg.isVisible = true

        scoreAnimation?.cancel()
        // Over 1500 ms the scale goes 0, 1.4, then 1, and holds at 1 for the remaining keyframes
        // before the badge is hidden.
        val animator = ViewAnimUtils.scaleBounce(binding.wordScoreImg, 1500, 0, 0f, 1.4f, 1f, 1f, 1f, 1f)!!
        animator.doOnEnd {
            binding.wordScoreImg.isVisible = false
            isAnimating = false
            if (hasRetry) {
                moveToNext()
            }
        }
        scoreAnimation = animator
    }

    private fun defaultScale(vararg views: View) {
        views.forEach {
            it.scaleX = 0f
            it.scaleY = 0f
        }
    }

    fun isWord(): Boolean {
        return showType == "WORDS"
    }

    fun isSentence(): Boolean {
        return showType == "SENTENCES"
    }

    /**
     * Turns recorder callbacks into feedback. It uses dinoUtils listening state, spoken tips, the
     * score badge and the retry view, and it counts retries on recordBean.
     */
    inner class RecordResultHandler : RecordScoreListener {

        override fun onStartRecord() {
            dinoUtils.startListening()
        }

        override fun onError(code: Int, error: String?) {
            dinoUtils.stopListening()

            // An error while paused, or with code 0, only stops the listening state.
            if (!isResume || code == 0) {
                return
            }

            val retryTips = context.getString(R.string.learn_record_error_tips)
            dinoUtils.speak(retryTips)

            ToastUtils.show(context, retryTips)
            binding.recordView.showRetryView()
        }

        override fun onGetScore(resultBean: TXResultBean) {
            dinoUtils.stopListening()

            if (!isResume) {
                return
            }

            // A VAD stop is not scored. The learner gets a spoken tip and the retry view.
            if (resultBean.vadStop) {
                dinoUtils.speak(context.getString(R.string.learn_speech_vad_stop_tips))
                binding.recordView.showRetryView()
                return
            }

            val oralEvalResult = resultBean.result
            // The score comes from SuggestedScore only when the result has words. A null result or
            // an empty word list gives -1, which falls into the no-voice branch.
            val score = oralEvalResult?.run {
                if (!CollectionUtils.isEmpty(this.Words)) {
                    this.SuggestedScore.toInt()
                } else {
                    -1
                }
            } ?: -1

            oralEvalResult?.takeIf { isSentence() }?.let {
                PronunciationHighlighter.highlightWords(curCard.binding.wordEn, oralEvalResult)
            }

            Logger.log(TAG, "SCORE:$score")

            // Above 80 shows excellent and 71 to 80 shows great, and both advance. For 1 to 70,
            // the item advances only if the learner has retried before, otherwise a try-again
            // prompt plays. For 0 or below, the first time the learner gets a did-not-hear prompt
            // and a replay, and later times a spoken tip and the retry view.
            when {
                (score > 80) -> showScoreAnim(R.drawable.learn_score_excellent, R.raw.voice_excellent, true)
                (score > 70) -> showScoreAnim(R.drawable.learn_score_great, R.raw.voice_great, true)
                (score > 0) -> recordBean?.let { bean ->
                    if (bean.retryNum > 0) {
                        showScoreAnim(R.drawable.learn_score_good, R.raw.voice_good, true)
                    } else {
                        // The good badge shows without advancing. Once the try-again prompt
                        // finishes, retryRecordStatus replays the item, so a second score of 1 to
                        // 70 advances.
                        showScoreAnim(R.drawable.learn_score_good, R.raw.voice_good, false)
                        dinoUtils.playTtsWithListener(context.getString(cn.com.cyvonex.media.R.string.let_try_again)) { status, msg -> retryRecordStatus(this@WordDetailView, status, msg) }
                    }
                }
                else -> recordBean?.let { bean ->
                    when {
                        // Without a recordBean, or with a negative noVoiceNum, no branch runs and
                        // the view waits.
                        bean.noVoiceNum == 0 -> {
                            dinoUtils.playTtsWithListener(context.getString(cn.com.cyvonex.media.R.string.did_not_hear_you)) { status, msg -> noVoiceRecordStatus(this@WordDetailView, status, msg) }
                        }

                        // From the second silent attempt on, the count only grows, and the learner
                        // retries by hand from the retry view instead of getting an automatic
                        // replay.
                        bean.noVoiceNum >= 1 -> {
                            ++bean.noVoiceNum
                            dinoUtils.speak(context.getString(cn.com.cyvonex.media.R.string.dino_cannot_hear_you))
                            binding.recordView.showRetryView()
                        }
                    }
                }
            }
        }

        /**
         * When the prompt's callback reports status 6, retryNum goes up by one and the item plays
         * and records again.
         */
        private fun retryRecordStatus(view: WordDetailView, status: Int, msg: String?) {
            Logger.log(TAG, "onStatus:$status  msg:$msg")
            if (status == 6) {
                view.recordBean?.retryNum = (view.recordBean?.retryNum ?: 0) + 1
                view.playWordAndRecord()
            }
        }

        /**
         * When the prompt's callback reports status 6, noVoiceNum goes from 0 to 1, so the next
         * silent attempt takes the manual-retry branch.
         */
        private fun noVoiceRecordStatus(view: WordDetailView, status: Int, msg: String?) {
            Logger.log(TAG, "onStatus:$status  msg:$msg")
            if (status == 6) {
                view.recordBean?.noVoiceNum = (view.recordBean?.noVoiceNum ?: 0) + 1
                view.playWordAndRecord()
            }
        }
    }
}
