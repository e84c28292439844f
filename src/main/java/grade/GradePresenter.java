package grade;

import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;
import com.melderio.cyvonex.engine.business.bean.GradeBean;
import com.melderio.cyvonex.engine.business.view.IGradeView;

/**
 * Holds the grade chosen in the grade picker. A grade is confirmed only when it is valid
 * (GradeBean.isValid); otherwise the view is told to show an error.
 */
public class GradePresenter extends MVPBasePresenter<IGradeView> {
    private GradeBean selectedGrade;

    public void selectGrade(int gradeValue) {
        selectedGrade = new GradeBean(gradeValue);
        if (getView() != null) {
            getView().updateGradeSelection(gradeValue);
        }
    }

    public void clearSelection() {
        selectedGrade = null;
        if (getView() != null) {
            getView().resetAllGradeButtons();
        }
    }

    public void confirmSelection() {
        if (getView() == null) {
            return;
        }
        if (selectedGrade != null && selectedGrade.isValid()) {
            getView().navigateToNext();
        } else {
            getView().showGradeError("请选择年级");
        }
    }

    public GradeBean getSelectedGrade() {
        return selectedGrade;
    }
}
