/*
 * Splash screen that plays a PAG animation, slides two images in from opposite screen edges, and
 * three seconds later routes the user onward. initView records launch data, starts the animations
 * once layout is done, and posts routeAfterSplash on routeHandler. The stored "isFirst" flag
 * decides the path. While it is false, showPrivacyDialog shows an agreement popup whose decline
 * button opens a second exit popup; agreeing in either popup sets the flag and, after 500 ms,
 * onPrivacyAgreed starts the SDKs and calls launchNextPage. When the flag is already true, routing
 * picks the home, one-key or welcome page and finishes.
 */
package com.evvemex.yoga.mvp.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.nt.lib.analytics.NTAnalytics;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseApplication;
import com.evvemex.yoga.umpush.UmengPushHelper;
import com.evvemex.yoga.util.FormatUtils;
import com.evvemex.yoga.util.InitSdkUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.SpUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

public class StartActivity extends BaseActivity {

    @BindView(R.id.start_left)
    ImageView startLeft;
    @BindView(R.id.start_top)
    ImageView startTop;
    @BindView(R.id.start_bottom)
    ImageView startBottom;
    @BindView(R.id.start_middle)
    PAGImageView startMiddle;

    /**
     * Held in fields so the onCreated callbacks can reach each popup's content TextView after the
     * popup is built.
     */
    private ConfirmPopupView agreementDialog;
    private ConfirmPopupView exitDialog;
    /**
     * Kept as a field so onDestroy can clear the delayed routing posted on it.
     */
    private final Handler routeHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initView() {
        // A stored "isFirst" of true means privacy was accepted on an earlier launch, so each such
        // launch bumps the after-install counter by one; a first-time user gets the bump in
        // onPrivacyAgreed instead.
        if (SpUtils.create().get("isFirst", false)) {
            setAfterInstallVersionCode(getAfterInstallVersionCode() + 1);
        }
        // Seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000, stored under the key
        // "currentTimeMillis" and logged with its formatted form.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        SpUtils.create().put("currentTimeMillis", currentTimeMillis);
        LogUtils.logInfo("WelcomeActivity", "currentTimeMillis==========" + currentTimeMillis + "--------------------" + FormatUtils.formatTimestamp(String.valueOf(currentTimeMillis)));
        // The composition is read from the app assets and played in the middle view.
        PAGFile pagFile = PAGFile.Load(getAssets(), "start.pag");
        startMiddle.setComposition(pagFile);
        startMiddle.setRepeatCount(1);
        startMiddle.play();
        // Both slide-ins wait for the first global layout, when the window and views are measured;
        // each listener removes itself first because onGlobalLayout fires on every later layout
        // pass and would restart the animation.
        startTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                startTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startTopAnimation();
            }
        });
        startLeft.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                startLeft.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startLeftAnimation();
            }
        });
        // Routing fires 3000 ms later, matching the 3000 ms slide-ins; onDestroy cancels it, so
        // a splash closed earlier routes nowhere.
        routeHandler.postDelayed(this::routeAfterSplash, 3000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on routeHandler, so the delayed
        // routeAfterSplash never runs on a destroyed activity.
        routeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startTopAnimation() {
        //得到手机当前屏幕宽度和高度
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        int screenWidth = outSize.x;
        // Placed off the right edge before the animator starts so no frame shows it at rest;
        // translationX then moves from the width to 0 over 3000 ms, e.g. 1080 to 0 on a
        // 1080-pixel-wide screen.
        startTop.setTranslationX(screenWidth);
        ObjectAnimator translationX =
                ObjectAnimator.ofFloat(startTop, "translationX", screenWidth, 0);
        //持续时间为3秒
        translationX.setDuration(3000);
        //开始动画
        translationX.start();
    }

    private void startLeftAnimation() {
        int screenWidth = getScreenWidth();
        // Mirror of the top animation: a negative width puts the image off the left edge, and the
        // animator reads that value back as its start, e.g. -1080 to 0.
        startLeft.setTranslationX(-getScreenWidth());
        ObjectAnimator translationX =
                ObjectAnimator.ofFloat(startLeft, "translationX", startLeft.getTranslationX(), 0);
        //持续时间为3秒
        translationX.setDuration(3000);
        //开始动画
        translationX.start();
    }


    /**
     * 使用DisplayMetrics类获取设备屏幕宽度
     */
    private int getScreenWidth() {
        // Width comes from widthPixels of the default display's metrics; startTopAnimation gets
        // its width through Display.getSize instead.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private void routeAfterSplash() {
        // Without a stored acceptance the dialog is shown and the activity stays open underneath
        // it; finish runs only in the accepted branch below, or later from the dialog actions.
        if (!SpUtils.create().get("isFirst", false)) {
            showPrivacyDialog();
        } else {
            // A login status of "1" goes straight to home; otherwise the vivo channel with an
            // empty token gets the one-key page and every other case the welcome page.
            if (TextUtils.equals("1", getLoginStatus())) {
                HomeActivity.start(this);
            } else {
                if (TextUtils.equals("vivo", BaseApplication.getChannelName(BaseApplication.getApp())) && TextUtils.isEmpty(getToken())) {
                    OneKeyActivity.start(this);
                } else {
                    WelcomeActivity.start(this);
                }
            }
            finish();
        }
    }

    private void onPrivacyAgreed() {
        // Runs only after acceptance: privacy consent for analytics, analytics init and push init
        // happen here, then the next page opens and the after-install counter is incremented once.
        NTAnalytics.setPrivacyAgree(true);
        InitSdkUtils.initAnalytics();
        UmengPushHelper.init(getApplicationContext());
        launchNextPage();
        int afterInstallVersionCode = getAfterInstallVersionCode();
        ++afterInstallVersionCode;
        setAfterInstallVersionCode(afterInstallVersionCode);
    }

    /**
     * Same choice as the not-logged-in part of routeAfterSplash; login status is not checked on
     * this path.
     */
    private void launchNextPage() {
        if (TextUtils.equals("vivo", BaseApplication.getChannelName(BaseApplication.getApp())) && TextUtils.isEmpty(getToken())) {
            OneKeyActivity.start(this);
        } else {
            WelcomeActivity.start(this);
        }
        finish();
    }

    /**
     * Starts this splash from another activity with a plain intent and no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, StartActivity.class);
        activity.startActivity(intent);
    }

    private void postPrivacyAgreed() {
        // Delays the post-acceptance work by 500 ms on a new Handler rather than routeHandler, so
        // the removal in onDestroy does not cancel it.
        new Handler().postDelayed(this::onPrivacyAgreed, 500L);
    }

    /**
     * 显示协议框
     */
    private void showPrivacyDialog() {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // The span ranges below are character offsets into this text: 5 to 11 covers 《用户协议》 and 12
        // to 18 covers 《隐私政策》, with each end offset exclusive.
        spannable.append("查看完整版《用户协议》和《隐私政策》");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The span over the user-agreement title passes 1 to UserDealActivity; the span
                // over the privacy-policy title passes 2.
                UserDealActivity.start(StartActivity.this, 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Pink link colour with no underline, set the same way in all four spans.
                textPaint.setColor(Color.parseColor("#ffFE5898"));
                textPaint.setUnderlineText(false);
            }
        };
        spannable.setSpan(clickableSpan1, 5, 11, 0);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserDealActivity.start(StartActivity.this, 2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#ffFE5898"));
                textPaint.setUnderlineText(false);
            }
        };
        spannable.setSpan(clickableSpan2, 12, 18, 0);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Offsets 17 to 23 and 24 to 30 pick out the two bracketed titles in this longer sentence,
        // just as in the first text.
        builder.append("很抱歉不能给您提供服务，若您不同意《用户协议》和《隐私政策》将无法使用魔镜面部瑜伽产品和服务，请您退出魔镜面部瑜伽。");
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserDealActivity.start(StartActivity.this, 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#ffFE5898"));
                textPaint.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan3, 17, 23, 0);
        ClickableSpan clickableSpan4 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserDealActivity.start(StartActivity.this, 2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#ffFE5898"));
                textPaint.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan4, 24, 30, 0);
        // Neither outside touches nor back presses dismiss it, so the user must press one of the
        // two buttons; the large maxWidth lifts the library's width cap.
        this.agreementDialog = new XPopup.Builder(this).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .maxWidth(30000)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView basePopupView) {
                        // Runs once the popup view exists: the content TextView gets the spannable
                        // together with LinkMovementMethod, without which the ClickableSpans
                        // receive no taps, plus a highlight colour for tapped links.
                        TextView textView = agreementDialog.getContentTextView();
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setText(spannable, TextView.BufferType.SPANNABLE);
                        textView.setHighlightColor(ContextCompat.getColor(StartActivity.this, R.color.common_bg_color));
                    }
                })
                .asConfirm("点击“同意并继续”代表您已阅读并理解《用户协议》和《隐私政策》。我们深知保护您隐私信息的重要性，请认真进行阅读。为了给您提供更好的服务，我们将会向您申请以下权限。\n" +
                        "1．手机状态权限：\n" +
                        "收集设备号等信息 (电话、设备序列号、MAC地址、IMEI、OAID、Android_ID、WIFI)用于统计应用运行状态和稳定性，在您使用我们的本机号码一键登录功能时，我们将访问您的电话权限以读取您的电话状态。同时，您也可以随时通过相关功能设置取消该权限。当您取消该授权后，我们将不再收集该信息。\n" +
                        "2．存储权限：\n" +
                        "用于存储应用使用过程中下载及缓存的相关文件数据。\n" +
                        "3．相机权限：\n" +
                        "用于调用系统相机",
                        spannable,
                        "不同意", "同意并继续",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Both keys are written before the delayed work, so any later
                                // launch takes the accepted branch of routeAfterSplash.
                                SpUtils.create().put("is_agree", true);
                                SpUtils.create().put("isFirst", true);
                                postPrivacyAgreed();
                            }
                        },
                        new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                // Declining opens a second popup with the builder text instead of
                                // closing; its confirm repeats the acceptance path and only its
                                // cancel finishes the activity.
                                exitDialog = new XPopup.Builder(StartActivity.this).dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .maxWidth(30000)
                                        .setPopupCallback(new SimpleCallback() {
                                            @Override
                                            public void onCreated(BasePopupView basePopupView) {
                                                TextView textView = exitDialog.getContentTextView();
                                                textView.setMovementMethod(LinkMovementMethod.getInstance());
                                                textView.setText(builder, TextView.BufferType.SPANNABLE);
                                                textView.setHighlightColor(ContextCompat.getColor(StartActivity.this, R.color.common_bg_color));
                                            }
                                        })
                                        .asConfirm("温馨提示", builder, "不同意并退出", "同意并继续",
                                                new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        SpUtils.create().put("is_agree", true);
                                                        SpUtils.create().put("isFirst", true);
                                                        postPrivacyAgreed();
                                                    }
                                                },
                                                new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {
                                                        finish();
                                                    }
                                                }, false, R.layout.custom_app_popup1);
                                exitDialog.show();
                            }
                        }, false,
                        R.layout.custom_app_popup);
        // Shown only after all spans and callbacks are wired.
        agreementDialog.show();


    }


}
