/*
 * Shows two privacy switches and keeps them in step with stored or system state. The first switch
 * mirrors DeviceUtils.isPermissionGranted(), and any user toggle only opens the system permission
 * settings. initSwitches() reloads its real state in initView and again on every onResume, and
 * syncingSwitches mutes the listener while it does so. The second switch mirrors the "home_Scheme"
 * preference, where 1 means off and any other value means on. Turning it on stores 0 and posts
 * event 8888 at once, while turning it off first asks for confirmation and only then stores 1 and
 * posts 9999.
 */
package com.evvemex.yoga.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.util.DeviceUtils;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.widget.MessageEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * 权限设置
 */
public class PermissionActivity extends BaseActivity {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.s_one)
    Switch sOne;
    @BindView(R.id.s_two)
    Switch sTwo;

    /**
     * True only while initSwitches() sets sOne from code, so the sOne listener can tell those
     * changes from user taps and skip opening the settings.
     */
    private boolean syncingSwitches;

    /**
     * Launches this screen from the given context with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionActivity.class);
        context.startActivity(intent);
    }

    /**
     * 初始化权限开关
     */
    private void initSwitches() {
        syncingSwitches = true;
        // Both the checked state and the text style follow the permission check, so a user who
        // grants or revokes in system settings sees the new state on returning.
        if (DeviceUtils.isPermissionGranted()) {
            sOne.setSwitchTextAppearance(PermissionActivity.this,R.style.s_true);
            sOne.setChecked(true);
        } else {
            sOne.setSwitchTextAppearance(PermissionActivity.this,R.style.s_false);
            sOne.setChecked(false);
        }
        // Cleared only after setChecked, because setChecked calls the change listener
        // synchronously within the call.
        syncingSwitches = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    public void initView() {
        commonMiddleTitle.setText("权限设置");

        // Runs before sOne's listener is attached, so this first sync fires no listener; later
        // syncs from onResume rely on syncingSwitches instead.
        initSwitches();

        LogUtils.logWarn("PermissionActivity", "initData");
        commonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing key reads as 1, so a fresh install starts with the second switch off. These
        // setChecked calls happen before the listener below is attached, so they neither store a
        // value nor post an event.
        if (SpUtils.create().get("home_Scheme",1) == 1) {
            sTwo.setChecked(false);
            sTwo.setSwitchTextAppearance(PermissionActivity.this,R.style.s_false);
        }else {
            sTwo.setChecked(true);
            sTwo.setSwitchTextAppearance(PermissionActivity.this,R.style.s_true);
        }

        sOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Every user toggle, on or off, only opens the system settings page; the real state is
                // picked up again by initSwitches() when this screen resumes.
                if (syncingSwitches) {
                    return;
                }
                DeviceUtils.openPermissionSettings();

            }
        });
        sTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning on needs no confirmation: the style, the event and the stored 0 all
                // change immediately.
                if (isChecked){

                    sTwo.setSwitchTextAppearance(PermissionActivity.this,R.style.s_true);

                    EventBusUtils.post(new MessageEvent(8888));

                    SpUtils.create().put("home_Scheme",0);

                }else {
                    //个性化推荐
                    new XPopup.Builder(PermissionActivity.this).
                            asConfirm("关闭个性化推荐?", "关闭个性化推荐后\n1、将不在收集您的面部信息；\n2、私人定制课程功能不可用；\n3、如需开启私人定制功能，到此页面点击开启开关即可。",
                                    "取消", "确认关闭",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Only a confirmed close stores 1 and posts 9999; the
                                            // switch already shows off at this point, and this
                                            // line brings its text style in line.
                                            sTwo.setSwitchTextAppearance(PermissionActivity.this,R.style.s_false);
                                            EventBusUtils.post(new MessageEvent(9999));

                                            SpUtils.create().put("home_Scheme",1);

                                        }
                                    }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    // Cancelling the dialog puts the switch back on, which fires
                                    // this listener again with isChecked true, so 8888 is posted and 0 is
                                    // stored by both paths.
                                    sTwo.setChecked(true);
                                    sTwo.setSwitchTextAppearance(PermissionActivity.this,R.style.s_true);
                                    EventBusUtils.post(new MessageEvent(8888));

                                    SpUtils.create().put("home_Scheme",0);
                                }
                            }, false, R.layout.dialog_delete_common)
                            .show();
                }
                // Runs right after the dialog is shown and before the user answers, so when
                // switching off it still logs the value stored before the choice; -1 appears only
                // if the key was never written.
                LogUtils.logInfo("home_Scheme", "" + SpUtils.create().get("home_Scheme", -1));
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the resumePage and startPage calls in onResume, so the page statistics cover
        // each visible period.
        StatsUtils.pausePage(this);
        StatsUtils.endPage(this);

    }

    @Override
    public void onResume() {
        // Called before super.onResume() so that the first switch already shows the current
        // permission state, including changes made in the settings page opened from here.
        initSwitches();
        super.onResume();
        LogUtils.logWarn("PermissionActivity", "onResume");
        StatsUtils.resumePage(this);
        StatsUtils.startPage(this);
    }
}
