/*
 * Centered popup announcing a membership upgrade and its deadline. onCreate() starts several
 * animations together: a partial fade-in of the backdrop frame, a scale-in of the content block, a
 * pulsing confirm button, a looping PAG animation and a rotating image. Views are bound at the
 * start of onCreate() and released in onDestroy(). Only the confirm button acts: it posts
 * MessageEvent(14) through EventBusUtils and closes the popup.
 */
package com.evvemex.yoga.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvemex.yoga.R;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.EventBusUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

public class MemberSuccessTwo extends CenterPopupView {
    @BindView(R.id.member_img)
    ImageView memberImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.member_pag4)
    PAGImageView memberPag4;
    @BindView(R.id.kai)
    TextView kai;
    @BindView(R.id.two_member)
    FrameLayout twoMember;
    @BindView(R.id.line_Layout)
    LinearLayout lineLayout;
    private Unbinder unbinder;
    /**
     * Supplies the assets for the font and the PAG file, and the context for loading view
     * animations.
     */
    private final Activity activity;
    private final String deadline;
    private final String level;

    public MemberSuccessTwo(@NonNull Context context, Activity activity, String deadline, String level) {
        super(context);
        this.activity = activity;
        this.deadline = deadline;
        this.level = level;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        super.onCreate();
        unbinder = ButterKnife.bind(this);
        // Loads the custom font from assets on each onCreate(), and only the kai text uses it.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/a_li_p_h.ttf");
        kai.setTypeface(typeface);
        tvTitle.setText("成功升级为" + level);
        // The deadline string is shown as given, with no parsing or formatting.
        tvContent.setText("截止时间：" + deadline);
        // Fades twoMember from fully clear to 0.7 alpha over 300 ms, so it ends partly see-through
        // rather than opaque.
        ObjectAnimator anim = ObjectAnimator.ofFloat(twoMember, "alpha", 0f, 0.7f);
        anim.setDuration(300);
        anim.start();
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.scale_pop_one);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        lineLayout.startAnimation(animation);
        Animation scale1 = AnimationUtils.loadAnimation(activity, R.anim.scale_btn_3);
        scale1.setInterpolator(new LinearInterpolator());
        tvConfirm.startAnimation(scale1);
        // Restarts scale1 300 ms after each run ends, which gives an endless pulse with a pause
        // between beats.
        scale1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // new Handler() binds to the calling thread's looper, here the main thread, so the
                // restart runs on the UI thread.
                new Handler().postDelayed(() -> {
                    // After unbind() tvConfirm is null, which ends the loop at its next restart
                    // instead of throwing.
                    if (tvConfirm != null) {
                        tvConfirm.startAnimation(scale1);
                    }
                }, 300);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        PAGFile pagFile4 = PAGFile.Load(activity.getAssets(), "member_pop_one_4.pag");
        memberPag4.setComposition(pagFile4);
        memberPag4.setRepeatCount(-1); // Set to -1 for infinite loop playback
        memberPag4.play();
        Animation roAni1 = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim1);
        roAni1.setInterpolator(new LinearInterpolator());
        memberImg.startAnimation(roAni1);
    }

    @Override
    protected void onDismiss() {
        LogUtils.logInfo("tag", "MemberPopOne onDismiss");
    }

    @Override
    protected void onShow() {
        super.onShow();
        LogUtils.logInfo("tag", "MemberPopOne onShow");
    }

    @Override
    protected int getMaxHeight() {
        return XPopupUtils.getAppHeight(getContext());
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }


    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View view) {
        // Only tv_confirm is handled here. Any other id, tv_cancel included, falls through with no
        // action.
        if (view.getId() == R.id.tv_confirm) {
            EventBusUtils.post(new MessageEvent(14));
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logInfo("tag", "MemberPopOne onDestroy");
        // The null check plus the reset to null keeps a second onDestroy() from calling unbind()
        // again, which would throw.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.success_two_member;
    }
}
