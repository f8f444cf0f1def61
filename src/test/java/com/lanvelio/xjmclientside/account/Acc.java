package com.lanvelio.xjmclientside.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvelio.xjmclientside.TestSupport;
import com.lanvelio.xjmclientside.Utils.SpUtils;

import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Small steps the account screens' tests share. */
final class Acc {
    /** Logs a fresh user in on the stand-in server and stores it as the login screen does. */
    static ApiServer.User signIn(String phone) {
        ApiServer.User u = TestSupport.server().signIn(phone);
        SpUtils.putString("userid", u.uid);
        SpUtils.putString("token", u.token);
        SpUtils.putString("account", phone);
        SpUtils.putString("username", u.nickname);
        return u;
    }

    /** A tap; the looper then runs, so ButterKnife's debouncing lets the next tap through. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until the list holds this many rows. */
    static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView list = a.findViewById(id);
        TestSupport.await(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The row on screen at this position (the list laid out on a phone-sized screen). */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for this toast. */
    static void toast(String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Acc() {
    }
}
