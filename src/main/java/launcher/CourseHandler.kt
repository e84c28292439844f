package launcher

import app.nav.RouterFacade

/** Opens a course made on the custom-course page: its lesson list, which goes back to the custom records. */
object CourseHandler {
    fun openCourse(courseSn: String) {
        RouterFacade.navigate("/course/lessonlist?courseSn=$courseSn&fromCustomPage=true")
    }
}
