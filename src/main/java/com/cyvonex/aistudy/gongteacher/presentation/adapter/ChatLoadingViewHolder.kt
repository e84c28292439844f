/*
 * Animates three dots in the loading row. One dot is white and the others gray, and the white one
 * moves on every 500ms through a Runnable that posts itself again on the row's root view.
 */
package com.cyvonex.aistudy.gongteacher.presentation.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvonex.aistudy.gongteacher.R
import com.cyvonex.aistudy.gongteacher.data.bean.LoadingItem
import com.cyvonex.aistudy.gongteacher.databinding.ItemChatLoadingBinding

class ChatLoadingViewHolder(
    private val binding: ItemChatLoadingBinding
): RecyclerView.ViewHolder(binding.root){

    /**
     * Kept so stopAnimation can cancel the pending post and the tick can find itself to post
     * again. Null means no loop is running.
     */
    private var tickRunnable: Runnable? = null

    fun bind(item: LoadingItem) {
        // Stopping first keeps a rebound holder from running two loops at once.
        stopAnimation()
        startAnimation()
    }
    fun startAnimation() {
        val dots = listOf(
            binding.root.findViewById<View>(R.id.loading_dot1),
            binding.root.findViewById<View>(R.id.loading_dot2),
            binding.root.findViewById<View>(R.id.loading_dot3)
        )

        var currentIndex = 0
        tickRunnable = Runnable {
            dots.forEach { it.setBackgroundResource(R.drawable.gong_loading_dot_gray) }
            dots[currentIndex].setBackgroundResource(R.drawable.gong_loading_dot_white)
            // The index cycles 0, 1, 2, 0, so each dot stays white for 500ms and a full sweep
            // takes 1.5s.
            currentIndex = (currentIndex + 1) % dots.size
            // The next tick is posted through the field, so once stopAnimation clears it the loop
            // ends.
            tickRunnable?.let {
                binding.root.postDelayed(it, 500)
            }
        }
        tickRunnable?.let {
            binding.root.post(it)
        }
    }

    fun stopAnimation() {
        tickRunnable?.let {
            binding.root.removeCallbacks(it)
            tickRunnable = null
        }
    }

}
