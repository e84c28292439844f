/*
 * Shows a dialog stretched to the full window in immersive mode that displays either a static
 * image or a looping Lottie animation over a background, with a close button and a tap target that
 * opens actionUrl. Builder gathers the settings into a Config of read-only values, which the
 * dialog reads in onCreate and again when an action fires. onCreate sets the content view first,
 * then sizes the window, applies the background, binds the content, positions the close button and
 * wires the listeners. showType decides which taps dismiss and which navigate.
 */
package com.melderio.cyvonex.engine.business.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.WindowUtils
import com.melderio.cyvonex.engine.business.R
import com.melderio.cyvonex.engine.business.databinding.AiDialogCommonBinding
import com.melderio.cyvonex.engine.business.utils.LottieAnimationCache
import app.nav.RouterFacade

class CommonFullscreenDialog(
    context: Context,
    private val config: Config,
) : Dialog(context, R.style.TransparentDialog) {

    /**
     * Inflated when the dialog is constructed, so every later step works on these same views once
     * onCreate makes binding.root the content.
     */
    private val binding = AiDialogCommonBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupWindow()
        applyBackground()
        bindContent()
        layoutButton()
        bindClickListeners()
    }

    private fun setupWindow() {
        window?.let {
            // Both dimensions match the parent so the root and its background fill the whole
            // window, not just a wrapped box.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            WindowUtils.setImmersive(it)
        }
    }

    private fun applyBackground() {
        // A null backgroundRes keeps the layout's own background. Builder only accepts non-null
        // values, so null arises only when a Config is built directly.
        config.backgroundRes?.let {
            binding.root.setBackgroundResource(it)
        }
    }

    private fun bindContent() {
        when (config.showType) {
            ShowType.IMAGE -> {
                // With no imageRes the image view keeps its layout drawable but is still made
                // visible.
                config.imageRes?.let { binding.image.setImageResource(it) }
                binding.image.visibility = View.VISIBLE
                binding.animView.visibility = View.GONE
            }

            ShowType.LOTTIE -> {
                binding.image.visibility = View.GONE
                binding.animView.visibility = View.VISIBLE

                LottieAnimationCache.playLoop(binding.animView, config.lottieFile ?: "")
            }
        }
    }

    private fun layoutButton() {
        val constraintLayout = binding.root
        val set = ConstraintSet()
        set.clone(constraintLayout)
        // clear drops every constraint on the button, including its size, so the XML rules cannot
        // mix with the ones set below; width and height are therefore set again.
        set.clear(binding.closeButton.id)
        set.constrainWidth(binding.closeButton.id, ViewGroup.LayoutParams.WRAP_CONTENT)
        set.constrainHeight(binding.closeButton.id, ViewGroup.LayoutParams.WRAP_CONTENT)
        // In IMAGE mode the button's top lines up with the image's top and its start sits at the
        // image's end, just outside its right edge. Otherwise it is pinned to the parent's top-end
        // corner. ConstraintSet margins are pixels, so the Builder default of 16 means 16 px.
        if (config.showType == ShowType.IMAGE) {
            set.connect(binding.closeButton.id, ConstraintSet.TOP, binding.image.id, ConstraintSet.TOP, config.verticalMargin)
            set.connect(binding.closeButton.id, ConstraintSet.START, binding.image.id, ConstraintSet.END, config.horizontalMargin)
        } else {
            set.connect(binding.closeButton.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, config.verticalMargin)
            set.connect(binding.closeButton.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, config.horizontalMargin)
        }
        // Nothing laid out above takes effect until the set is written back to the layout here.
        set.applyTo(constraintLayout)

        // The close button dismisses without navigating, whatever the mode.
        binding.closeButton.setOnClickListener { onButtonDismissClick(it) }
    }

    private fun bindClickListeners() {
        // IMAGE: tapping the image runs the action and tapping elsewhere on the root dismisses.
        // LOTTIE: the image listener is removed and any tap that reaches the root runs the action.
        if (config.showType == ShowType.IMAGE) {
            binding.image.setOnClickListener { onButtonActionClick(it) }
            binding.root.setOnClickListener { onRootDismissClick(it) }
        } else {
            binding.image.setOnClickListener(null)
            binding.root.setOnClickListener { onRootActionClick(it) }
        }
    }

    private fun onButtonDismissClick(view: View) {
        dismiss()
    }

    private fun onButtonActionClick(view: View) {
        performAction()
    }

    private fun onRootDismissClick(view: View) {
        dismiss()
    }

    private fun onRootActionClick(view: View) {
        performAction()
    }

    private fun performAction() {
        // The route is opened with the dialog's context before the dialog is dismissed.
        RouterFacade.navigateWithContext(config.actionUrl, context)
        dismiss()
    }

    /**
     * Defaults: IMAGE mode, the semi-transparent background shape, 16 px margins, and no image,
     * animation file or action URL.
     */
    class Builder(private val context: Context) {
        private var showType: ShowType = ShowType.IMAGE
        private var backgroundRes: Int? = R.drawable.ai_shape_semi_transparent
        private var lottieFile: String? = null
        private var imageRes: Int? = null
        private var actionUrl: String? = null
        private var horizontalMargin: Int = 16
        private var verticalMargin: Int = 16

        fun setBackgroundRes(@DrawableRes backgroundRes: Int) = apply {
            this.backgroundRes = backgroundRes
        }

        fun setMargin(horizontalMargin: Int, verticalMargin: Int) = apply {
            this.horizontalMargin = horizontalMargin
            this.verticalMargin = verticalMargin
        }

        fun setImageRes(@DrawableRes imageRes: Int) = apply {
            this.imageRes = imageRes
        }

        fun setLottieFile(filename: String) = apply {
            this.lottieFile = filename
        }

        fun setShowType(type: ShowType) = apply {
            this.showType = type
        }

        fun setActionUrl(actionUrl: String?) = apply {
            this.actionUrl = actionUrl
        }

        fun build(): CommonFullscreenDialog {
            val config = Config(
                showType = showType,
                backgroundRes = backgroundRes,
                lottieFile = lottieFile,
                imageRes = imageRes,
                actionUrl = actionUrl,
                horizontalMargin = horizontalMargin,
                verticalMargin = verticalMargin
            )
            return CommonFullscreenDialog(context, config)
        }
    }

    /**
     * Holds fixed settings that the dialog reads in onCreate and performAction.
     */
    class Config(
        val showType: ShowType,
        @param:DrawableRes @get:DrawableRes val backgroundRes: Int?,
        val lottieFile: String?,
        @param:DrawableRes val imageRes: Int?,
        val actionUrl: String?,
        val horizontalMargin: Int,
        val verticalMargin: Int
    )

    enum class ShowType {
        LOTTIE, IMAGE
    }
}
