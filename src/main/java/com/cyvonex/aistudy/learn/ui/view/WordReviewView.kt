/*
 * Shows the review items (words or sentences) in a RecyclerView. It uses a single horizontal row
 * when the items fit, and a two-row horizontal staggered grid otherwise. initView wires the
 * adapter and the click handlers at construction. initData sets the type string, which drives the
 * adapter, the button label and the route lookup. setWordDataList submits the items, stores the
 * lesson id and picks the layout. Tapping an item opens a large card overlay, and tapping the
 * overlay hides it.
 */
package com.cyvonex.aistudy.learn.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.nav.RouterFacade
import app.ui.ViewAnimUtils
import com.melderio.cyvonex.engine.business.utils.DensityUtils
import com.cyvonex.aistudy.learn.R
import com.cyvonex.aistudy.learn.bean.WordData
import com.cyvonex.aistudy.learn.databinding.LearnWordReviewItemBinding
import com.cyvonex.aistudy.learn.databinding.LearnWordReviewViewBinding
import com.cyvonex.aistudy.learn.ui.adapter.WordReviewAdapter
import app.ui.ToastUtils
import learn.feedback.NextRouteHelper

class WordReviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    private val binding = LearnWordReviewViewBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var adapter: WordReviewAdapter

    /**
     * isWord and isSentence recognise only "WORDS" and "SENTENCES". Any other value counts as
     * neither, so initData shows the sentence label and measureItemWidth measures the word text.
     */
    private var showType: String = "WORDS"
    /**
     * Null until setWordDataList runs, and handed unchanged to the route lookup.
     */
    private var lessonId: Int? = null

    init {
        initView()
    }

    companion object {
        /**
         * Caps both the item count allowed in single-row mode and how many items get measured.
         */
        const val LINE_COUNT = 5
    }

    /**
     * Compares the RecyclerView's current width with the summed item widths plus spacing. Example:
     * if dpToPx(8) gives 24, three items of 100px need 3*(100+24)=372px, which fits in 400px.
     * Before layout the width is 0, so any non-empty list fails and the grid is used. An empty
     * list gives 0 <= 0 and counts as fitting.
     */
    private fun canFitInOneLine(list: List<WordData>): Boolean {
        var totalWidth = 0
        val recyclerViewWidth = binding.recyclerView.width
        val spaceBetweenItems = DensityUtils.dpToPx(8)
        // 计算前 N 个 item 的总宽度（N=LINE_COUNT），判断是否能在一排显示
        list.take(LINE_COUNT).forEach { item ->
            val itemWidth = measureItemWidth(item)
            // Spacing is added after every item, including the last one.
            totalWidth += itemWidth + spaceBetweenItems
        }
        return totalWidth <= recyclerViewWidth
    }

    // 临时 inflate 一个 item 布局来测量宽度
    private fun measureItemWidth(data: WordData): Int {
        // Each call inflates a fresh, unattached layout that is used only for measuring.
        val tempView = LearnWordReviewItemBinding.inflate(LayoutInflater.from(context), null, false)
        // The text follows the current showType, so initData should run before setWordDataList for
        // the measured text to match the type.
        tempView.wordText.text = if (isSentence()) data.sentence else data.word
        // Items without an image are measured without the image's width.
        if (data.imageUrl.isNullOrEmpty()) {
            tempView.wordImage.visibility = View.GONE
        }
        // UNSPECIFIED in both directions yields the layout's natural width, unconstrained by any
        // parent.
        tempView.root.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        return tempView.root.measuredWidth
    }

    private fun initView() {
        // The adapter starts with the default "WORDS"; initData later updates it through
        // setShowType.
        adapter = WordReviewAdapter(showType)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        translationZ = 1f
        
        // The position argument is not used; only the tapped data fills the big card.
        adapter.setItemClickListener { data, position ->
            if (ToastUtils.isRapidClick()) return@setItemClickListener
            ViewAnimUtils.fadeIn(binding.wordReviewBigParent, 300)
            binding.wordReviewBigParent.visibility = View.VISIBLE
            binding.wordReviewBigCard.bindWordData(data, showType)
        }
        binding.wordReviewBigParent.setOnClickListener {
            if (ToastUtils.isRapidClick()) return@setOnClickListener
            // INVISIBLE hides the overlay but keeps its layout space.
            binding.wordReviewBigParent.visibility = View.INVISIBLE
        }
        // A clickable card consumes its own taps, so tapping the card does not reach the overlay's
        // hide listener.
        binding.wordReviewBigCard.isClickable = true
        binding.bottomButton.setOnClickListener {
            if(ToastUtils.isRapidClick()) return@setOnClickListener

            // When no route resolves, nothing happens and the screen stays open.
            val resolveRoute = NextRouteHelper.resolveRoute(showType, lessonId)
            if (resolveRoute != null) {
                // After navigating, the screen closes only when the context is an Activity.
                RouterFacade.navigate(resolveRoute)
                (context as? Activity)?.finish()
            }
        }
    }

    /**
     * The word label is used only for "WORDS"; every other type gets the sentence label.
     */
    fun initData(type: String) {
        showType = type
        adapter.setShowType(showType)
        if (isWord()) {
             binding.bottomButton.setText(R.string.learn_word_review_btn_name)
        } else {
            binding.bottomButton.setText(R.string.learn_sentence_review_btn_name)
        }
    }

    fun isSentence(): Boolean {
        return showType == "SENTENCES"
    }

    fun isWord(): Boolean {
        return showType == "WORDS"
    }

    /**
     * A null list is ignored and keeps the earlier lessonId and layout.
     */
    fun setWordDataList(list: List<WordData>?, lessonId: Int?) {
        if (list == null) return
        
        // 存储 lessonId
        this.lessonId = lessonId
        
        adapter.submitList(list)
        
        // Params are changed in place; the cast requires a ConstraintLayout parent.
        val params = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
        if (list.size <= LINE_COUNT) {
            
            // Both conditions are needed: at most LINE_COUNT items, and enough width. Otherwise
            // control falls through to the grid.
            if (canFitInOneLine(list)) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                return
            }
        }
        
        // A width of 0 means match constraints. The height is two item heights, one per grid row;
        // for example, a 60px item height gives 120px.
        params.width = 0
        params.height = context.resources.getDimensionPixelOffset(R.dimen.learn_review_item_height) * 2
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.HORIZONTAL
        ).apply {
            // Items keep their span positions instead of being shifted to fill gaps.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
    }
}
