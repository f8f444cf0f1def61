package com.lanvelio.xjmclientside.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A tab of the main RadioGroup: its id is the group's checked id.
 */
public class HandyTextView extends RadioButton {
    public HandyTextView(Context context) {
        super(context);
    }

    public HandyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
