/*
 * Maps question-type strings to exercise fragments and to display metadata. Every lookup is a
 * `when` over the same five `QuestionType` constants, and `getTypeInfos` builds `ExerciseTypeInfo`
 * rows by calling the name, description and difficulty lookups for each type. Unknown types never
 * throw. `createFragment` shows a toast and falls back to the image-to-word fragment, while the
 * other lookups return placeholder text or 0. Adding a type means editing every `when` and the
 * list in `getTypeInfos` together.
 */
package exercise.type

import com.cyvonex.aistudy.exercises.ui.fragment.AudioToImgFragment
import com.cyvonex.aistudy.exercises.ui.fragment.BaseExerciseFragment
import com.cyvonex.aistudy.exercises.ui.fragment.ImgToWordFragment
import com.cyvonex.aistudy.exercises.ui.fragment.SentenceDragFragment
import com.cyvonex.aistudy.exercises.ui.fragment.SentenceToImgFragment
import com.cyvonex.aistudy.exercises.ui.fragment.WordToImgFragment
import app.ui.ToastUtils
import app.util2.AppContext

/**
 * 练习题型注册表
 * 
 * 统一管理所有练习题型的创建逻辑
 * 
 */
object ExerciseTypeRegistry {
    
    /**
     * 根据题型创建对应的Fragment实例
     * 
     * @param questionType 题型标识
     * @return 对应的Fragment实例，如果题型不支持则提示错误并返回看图选词Fragment
     */
    fun createFragment(questionType: String,questionIndex: Int): BaseExerciseFragment<*> {
        // Matching is exact, case-sensitive string equality against the constants. `questionIndex`
        // is passed unchanged to `newInstance`, together with the chosen fragment class.
        return when (questionType) {
            QuestionType.IMG_TO_WORD -> BaseExerciseFragment.newInstance(ImgToWordFragment::class.java,questionIndex)
            QuestionType.WORD_TO_IMG -> BaseExerciseFragment.newInstance(WordToImgFragment::class.java,questionIndex)
            QuestionType.SENTENCE_TO_IMG -> BaseExerciseFragment.newInstance(SentenceToImgFragment::class.java,questionIndex)
            QuestionType.AUDIO_TO_IMG -> BaseExerciseFragment.newInstance(AudioToImgFragment::class.java,questionIndex)
            QuestionType.SENTENCE_DRAG -> BaseExerciseFragment.newInstance(SentenceDragFragment::class.java,questionIndex)
            else -> {
                // 不支持的题型，提示数据错误并回退到看图选词
                ToastUtils.show(AppContext.get(), "数据发生错误")
                // Unknown types, including `QuestionType.ERROR_PAGE`, land here after the toast.
                // The caller still gets a non-null fragment, so it cannot tell a fallback from a
                // real image-to-word question unless it calls `isSupported` first.
                BaseExerciseFragment.newInstance(ImgToWordFragment::class.java,questionIndex)
            }
        }
    }
    
    /**
     * 检查题型是否支持
     * 
     * @param questionType 题型标识
     * @return 是否支持该题型
     */
    fun isSupported(questionType: String): Boolean {
        // This accepts exactly the five types that `createFragment` maps without falling back, so
        // a true result means no toast will be shown.
        return when (questionType) {
            QuestionType.IMG_TO_WORD,
            QuestionType.WORD_TO_IMG,
            QuestionType.SENTENCE_TO_IMG,
            QuestionType.AUDIO_TO_IMG,
            QuestionType.SENTENCE_DRAG -> true
            else -> false
        }
    }
    
    /**
     * 获取题型名称（用于显示）
     * 
     * @param questionType 题型标识
     * @return 题型的显示名称
     */
    fun getDisplayName(questionType: String): String {
        // Unknown input returns the placeholder name instead of throwing, so callers can show it
        // directly.
        return when (questionType) {
            QuestionType.IMG_TO_WORD -> "看图选词"
            QuestionType.WORD_TO_IMG -> "看词选图"
            QuestionType.SENTENCE_TO_IMG -> "看句选图"
            QuestionType.AUDIO_TO_IMG -> "听音选图"
            QuestionType.SENTENCE_DRAG -> "句子拖拽"
            else -> "未知题型"
        }
    }
    
    /**
     * 获取所有支持的题型信息
     * 
     * @return 题型信息列表
     */
    fun getTypeInfos(): List<ExerciseTypeInfo> {
        // Rows follow declaration order, not difficulty. `AUDIO_TO_IMG` (level 3) comes after
        // `SENTENCE_TO_IMG` (level 4), so sort by `difficultyLevel` if order matters.
        return listOf(
            ExerciseTypeInfo(QuestionType.IMG_TO_WORD, getDisplayName(QuestionType.IMG_TO_WORD), getDescription(QuestionType.IMG_TO_WORD), getDifficultyLevel(QuestionType.IMG_TO_WORD)),
            ExerciseTypeInfo(QuestionType.WORD_TO_IMG, getDisplayName(QuestionType.WORD_TO_IMG), getDescription(QuestionType.WORD_TO_IMG), getDifficultyLevel(QuestionType.WORD_TO_IMG)),
            ExerciseTypeInfo(QuestionType.SENTENCE_TO_IMG, getDisplayName(QuestionType.SENTENCE_TO_IMG), getDescription(QuestionType.SENTENCE_TO_IMG), getDifficultyLevel(QuestionType.SENTENCE_TO_IMG)),
            ExerciseTypeInfo(QuestionType.AUDIO_TO_IMG, getDisplayName(QuestionType.AUDIO_TO_IMG), getDescription(QuestionType.AUDIO_TO_IMG), getDifficultyLevel(QuestionType.AUDIO_TO_IMG)),
            ExerciseTypeInfo(QuestionType.SENTENCE_DRAG, getDisplayName(QuestionType.SENTENCE_DRAG), getDescription(QuestionType.SENTENCE_DRAG), getDifficultyLevel(QuestionType.SENTENCE_DRAG))
        )
    }
    
    /**
     * 获取题型描述信息
     * 
     * @param questionType 题型标识
     * @return 题型的详细描述
     */
    fun getDescription(questionType: String): String {
        // Like `getDisplayName`, unknown input returns a placeholder description instead of
        // failing.
        return when (questionType) {
            QuestionType.IMG_TO_WORD -> "根据图片选择对应的单词"
            QuestionType.WORD_TO_IMG -> "根据单词选择对应的图片"
            QuestionType.SENTENCE_TO_IMG -> "根据句子选择对应的图片"
            QuestionType.AUDIO_TO_IMG -> "根据音频选择对应的图片"
            QuestionType.SENTENCE_DRAG -> "拖拽单词组成完整的句子"
            else -> "未知的练习类型"
        }
    }
    
    /**
     * 获取题型难度等级
     * 
     * @param questionType 题型标识
     * @return 难度等级 (1-5，数字越大难度越高，未知题型为0)
     */
    fun getDifficultyLevel(questionType: String): Int {
        // The five known types get distinct levels from 1 to 5. The ranking differs from
        // declaration order: sentence-to-image is 4 and audio-to-image is 3. Level 0 marks
        // anything unknown.
        return when (questionType) {
            QuestionType.IMG_TO_WORD -> 1      // 最简单：看图选词
            QuestionType.WORD_TO_IMG -> 2      // 简单：看词选图
            QuestionType.SENTENCE_TO_IMG -> 4  // 较难：看句选图
            QuestionType.AUDIO_TO_IMG -> 3     // 中等：听音选图
            QuestionType.SENTENCE_DRAG -> 5    // 最难：句子拖拽
            else -> 0
        }
    }
    
    /**
     * 题型常量定义
     */
    object QuestionType {
        /**
         * Each value equals its constant name, so incoming data must use exactly these strings;
         * for example, "img_to_word" matches no branch.
         */
        const val IMG_TO_WORD = "IMG_TO_WORD"
        const val WORD_TO_IMG = "WORD_TO_IMG"
        const val SENTENCE_TO_IMG = "SENTENCE_TO_IMG"
        const val AUDIO_TO_IMG = "AUDIO_TO_IMG"
        const val SENTENCE_DRAG = "SENTENCE_DRAG"
        /**
         * No `when` in this registry matches `ERROR_PAGE`. `isSupported` returns false for it, and
         * `createFragment` takes the fallback path.
         */
        const val ERROR_PAGE = "ERROR_PAGE"
    }
}
