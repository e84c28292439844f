/*
 * A load-more footer for SmartRefreshLayout: it inflates a layout holding a progress bar and a
 * status text, and the refresh layout drives it through the RefreshFooter callbacks. Most
 * callbacks only log or do nothing; the visible state changes only in setNoMoreData, which shows
 * the spinner while more data can load and swaps it for the text once the list is exhausted.
 * Callers reach that text through getStatusTextView to set its message.
 */
package com.melderio.cyvonex.engine.commonui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.commonui.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import app.util2.Logger;

/**
 * 加载更多端Footer
 */
@SuppressLint("RestrictedApi")
public class FooterLoading extends FrameLayout implements RefreshFooter {

    private final String TAG = "FooterLoading";
    private ProgressBar mProgressBar;
    private TextView mTextView;

    public FooterLoading(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FooterLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FooterLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so both view fields are set before any callback runs; the
     * inflated layout must contain footer_progress and tv_footer_text, or findViewById leaves the
     * fields null and setNoMoreData throws.
     */
    private void initView(Context context) {
        inflate(context, R.layout.common_footer_loading, this);

        mProgressBar = findViewById(R.id.footer_progress);
        mTextView = findViewById(R.id.tv_footer_text);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate ：只平移Header或Footer如果修改了布局zIndex可以让控件显示在内容的上面或者下面
        // 在其它的Spinner模式中设置zIndex没有作用
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Logger.log(TAG, "onReleased");
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Logger.log(TAG, "onStartAnimator");
    }

    /**
     * Returns 0, so the refresh layout adds no extra delay before closing the footer once loading
     * finishes.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        Logger.log(TAG, "onFinish success:" + success);
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        Logger.log(TAG, "onStateChanged oldState:" + oldState + " newState:" + newState);
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public boolean autoOpen(int offsetMax, float dragRate, boolean animationOnly) {
        return false;
    }

    /**
     * Exactly one of the two views is visible after each call: true hides the spinner and shows
     * the text, false does the reverse. Returning true tells the refresh layout that the footer
     * handles the no-more-data state itself.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (noMoreData) {
            mProgressBar.setVisibility(GONE);
            mTextView.setVisibility(VISIBLE);
        } else {
            mProgressBar.setVisibility(VISIBLE);
            mTextView.setVisibility(GONE);
        }
        return true;
    }

    /**
     * Exposes the same TextView that setNoMoreData shows, so its text can be set before the
     * no-more-data state appears.
     */
    public TextView getStatusTextView() {
        return mTextView;
    }
}
