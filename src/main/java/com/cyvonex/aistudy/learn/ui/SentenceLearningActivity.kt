/*
 * Runs a sentence lesson. It asks the presenter for "SENTENCES" data, shows the groups as
 * horizontal cards and, after a scroll animation, steps through the groups one at a time.
 * showWordDetail uses currentIndex to pick a group. It animates the card at list position 0, plays
 * its Lottie animation, shows the detail view, then drops that card from the head of the adapter
 * list. Closing the detail view increments currentIndex and repeats this. Once currentIndex
 * reaches the number of groups, or the head card is not laid out, showReview plays a spoken line,
 * shows a finish dialog and passes the words of every group to the review view.
 */
package com.cyvonex.aistudy.learn.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import app.ui.ViewAnimUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvonex.aistudy.learn.bean.SentenceBean
import com.cyvonex.aistudy.learn.bean.SentenceData
import com.cyvonex.aistudy.learn.bean.WordData
import com.cyvonex.aistudy.learn.ui.adapter.SentenceAdapter
import com.cyvonex.aistudy.learn.ui.scroll.LearnScroller
import com.cyvonex.aistudy.learn.ui.view.ILearningView
import com.cyvonex.aistudy.learn.ui.view.WordDetailView
import learn.feedback.FinishDialogHelper
import app.media.NormalTtsHelper

/**
 * 学习句子页面
 *
 */
@Route(path = "/study/sentence")
class SentenceLearningActivity : LearningBaseActivity(), ILearningView {
    
    companion object {
        const val TAG = "SentenceLearningActivity"
    }
    

    @Autowired(name = "lessonId")
    override var lessonId: Int? = 0

    private lateinit var sentenceAdapter: SentenceAdapter
    /**
     * Groups are indexed by currentIndex. This list is never trimmed, unlike the adapter's list.
     */
    private var sentences: List<SentenceData> = arrayListOf() // 存储所有句子数据
    /**
     * This list is submitted to the adapter once. Later removals build new lists from currentList
     * and leave this one unchanged.
     */
    private var displayedSentences: MutableList<SentenceData> = mutableListOf() // 当前显示的句子列表
    /**
     * Runs from 0 to sentences.size. Reaching sentences.size means every group has been handled.
     */
    private var currentIndex = 0
    
    override fun initData() {
        presenter.loadLearnData(lessonId, "SENTENCES")
    }

    override fun initView() {
        super.initView()

        // 初始化句子列表
        sentenceAdapter = SentenceAdapter()
        binding.wordList.apply {
            layoutManager = LinearLayoutManager(this@SentenceLearningActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = sentenceAdapter
            // With no item animator, removing the head card does not start RecyclerView's default
            // item animation on top of the transition begun in showWordDetail.
            itemAnimator = null
        }

        // 设置监听
        binding.wordDetail.setOnWordDetailListener(object : WordDetailView.OnWordDetailListener {
            override fun onWordDetailClosed() {
                currentIndex++
                showWordDetail()
            }
        })
    }

    private fun isActivityFinishedOrDestroyed() = isDestroyed || isFinishing
  
    /**
     * With 3 groups, calls at currentIndex 0, 1 and 2 each show a group. The call at 3 shows the
     * review.
     */
    private fun showWordDetail() {
        if (isActivityFinishedOrDestroyed()) return
        if (sentences.isEmpty()) return

        if(sentences.size <= currentIndex) {
            showReview()
        } else {
            // A group whose sentenceList is null shows nothing; it is dropped from the head of
            // the adapter list and the flow moves on to the next group.
            sentences[currentIndex].sentenceList?.toList()?.let { sentenceList ->
                val viewHolder =
                    binding.wordList.findViewHolderForLayoutPosition(0) as? SentenceAdapter.SentenceViewHolder
                // Position 0 holds the current group because each earlier group's card has already
                // been removed from the head.
                if (viewHolder != null) {
                    ViewAnimUtils.beginTransition(
                            binding.root,
                            durationMillis = 200,
                            object: TransitionListenerAdapter(){
                                override fun onTransitionEnd(transition: Transition) {
                                    super.onTransitionEnd(transition)
                                    ViewAnimUtils.animateAlpha(viewHolder.binding.content ,
                                            durationMillis =  500,
                                            startDelay = 500,
                                            startAlpha = 1.0f,
                                            endAlpha = 0.0f)
                                    // The fade has already started, but the detail view is not
                                    // touched if the activity closed while the transition ran.
                                    if (isActivityFinishedOrDestroyed()) return
                                    binding.wordDetail.setWordDataList(sentenceList, 0)
                                    (binding.wordList.parent as? ViewGroup)?.clipChildren = false
                                    binding.wordList.clipChildren = false

                                    viewHolder.lottiePlayer.playRange(0, viewHolder.lottiePlayer.maxFrame) {
                                        binding.wordDetail.showWithAnimation()
                                        // The played card is hidden before it is removed, so it is
                                        // not seen again.
                                        viewHolder.itemView.visibility = View.INVISIBLE
                                        //下一组,需要移动

                                        if (sentenceAdapter.currentList.isNotEmpty()) {
                                            // Removing the head moves the next group's card to
                                            // position 0, where the next call looks for it.
                                            val newList = sentenceAdapter.currentList.toMutableList().apply {
                                                removeAt(0)
                                            }
                                            sentenceAdapter.submitList(newList)
                                        }
                                    }
                                }
                            }
                    )

                    // 重置并显示第一个组件
                    binding.wordDetail.visibility = View.INVISIBLE
                    // This runs at once, before the transition ends, so the detail view stays
                    // hidden while the card animates.
                    viewHolder.itemView.visibility = View.VISIBLE

                } else {
                    showReview()
                }
            }?: run {
                // The next step waits for the list diff to commit and is then posted to run after
                // layout. This makes sure position 0 already holds the next group before the
                // recursive call looks it up.
                val newList = sentenceAdapter.currentList.toMutableList().apply {
                    if (isNotEmpty()) removeAt(0)
                }
                sentenceAdapter.submitList(newList) {
                    binding.wordList.post {
                        currentIndex++
                        showWordDetail()
                    }
                }
            }
        }
    }

    private fun showReview() {

        NormalTtsHelper.getInstance().startPlay(getString(cn.com.cyvonex.media.R.string.awesome_learned_sentences))

        FinishDialogHelper.showCommonFinish(this){
            // 更新复习当前组的数据
            val words = mutableListOf<WordData>()
            // Groups with a null sentenceList add nothing. For example, groups of 2 and 3 words
            // give 5 review words.
            sentences.forEach {
                it.sentenceList?.let { wordDataList ->
                    words.addAll(wordDataList.toList())
                }
            }
            binding.wordReview.setWordDataList(words, lessonId)

            // 显示结果页
            showResultView()
        }


    }
    
    
    override val learningType get() = "SENTENCES"


    override fun onGetLearnDataSuccess(bean: SentenceBean){
        // A null roundData or a null list both give an empty list.
        sentences = bean.roundData?.sentenceDataList?.toList() ?: arrayListOf()
        // 初始化显示列表
        displayedSentences = sentences.toMutableList()

        // With no groups, super is not called and the adapter stays empty, so the scroll and the
        // detail flow never start.
        if (sentences.isEmpty()) {
            // 如果数据为空，显示数据为空的状态
            onGetLearnDataError("data null")
            return
        }

        super.onGetLearnDataSuccess(bean)
        sentenceAdapter.submitList(displayedSentences)
    }

    /**
     * currentIndex is still 0 here, so the first group is shown when the scroll ends.
     */
    override fun showSentence(bean: SentenceBean) {
        // 获取句子列表 RecyclerView
        binding.wordList.let { wordResultRv ->
            // 开始滚动动画
            LearnScroller.start(wordResultRv, totalDurationMillis = 500L, moveDurationMillis = 500L) {
                // 动画结束时的回调
                showWordDetail()
            }
        }
    }
}
