/*
 * Feedback screen reached through the router path /center/feedback. The back button closes it.
 * Submitting non-empty text passes it to FeedbackSubmitter and clears the field. Half a second
 * later the screen shows a confirmation toast and finishes.
 */
package com.cyvonex.aistudy.center.feedback

import android.os.Handler
import android.os.Looper
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.base.view.BaseActivity
import com.cyvonex.aistudy.center.R
import com.cyvonex.aistudy.center.databinding.CenterActivityFeedbackBinding

import app.ui.ToastUtils

import feedback.FeedbackSubmitter

@Route(path = "/center/feedback")
class FeedBackActivity : BaseActivity() {

    /**
     * Assigned in getContentView; reading it before then throws
     * UninitializedPropertyAccessException, so the click wiring relies on getContentView running
     * first.
     */
    private lateinit var binding: CenterActivityFeedbackBinding

    override fun getContentView(): View {
        binding = CenterActivityFeedbackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.imgBack.setOnClickListener { v -> onCloseClick(v) }
    }

    override fun initData() {
        binding.tvCommit.setOnClickListener {
                v -> onSubmitClick(v)
        }
    }

    fun onCloseClick(view: View?) {
        finish()
    }

    fun onSubmitClick(view: View?) {
        val content = binding.tvFeedbackContent.getText().toString()
        // Empty input is ignored: nothing is submitted, no toast appears and the screen stays
        // open.
        if (content.isEmpty()) return
        FeedbackSubmitter.submit(content)
        binding.tvFeedbackContent.setText("")
        // Posting to the main looper runs the toast and finish on the UI thread 500 ms after
        // submit, once the field is already cleared.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.postDelayed({ this.finishWithToast() }, 500)

    }

    private fun finishWithToast() {
        ToastUtils.show(this, getString(R.string.center_activity_feedback_toast_string))
        finish()
    }
}
