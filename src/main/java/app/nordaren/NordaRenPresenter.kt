/*
 * Drives a goal-selection screen: the view reports goal and sub-option picks, and the presenter
 * answers with lists, highlights, errors or navigation. Goal data and the saved goals live in the
 * shared NordaRenState; the presenter keeps only the goal currently being edited. selectGoal and
 * setSelectedGoal write that goal back, and submitCollectInfo later reads the user, grade and
 * current goal from NordaRenState and sends them in one request. Sub-option lists come from
 * buildLevelPair, whose second value holds either grouped or flat options.
 */
package app.nordaren

import observer.ResponseObserver
import app.ui.ToastUtils
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.base.view.BaseActivity
import com.melderio.cyvonex.engine.base.view.BaseRxActivity
import com.melderio.cyvonex.engine.business.bean.NordaRenBean
import com.melderio.cyvonex.engine.business.bean.StuInfoBean
import com.melderio.cyvonex.engine.business.services.CommonService
import com.melderio.cyvonex.engine.business.utils.NordaRenState
import com.melderio.cyvonex.engine.business.view.INordaRenView
import com.melderio.cyvonex.engine.business.view.INordaRenView.LevelItem
import com.melderio.cyvonex.engine.business.view.INordaRenView.LevelGroup
import com.melderio.cyvonex.engine.business.view.INordaRenView.LevelOption
import com.melderio.cyvonex.engine.language.R
import com.melderio.cyvonex.engine.network.response.BaseResponse
import com.trello.rxlifecycle2.android.ActivityEvent
import iothread.IoScheduler
import mainthread.MainScheduler
import org.json.JSONObject

/**
 * 学习目标页面 Presenter
 */
class NordaRenPresenter(activity: BaseActivity?) : MVPBasePresenter<INordaRenView>() {

    /**
     * Zero means no goal picked yet; loadGoalSelection adopts a saved goal only while it is still
     * zero.
     */
    private var selectedGoalId: Int = 0
    private var selectedSubOptionId: String? = null
         
    /**
     * One service instance serves every submission from this presenter.
     */
    private val commonService: CommonService = getServiceFactory().create(CommonService::class.java)
    /**
     * A null or non-Rx activity fails this cast when the presenter is built; the Rx type is needed
     * for bindUntilEvent in submitCollectInfo.
     */
    private val activity: BaseRxActivity = activity as BaseRxActivity
    /**
     * Starts as an empty bean rather than null, so getSelectedGoal returns a bean before any pick.
     */
    private var selectedGoal: NordaRenBean? = NordaRenBean()

    /**
     * 提交收集的资料
     */
    fun submitCollectInfo() {
        // The view is read once into a local; the callbacks below read it again because they may
        // run after the view changes.
        val view = view
        view?.showLoading()
        // Both values must be set in NordaRenState before submitting; a null throws here,
        // before the request is built.
        val userInfo = NordaRenState.userInfo!!
        val gradeInfo = NordaRenState.gradeInfo!!
        // The !! on currentGoal below throws if no current goal is set.
        val currentGoal = NordaRenState.getCurrentGoal()
        // Grade is sent one lower and never below zero: gradeId 3 sends GRADE_2, while gradeId 1
        // or 0 sends GRADE_0. An empty sub-option is sent as NO_PURPOSE.
        val call = commonService.submitStuInfo(
            StuInfoBean(
                "COLLECT_INFO",
                userInfo.name,
                userInfo.gender,
                userInfo.birthday,
                "GRADE_" + Math.max(gradeInfo.gradeId - 1, 0),
                if (currentGoal!!.subOptionId.isEmpty()) "NO_PURPOSE" else currentGoal.subOptionId
            )
        )
        // The call runs on the IO scheduler and delivers results on the main thread. The DESTROY
        // binding ends the subscription when the activity is destroyed, so callbacks do not reach
        // a dead screen.
        call?.apply {
            observeOn(MainScheduler.get())
                    ?.subscribeOn(IoScheduler.get())
                    ?.compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    ?.subscribe(object : ResponseObserver<BaseResponse<JSONObject>>() {
                        override fun onSuccess(response: BaseResponse<JSONObject>) {
                            this@NordaRenPresenter.view?.hideLoading()
                            // A success with no data is handled like a failure, so the user sees
                            // the same network-error toast.
                            if (response.data == null) {
                                onFailure(Throwable(), false)
                                return
                            }
                            this@NordaRenPresenter.view?.navigateToUserInfoEnd()
                        }

                        override fun onFailure(t: Throwable, httpError: Boolean) {
                            this@NordaRenPresenter.view?.hideLoading()
                            ToastUtils.show(activity, activity.getString(R.string.business_network_error))
                        }
                    })
        }
    }

    /**
     * 设置选择的目标
     */
    fun setSelectedGoal(goalId: Int, goal: NordaRenBean) {
        // Keeps the id, the bean and its sub-option id in step; loadGoalSelection sets the same
        // three fields directly.
        selectedGoalId = goalId
        selectedGoal = goal
        selectedSubOptionId = goal.subOptionId
    }

    /**
     * 挑默认目标ID
     */
    fun pickDefaultGoalId(goalMap: Map<Int, NordaRenBean>): Int? {
        // Ids 1 to 4 are tried in that order, so a map holding 3 and 4 yields 3. Otherwise the
        // map's first key is used, and an empty map makes next() throw NoSuchElementException.
        for (id in intArrayOf(1, 2, 3, 4)) {
            if (goalMap.containsKey(id)) return id
        }
        return goalMap.keys.iterator().next()
    }

    /**
     * 获取目标Map
     */
    fun getGoalMap(): Map<Int, NordaRenBean?> = NordaRenState.copyGoalMap() as Map<Int, NordaRenBean?>

    /**
     * 获取选择的Goal ID
     */
    fun getSelectedGoalId(): Int {
        return selectedGoalId
    }

    /**
     * 获取选中的子选项ID
     */
    fun getSelectedSubOptionId(): String? {
        return selectedSubOptionId
    }

    /**
     * 解析子选项ID，处理特殊情况
     */
    fun resolveSubOptionId(goalId: Int, subOptionId: String?): String? {
        // The school-sync goal takes the stored grade code as its sub-option whenever one exists.
        // If there is no grade code, or the goal is any other goal, the given id is returned
        // unchanged.
        val schoolSyncGoalId = NordaRenState.indexOfLevelCode("SCHOOL_SYNC")
        if (schoolSyncGoalId != null && goalId == schoolSyncGoalId) {
            val gradeCode = NordaRenState.getGradeCode()
            if (gradeCode != null) return gradeCode
        }
        return subOptionId
    }

    /**
     * 获取目标对应的表情符号
     */
    fun getGoalEmoji(goalId: Int): String {
        return when (goalId) {
            1 -> "\uD83D\uDCDA" // 📚
            2 -> "\uD83C\uDFC6" // 🏆
            3 -> "\uD83C\uDFA8" // 🎨
            4 -> "\uD83D\uDCD6" // 📖
            else -> "\uD83D\uDCCB" // 📋
        }
    }

    /**
     * 获取选择的目标
     */
    fun getSelectedGoal(): NordaRenBean? {
        return selectedGoal
    }

    /**
     * 构建主菜单项
     */
    fun buildMainGoalItems(): List<LevelItem> {
        // Each title becomes emoji, space, label, space and a trailing >; goal 2 labelled X
        // becomes the trophy emoji, then X >.
        val levelItems = NordaRenState.buildLevelItems()
        val result = ArrayList<LevelItem>()
        for (item in levelItems) {
            val emoji = getGoalEmoji(item.level)
            val newTitle = "$emoji ${item.label} >"
            result.add(LevelItem(item.level, newTitle, item.code, item.iconUrl))
        }
        return result
    }

    /**
     * 查找子选项的标签文本
     */
    fun findSubOptionLabel(goalId: Int, subOptionId: String?): String? {
        val data = NordaRenState.buildLevelPair(goalId) ?: return null
        val children = data.second
        // The first child's type decides how the whole list is read: a list whose first element is
        // a LevelGroup is searched group by group. A null subOptionId matches only an option whose
        // id is null.
        if (children is MutableList<*> && children.isNotEmpty()) {
            if (children[0] is LevelGroup) {
                @Suppress("UNCHECKED_CAST")
                val groups = children as MutableList<LevelGroup>
                for (group in groups) {
                    for (option in group.subOptions) {
                        if (option.id == subOptionId) return option.label
                    }
                }
            } else if (children[0] is LevelOption) {
                @Suppress("UNCHECKED_CAST")
                val options = children as MutableList<LevelOption>
                for (option in options) {
                    if (option.id == subOptionId) return option.label
                }
            }
        }
        return null
    }

    /**
     * 获取目标标题
     */
    fun getGoalTitle(goalId: Int): String? {
        val pair = NordaRenState.buildLevelPair(goalId)
        // Unknown goals get a fixed string in place of a title.
        return if (pair != null) pair.first else "\u8BF7\u9009\u62E9"
    }

    /**
     * 选择子选项
     */
    fun selectGoal(goalId: Int, subOptionId: String) {
        val view = view
        var selected = NordaRenState.getLevelText(goalId)
        if (selected == null) selected = ""

        // The new bean holds the goal's level text, or an empty string if there is none.
        selectedGoal = NordaRenBean(goalId, selected, "", subOptionId, "").apply {
            setSubOption(subOptionId)
        }

        // The state is written and navigation happens only while a view is attached; without one,
        // only selectedGoal changes.
        if (view != null && selectedGoal != null) {
            setSelectedGoal(goalId, selectedGoal!!)
            NordaRenState.setSingleGoal(selectedGoal!!.goalId, selectedGoal!!)
            selectedSubOptionId = subOptionId
            view.navigateToNext()
        }
    }

    /**
     * 目标点击
     */
    fun onGoalClicked(goalId: Int) {
        val view = view ?: return
        val items = NordaRenState.buildLevelItems()

        // The goal is accepted only if buildLevelItems still lists it; otherwise the loop ends and
        // the error is shown.
        for (item in items) {
            if (item.level == goalId) {
                val existingGoal = NordaRenState.getGoalById(goalId)
                view.updateGoalSelection(goalId)

                val listBeans = NordaRenState.collectDataList
                if (listBeans != null) {
                    // Goal ids are 1-based against this list, so goal 1 reads element 0.
                    val goals = listBeans[goalId - 1]
                    // A goal whose child list is empty has no sub-options, so its saved sub-option
                    // is cleared and the list is shown with none preselected.
                    if (goals != null && goals.childLevels != null && goals.childLevels.isEmpty()) {
                        existingGoal?.subOptionId = ""

                        showSubOptions(goalId, "")
                        return
                    }
                }

                // All other goals reopen with their saved sub-option, or the grade code for the
                // school-sync goal.
                showSubOptions(goalId, resolveSubOptionId(goalId, existingGoal?.subOptionId))
                return
            }
        }

        view.showNordaRenError("\u65E0\u6548\u7684\u5B66\u4E60\u76EE\u6807\u9009\u62E9")
    }

    /**
     * 校验输入的子选项ID
     */
    fun onSubOptionIdEntered(subOptionId: String?) {
        val view = view ?: return
        // Blank or whitespace-only input is rejected before the goal is checked.
        if (subOptionId == null || subOptionId.trim { it <= ' ' }.isEmpty()) {
            view.showNordaRenError("\u5B50\u9009\u9879ID\u4E0D\u80FD\u4E3A\u7A7A")
            return
        }

        if (selectedGoalId < 0 || selectedGoal == null) {
            view.showNordaRenError("\u8BF7\u5148\u9009\u62E9\u5B66\u4E60\u76EE\u6807")
            return
        }

        view.updateSubOptionSelection(subOptionId)
    }

    /**
     * 显示主目标并恢复已选目标
     */
    fun loadGoalSelection() {
        val view = view ?: return
        view.showMainGoals(NordaRenState.buildLevelItems())

        val map = NordaRenState.copyGoalMap()
        // Every valid saved goal is highlighted, but only the first in the map's key order becomes
        // the selection and shows its sub-options.
        for (goalId in map.keys) {
            val goal = map[goalId]
            if (goal != null && goal.isValid) {
                view.updateGoalSelection(goalId)
                if (selectedGoalId == 0) {
                    selectedGoalId = goalId
                    selectedGoal = goal
                    selectedSubOptionId = goal.subOptionId
                    showSubOptions(goalId, goal.subOptionId)
                }
            }
        }
    }

    /**
     * 所有数据是否有效
     */
    fun isAllGoalsValid(): Boolean {
        // Needs at least one valid goal; after that, null entries are skipped and any non-null
        // invalid goal fails the check.
        if (!NordaRenState.hasValidGoal()) return false
        val goals = NordaRenState.copyGoalMap().values
        for (goal in goals) {
            if (goal != null && !goal.isValid) return false
        }
        return true
    }

    /**
     * 是否存在某个子选项
     */
    fun hasSubOption(subOptionId: String?, goalId: Int): Boolean {
        // Uses the same first-element test as findSubOptionLabel, but returns whether a match
        // exists instead of its label.
        val data = NordaRenState.buildLevelPair(goalId) ?: return false
        val children = data.second
        if (children is MutableList<*> && children.isNotEmpty()) {
            if (children[0] is LevelGroup) {
                @Suppress("UNCHECKED_CAST")
                val groups = children as MutableList<LevelGroup>
                for (group in groups) {
                    for (option in group.subOptions) {
                        if (option.id == subOptionId) return true
                    }
                }
            } else if (children[0] is LevelOption) {
                @Suppress("UNCHECKED_CAST")
                val options = children as MutableList<LevelOption>
                for (option in options) {
                    if (option.id == subOptionId) return true
                }
            }
        }
        return false
    }

    /**
     * 显示子选项列表
     */
    private fun showSubOptions(goalId: Int, initialSubOptionId: String?) {
        val view = view ?: return
        // With no level data for the goal, the sub-option area is hidden.
        val data = NordaRenState.buildLevelPair(goalId) ?: run {
            view.hideSubOptions()
            return
        }

        val children = data.second
        if (children is List<*> && children.isNotEmpty()) {
            val title = data.first
            val childList = data.second

            if (childList is MutableList<*> && childList.isNotEmpty()) {
                // Grouped options also get the title; flat options do not. A first element of any
                // other type leaves the view unchanged.
                if (childList[0] is LevelGroup) {
                    @Suppress("UNCHECKED_CAST")
                    val groups = childList as MutableList<LevelGroup?>
                    view.showGroupedSubOptions(goalId, title, groups, initialSubOptionId)
                } else if (childList[0] is LevelOption) {
                    @Suppress("UNCHECKED_CAST")
                    val options = childList as MutableList<LevelOption?>
                    view.showSubOptions(goalId, options, initialSubOptionId)
                }
            }
        } else {
            view.hideSubOptions()
        }
    }
}
