package com.sysavo.library;

import android.view.View;

public abstract class ViewAdapter {
    public abstract int getCount();

    public abstract View getView(int position, View convertView);
}
