/*
 * Shows a child form fragment inside this screen's container and drives an animated character view
 * through a DinoUtils helper. initView binds the helper to this fragment's lifecycle and to the
 * animation view, then loads the child. The child is looked up by tag so an existing instance is
 * reused rather than added twice. Either way, the same helper instance is handed to the child, so
 * both fragments share one helper.
 */
package com.cyvonex.aistudy.home.ui;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.business.utils.DinoUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyvonex.aistudy.home.R;
import com.cyvonex.aistudy.home.ui.base.HomeBaseFragment;

import app.home.MainPresenter;

@Route(path = "/fragment/editInfo")
public class EditInfoFragment extends HomeBaseFragment<IMainView, MainPresenter> implements View.OnClickListener {
    /**
     * Tag that both registers the child fragment and finds it again, for example after the child
     * fragment manager restores it on recreation.
     */
    private static final String INFORMATION_FRAGMENT_TAG = "information_start_fragment";
    /**
     * One instance per fragment; it is passed to the child fragment rather than created there.
     */
    private DinoUtils dinoUtils = new DinoUtils();

    @Override
    public void initData() {

    }

    private void loadUserInfoStartFragment() {
        // If the child manager already holds a fragment under this tag, no transaction is made and
        // the existing child is reused.
        UserInfoStartFragment fragment =
                (UserInfoStartFragment) getChildFragmentManager().findFragmentByTag(INFORMATION_FRAGMENT_TAG);

        if (fragment == null) {
            fragment = new UserInfoStartFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(
                    android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
            transaction.replace(R.id.common_container, fragment, INFORMATION_FRAGMENT_TAG);
            transaction.commit();
            Log.d("EditInfoFragment", "UserInfoStartFragment loaded into container");
            // 验证容器大小
            getView().findViewById(R.id.common_container).post(() -> {
                View container = getView().findViewById(R.id.common_container);
                Log.d("EditInfoFragment",
                        "Container size: " + container.getWidth() + "x" + container.getHeight());
            });
        }
        // Runs on both paths, so a reused or restored child also receives this fragment's helper
        // instance.
        fragment.setDinoUtils(dinoUtils);
    }

    @Override
    public int getLayoutContentId() {
        return com.cyvonex.aistudy.home.R.layout.home_person_info;
    }

    @Override
    public void initView(View rootView) {
        LottieAnimationView lottieView =
                rootView.findViewById(com.cyvonex.aistudy.home.R.id.dino_lottie);
        dinoUtils.bindLifecycle(getLifecycle());
        dinoUtils.bindView(lottieView);

        // Runs after the helper is bound, so the child receives a helper that is already attached
        // to the lifecycle and the view.
        loadUserInfoStartFragment();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public MainPresenter createPresenter() {
        return null;
    }
}
