package tags

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.cyvonex.aistudy.history.databinding.HistLayoutCardTagStarBinding
import com.cyvonex.aistudy.history.databinding.HistLayoutCardTagTxtBinding
import eightbitlab.com.blurview.BlurView

/**
 * The tags on the history course cards: a row of stars for a "STAR" tag, a text chip for any
 * other. Each is a BlurView that the card sets up over its cover.
 */
object TagViewFactory {
    /**
     * A star tag with zero or negative stars gives no view, so the card leaves it out.
     */
    fun createStarTag(root: ViewGroup, count: Int): BlurView? {
        if (count <= 0) {
            return null
        }
        val binding = HistLayoutCardTagStarBinding.inflate(LayoutInflater.from(root.context), root, false)
        repeat(count) {
            val star = AppCompatImageView(root.context)
            star.setImageResource(com.cyvonex.aistudy.course.R.drawable.crs_ic_tag_star)
            binding.starContainer.addView(star)
        }
        binding.starContainer.gravity = Gravity.CENTER_VERTICAL
        return binding.root
    }

    fun createTextTag(root: ViewGroup, text: String): BlurView? {
        val binding = HistLayoutCardTagTxtBinding.inflate(LayoutInflater.from(root.context), root, false)
        binding.tagText.text = text
        return binding.root
    }
}
