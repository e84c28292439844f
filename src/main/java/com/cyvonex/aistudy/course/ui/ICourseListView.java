/*
 * View callbacks for a course list: a loading toggle, courses by level and course-purpose data,
 * each failure reported with a message and a retry flag.
 */
package com.cyvonex.aistudy.course.ui;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.cyvonex.aistudy.course.bean.CourseItemBean;
import com.cyvonex.aistudy.home.bean.CoursePurposeBean;

public interface ICourseListView extends MVPBaseInter {
    void showLoading(boolean isShow);

    void onGetCourseByLevel(CourseItemBean courseList);

    void onGetCourseByLevelError(String message, boolean isRetry);

    void onGetCoursePurpose(CoursePurposeBean coursePurposeBean);

    void onGetCoursePurposeError(String message, boolean isRetry);
}
