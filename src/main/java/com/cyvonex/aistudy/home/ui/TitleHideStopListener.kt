/*
 * When speech playback stops, hides the info title banner in the given view and tells the fragment
 * to move on to the next page.
 */
package com.cyvonex.aistudy.home.ui

import android.view.View
import com.melderio.cyvonex.engine.business.doubaosdk.tts.TTSStopListener
import com.melderio.cyvonex.engine.commonui.view.CornerRelativeLayout
import com.cyvonex.aistudy.home.R

class TitleHideStopListener(private val view: View, private val fragment: UserInfoStartFragment):TTSStopListener {
    override fun onStop() {
        view.findViewById<CornerRelativeLayout>(R.id.rela_info_title).visibility = View.GONE
        fragment.switchPage()
    }
}
