/*
 * Shows one learning round: setData loads the background and has the dino speak the cohesive
 * sentence. When that line ends, it reveals the book and teacher controls and, if the host is
 * resumed, speaks the dino text before tap-to-speak is enabled on both lists. Words fill the left
 * flex-wrapped list and sentence patterns fill the right one. A lifecycle observer on the host
 * AppCompatActivity tracks resume state and stops teacher TTS on pause; it is added on init and on
 * each attach and removed on detach. Tapping the teacher avatar or phone stops audio and runs the
 * setShowNext callback.
 */
package com.cyvonex.aistudy.learn.ai.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView

import app.media.NormalTtsHelper

import app.ui.ViewAnimUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.melderio.cyvonex.engine.business.doubaosdk.tts.TTSStopListener
import com.melderio.cyvonex.engine.business.utils.DinoUtils
import com.melderio.cyvonex.engine.business.utils.ViewVisibilityUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvonex.aistudy.learn.R
import com.cyvonex.aistudy.learn.ai.adapter.BookItemAdapter
import com.cyvonex.aistudy.learn.bean.SentenceBean
import com.cyvonex.aistudy.learn.databinding.LearnBookViewBinding

import image.ImageLoadOptions

class LearnBookView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val dinoUtils = DinoUtils()

    private val binding: LearnBookViewBinding

    private val leftAdapter = BookItemAdapter()
    private val rightAdapter = BookItemAdapter()

    private var showNext: (() -> Unit)? = null

    /**
     * Runs once the dino's speech ends or is skipped; only after this do taps on list items play
     * TTS.
     */
    private fun dinoTextOver() {
        leftAdapter.textOver = true
        rightAdapter.textOver = true
    }

    /**
     * True between the host's ON_RESUME and ON_PAUSE; decides whether the second dino line is
     * spoken.
     */
    private var isResume = false

    private var lifecycleObserver: LifecycleEventObserver? = null

    init {
        binding = LearnBookViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        binding.bookLeftList.layoutManager = getLayoutManager()
        binding.bookLeftList.adapter = leftAdapter
        binding.bookRightList.layoutManager = getLayoutManager()
        binding.bookRightList.adapter = rightAdapter
        setupLifecycleObserver()
        dinoUtils.playIdle()
        // The cast yields null when the context is not an AppCompatActivity.
        dinoUtils.bindLifecycle((context as? AppCompatActivity)?.lifecycle)
        dinoUtils.bindView(binding.dinoLottie)
    }

    /**
     * Each list needs its own manager because a layout manager can serve only one RecyclerView;
     * items flow left to right and wrap.
     */
    private fun getLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        return layoutManager
    }

    private fun setupLifecycleObserver() {
        // Reuses the stored observer, so init and later attaches register the same instance, and
        // Lifecycle ignores adding an observer already present.
        val observer = lifecycleObserver ?: LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    isResume = true
                }
                Lifecycle.Event.ON_PAUSE -> {
                    isResume = false
                    // Stops teacher TTS when the host pauses, so audio started from list taps does
                    // not keep playing.
                    NormalTtsHelper.getInstance().stopPlay(context as? Activity)
                }
                else -> {}
            }
        }.also { lifecycleObserver = it }
        (context as? AppCompatActivity)?.lifecycle?.addObserver(observer)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupLifecycleObserver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleObserver?.let { (context as? AppCompatActivity)?.lifecycle?.removeObserver(it) }
    }

    fun setData(data: SentenceBean) {
        // Without round data nothing is rendered, not even the background.
        val roundData = data.roundData ?: return
        //渲染背景图
        Glide.with(this)
            .load(data.roundData?.imageUrl ?: "")
            .transform(CenterCrop())
            .placeholder(R.drawable.learn_ai_chat_bg)
            .error(R.drawable.learn_ai_chat_bg)
            .apply(ImageLoadOptions.createDefault())
            .into(binding.learnBg)
        ViewAnimUtils.animateView(binding.root, 200)
        binding.dinoLottie.visibility = View.VISIBLE
        dinoUtils.playTtsWithListener(roundData.cohesiveSentence, TTSStopListener {
            ViewAnimUtils.animateView(binding.root, 200)
            ViewVisibilityUtils.show(
                binding.bookParent,
                binding.teacherAvtar,
                binding.teacherPhoneParent,
                binding.blur
            )
            // The second line is started from the first line's stop listener so the two play in
            // order; when paused it is skipped and list taps are enabled at once.
            if (isResume) {
                dinoUtils.playTtsWithListener(roundData.dinoText, TTSStopListener {
                    //dino说完句子
                    dinoTextOver()
                })
            } else {
                dinoTextOver()
            }
        })
        // Shared by both teacher views: stops all speech and the dino animation, then runs the
        // callback, which does nothing if setShowNext was never called.
        val onClick = { avatar: View ->
            NormalTtsHelper.getInstance().stopPlay()
            dinoUtils.stopAnimation()
            showNext?.invoke()
        }
        binding.teacherAvtar.setOnClickListener {
            onClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.teacherPhoneParent.setOnClickListener {
            onClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val wordList = roundData.wordDataList
        if (wordList != null) {
            // Entries without a word are dropped, so list positions need not match wordDataList
            // indexes.
            val list = wordList.toList()?.mapNotNull { it.word }
            list?.let { leftAdapter.submitList(it) }
        }
        val sentenceList = roundData.sentenceDataList
        if (sentenceList != null) {
            // Entries without a sentence pattern are dropped in the same way.
            val list = sentenceList.toList()?.mapNotNull {
                it.sentencePattern
            }
            list?.let { rightAdapter.submitList(it) }
        }
    }

    fun setShowNext(showNext: () -> Unit) {
        this.showNext = showNext
    }
}
