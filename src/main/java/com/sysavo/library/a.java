package com.sysavo.library;

import android.view.View;

public abstract class a {
    public abstract int a();

    /**
     * Overloads a() by parameter list; the arguments passed decide which one runs.
     */
    public abstract View a(int position, View convertView);
}
