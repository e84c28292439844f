/*
 * Fills a card with either a word or a sentence, its translation and an optional picture, and
 * reads the shown text aloud on request. bindWordData writes the text and image and sets the
 * speaker button to start text-to-speech for whatever text is on screen. Playback status from the
 * speech callback goes through setVoiceStatus, which switches the speaker icon between an
 * animation and a still image.
 */
package com.cyvonex.aistudy.learn.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.image.ImageTransitions
import app.media.NormalTtsHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melderio.cyvonex.engine.business.R
import com.cyvonex.aistudy.learn.bean.WordData
import com.cyvonex.aistudy.learn.databinding.LearnWordDetailCardContentBinding

import app.util2.AppContext
import app.util2.DisplayUtil

import kotlin.jvm.JvmOverloads

class WordDetailCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated and attached while the property initialises, before any method can
     * use binding.
     */
    val binding = LearnWordDetailCardContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Returns what is currently displayed, which is the word or the sentence depending on the last
     * showType.
     */
    val wordText get() = binding.wordEn.text.toString()

    @SuppressLint("SetTextI18n")
    fun bindWordData(wordData: WordData, showType: String) {
        // Only the exact string "WORDS" shows the word, and every other showType, including an
        // unknown one, shows the sentence.
        if ("WORDS" == showType) {
            binding.wordEn.text = wordData.word
        } else {
            binding.wordEn.text = wordData.sentence
        }
        // posType is joined straight to translation with no separator.
        binding.wordCn.text = wordData.posType + wordData.translation
        if (wordData.imageUrl.isNullOrEmpty()) {
            binding.wordImg.visibility = View.GONE
        } else {
            binding.wordImg.visibility = View.VISIBLE
            val radiusDp = 20f
            // For example, the 20 dp radius becomes 60 px on a screen with density 3.0.
            val radiusPx = DisplayUtil.dpToPx(AppContext.getContext(), radiusDp)
            Glide.with(context).load(wordData.imageUrl).transform(CenterCrop(), RoundedCorners(radiusPx))
                .transition(ImageTransitions.withCrossFade())
                .into(binding.wordImg)
        }
        // Each bind replaces the previous listener. The text is read at click time, so speech
        // matches the card's latest content.
        binding.voiceImg.setOnClickListener {
            // 播放句子
            NormalTtsHelper.getInstance().startPlayTeacher(binding.wordEn.text.toString()) { status, pairContent ->
                setVoiceStatus(status)
            }
        }
    }

    fun setOnCardClickListener(listener: View.OnClickListener?) {
        binding.contentLayout.setOnClickListener(listener)
    }

    fun setVoiceStatus(status: Int) {
        val voiceImg = binding.voiceImg
        // 2: the audio is playing
        if (status == 2) {
            voiceImg.setImageResource(R.drawable.learn_voice_anim)
            val voiceBackground = voiceImg.drawable
            // The drawable is only started when the resource resolves to an AnimationDrawable.
            if (voiceBackground is AnimationDrawable) {
                voiceBackground.start()
            }
        } else {
            voiceImg.setImageResource(R.drawable.learn_record_3)
        }
    }

}
