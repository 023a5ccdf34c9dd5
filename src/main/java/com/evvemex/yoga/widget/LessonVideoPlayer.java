/*
 * Extends the JZVideo standard player: the init override builds the extra views in code and adds
 * them to the base player's top and bottom containers. The button fields are public so the hosting
 * page can set their texts and clicks; the player attaches no listeners to them itself. Each seek
 * bar change is handled by the base class first and is then forwarded, unchanged, to one optional
 * listener.
 */
package com.evvemex.yoga.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

/**
 * 课程播放器：在 JzvdStd 上加了上一节、下一节、动作要领、目录四个按钮和动作说明文字，
 * 进度变化时通知 OnProgressPercentChange（进度为百分比）。
 */
public class LessonVideoPlayer extends JzvdStd {

    /** 动作说明 */
    public TextView actionTextView;
    /**
     * These fields have no initializers because they are assigned in init, which the base player
     * calls while it is being constructed; an initializer would run afterwards and clear them.
     */
    public TextView previousButton;
    public TextView nextButton;
    /** 动作要领（气泡提示的锚点） */
    public TextView actionButton;
    /** 课程目录 */
    public TextView listButton;

    /**
     * A single listener slot: a later setter call replaces the earlier listener, and null stops
     * the forwarding.
     */
    private OnProgressPercentChange onProgressPercentChange;

    public interface OnProgressPercentChange {
        void onProgressPercentChange(SeekBar seekBar, int progress, boolean fromUser);
    }

    public LessonVideoPlayer(Context context) {
        super(context);
    }

    public LessonVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Starts empty; the hosting page fills in the action text.
        actionTextView = controlText(context, "");
        topContainer.addView(actionTextView);
        LinearLayout controls = new LinearLayout(context);
        controls.setGravity(Gravity.CENTER_VERTICAL);
        previousButton = controlText(context, "上一节");
        nextButton = controlText(context, "下一节");
        actionButton = controlText(context, "动作要领");
        listButton = controlText(context, "目录");
        controls.addView(previousButton);
        controls.addView(nextButton);
        controls.addView(actionButton);
        controls.addView(listButton);
        // The row is added after the base player's own bottom controls, so it sits at the end of
        // that container.
        bottomContainer.addView(controls);
    }

    private static TextView controlText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // The padding is in raw pixels rather than dp, so it looks narrower on denser screens.
        view.setPadding(16, 0, 16, 0);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setOnProgressPercentChange(OnProgressPercentChange listener) {
        this.onProgressPercentChange = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The base player handles the change first; only then does the listener see it, with the
        // same arguments.
        super.onProgressChanged(seekBar, progress, fromUser);
        if (onProgressPercentChange != null) {
            onProgressPercentChange.onProgressPercentChange(seekBar, progress, fromUser);
        }
    }
}
