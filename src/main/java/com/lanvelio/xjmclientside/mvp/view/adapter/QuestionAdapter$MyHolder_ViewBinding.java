/*
 * Fills a QuestionAdapter.MyHolder's CircleImageView and three TextViews by id from its row view,
 * and unbind clears them and its own target.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvelio.xjmclientside.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionAdapter$MyHolder_ViewBinding <T extends QuestionAdapter.MyHolder> implements Unbinder {
    protected T target;

    @UiThread
    public QuestionAdapter$MyHolder_ViewBinding(T target, View source) {
        this.target = target;

        // image must be a CircleImageView. A missing id or another type makes the lookup throw,
        // and the quoted field name goes into that error.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field \'image\'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field \'tvTime\'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field \'tvCount\'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Returns at once on a repeated unbind, as target was cleared by the first call.
        if (target == null) {
            return;
        }
        target.image = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvCount = null;
        this.target = null;
    }
}
