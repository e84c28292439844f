/*
 * Shows an empty-course placeholder whose tip text depends on the boolean "isChooseDoing" argument
 * read in onCreate. A missing bundle or a missing key falls back to false, which selects the
 * general message.
 */
package com.cyvonex.aistudy.course.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyvonex.aistudy.home.R

class CourseListEmptyFragment : Fragment() {

    private var isChooseDoing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isChooseDoing = arguments?.getBoolean("isChooseDoing") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_courselist_empty, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is read in onCreate, which runs before onViewCreated, so the text already
        // reflects the argument when it is set here.
        view.findViewById<TextView>(R.id.tv_tips).text =
            if (isChooseDoing) "还没有进行中的课程哦，快去学习吧" else "还没有课程哦，快去学习吧"
    }

}
