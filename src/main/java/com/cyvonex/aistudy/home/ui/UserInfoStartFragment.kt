/*
 * Shows a greeting in the title view and, after a short delay, speaks it through the dinoUtils the
 * caller assigned. When speech stops, TitleHideStopListener hides the title and calls switchPage.
 * switchPage replaces this fragment with InformationFragment in the parent's container. If
 * dinoUtils is still null when the coroutine runs, no speech plays and nothing here advances the
 * page. The intro coroutine is cancelled with the view, and speech is stopped whenever the
 * fragment stops.
 */
package com.cyvonex.aistudy.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.media.NormalTtsHelper
import com.melderio.cyvonex.engine.business.utils.DinoUtils
import com.cyvonex.aistudy.home.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserInfoStartFragment : Fragment() {
    companion object UserInfoStartFragmentFactory {
        private const val TAG = "UserInfoStartFragment"

        fun newInstance(): UserInfoStartFragment {
            return UserInfoStartFragment()
        }
    }

    private val text: String = "你好呀～我是Dino！我们可以一起学习、一起玩游戏！但在开始之前，" +
            "需要请爸爸妈妈帮忙填一些小信息喔～"
    var dinoUtils: DinoUtils? = null
    private var introJob: Job? = null

    /**
     * Works through the parent fragment's child manager, so it does nothing when this fragment has
     * no parent. commitAllowingStateLoss lets the swap go ahead even after state has been saved.
     */
    internal fun switchPage() {
        val fragment = InformationFragment()
        parentFragment?.childFragmentManager?.beginTransaction()
            ?.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            ?.replace(R.id.common_container, fragment, "information")
            ?.commitAllowingStateLoss()
        // Passes this fragment's dinoUtils on to the replacement page.
        fragment.dinoUtils = dinoUtils
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_info_end, container, false)
    }

    override fun onStop() {
        NormalTtsHelper.getInstance().stopPlay(activity)
        super.onStop()
    }

    override fun onDestroyView() {
        introJob?.cancel()
        introJob = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tv_info_title).text = text
        // MainScope is not bound to the fragment lifecycle, so the job is kept and cancelled in
        // onDestroyView. The 400 ms delay starts speech shortly after the text appears.
        introJob = MainScope().launch {
            delay(400)
            dinoUtils?.playTtsWithListener(text, TitleHideStopListener(view, this@UserInfoStartFragment))
        }
    }
}
