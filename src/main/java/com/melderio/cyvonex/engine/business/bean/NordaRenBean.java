/*
 * Selected learning goal with a chosen sub-option, whose display name is looked up by code in the
 * shared option tree held in NordaRenState.collectDataList. setSubOption stores the code and
 * resolves its name through getSubOptionNameById, which walks each root option's child levels
 * depth-first and returns the first matching level's text. Constructors and setSubOption turn null
 * sub-option values into empty strings.
 */
package com.melderio.cyvonex.engine.business.bean;

import com.melderio.cyvonex.engine.business.utils.NordaRenState;

import java.util.List;

public class NordaRenBean {

    public int goalId;
    public String goalName;
    public String goalDescription;
    public String subOptionId;
    public String subOptionName;

    public NordaRenBean(int goalId) {
        this.goalId = goalId;
        this.subOptionId = "";
        this.subOptionName = "";
    }
    public NordaRenBean(int goalId, String subOptionId, String subOptionName) {
        this.goalId = goalId;
        this.subOptionId = subOptionId != null ? subOptionId : "";
        this.subOptionName = subOptionName != null ? subOptionName : "";
    }
    public NordaRenBean(int goalId, String goalName, String goalDescription, String subOptionId, String subOptionName) {
        this.goalId = goalId;
        this.goalName = goalName;
        this.goalDescription = goalDescription;
        this.subOptionId = subOptionId != null ? subOptionId : "";
        this.subOptionName = subOptionName != null ? subOptionName : "";
    }

    public NordaRenBean() {
        this.goalId = 0;
        this.goalName = "";
        this.goalDescription = "";
        this.subOptionId = "";
        this.subOptionName = "";
    }
    @SuppressWarnings("unchecked")
    private static String findSubOptionNameInNordaRenData(String subOptionId) {
        // Root options are never matched themselves; only their child levels, at any depth, are
        // searched, in list order.
        List<? extends ChatData.ChatDataDetail.CollectDataDTO> collectData = NordaRenState.collectDataList;
        if (collectData == null || collectData.isEmpty()) {
            return "";
        }
        for (ChatData.ChatDataDetail.CollectDataDTO mainOption : collectData) {
            String subOptionName = searchInChildLevels(mainOption.childLevels, subOptionId);
            if (!subOptionName.isEmpty()) {
                return subOptionName;
            }
        }
        return "";
    }

    private static String searchInChildLevels(List<ChatData.ChatDataDetail.CollectDataDTO> childLevels, String subOptionId) {
        if (childLevels == null || childLevels.isEmpty()) {
            return "";
        }
        for (ChatData.ChatDataDetail.CollectDataDTO subLevel : childLevels) {
            // Matching is on levelCode, and subOptionId reaches here non-null and non-empty from
            // getSubOptionNameById, so equals cannot throw.
            if (subOptionId.equals(subLevel.levelCode)) {
                // A matching level with null text yields an empty string, which the callers treat
                // as not found, so the search goes on with later siblings.
                return subLevel.levelText != null ? subLevel.levelText : "";
            }
            String result = searchInChildLevels(subLevel.childLevels, subOptionId);
            if (!result.isEmpty()) {
                return result;
            }
        }
        return "";
    }

    public static String getSubOptionNameById(String optionId) {
        // Null or empty codes return an empty name without touching the tree.
        if (optionId == null || optionId.isEmpty()) {
            return "";
        }
        return findSubOptionNameInNordaRenData(optionId);
    }

    public boolean isValid() {
        // Validity depends only on a sub-option being chosen; goalId is not checked.
        return subOptionId != null && !subOptionId.isEmpty();
    }

    public void setSubOption(String subOptionId) {
        this.subOptionId = subOptionId != null ? subOptionId : "";
        // Given null, the id becomes empty and the lookup returns empty, so setSubOption(null)
        // leaves both fields as empty strings.
        this.subOptionName = getSubOptionNameById(subOptionId);
    }
    @Override
    public String toString() {
        return "NordaRenBean{" +
                "goalId=" + goalId +
                ", goalName='" + goalName + '\'' +
                ", goalDescription='" + goalDescription + '\'' +
                ", subOptionId='" + subOptionId + '\'' +
                ", subOptionName='" + subOptionName + '\'' +
                '}';
    }
}
