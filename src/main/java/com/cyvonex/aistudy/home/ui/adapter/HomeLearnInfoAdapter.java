/*
 * RecyclerView adapter that shows each learn record as a number and a rounded icon. Tapping an
 * item inflates a popup with the record's content below that item. One main-looper Handler, shared
 * by all holders, closes each popup after 3000 ms. The first item gets a popup aligned to its left
 * edge. Every later item gets a popup centred on the item, and in each case the popup's arrow
 * points at the item's centre.
 */
package com.cyvonex.aistudy.home.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melderio.cyvonex.engine.base.adapter.BaseRecyclerAdapter;
import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.melderio.cyvonex.engine.business.services.bean.LearnDetailBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.DisplayUtil;

public class HomeLearnInfoAdapter extends BaseRecyclerAdapter<LearnDetailBean.LearnRecordsDTO> {
    /**
     * Bound to the main looper, so the delayed dismissals it runs execute on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public HomeLearnInfoAdapter(Context context) {
        super(context);
    }

    /**
     * Static accessor used by the inner holder to reach the enclosing adapter's handler.
     */
    public static Handler getHandler(HomeLearnInfoAdapter adapter) {
        return adapter.handler;
    }

    @Override
    public int getItemLayoutRes(int viewType) {
        return com.cyvonex.aistudy.home.R.layout.home_learn_info_layout;
    }

    @Override
    public BaseViewHolder<LearnDetailBean.LearnRecordsDTO> createViewHolder(View v, int viewType) {
        return new LearnInfoHolder(v);
    }

    public class LearnInfoHolder extends BaseViewHolder<LearnDetailBean.LearnRecordsDTO> {
        public final TextView numberText;
        public final ImageView iconImage;

        public LearnInfoHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(com.cyvonex.aistudy.home.R.id.home_info_num);
            iconImage = itemView.findViewById(com.cyvonex.aistudy.home.R.id.home_info_icon);
        }

        @Override
        public void bindData(LearnDetailBean.LearnRecordsDTO bean, int position) {
            super.bindData(bean, position);
            // Converted to a String because setText(int) would treat the number as a string
            // resource id.
            numberText.setText(String.valueOf(bean.number));
            // CenterCrop runs before RoundedCorners, so the 5 dp radius (converted to pixels)
            // rounds the already cropped image.
            Glide.with(context)
                    .load(bean.recordIcon)
                    .transform(new CenterCrop(),
                            new RoundedCorners(DisplayUtil.dpToPx(context, 5.0F)))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(iconImage);

            // Set again on every bind because holders are recycled, so the click uses this bind's
            // bean and position.
            itemView.setOnClickListener(v -> onItemClick(bean, position, v));
        }

        @SensorsDataInstrumented
        public final void onItemClick(LearnDetailBean.LearnRecordsDTO bean, int position, View v) {
            showPopup(bean, position);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public final void showPopup(LearnDetailBean.LearnRecordsDTO bean, int position) {
            View view = LayoutInflater.from(context).inflate(com.cyvonex.aistudy.home.R.layout.home_learn_info_pop, null);
            // The final true makes the popup focusable, so it takes touch and key input while it
            // is shown.
            PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // With clipping disabled, the popup may extend past the screen edges instead of being
            // pushed inside them.
            popupWindow.setClippingEnabled(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView textView = view.findViewById(com.cyvonex.aistudy.home.R.id.home_learn_pop_tv);
            textView.setText(bean.content);
            View arrow = view.findViewById(com.cyvonex.aistudy.home.R.id.home_learn_pop_arrow);
            int xOff = 0;

            if (position > 0) {
                // measure(0, 0) passes UNSPECIFIED for both dimensions, giving the popup's natural
                // width before it is shown. For example, with an item 200 px wide and a popup 300
                // px wide, xOff = (200 - 300) / 2 = -50, so the popup centre lands on the item
                // centre at 100.
                view.measure(0, 0);
                int width = view.getMeasuredWidth();
                xOff = (itemView.getWidth() - width) / 2;
                // 所以计算箭头的leftMargin，使箭头在item中心：
                ViewGroup.MarginLayoutParams parama = (ViewGroup.MarginLayoutParams) arrow.getLayoutParams();
                // With a 20 px arrow: (300 - 20) / 2 = 140, so the arrow centre sits at 150, the
                // popup's middle, which lines up with the item centre.
                parama.leftMargin = (width - context.getResources().getDimensionPixelOffset(com.cyvonex.aistudy.home.R.dimen.chat_home_pop_arrow_width)) / 2;
            } else {
                // 弹窗与item左对齐，箭头位于item中线
                ViewGroup.MarginLayoutParams parama = (ViewGroup.MarginLayoutParams) arrow.getLayoutParams();
                // xOff stays 0 and the popup starts at the item's left edge. With a 200 px item
                // and a 20 px arrow, the margin is 90, putting the arrow centre at 100, the item's
                // middle.
                parama.leftMargin = (itemView.getWidth() - context.getResources().getDimensionPixelOffset(com.cyvonex.aistudy.home.R.dimen.chat_home_pop_arrow_width)) / 2;
            }

            popupWindow.setOutsideTouchable(true);
            // Anchored just below the item, shifted horizontally by xOff.
            popupWindow.showAsDropDown(itemView, xOff, 0);
            // Closes the popup after 3000 ms if the user has not already dismissed it by touching
            // outside.
            getHandler(HomeLearnInfoAdapter.this).postDelayed(popupWindow::dismiss, 3000);
        }
    }
}
