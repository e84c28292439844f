/*
 * Shows a list of ChatDataDetail entries as rows that hold only a topic's name. Every row shares
 * one layout and one holder type. The holder looks up its text view once and rewrites it from the
 * entry on each bind.
 */
package com.cyvonex.aistudy.course.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melderio.cyvonex.engine.base.adapter.BaseRecyclerAdapter;
import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.melderio.cyvonex.engine.business.bean.ChatData.ChatDataDetail;
import com.cyvonex.aistudy.home.R;

public class CustomTopicAdapter extends BaseRecyclerAdapter<ChatDataDetail> {
    public CustomTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutRes(int viewType) {
        return R.layout.custom_topic_item;
    }

    @Override
    public BaseViewHolder<ChatDataDetail> createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends BaseViewHolder<ChatDataDetail> {
        public final TextView topicText;

        /**
         * The lookup runs only when the holder is built, so a recycled row reuses the same
         * TextView.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            topicText = itemView.findViewById(R.id.custom_topic_text);

        }

        @Override
        public void bindData(ChatDataDetail data, int position) {
            super.bindData(data, position);
            topicText.setText(data.topicName);
        }
    }

}
