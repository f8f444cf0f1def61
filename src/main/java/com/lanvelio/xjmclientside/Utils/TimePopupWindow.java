/*
 * A popup that lists server time slots, with "today" and "tomorrow" tabs. The constructor fills
 * the adapter with the slots from dataBean. Tapping a tab highlights it and asks ApiPresenter for
 * that day's slots with date type "1" or "2" and the given tid; the callback then swaps the
 * adapter's data. A touch that lifts above the pop_layout panel closes the popup.
 */
package com.lanvelio.xjmclientside.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvelio.xjmclientside.BaseDataCallback;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.ServerTimeRes;
import com.lanvelio.xjmclientside.entity.impl.CollectListener;
import com.lanvelio.xjmclientside.mvp.presenter.ApiPresenter;
import com.lanvelio.xjmclientside.mvp.view.adapter.ServerTimeAdapter;
import com.lanvelio.xjmclientside.network.RequestParams;

import java.util.HashMap;
import java.util.List;

public class TimePopupWindow extends PopupWindow {
    /**
     * Kept as a field because the touch listener uses it to find the panel's position.
     */
    private View contentView;
    private ServerTimeAdapter timeAdapter;
    private List<ServerTimeRes.DataBean.ServerTimeBean> serverTimes;
    private final RequestParams paramsBuilder;
    private final ApiPresenter presenter;
    /**
     * Passed to the adapter only with the first slot list; later tab requests send their own date
     * type instead.
     */
    private String selectedDay = "1";


    /**
     * dataBean must not be null, because its slot list is read at once. serverCollectListener is
     * handed to the adapter to deal with slot actions.
     */
    public TimePopupWindow(final Activity context, ServerTimeRes.DataBean dataBean, final String selectedTid, CollectListener serverCollectListener) {
        super(context);
        serverTimes = dataBean.getServer_time();
        this.paramsBuilder = new RequestParams(context);
        presenter = new ApiPresenter(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.alert_dialog, null);
        final TextView todayTextView = (TextView) contentView.findViewById(R.id.tv_time);
        final TextView tomorrowTextView = (TextView) contentView.findViewById(R.id.tv_tomorrow);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_time);
        // Adding "" makes sure the String overload of setText is used whatever type the getter
        // returns.
        todayTextView.setText(dataBean.getToday() + "");
        tomorrowTextView.setText(dataBean.getTomorrow() + "");
        todayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDay = "";
                // The chosen tab turns white and the other tab turns common_text.
                todayTextView.setBackgroundColor(context.getResources().getColor(R.color.white));
                tomorrowTextView.setBackgroundColor(context.getResources().getColor(R.color.common_text));
                // "1" stands for today here, and the same value goes to the adapter when the reply
                // arrives.
                requestServerTime("1", selectedTid);
            }
        });
        tomorrowTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDay = "";
                tomorrowTextView.setBackgroundColor(context.getResources().getColor(R.color.white));
                todayTextView.setBackgroundColor(context.getResources().getColor(R.color.common_text));
                requestServerTime("2", selectedTid);
            }
        });
        timeAdapter = new ServerTimeAdapter(context, serverCollectListener);
        timeAdapter.updateData(serverTimes, selectedDay);
        listView.setAdapter(timeAdapter);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fixed height of 800 pixels, whatever the screen density.
        setHeight(800);
        // Focus lets the popup receive key events such as Back.
        setFocusable(true);
        setAnimationStyle(R.style.Animation);
        // Black at alpha 0xB0 (176 of 255, about 69%) dims the area behind the panel; setting a
        // background drawable also lets the popup respond to outside touches.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop and getY both use contentView's coordinates, so a tap in the dimmed strip
                // above the panel reads a y smaller than this value.
                int height = contentView.findViewById(
                        R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch is consumed, including taps inside the panel that are not used.
                return true;
            }
        });
    }

    private void requestServerTime(final String dateType, String selectedTid) {
        HashMap<String, Object> data = paramsBuilder.buildDateTypeTidParams(dateType, selectedTid);
        presenter.getServerTime(data, new BaseDataCallback() {
            // This is not an override; loadingDataSuccess calls it.
            public void handleServerTime(ServerTimeRes serverTimeRes) {
                // When the reply has no data, the list already shown stays as it is.
                if (serverTimeRes.getData() != null) {
                    timeAdapter.updateData(serverTimeRes.getData().getServer_time(), dateType);
                    // The ListView redraws only after it is notified, so this call must follow
                    // updateData.
                    timeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void loadingDataError(Throwable e) {
                // The base class handles errors, and the list does not change.
                super.loadingDataError(e);
            }

            @Override
            public void loadingDataSuccess(Object result) {
                // The result is cast to ServerTimeRes before it is handled.
                handleServerTime((ServerTimeRes) result);
            }
        });
    }
}
