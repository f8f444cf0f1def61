package com.lanvelio.xjmclientside.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.mvp.view.activity.CollectActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.HelpActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.IntegralActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.QuanCenterActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.ServiceRecordActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.SettingActivity;

/**
 * The "mine" tab: one row per screen of the user's own side.
 */
public class MineFragment extends BaseAnalyticsFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_layout, container, false);
        for (int id : new int[]{R.id.mine_setting, R.id.mine_collect, R.id.mine_integral,
                R.id.mine_quan, R.id.mine_record, R.id.mine_help}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_setting:
                // Started from the activity so that MainActivity gets request 101 and returns to home.
                getActivity().startActivityForResult(new Intent(getActivity(), SettingActivity.class), 101);
                break;
            case R.id.mine_collect:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.mine_integral:
                startActivity(new Intent(getActivity(), IntegralActivity.class));
                break;
            case R.id.mine_quan:
                startActivity(new Intent(getActivity(), QuanCenterActivity.class));
                break;
            case R.id.mine_record:
                startActivity(new Intent(getActivity(), ServiceRecordActivity.class));
                break;
            case R.id.mine_help:
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
        }
    }
}
