/*
 * Holds one shared onboarding state for the process: the user's profile, their grade, the chosen
 * learning goals and the goal options taken from guide data. loadGuideData fills collectDataList
 * and GradeBean's grade-name table. The build and level-lookup methods then turn collectDataList
 * entries, addressed by a 1-based level index, into view items. Goals are cached in goalMap by
 * goalId and currentGoal usually points at one of them. isComplete and buildSummary read the user,
 * grade and goal state together.
 */
package com.melderio.cyvonex.engine.business.utils

import android.util.Pair
import com.melderio.cyvonex.engine.business.bean.ChatData
import com.melderio.cyvonex.engine.business.bean.GradeBean
import com.melderio.cyvonex.engine.business.bean.GuideMapBean
import com.melderio.cyvonex.engine.business.bean.NordaRenBean
import com.melderio.cyvonex.engine.business.bean.UserInfoBean
import com.melderio.cyvonex.engine.business.view.INordaRenView
import numbers.NumberUtils

object NordaRenState {

    /** 用户基础信息 */
    @JvmField
    var userInfo: UserInfoBean? = UserInfoBean()

    /** 年级信息 */
    @JvmField
    var gradeInfo: GradeBean? = GradeBean()

    /** 当前选中的单个学习目标 */
    private var currentGoal: NordaRenBean? = NordaRenBean()

    /** 目标缓存 Map，key 是 goalId */
    private val goalMap: HashMap<Int, NordaRenBean> = HashMap()

    /** 轮次说明文字（从引导数据映射） */
    private var roundText: String = ""

    /** 学习目标选项列表（PURPOSE 轮次） */
    @JvmField
    var collectDataList: List<ChatData.ChatDataDetail.CollectDataDTO>? = null

    /** 是否至少有一个有效目标 */
    fun hasValidGoal(): Boolean {
        // Returns true at the first goal whose isValid holds, so an empty map or a map of only
        // invalid goals gives false.
        if (goalMap.isEmpty()) return false
        for (goal in goalMap.values) {
            if (goal != null && goal.isValid) return true
        }
        return false
    }

    /** 重置用户、年级与目标状态 */
    fun reset() {
        // Installs fresh empty beans rather than null. collectDataList, roundText and the
        // grade-name table stay as loaded, so guide data survives a reset.
        userInfo = UserInfoBean()
        gradeInfo = GradeBean()
        currentGoal = NordaRenBean()
        goalMap.clear()
    }

    fun setRoundText(text: String) {
        roundText = text
    }

    /**
     * This checks only for null: an empty childLevels list still counts as having children, which
     * sends buildLevelPair to buildLevelGroups.
     */
    fun hasChildLevels(item: ChatData.ChatDataDetail.CollectDataDTO): Boolean {
        return item.childLevels != null
    }

    fun getGoalById(goalId: Int): NordaRenBean? = goalMap[goalId]

    fun getGoalCount(): Int {
        return goalMap.size
    }

    fun isGoalValid(goalId: Int): Boolean {
        return goalMap[goalId]?.isValid == true
    }

    fun setCurrentGoal(goal: NordaRenBean?) {
        currentGoal = goal
        // A goal with goalId 0 or below becomes current but is not cached, so it never counts
        // toward hasValidGoal, isComplete or buildSummary. Passing null clears the current goal
        // and leaves the map as it is.
        if (goal != null && goal.goalId > 0) {
            goalMap[goal.goalId] = goal
        }
    }

    fun getCurrentGoal(): NordaRenBean? {
        return currentGoal
    }

    fun setSingleGoal(goalId: Int, goal: NordaRenBean?) {
        // A null goal or a goalId of 0 or below changes nothing. Otherwise every other goal is
        // dropped, so the map holds exactly this one, keyed by the goalId argument rather than by
        // goal.goalId.
        if (goal != null && goalId > 0) {
            goalMap.clear()
            goalMap[goalId] = goal
            currentGoal = goal
        }
    }

    fun removeGoal(goalId: Int) {
        goalMap.remove(goalId)
        val current = currentGoal
        if (current != null && current.goalId == goalId) {
            // Only when the removed goal was current does currentGoal change: it becomes whichever
            // remaining goal HashMap iteration yields first, or an empty bean when none remain.
            currentGoal = if (goalMap.isNotEmpty()) {
                goalMap.values.first()
            } else {
                NordaRenBean()
            }
        }
    }

    fun copyGoalMap(): MutableMap<Int, NordaRenBean> {
        // The copy is shallow, so callers may add or remove entries freely, but the NordaRenBean
        // objects themselves are shared with this state.
        return HashMap(goalMap)
    }

    fun getRoundText(): String {
        return roundText
    }

    fun isComplete(): Boolean {
        // All three parts must hold, and a null user or grade counts as not done.
        val userOk = userInfo?.isValid == true
        val gradeOk = gradeInfo?.isValid == true
        val goalOk = hasValidGoal()
        return userOk && gradeOk && goalOk
    }

    fun buildSummary(): String {
        val sb = StringBuilder()
        // Builds one line with user, grade and goal sections joined by bars. For example, a valid
        // user, a valid grade and two valid goals, the second with a sub-option, give the user
        // fields, the grade name, then both goal names separated by a comma with the second
        // followed by its sub-option in parentheses.
        sb.append("用户信息：")
        val user = userInfo
        if (user != null && user.isValid) {
            // Any gender value other than 1 is written with the girl label.
            sb.append("姓名=${user.name}, 性别=${if (user.gender == 1) "男孩" else "女孩"}, 生日=${user.birthday}")
        } else {
            sb.append("未完成")
        }
        sb.append(" | 年级信息：")
        val grade = gradeInfo
        if (grade != null && grade.isValid) {
            sb.append("${grade.gradeName}")
        } else {
            sb.append("未选择")
        }
        sb.append(" | 学习目标：")
        if (goalMap.isEmpty()) {
            sb.append("未选择")
        } else {
            var first = true
            for (goal in goalMap.values) {
                if (goal == null || !goal.isValid) continue
                if (!first) sb.append("、")
                first = false
                sb.append(goal.goalName)
                if (!goal.subOptionName.isNullOrEmpty()) {
                    sb.append("(${goal.subOptionName})")
                }
            }
            // If first is still true here, the map had entries but none were valid, so the goal
            // section reads as unfinished rather than as not chosen.
            if (first) sb.append("未完成")
        }
        return sb.toString()
    }

    fun buildLevelItems(): List<INordaRenView.LevelItem> {
        val items = ArrayList<INordaRenView.LevelItem>()
        // Each item's number is its 1-based position, matching the levelIndex taken by
        // buildLevelPair, getLevelCode and getLevelText. With no loaded list the result is empty.
        collectDataList?.forEachIndexed { index, item ->
            val levelText = item.levelText.orEmpty()
            val levelCode = item.levelCode.orEmpty()
            val levelIcon = item.levelIcon
            items.add(
                INordaRenView.LevelItem(
                    index + 1,
                    levelText,
                    levelCode,
                    levelIcon
                )
            )
        }
        return items
    }

    fun buildLevelOptions(item: ChatData.ChatDataDetail.CollectDataDTO): List<INordaRenView.LevelOption> {
        val options = ArrayList<INordaRenView.LevelOption>()
        // Exactly one child is treated as a wrapper, and its own children become the options. For
        // example, childLevels [A] with A.childLevels [x, y] gives options x and y, while [A, B]
        // gives options A and B.
        if (item.childLevels != null && item.childLevels.size == 1) {
            val children = item.childLevels[0].childLevels
            if (children != null) {
                for (child in children) {
                    options.add(
                        INordaRenView.LevelOption(
                            child.levelCode.orEmpty(),
                            child.levelText.orEmpty()
                        )
                    )
                }
            }
        } else {
            item.childLevels?.forEach { child ->
                options.add(
                    INordaRenView.LevelOption(
                        child.levelCode.orEmpty(),
                        child.levelText.orEmpty()
                    )
                )
            }
        }
        return options
    }

    fun buildLevelGroups(item: ChatData.ChatDataDetail.CollectDataDTO): List<INordaRenView.LevelGroup> {
        val groups = ArrayList<INordaRenView.LevelGroup>()
        // Each child level becomes a group titled with its text. A child without sub-levels
        // becomes a group whose single option is that child itself.
        item.childLevels?.forEach { subject ->
            val title = subject.levelText.orEmpty()
            val options = ArrayList<INordaRenView.LevelOption>()
            val subOptions = subject.childLevels
            if (subOptions != null && subOptions.isNotEmpty()) {
                subOptions.forEach { subLevel ->
                    options.add(
                        INordaRenView.LevelOption(
                            subLevel.levelCode.orEmpty(),
                            subLevel.levelText.orEmpty()
                        )
                    )
                }
            } else {
                options.add(
                    INordaRenView.LevelOption(
                        subject.levelCode.orEmpty(),
                        subject.levelText.orEmpty()
                    )
                )
            }
            if (options.isNotEmpty()) {
                groups.add(INordaRenView.LevelGroup(title, options))
            }
        }
        return groups
    }

    fun buildLevelPair(levelIndex: Int): Pair<String, Any>? {
        // levelIndex is 1-based; 0, negatives, values past the end or a missing list give null.
        // The Any side of the Pair holds a LevelGroup list when childLevels is non-null, otherwise
        // the buildLevelOptions result, so callers must check which type they received.
        val idx = levelIndex - 1
        val list = collectDataList
        if (idx < 0 || list == null || idx >= list.size) return null
        val item = list[idx]
        val title = item.levelText.orEmpty()
        return if (hasChildLevels(item)) {
            Pair(title, buildLevelGroups(item))
        } else {
            Pair(title, buildLevelOptions(item))
        }
    }

    fun getLevelCode(levelIndex: Int): String? {
        val idx = levelIndex - 1
        val list = collectDataList
        if (idx < 0 || list == null || idx >= list.size) return null
        return list[idx].levelCode
    }

    fun getLevelText(levelIndex: Int): String? {
        val idx = levelIndex - 1
        val list = collectDataList
        if (idx < 0 || list == null || idx >= list.size) return null
        return list[idx].levelText
    }

    fun indexOfLevelCode(levelCode: String): Int? {
        // Returns the 1-based position of the first entry with an equal levelCode, the inverse of
        // getLevelCode. It returns null when nothing matches or no list is loaded.
        val list = collectDataList ?: return null
        list.forEachIndexed { index, item ->
            if (item.levelCode == levelCode) return index + 1
        }
        return null
    }

    fun loadGuideData(guideMapBean: GuideMapBean) {
        val intention = guideMapBean.intention
        // Only the second intention entry is read, and with fewer than two entries nothing
        // changes.
        if (intention.size < 2) return
        val dataList = intention[1].dataList
        for (item in dataList) {
            val roundCode = item.roundCode
            if ("BASEINFO" == roundCode) {
                val detailList = item.collectData
                for (detail in detailList) {
                    for (dto in detail.childLevels) {
                        // Only leaf grade levels with no children go into GradeBean's shared name
                        // table, keyed by levelCode. If that table is null, the put is skipped.
                        if (dto.childLevels == null || dto.childLevels.isEmpty()) {
                            GradeBean.gradeNameList?.put(dto.levelCode, dto.levelText)
                        }
                    }
                }
                // A later BASEINFO item overwrites this round text, just as a later PURPOSE item
                // replaces collectDataList.
                setRoundText(item.roundText)
            } else if ("PURPOSE" == roundCode) {
                collectDataList = item.collectData
            }
        }
    }

    fun getGradeCode(): String? {
        val grade = gradeInfo ?: return null
        if (!grade.isValid) return null
        // gradeId is reduced by one before padding, so gradeId 1 is padded from 0. An invalid or
        // null grade gives null.
        return "GRADE_" + NumberUtils.pad(grade.gradeId - 1, 0)
    }
}
