/*
 * Generic RecyclerView holder base that caches the item view's Context and gives subclasses a
 * no-op bindData hook to fill a row.
 */
package com.melderio.cyvonex.engine.base.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public Context context;

    public BaseViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void bindData(T data, int position) {
    }

}
