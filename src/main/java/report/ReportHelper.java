package report;

import launcher.CourseHandler;

/** What follows the end of a custom course's generation. */
public class ReportHelper {
    /** The course is ready: its lesson list opens (as from the custom-course page). */
    public static void onCourseDone(String courseSn) {
        CourseHandler.INSTANCE.openCourse(courseSn);
    }
}
