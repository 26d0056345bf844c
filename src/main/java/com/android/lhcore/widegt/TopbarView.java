/*
 * Top bar widget that inflates its layout into itself and offers chainable setters for a title,
 * left and right text, and left and right icons with click listeners. Every constructor runs
 * initView, which looks up all child views once, so the setters may be called any time after
 * construction. Every public method returns this, as in
 * bar.title("t").leftIcon(id).leftIconListener(l). The title, text and icon setters and the icon
 * listener setters make their target visible, but the text listener setters leave visibility
 * unchanged. No method here hides a view again.
 */
package com.android.lhcore.widegt;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lhcore.R;

public class TopbarView extends FrameLayout {

    private TextView tvTitle;
    private TextView tvLeft;
    private TextView tvRigtht;
    private ImageView imgLeft;
    private ImageView imgRight;
    private ViewGroup rlImgLeft;
    private ViewGroup rlImgRight;
    private ViewGroup rlTopbar;

    public TopbarView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TopbarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopbarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * With attachToRoot true the layout's views become children of this FrameLayout and the
     * returned view is this widget, so the lookups search those children; every setter relies on
     * these fields being filled.
     */
    private void initView(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.topbar_layout, this, true);
        tvTitle = layout.findViewById(R.id.tv_title);
        tvLeft = layout.findViewById(R.id.tv_left);
        tvRigtht = layout.findViewById(R.id.tv_right);
        imgLeft = layout.findViewById(R.id.img_left);
        imgRight = layout.findViewById(R.id.img_right);
        rlImgLeft = layout.findViewById(R.id.rl_img_left);
        rlImgRight = layout.findViewById(R.id.rl_img_rigtht);
        rlTopbar = layout.findViewById(R.id.rl_topbar);
    }

    public TopbarView title(String value) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(value);
        return this;
    }

    public TopbarView leftText(String value) {
        tvLeft.setVisibility(VISIBLE);
        tvLeft.setText(value);
        return this;
    }

    public TopbarView rightText(String value) {
        tvRigtht.setVisibility(VISIBLE);
        tvRigtht.setText(value);
        return this;
    }

    public TopbarView leftTextListener(View.OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
        return this;
    }

    public TopbarView rightTextListener(View.OnClickListener listener) {
        tvRigtht.setOnClickListener(listener);
        return this;
    }

    /**
     * Shows the container that holds the image, and sets the drawable as the ImageView's
     * background, so it is stretched to the view's bounds rather than placed as its image.
     */
    public TopbarView leftIcon(@DrawableRes int icon) {
        if (rlImgLeft.getVisibility() != VISIBLE) {
            rlImgLeft.setVisibility(VISIBLE);
        }
        imgLeft.setBackgroundResource(icon);
        return this;
    }

    /**
     * The listener goes on the container rather than the ImageView, and the container is made
     * visible so the tap target can be reached.
     */
    public TopbarView leftIconListener(View.OnClickListener listener) {
        if (rlImgLeft.getVisibility() != VISIBLE) {
            rlImgLeft.setVisibility(VISIBLE);
        }
        rlImgLeft.setOnClickListener(listener);
        return this;
    }

    public TopbarView rightIcon(@DrawableRes int icon) {
        if (rlImgRight.getVisibility() != VISIBLE) {
            rlImgRight.setVisibility(VISIBLE);
        }
        imgRight.setBackgroundResource(icon);
        return this;
    }

    public TopbarView rightIconListener(View.OnClickListener listener) {
        if (rlImgRight.getVisibility() != VISIBLE) {
            rlImgRight.setVisibility(VISIBLE);
        }
        rlImgRight.setOnClickListener(listener);
        return this;
    }

    /**
     * Affects only the bar container; each title, text and icon piece keeps its own visibility.
     */
    public TopbarView showTopBar() {
        rlTopbar.setVisibility(VISIBLE);
        return this;
    }

    private int getStatusBarHeight(Context context) {
        // 获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }
}
