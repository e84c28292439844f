/*
 * Shows a list of CollectDataDTO entries as level rows, each with a name, an image and a
 * selectable bottom background. Every row gets the same layout and holder type. The holder looks
 * up its three child views once, then copies an entry's fields onto them on each bind.
 */
package com.cyvonex.aistudy.course.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melderio.cyvonex.engine.base.adapter.BaseRecyclerAdapter;
import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.melderio.cyvonex.engine.business.bean.ChatData.ChatDataDetail.CollectDataDTO;
import com.cyvonex.aistudy.home.R;

public class CustomLevelAdapter extends BaseRecyclerAdapter<CollectDataDTO> {
    public CustomLevelAdapter(Context context) {
        super(context);
    }

    /**
     * The view type is ignored, so every row uses this single layout.
     */
    @Override
    public int getItemLayoutRes(int viewType) {
        return R.layout.custom_level_item_view;
    }

    @Override
    public BaseViewHolder<CollectDataDTO> createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends BaseViewHolder<CollectDataDTO> {
        public final TextView levelName;
        public final ImageView levelImage;
        public final View bottomBg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            levelName = itemView.findViewById(R.id.custom_level_name);
            levelImage = itemView.findViewById(R.id.custom_level_img);
            bottomBg = itemView.findViewById(R.id.custom_level_bottom_bg);
        }

        /**
         * levelImg is handed to setImageResource, so it must be a drawable resource id.
         * levelSelect sets the selected state, which a state-list background can react to.
         */
        @Override
        public void bindData(CollectDataDTO data, int position) {
            super.bindData(data, position);
            levelName.setText(data.levelText);
            bottomBg.setSelected(data.levelSelect);
            levelImage.setImageResource(data.levelImg);
        }
    }

}
