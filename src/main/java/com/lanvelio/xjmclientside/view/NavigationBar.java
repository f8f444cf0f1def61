/*
 * A white title bar built from the navigation layout, with a left icon area, an optional city
 * label, a centred title, a right icon or text area and a bottom divider. The constructors chain
 * to init, which looks up the child views, installs a default left-click handler, applies the
 * optional navi_title attribute and sets the background. Callers then use the setters to fill and
 * show individual child views. The left area closes the hosting Activity only after setLeftImage
 * passes true, unless setLeftImageListener has replaced that handler.
 */
package com.lanvelio.xjmclientside.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvelio.xjmclientside.R;

public class NavigationBar extends LinearLayout {

    private ImageView leftImage;

    private TextView middleTitle;

    private View bottomLine;

    private ImageView rightImage;
    private TextView rightText;
    private View rl_Right;

    private LinearLayout ll_left_image;
    private TextView location_city;


    /**
     * Read by the default left-click handler; stays false until setLeftImage sets it.
     */
    private boolean isBack;
    /**
     * Kept for the back click, which casts it to Activity, so a bar with isBack true must be
     * created with an Activity context.
     */
    private Context context;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as root makes the layout's views children of the bar, and it must
        // come before the findViewById lookups.
        LayoutInflater.from(context).inflate(R.layout.navigation, this);
        ll_left_image = (LinearLayout) findViewById(R.id.ll_left_image);
        leftImage = (ImageView) findViewById(R.id.left_image);
        location_city = (TextView) findViewById(R.id.location_city);

        middleTitle = (TextView) findViewById(R.id.middle_title);


        rl_Right = findViewById(R.id.fl_right);
        rightImage = (ImageView) findViewById(R.id.right_image);
        rightText = (TextView) findViewById(R.id.right_text);

        bottomLine = findViewById(R.id.bottom_line);//底部线条

        // Default handler; setLeftImageListener overwrites it.
        ll_left_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBack) {
                    ((Activity) (NavigationBar.this.context)).finish();
                }
            }
        });


        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.NavigationBar);
        // Read before recycle(), which must come last.
        String title = array.getString(R.styleable.NavigationBar_navi_title);
        array.recycle();

        // A missing or empty attribute leaves whatever text the layout gives the title.
        if (!TextUtils.isEmpty(title)) {
            middleTitle.setText(title);
        }
        // Runs after super, so it overrides any background set in XML.
        setBackgroundColor(Color.WHITE);
    }

    /**
     * 隐藏底部横线
     */
    public void hitBottomLine() {
        bottomLine.setVisibility(View.GONE);
    }

    public void setLeftImage(int resId, boolean isBack) {
        this.isBack = isBack;
        leftImage.setImageResource(resId);
        leftImage.setVisibility(View.VISIBLE);
    }

    public void setLeftImageListener(OnClickListener listener) {
        // Replaces the default handler, so isBack no longer has any effect.
        ll_left_image.setOnClickListener(listener);

    }
    public void setLocationCity(String  city) {
        location_city.setVisibility(VISIBLE);
        location_city.setText(city);

    }

    /**
     * 显示右边图标
     */
    public void setRightImage(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(View.VISIBLE);
    }

    public void setRightListener(OnClickListener listener) {
        // The listener sits on the right container, so it covers both the right image and the
        // right text.
        rl_Right.setOnClickListener(listener);
    }

    /**
     * 显示右边文字
     */
    public void setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
    }

    public void setRightText(String text, int color) {
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
        // color is a colour value such as Color.RED, not a resource id.
        rightText.setTextColor(color);
    }

    /**
     * 设置中间标题
     */
    @Deprecated
    public void setTitle(int resId) {
        middleTitle.setText(resId);
    }

    public void setTitle(String title) {
        middleTitle.setText(title);
    }

    public void setTitle(String title, int color) {
        middleTitle.setText(title);
        middleTitle.setTextColor(color);
    }

    /**
     * 显示右边图标,并且设置点击监听
     */
    @Deprecated
    public void showRightImage(OnClickListener listener) {
        rightImage.setVisibility(VISIBLE);
        // The listener is attached to the image only, not the right container, and null keeps any
        // earlier listener.
        if (listener != null) {
            rightImage.setOnClickListener(listener);
        }
    }

    public void showRightImage() {
        rightImage.setVisibility(VISIBLE);
    }

    /**
     * 显示右边文字,并设置监听
     */
    @Deprecated
    public void showRightText(OnClickListener listener) {
        rightText.setVisibility(VISIBLE);
        // As with showRightImage, the listener goes on the text view alone, and null keeps any
        // earlier listener.
        if (listener != null) {
            rightText.setOnClickListener(listener);
        }
    }

}
