/*
 * Shows up to three level choices in a horizontal list and keeps the chosen one in currentData.
 * setData gives the first three items fixed icons, keeps an item already marked selected, and
 * otherwise selects the second item. A tap sets levelSelect only on the tapped bean, redraws all
 * rows and makes it currentData.
 */
package com.cyvonex.aistudy.course.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.business.bean.ChatData
import com.cyvonex.aistudy.course.ui.adapter.CustomLevelAdapter
import com.cyvonex.aistudy.home.R
import numbers.NumberUtils

class CustomLevelView : RelativeLayout, View.OnClickListener {
    var activity: Context

    /**
     * Icons are assigned by position, index 0 to 2 only, which is why setData caps the count at
     * three.
     */
    private val mIconArr = intArrayOf(
        R.drawable.custom_level_one,
        R.drawable.custom_level_two,
        R.drawable.custom_level_three
    )

    private lateinit var recyclerView: RecyclerView
    private lateinit var levelAdapter: CustomLevelAdapter
    var currentData: ChatData.ChatDataDetail.CollectDataDTO? = null

    companion object {
        const val TAG = "CustomLevelView"
    }

    @JvmOverloads
    constructor(
        activity: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(activity, attrs, defStyleAttr, defStyleRes) {
        this.activity = activity
        LayoutInflater.from(context).inflate(R.layout.custom_level_view, this, true)
        initView()
    }

    private fun initView() {
        recyclerView = findViewById(R.id.custom_level_recyclerView)
        levelAdapter = CustomLevelAdapter(context)
        recyclerView.adapter = levelAdapter
        // With no item animator, the full-range change after a tap redraws rows without change
        // animations.
        recyclerView.itemAnimator = null
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = mLayoutManager

        levelAdapter.setOnItemClickListener { view, bean, index ->
            levelAdapter.items.forEach {
                it.levelSelect = it == bean
            }
            levelAdapter.notifyItemRangeChanged(0, levelAdapter.items.size)
            currentData = bean
        }
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {

            else -> {
            }
        }
    }

    fun setData(listData: List<ChatData.ChatDataDetail.CollectDataDTO>) {
        // Items past the third get no icon here but are still handed to the adapter; with five
        // items, indices 0 to 2 get icons and 3 and 4 keep whatever levelImg they had.
        val realSize = NumberUtils.min(listData.size, 3)
        var needDefault = true
        for (i in 0 until realSize) {
            val bean = listData[i]
            bean.levelImg = mIconArr[i]
            // If several of the first three are marked selected, the last one becomes currentData;
            // a selected item beyond index 2 is not checked, so the default still applies.
            if (bean.levelSelect) {
                currentData = bean
                needDefault = false
            }
        }
        // nothing preselected: select the second level by default
        if (needDefault) {
            // With fewer than two items nothing is selected, and currentData is cleared.
            currentData = null
            listData.getOrNull(1)?.apply {
                levelSelect = true
                currentData = this
            }
        }
        levelAdapter.replaceItems(listData)
    }
}
