/*
 * Inflates a confirmation layout into itself and fills its level image, topic name and user name
 * through setData. The image and topic come from the caller, while the user name is read from the
 * account manager's current student info at call time.
 */
package com.cyvonex.aistudy.course.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.melderio.cyvonex.engine.account.AccountManager
import com.cyvonex.aistudy.home.R

class CustomConfirmView : RelativeLayout, View.OnClickListener {
    var activity: Context

    private lateinit var mLevelImg: ImageView //level标签
    private lateinit var mTopicName: TextView //主题名称
    private lateinit var mUserName: TextView // userName

    companion object {
        const val TAG = "CustomLevelView"
    }

    /**
     * JvmOverloads generates the one- to four-argument constructors so the view can be built from
     * code or from XML; the four-argument RelativeLayout constructor it calls needs API 21 or
     * later.
     */
    @JvmOverloads
    constructor(
        activity: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(activity, attrs, defStyleAttr, defStyleRes) {
        this.activity= activity
        LayoutInflater.from(context).inflate(R.layout.custom_confim_view, this,true);
        initView()
    }

    private fun initView() {
        // The lookups work only because the layout was inflated into this view first, and the
        // lateinit fields stay unset until this runs.
        mTopicName = findViewById(R.id.confirm_topic_name) as TextView
        mUserName = findViewById(R.id.confirm_user_name) as TextView
        mLevelImg = findViewById(R.id.custom_confirm_level_img) as ImageView
    }

    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                else -> {
                }
            }
        }
    }

    fun setData(levelImgRes: Int, topicName: String) {
        mLevelImg.setImageResource(levelImgRes)
        mTopicName.text = topicName
        val nodeBean = AccountManager.getInstance().studentInfo
        // With no student info the user name shows as an empty string.
        val name = nodeBean?.name ?: ""
        mUserName.text = name
    }
}
