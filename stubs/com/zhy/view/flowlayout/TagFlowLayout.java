// Stand-in for com.zhy.view.flowlayout.TagFlowLayout (not served by the registry): a FlowLayout
// filled from a TagAdapter. A tap selects that tag (the one selected before is cleared); a tap on
// the selected tag clears it. The adapter hears each change.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private int mSelected = -1;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mSelected = -1;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            int position = i;
            tag.setOnClickListener(v -> toggle(position));
            addView(tag);
        }
    }

    /**
     * Always a single choice here; the library's max_select attribute, unlimited by default, lets
     * several tags stay selected.
     */
    private void toggle(int position) {
        int before = mSelected;
        if (before >= 0) {
            mSelected = -1;
            getChildAt(before).setSelected(false);
            mTagAdapter.unSelected(before, getChildAt(before));
        }
        if (before != position) {
            mSelected = position;
            getChildAt(position).setSelected(true);
            mTagAdapter.onSelected(position, getChildAt(position));
        }
    }
}
