package session

import com.cyvonex.aistudy.exercises.bean.ExerciseData

/**
 * The exercises of the running practice session. The controller saves a session when the round's
 * data arrives; the exercise pages read their item from it by index.
 */
object ExerciseSessionManager {
    private val sessions = mutableMapOf<String, List<ExerciseData>>()
    private var currentId: String? = null

    @JvmStatic
    fun saveSession(sessionId: String, dataList: List<ExerciseData>) {
        sessions[sessionId] = dataList.toList()
        currentId = sessionId
    }

    @JvmStatic
    fun getTotalCount(): Int = current().size

    @JvmStatic
    fun getExerciseData(index: Int): ExerciseData? = current().getOrNull(index)

    @JvmStatic
    fun clearSession(sessionId: String) {
        sessions.remove(sessionId)
        if (currentId == sessionId) {
            currentId = null
        }
    }

    private fun current(): List<ExerciseData> = currentId?.let { sessions[it] } ?: emptyList()
}
