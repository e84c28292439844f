/*
 * Runs a word lesson. It asks the presenter for "WORDS" data and lists the words as horizontal
 * cards. After a scroll animation it hands the whole list to the detail view, starting at index 0.
 * Closing the detail view once ends the lesson: a line is spoken, a finish dialog appears, and its
 * callback gives the same list to the review view and shows the result page. Unlike the sentence
 * lesson, this activity keeps no index of its own.
 */
package com.cyvonex.aistudy.learn.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.business.utils.speak
import com.cyvonex.aistudy.learn.bean.SentenceBean
import com.cyvonex.aistudy.learn.bean.WordData
import com.cyvonex.aistudy.learn.ui.adapter.WordAdapter
import com.cyvonex.aistudy.learn.ui.scroll.LearnScroller
import com.cyvonex.aistudy.learn.ui.view.ILearningView
import com.cyvonex.aistudy.learn.ui.view.WordDetailView
import com.cyvonex.aistudy.learn.utils.LottiePlayer
import learn.feedback.FinishDialogHelper

/**
 * 学习单词页面
 *
 */
@Route(path = "/study/word")
class WordLearningActivity : LearningBaseActivity(), ILearningView {
    
    companion object {
        const val TAG = "WordLearningActivity"
    }
    

    @Autowired(name = "lessonId")
    override var lessonId: Int? = 0

    //词卡动画
    private var lottiePlayer: LottiePlayer? = null

    private lateinit var wordLayoutManager: LinearLayoutManager
    private lateinit var wordAdapter: WordAdapter

    /**
     * Stays null until data arrives, and startWordDisplay does nothing while it is null.
     */
    private var wordDataList: List<WordData>? = null
    
    override fun initData() {
        // A null lessonId is sent as 0.
        presenter.loadLearnData(lessonId?:0, "WORDS")
    }

    override fun initView() {
        super.initView()
        binding.wordDetail.setOnWordDetailListener(object : WordDetailView.OnWordDetailListener {
            override fun onWordDetailClosed() {
                // The detail view is given the full list, so a single close ends the lesson.
                showReview()
            }
        })

        // 初始化单词列表
        wordLayoutManager = LinearLayoutManager(this , LinearLayoutManager.HORIZONTAL, false)
        wordAdapter = WordAdapter()

        binding.wordList.apply {
            layoutManager =  wordLayoutManager
            adapter = wordAdapter
            itemAnimator = null
        }
    }


    private fun showReview() {
        dinoUtils.speak(getString(cn.com.cyvonex.media.R.string.great_job_start_adventure))

        FinishDialogHelper.showCommonFinish(this){
            binding.wordReview.setWordDataList(wordDataList, lessonId)
            // 显示结果页
            showResultView()
        }


    }

    override fun onGetLearnDataSuccess(bean: SentenceBean) {
        wordDataList = bean.roundData?.wordDataList?.toList()
        // A null or empty list reports an error and skips super, so the adapter is never filled
        // and the scroll never starts.
        if (!wordDataList.isNullOrEmpty()) {
            super.onGetLearnDataSuccess(bean)
            wordAdapter.submitList(wordDataList)
        }else{
            onGetLearnDataError("content is null")
        }
    }

    override fun showSentence(bean: SentenceBean) {
        // 获取单词列表 RecyclerView
        binding.wordList.let { wordResultRv ->
            // 开始滚动动画
            LearnScroller.start(wordResultRv, totalDurationMillis = 500L, moveDurationMillis = 500L) {
                // 动画结束时的回调
                startWordDisplay()
            }
        }

    }


    private fun startWordDisplay() {
        // The scroll callback can fire after the activity has closed, and then nothing is shown.
        if (isDestroyed || isFinishing) return

        val words = wordDataList ?: return

        // 设置并开始显示词汇
        binding.wordDetail.apply {

            setWordDataList(words,0)

            // The call is qualified with the activity because the receiver inside apply is the
            // detail view.
            this@WordLearningActivity.fadeOutHint()
            showWithAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lottiePlayer?.stop()
    }

    
    override val learningType get() = "WORDS"

}
