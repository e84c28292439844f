/*
 * Models list entries as a closed set of two variants, a lesson row and a footer, so a when over
 * ListItem can be exhaustive; both carry the same two mutable hidden flags.
 */
package course.item

import com.cyvonex.aistudy.course.data.dto.GenerateStatus
import com.cyvonex.aistudy.course.data.dto.LearnStatus
import com.cyvonex.aistudy.course.data.dto.LockStatus

sealed class ListItem {

    /**
     * Each variant overrides these flags in its primary constructor, so they count in equals and
     * copy and can be changed on an existing item.
     */
    abstract var hiddenStart: Boolean
    abstract var hiddenEnd: Boolean

    data class FooterItem(
        val isDone: Boolean = false,
        override var hiddenStart: Boolean = false,
        override var hiddenEnd: Boolean = false
    ) : ListItem()

    data class LessonItem(
        val lessonId: Long,
        val lessonImg: String?,
        val lessonTitle: String?,
        val lockStatus: LockStatus?,
        val learnStatus: LearnStatus?,
        val generateStatus: GenerateStatus?,
        val progress: Int,
        override var hiddenStart: Boolean = false,
        override var hiddenEnd: Boolean = false
    ) : ListItem()

}
