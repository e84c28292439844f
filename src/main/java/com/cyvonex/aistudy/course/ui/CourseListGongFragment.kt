/*
 * Shows a clickable panel that navigates to the "jumpUrl" argument through RouterFacade, plus a
 * back button that removes this fragment from its activity's fragment manager.
 */
package com.cyvonex.aistudy.course.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.nav.RouterFacade
import com.cyvonex.aistudy.home.R

class CourseListGongFragment : Fragment() {

    var jumpUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jumpUrl = arguments?.getString("jumpUrl", "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_courselist_gong, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The whole root view is the click target, and with no jumpUrl argument the field stays
        // empty so a tap does nothing.
        view.setOnClickListener {
            if (jumpUrl.isNotEmpty()) {
                RouterFacade.navigate(jumpUrl)
            }
        }
        view.findViewById<View>(R.id.iv_back).setOnClickListener {
            // Each safe call ends the chain quietly when the fragment is detached and activity is
            // null; commitAllowingStateLoss lets removal go through after state is saved.
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }
    }

}
