/*
 * Shows a horizontal, selectable strip of lesson rounds and controls switching between them.
 * setData marks the round matching the current roundType as selected, hands the non-null rounds to
 * the adapter and installs the click handling. A click on a finished round asks for confirmation
 * through a dialog, then navigates to that round's jumpUrl and closes the hosting Activity. Any
 * other round that is neither the current one nor finished gets a hint toast. An optional
 * DialogListener is told when that dialog opens and closes.
 */
package com.cyvonex.aistudy.learn.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dialog.CommonDialog
import app.nav.RouterFacade
import app.ui.ToastUtils
import com.melderio.cyvonex.engine.commonui.dialog.bean.CommonDialogData
import com.cyvonex.aistudy.learn.R
import com.cyvonex.aistudy.learn.bean.LessonRound
import com.cyvonex.aistudy.learn.databinding.LearnLessonRoundViewBinding
import com.cyvonex.aistudy.learn.ui.adapter.LessonRoundAdapter

import kotlin.jvm.JvmOverloads

class LessonRoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both lateinit fields are assigned in initView from the init block, so every other member can
     * use them once construction finishes.
     */
    private lateinit var binding: LearnLessonRoundViewBinding
    private lateinit var adapter: LessonRoundAdapter
    private var dialogListener: DialogListener? = null

    /**
     * DONE is the learnStatus value that lets a click switch rounds in setData.
     */
    companion object {
        const val DONE = "DONE"
        const val TODO = "TODO"
        const val DOING = "DOING"
    }

    init {
        initView()
    }

    private fun initView() {
        // Inflating with attachToRoot true places the layout's views directly inside this
        // LinearLayout.
        binding = LearnLessonRoundViewBinding.inflate(LayoutInflater.from(context), this, true)
        adapter = LessonRoundAdapter()
        binding.roundRecyclerView.adapter = adapter
        binding.roundRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Sets select on the first non-null round whose roundType equals roundType and stops there,
     * and clears no other flags. A null list, or no match, changes nothing.
     */
    private fun setCurSelect(roundType: String?, lessonRoundList: List<LessonRound?>?) {
        if (lessonRoundList == null) {
            return
        }
        for ((_,item) in lessonRoundList.filterNotNull().withIndex()) {
            if(roundType == item.roundType){
                item.select = true
                break
            }
        }
    }

    /**
     * The left button closes the dialog and then runs function, and the right button only closes
     * it. canCancel is false, so the dialog stays up until a button is pressed.
     */
    fun showSwitchDialog(function: (() -> Unit)? = null) {
        val commonDialog = CommonDialog()
        val leftRightTextData = CommonDialogData().apply {
            type = CommonDialogData.DialogType.SHOW_IMG
            content = "小探险家，返回前面的探险，会让当前探险进度清零，需要重新完成哦～"
            left = "前往探险"
            right = "继续进行"
            canCancel = false
        }
        val dialog = commonDialog.show(context, leftRightTextData)
        leftRightTextData.leftClick = View.OnClickListener {
            CommonDialog.dismissDialog(context, dialog)
            function?.invoke()
        }

        leftRightTextData.rightClick = View.OnClickListener {
            CommonDialog.dismissDialog(context, dialog)
        }
        dialogListener?.onDialogShow()
        // dialogListener is read when the dismissal happens, so a listener set after showing still
        // receives onDialogDismiss.
        dialog.setOnDismissListener {
            dialogListener?.onDialogDismiss()
        }
    }

    val selectedItem: LessonRound?
        get() = adapter.getSelectedRound()

    var selectedPosition: Int
        get() = adapter.getSelectedPosition()
        set(value) {
            adapter.selectPosition(value)
        }

    /**
     * A null list returns before anything changes, so the previous rounds and click handler stay
     * in place.
     */
    fun setData(lessonRoundList: List<LessonRound?>?, roundType: String?) {
        lessonRoundList ?: return
        setCurSelect(roundType, lessonRoundList)
        adapter.submitRounds(lessonRoundList.filterNotNull())
        // Checks run in order. A rapid repeat click is dropped first, then a click on the current
        // round, so finished rounds are checked last.
        adapter.setItemClickListener { round, position ->
            if (ToastUtils.isRapidClick()) {
                return@setItemClickListener
            }
            if (roundType == round.roundType) {
                return@setItemClickListener
            }
            if (DONE == round.learnStatus) {
                showSwitchDialog {
                    RouterFacade.navigateWithContext(round.jumpUrl, context)
                    val activity = context as? Activity
                    // Finishing only happens when the view's context is an Activity, otherwise the
                    // navigation still runs and nothing is closed.
                    activity?.finish()
                }
                return@setItemClickListener
            }
            ToastUtils.show(context, context.getString(R.string.learn_round_not_done_tips))
        }

    }

    fun setDialogShowListener(listener: DialogListener) {
        dialogListener = listener
    }

    fun setOnItemSelectedListener(listener: (LessonRound, position: Int) -> Unit) {
        adapter.setItemClickListener(listener)
    }

    interface DialogListener {
        fun onDialogShow()
        fun onDialogDismiss()
    }
}
