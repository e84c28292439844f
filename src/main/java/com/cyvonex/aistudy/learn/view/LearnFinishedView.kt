/*
 * Fills the completion screen. It plays a finish animation and fills up to three stat rows from
 * the records in a LearnDetailBean. Each record's type string selects a row, and setItemData makes
 * that row visible, passes the number to its RollingTextView and sets the label.
 */
package com.cyvonex.aistudy.learn.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.melderio.cyvonex.engine.business.services.bean.LearnDetailBean
import com.melderio.cyvonex.engine.business.utils.LottieAnimationCache
import com.cyvonex.aistudy.learn.databinding.LearnFinishedAnimLayoutBinding

class LearnFinishedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    
    private val binding = LearnFinishedAnimLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A row becomes visible only when a record of its type arrives; rows with no record keep their
     * layout visibility.
     */
    private fun setItemData(data: LearnDetailBean.LearnRecordsDTO, parent: LinearLayout, number: RollingTextView, name: TextView) {
        parent.visibility = View.VISIBLE
        number.rollFromCurrent(data.number)
        name.text = data.content
    }

    /**
     * The animation plays even when data is null. Records of other types are ignored. A repeated
     * type updates the same row again, so the last one sets the label.
     */
    fun setData(data: LearnDetailBean?) {        
        // 播放完成动画
        LottieAnimationCache.playOnce(binding.finishLottie, "learn_chat_finish.json")
        
        // Null data or a null record list leaves every row unchanged.
        data?.learnRecords?.forEach { item ->
            when (item.type) {
                "ADVENTURE_DAY" -> {
                    setItemData(item, binding.firstParent, binding.firstNum, binding.firstName)
                }
                "UNLOCK_MAP" -> {
                    setItemData(item, binding.secondParent, binding.secondNum, binding.secondName)
                }
                "VOCABULARY" -> {
                    setItemData(item, binding.thirdParent, binding.thirdNum, binding.thirdName)
                }
            }
        }
    }
                        
}
