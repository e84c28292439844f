package exercise.type

/**
 * 练习题型信息数据类
 * 
 * 用于存储题型的元数据信息
 */
data class ExerciseTypeInfo(
    val type: String,           // 题型标识
    val displayName: String,    // 显示名称
    val description: String,    // 详细描述
    val difficultyLevel: Int    // 难度等级
)
