/*
 * Fragment base that reports its visibility and lifecycle callbacks to the Sensors Data fragment
 * tracker. These are the user-visible hint, resume, pause, hidden change and view creation. Each
 * override runs the framework behaviour first and then passes the same arguments to
 * FragmentTrackHelper. Subclasses that override these methods must call super, or their tracking
 * stops.
 */
package com.melderio.cyvonex.engine.commonui.superview;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Deprecated
public class BaseFragment extends Fragment {

    /**
     * The body is empty, so the unit id is dropped.
     */
    public void setUnitId(String unitId) {}

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
