/*
 * Builds a title bar by inflating R.layout.appbar into this LinearLayout and wiring four children:
 * a background container, a left icon, a title and a right icon. The constructor reads the AppBar
 * styleable attributes once, applies a default for each one that is missing, and recycles the
 * TypedArray. The public setters then let a screen change the title, background, icons and click
 * handlers at runtime. The left icon's default click calls onBackPressed on the hosting context,
 * and AppBarAdapter reaches the right icon through getAppbar_right to bind a command to it.
 */
package com.lorrovex.bluetooth_recorder.view.appbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovex.bluetooth_recorder.R;

public class AppBar extends LinearLayout {

    private LinearLayout appbar_bg;
    private ImageView appbar_back;
    private TextView appbar_title;
    private ImageView appbar_right;

    private View view;

    public AppBar(Context context) {
        this(context, null);
    }

    public AppBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the layout's views become children of this bar and the
        // findViewById calls below can find them straight away.
        view = LayoutInflater.from(context).inflate(R.layout.appbar, this, true);

        appbar_bg = findViewById(R.id.appbar_bg);
        appbar_back = findViewById(R.id.appbar_back);
        appbar_title = findViewById(R.id.appbar_title);
        appbar_right = findViewById(R.id.appbar_right);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppBar);
        final String title = typedArray.getString(R.styleable.AppBar_appbar_title);
        // Missing attributes fall back to these defaults: a transparent background, a left icon
        // shown with img_back, a hidden right icon, a title from app_name and a theme_black title
        // colour.
        int bgId = typedArray.getResourceId(R.styleable.AppBar_appbar_bg, R.color.transparent);
        appbar_bg.setBackgroundResource(bgId);

        if (typedArray.getBoolean(R.styleable.AppBar_appbar_left_show, true)) {
            appbar_back.setImageResource(typedArray.getResourceId(R.styleable.AppBar_appbar_left_icon, R.mipmap.img_back));
            appbar_back.setVisibility(VISIBLE);
            // Besides showing the icon, this installs the default back click handler; a listener
            // set later through setAppBarLeftClick replaces it.
            setOffAppBarBack(false);
        } else {
            appbar_back.setVisibility(GONE);
            setOffAppBarBack(true);
        }

        if (typedArray.getBoolean(R.styleable.AppBar_appbar_right_show, false)) {
            appbar_right.setImageResource(typedArray.getResourceId(R.styleable.AppBar_appbar_right_icon, R.mipmap.img_back));
            appbar_right.setVisibility(VISIBLE);
        } else {
            appbar_right.setVisibility(GONE);
        }

        if (TextUtils.isEmpty(title)) {
            appbar_title.setText(context.getResources().getString(R.string.app_name));
        } else {
            appbar_title.setText(title);
        }

        appbar_title.setTextColor(typedArray.getColor(R.styleable.AppBar_appbar_title_color,
                context.getResources().getColor(R.color.theme_black)));
        typedArray.recycle();
    }

    /**
     * The argument goes to setBackgroundResource, so it must be a colour or drawable resource id,
     * not a packed ARGB value.
     */
    public void setAppBarBg(int color) {
        appbar_bg.setBackgroundResource(color);
    }

    public void setOffAppBarBack(boolean isOff) {
        if (isOff) {
            appbar_back.setVisibility(GONE);
        } else {
            appbar_back.setVisibility(VISIBLE);
            // The cast needs the bar to have an Activity as its context; with any other context
            // the click throws ClassCastException.
            appbar_back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).onBackPressed();
                }
            });
        }
    }

    /**
     * A null listener is ignored and the current handler stays, which by default is the back
     * action; the two-argument overload below sets its listener with no null check.
     */
    public void setAppBarLeftClick(OnClickListener onClickListener) {
        if (onClickListener != null)
            appbar_back.setOnClickListener(onClickListener);
    }

    public void setAppBarLeftClick(int id, OnClickListener onClickListener) {
        appbar_back.setImageResource(id);
        appbar_back.setOnClickListener(onClickListener);
    }

    public void setAppBarTitle(CharSequence charSequence) {
        appbar_title.setText(charSequence);
    }

    public void setAppBarRight(int icon, OnClickListener onRightClick) {
        appbar_right.setVisibility(VISIBLE);
        appbar_right.setOnClickListener(onRightClick);
        // An icon of 0 keeps the image the right view already shows, so only its visibility and
        // listener change.
        if (icon != 0)
            appbar_right.setImageResource(icon);
    }

    public ImageView getAppbar_right() {
        return appbar_right;
    }
}
