package com.melderio.cyvonex.engine.business.view;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;

import java.util.List;

/**
 * The learning-goal picker's view, driven by NordaRenPresenter. Goals are numbered from 1 (the
 * position in NordaRenState.collectDataList plus one); sub-options are named by their level code.
 */
public interface INordaRenView extends MVPBaseInter {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMainGoals(List<LevelItem> mainGoals);

    void showSubOptions(int levelId, List<LevelOption> subOptions, String selectedSubOptionId);

    void showGroupedSubOptions(int levelId, String title, List<LevelGroup> subOptionGroups, String selectedSubOptionId);

    void updateGoalSelection(int levelId);

    void updateGoalDeselection(int levelId);

    void resetAllGoalButtons();

    void updateSubOptionSelection(String subOptionId);

    void resetAllSubOptionButtons();

    void showNordaRenError(String message);

    void hideSubOptions();

    void enableButton();

    void navigateToNext();

    void navigateToUserInfoEnd();

    /** A main goal: its number, text, level code and icon URL. */
    class LevelItem {
        public final int level;
        public final String label;
        public final String code;
        public final String iconUrl;

        public LevelItem(int level, String label, String code, String iconUrl) {
            this.level = level;
            this.label = label;
            this.code = code;
            this.iconUrl = iconUrl;
        }
    }

    /** A sub-option: its level code and text. */
    class LevelOption {
        public final String id;
        public final String label;

        public LevelOption(String id, String label) {
            this.id = id;
            this.label = label;
        }
    }

    /** Sub-options shown under one title. */
    class LevelGroup {
        public final String groupTitle;
        public final List<LevelOption> subOptions;

        public LevelGroup(String groupTitle, List<LevelOption> subOptions) {
            this.groupTitle = groupTitle;
            this.subOptions = subOptions;
        }
    }
}
