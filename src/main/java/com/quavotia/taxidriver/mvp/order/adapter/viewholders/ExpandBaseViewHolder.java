/*
 * Gives every history-list row holder one click path: the holder listens to its own item view. The
 * base update and onClick do nothing until a subclass overrides them.
 */
package com.quavotia.taxidriver.mvp.order.adapter.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder of the expandable history list: it listens to clicks on its item view; subclasses
 * bind their module in update and answer the click in onClick.
 */
public class ExpandBaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ExpandBaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void update(T module) {
    }

    @Override
    public void onClick(View v) {
    }
}
