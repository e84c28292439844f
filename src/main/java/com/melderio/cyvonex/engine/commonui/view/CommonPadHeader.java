/*
 * Builds a header bar by inflating a fixed layout into this RelativeLayout and setting up its
 * back, refresh and sub-menu icons and its title from XML attributes. Each icon either gets its
 * drawable from ButtonResources or is made invisible, and the getters hand the views to callers.
 */
package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.textstyle.ButtonResources;

import com.melderio.cyvonex.engine.commonui.R;

public class CommonPadHeader extends RelativeLayout {

    private ImageView mBack;
    private ImageView mRefresh;
    private ImageView mSubMenu;
    private TextView mTitle;

    public CommonPadHeader(Context context) {
        this(context, null);
    }

    public CommonPadHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPadHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout is attached to this view itself, so the findViewById calls below find its
        // children and must come after the inflate.
        LayoutInflater.from(context).inflate(R.layout.common_header_no_setting, this);
        mBack = (ImageView) findViewById(R.id.btn_back);

        mRefresh = (ImageView) findViewById(R.id.btn_refresh);

        mSubMenu = (ImageView) findViewById(R.id.btn_sub_menu);

        mTitle = (TextView) findViewById(R.id.header_title);

        // Defaults are back and refresh shown, sub-menu hidden and no title.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonHeader);
        boolean isShowBack = array.getBoolean(R.styleable.CommonHeader_showBack, true);
        boolean isShowRefresh = array.getBoolean(R.styleable.CommonHeader_showRefresh, true);
        boolean isShowSubMenu = array.getBoolean(R.styleable.CommonHeader_showSubMenu, false);
        String titleText = array.getString(R.styleable.CommonHeader_titleText);
        array.recycle();

        if (isShowBack) {
            mBack.setImageDrawable(ButtonResources.getHeaderBackDrawable(context));
        } else {
            // INVISIBLE rather than GONE, so a hidden button still takes up its space in the
            // layout.
            mBack.setVisibility(View.INVISIBLE);
        }

        if (isShowRefresh) {
            mRefresh.setImageDrawable(ButtonResources.getHeaderRefreshDrawable(context));
        } else {
            mRefresh.setVisibility(View.INVISIBLE);
        }

        if (isShowSubMenu) {
            // The sub-menu button shows the header close drawable.
            mSubMenu.setImageDrawable(ButtonResources.getHeaderCloseDrawable(context));
        } else {
            mSubMenu.setVisibility(View.INVISIBLE);
        }

        // An empty or missing titleText leaves whatever text the inflated layout gives the title.
        if (!TextUtils.isEmpty(titleText)) {
            mTitle.setText(titleText);
        }

    }


    /**
     * Each getter returns the view found in init, so callers can set it up further.
     */
    public View getBack() {
        return mBack;
    }

    public View getRefresh() {
        return mRefresh;
    }

    public View getSubMenu() {
        return mSubMenu;
    }

    public TextView getTitle() {
        return mTitle;
    }
}
