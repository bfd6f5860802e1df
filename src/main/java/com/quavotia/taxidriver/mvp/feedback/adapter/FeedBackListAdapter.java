/*
 * Renders each feedback record into one list row: its text, a type label picked from the record's
 * tag, and its creation time. The constructor fixes the row layout, and the base adapter calls
 * convert once per row. On API 26 and above the time text is reformatted through
 * convertDateFormat; below that it is shown as received.
 */
package com.quavotia.taxidriver.mvp.feedback.adapter;

import android.os.Build;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.feedback.bean.FeedBackRecordItemData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackRecordItemData, BaseViewHolder> {

    public FeedBackListAdapter(List<FeedBackRecordItemData> data) {
        super(R.layout.layout_rv_feed_back_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackRecordItemData item) {
        ((TextView) helper.getView(R.id.tv_content)).setText(item.getContent());

        // Tag "1" shows "其他" (other), "2" shows "建议" (suggestion) and "3" shows "投诉" (complaint);
        // any other tag sets no label.
        if (item.getTag().equals("1")) {
            helper.setText(R.id.tv_type, "其他");
        } else if (item.getTag().equals("2")) {
            helper.setText(R.id.tv_type, "建议");
        } else if (item.getTag().equals("3")) {
            helper.setText(R.id.tv_type, "投诉");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           helper.setText(R.id.tv_time, convertDateFormat(item.getCreateTime()));
        } else {
            helper.setText(R.id.tv_time, item.getCreateTime());
        }
    }

    public static String convertDateFormat(String dateString) {
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // The trailing "Z" is swapped for "+0000" so that the Z pattern letter, which reads
            // numeric offsets, can parse it. The result prints in the device's default zone, so
            // 08:30 UTC shows as 16:30 on a UTC+8 device.
            Date date = originalFormat.parse(dateString.replaceAll("Z$", "+0000"));
            return newFormat.format(date);

        } catch (ParseException e) {
            System.err.println("Error parsing date: " + dateString);
            e.printStackTrace();
            // Returns null when the string does not match the expected pattern.
            return null;
        }
    }
}
