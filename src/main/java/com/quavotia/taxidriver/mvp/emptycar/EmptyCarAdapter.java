/*
 * Shows one row per station, with the station name, and draws at most one row as selected.
 * onItemClickStatus stores the tapped position and redraws every row. convert then compares each
 * row's adapter position with the stored one.
 */
package com.quavotia.taxidriver.mvp.emptycar;

import android.content.Context;

import com.quavotia.lib_common.app.base.BaseCustomQuickAdapter;
import com.quavotia.lib_common.app.base.BaseViewHolder;
import com.quavotia.taxidriver.R;

import java.util.List;

/**
 * One cell per station, showing its name; the tapped cell is shown selected.
 */
public class EmptyCarAdapter extends BaseCustomQuickAdapter<EmptyCarsBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row is selected until the first tap.
     */
    private int selectedPosition = -1;

    public EmptyCarAdapter(Context context, List<EmptyCarsBean> data) {
        super(context, R.layout.item_empty_car_station, data);
    }

    public List<EmptyCarsBean> getDataList() {
        return getData();
    }

    /** Marks the cell at this position as the chosen station. */
    public void onItemClickStatus(int position) {
        selectedPosition = position;
        // Redrawing the whole list also clears the previously selected row, not only the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, EmptyCarsBean item) {
        holder.setText(R.id.tv_station_name, item.getStationName());
        holder.itemView.setSelected(holder.getBindingAdapterPosition() == selectedPosition);
    }
}
