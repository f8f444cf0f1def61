package com.lanvelio.xjmclientside.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Icon view of the home service grid.
 */
public class QMUIRadiusImageView extends ImageView {
    public QMUIRadiusImageView(Context context) {
        super(context);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
