/*
 * Shows an error placeholder with two buttons that act only when the host is a CourseListActivity.
 * Refresh asks that activity to reload its courses and then removes this fragment, and back
 * finishes the activity.
 */
package com.cyvonex.aistudy.course.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyvonex.aistudy.course.CourseListActivity
import com.cyvonex.aistudy.home.R
import com.melderio.cyvonex.engine.base.R.id as Id

class CourseListErrorFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_courselist_error, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_refresh).setOnClickListener {
            (activity as? CourseListActivity)?.let {
                it.refreshCourses()
                // Removal comes after the refresh call, and commitAllowingStateLoss lets a tap
                // made after the activity has saved its state still commit instead of throwing.
                it.supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
        }

        view.findViewById<View>(Id.iv_back).setOnClickListener {
            (activity as? CourseListActivity)?.finish()
        }

    }
}
