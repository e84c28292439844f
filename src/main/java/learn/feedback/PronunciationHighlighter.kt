/*
 * Colors a TextView's text word by word from a speech evaluation result and replaces the view's
 * text with a spanned copy of it.
 */
package learn.feedback

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.melderio.cyvonex.engine.business.tencent.bean.TXResultBean

/**
 * 学习页面发音评测相关共用逻辑。
 *
 * 按顺序在原文中逐个匹配评测结果中的单词（忽略大小写），匹配成功后按发音准确度着色。
 */
object PronunciationHighlighter {

    /**
     * The threshold is inclusive, so an accuracy of exactly 60.0 counts as a pass.
     */
    private const val PASS_ACCURACY = 60.0
    private val PASS_COLOR = Color.parseColor("#2CD901")
    private val FAIL_COLOR = Color.parseColor("#FF2A23")

    fun highlightWords(textView: TextView, result: TXResultBean.ResultDTO) {
        val content = textView.text.toString()
        val words = result.Words
        // On empty text or no words, the view is left untouched.
        if (content.isEmpty() || words == null || words.isEmpty()) return

        val builder = SpannableString(content)
        var idx = 0
        for (word in words) {
            val text = word.Word
            if (text.isNullOrEmpty()) continue

            // Each search starts after the previous match, so repeated words map to successive
            // occurrences: with content "go go", two "go" words get spans 0 to 2 and 3 to 5. A
            // word that is not found leaves idx unchanged and gets no color, but later words can
            // still match.
            val pos = content.indexOf(text, idx, true)
            if (pos != -1) {
                idx = pos + text.length
                val color = if (word.PronAccuracy >= PASS_ACCURACY) PASS_COLOR else FAIL_COLOR
                builder.setSpan(ForegroundColorSpan(color), pos, idx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        textView.text = builder
    }
}
