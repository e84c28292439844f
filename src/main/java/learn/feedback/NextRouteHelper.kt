/*
 * Maps a study stage name to the route of the stage after it, using the map's order, which mapOf
 * keeps as inserted.
 */
package learn.feedback

import router.RouteBuilder

object NextRouteHelper {

    private val routes = mapOf(
        "WORDS" to "/study/word",
        "SENTENCES" to "/study/sentence",
        "EXERCISES" to "/study/practice",
        "ROLEPLAY" to "/study/chat"
    )

    /**
     * For example, WORDS is index 0 and yields the sentence route, while ROLEPLAY is index 3 and,
     * since 4 is not below 4, yields null. An unknown name gives -1 and so the first route, and a
     * null lessonId becomes the text "null".
     */
    fun resolveRoute(curLesson: String, lessonId: Int? = 0): String? {
        val index = routes.keys.toList().indexOf(curLesson)
        return if (index + 1 < routes.size) {
            RouteBuilder.buildRoute(
                routes.entries.elementAt(index + 1).value, mapOf(
                    "lessonId" to lessonId.toString()
                )
            )
        } else {
            null
        }
    }
}
