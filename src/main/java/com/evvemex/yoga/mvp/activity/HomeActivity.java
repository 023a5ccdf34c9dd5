/*
 * Hosts the app's four tab fragments in one container and also runs the in-app update flow. A
 * tab's fragment is created on its first click, added to the container once, recorded in
 * fragmentList, and then shown while every other recorded fragment is hidden. The four fragments
 * are saved to the instance-state bundle under fixed keys and read back on recreation, so a
 * recreated activity reuses them instead of stacking new copies. initData attaches the presenter
 * and asks it for update info. When showUpdate finds a higher version code, it opens a confirm
 * popup whose confirm button requests storage permission, then downloads the package on a
 * background thread and installs it.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.base.AppConstants;
import com.evvemex.yoga.mvp.view.MiscView;
import com.evvemex.yoga.presenter.MainPresenter;
import com.evvemex.yoga.util.BackPressHelper;
import com.evvemex.yoga.util.DeviceUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.PermissionHelper;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.SettingBean;
import com.evvemex.yoga.mvp.bean.UpdateBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.mvp.frgment.CountFragment;
import com.evvemex.yoga.mvp.frgment.HomePageFragment;
import com.evvemex.yoga.mvp.frgment.MinFragment;
import com.evvemex.yoga.mvp.frgment.RecordFragment;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.impl.ConfirmPopupView;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements MiscView so the presenter can call back into it; only showUpdate acts, and the other
 * view callbacks are empty.
 */
public class HomeActivity extends BaseMvpActivity<MainPresenter> implements MiscView {

    @BindView(R.id.frame_layout_container)
    FrameLayout frameLayoutContainer;
    private HomePageFragment homePageFragment;
    private CountFragment countFragment;
    private RecordFragment recordFragment;
    private MinFragment minFragment;
    /**
     * Holds every fragment that was added or restored; switchFragment hides everything here except
     * the target, so a fragment left out of this list would stay visible under the selected tab.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Starts at 1 and is raised on each home-tab click, so the first click makes it 2 and the
     * second makes it 3, the first multiple of 3.
     */
    private int clickCount = 1;
    /**
     * Set in onCreate and read by the download thread to find the app's external files directory.
     */
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        LogUtils.logWarn("HomeActivity", "initData()");

        presenter = new MainPresenter();
        // Attaching this activity as the view lets the presenter deliver the update check result
        // to showUpdate.
        presenter.attachView(this, this);

        presenter.checkUpdate();//  更新版本检查
    }

    /**
     * Skips null because, on recreation, a tab that was never opened has no saved entry, and
     * getFragment returns null for a missing key.
     */
    private void trackFragment(Fragment frag) {
        if (frag != null) {
            fragmentList.add(frag);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        LogUtils.logWarn("HomeActivity", "HomeActivity  onCreate");
        // A fresh start shows the home tab; on recreation the fragment manager has already
        // re-attached the old fragments, so they are looked up rather than created again, which
        // would put duplicates in the container.
        if (savedInstanceState == null) {
            showHomePage();
        } else {
            // These keys must match the ones written in onSaveInstanceState exactly, or the lookup
            // yields null and the tab is rebuilt on its next click.
            homePageFragment = (HomePageFragment) getSupportFragmentManager().getFragment(savedInstanceState, "HomePage1Fragment");
            countFragment = (CountFragment) getSupportFragmentManager().getFragment(savedInstanceState, "CountFragment");
            recordFragment = (RecordFragment) getSupportFragmentManager().getFragment(savedInstanceState, "RecordFragment");
            minFragment = (MinFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MinFragment");

            trackFragment(homePageFragment);
            trackFragment(countFragment);
            trackFragment(recordFragment);
            trackFragment(minFragment);
        }


    }


    /**
     * Starts this screen from the given activity with a plain intent carrying no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
    }


    /*
    请求权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionHelper, the same helper that issues the storage request
        // from the update dialog with downloadCallback.
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtils.logWarn("HomeActivity", "onSaveInstanceState");
        // Only tabs that were created are saved; null fields are skipped so putFragment is never
        // given a null fragment.
        if (homePageFragment != null) {
            getSupportFragmentManager().putFragment(outState, "HomePage1Fragment", homePageFragment);
        }
        if (countFragment != null) {
            getSupportFragmentManager().putFragment(outState, "CountFragment", countFragment);
        }
        if (recordFragment != null) {
            getSupportFragmentManager().putFragment(outState, "RecordFragment", recordFragment);
        }
        if (minFragment != null) {
            getSupportFragmentManager().putFragment(outState, "MinFragment", minFragment);
        }
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pairs with resumePage in onResume so the statistics page time covers only the visible
        // period.
        StatsUtils.pausePage(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the newest intent rather
        // than the one that first started the activity.
        setIntent(intent);

    }

    /**
     * Every tab follows the same steps: create the fragment if its field is null, add it if not
     * yet added, then show it alone. The home tab also counts clicks for the two prompts below.
     */
    @OnClick({R.id.tab_home, R.id.tab_count, R.id.tab_record, R.id.tab_min})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                clickCount++;
                // Defaults to -1 when the key was never stored, so the membership prompt below
                // cannot fire until the value 1 has been written.
                int isActiveEnd = SpUtils.create().get("isActiveEnd", -1);
                if (homePageFragment == null) {
                    LogUtils.logWarn("HomeActivity", "homePage1Fragment 为空  创建");
                    homePageFragment = new HomePageFragment();
                }
                // addFragment does nothing once the fragment is added, so repeat clicks on a tab
                // only switch to it.
                addFragment(homePageFragment);
                switchFragment(homePageFragment);
                LogUtils.logVerbose("HomeActivity--------count=============", clickCount);
                LogUtils.logVerbose("HomeActivity--------isActiveEnd=============", isActiveEnd);

                //  非会员["member" = "0"]每点击3次跳开通会员页面
                if (TextUtils.equals("0", getMember()) && clickCount % 3 == 0 && isActiveEnd == 1) {
                    // Because clickCount starts at 1, this fires on the 2nd, 5th, 8th and later
                    // home-tab clicks (counts 3, 6, 9), and only while isActiveEnd is 1.
                    ActiveMemberCenterActivity.launch(this);
                }

                //  会员["member" = "1"]未绑定手机号时每点击3次跳绑定手机号页面
                if (TextUtils.equals("1", BaseActivity.getMember()) && clickCount % 3 == 0 && TextUtils.isEmpty(BaseActivity.getUserMobile())) {
                    // Uses the same counter as the membership prompt, so it fires on the same
                    // clicks, but only when the stored mobile number is empty.
                    BindActivity.launch(this);
                }
                break;
            case R.id.tab_min:
                if (minFragment == null) {
                    LogUtils.logWarn("HomeActivity", "MinFragment 为空  创建");
                    minFragment = new MinFragment();
                }
                addFragment(minFragment);
                switchFragment(minFragment);
                break;
            case R.id.tab_count:
                if (countFragment == null) {
                    LogUtils.logWarn("HomeActivity", "yogaFragment 为空  创建");
                    countFragment = new CountFragment();
                }
                addFragment(countFragment);
                switchFragment(countFragment);
                break;
            case R.id.tab_record:
                if (recordFragment == null) {
                    LogUtils.logWarn("HomeActivity", "recordFragment 为空  创建");
                    recordFragment = new RecordFragment();
                }
                addFragment(recordFragment);
                switchFragment(recordFragment);
                break;
        }

    }

    /**
     * The isAdded guard keeps a fragment from being added twice or listed twice through this path.
     * commit only schedules the add; the show that switchFragment commits afterwards is queued
     * behind it.
     */
    private void addFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frame_layout_container, fragment);
            fragmentTransaction.commit();
            fragmentList.add(fragment);
        }
    }


    //首页面
    private void showHomePage() {
        // Always builds a new home fragment, so it is called only when no saved state exists.
        homePageFragment = new HomePageFragment();
        addFragment(homePageFragment);
        switchFragment(homePageFragment);
    }


    /**
     * Commits one hide transaction for each listed fragment other than the target, then one show.
     * For example, with four listed fragments and the count tab as target, that is three hides
     * followed by one show.
     */
    private void switchFragment(Fragment target) {
        LogUtils.logWarn("HomeActivity", "fragmentList數量：" + fragmentList.size());
        for (Fragment fragment : fragmentList) {
            if (fragment != target) {
                LogUtils.logWarn("HomeActivity", "隱藏" + target);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.hide(fragment);
                fragmentTransaction.commit();
            }
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.show(target);
        fragmentTransaction.commit();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the helper reports an exit press and a token is present, the mine info is loaded
        // before the default handling runs. Any key the helper rejects returns false without
        // reaching super.
        if (BackPressHelper.shouldExitOnBack(keyCode, event)) {
            if (!TextUtils.isEmpty(BaseActivity.getToken())) {
                presenter.loadMineInfo();
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return false;
        }

    }


    //更新版本

    private ProgressDialog progressDialog;
    /**
     * Keeps the data from the last update response; showUpdateDialog reads its name, content and
     * type.
     */
    private UpdateBean.DataBean updateData;

    //  判断版本
    @Override
    public void showUpdate(UpdateBean updateInfo) {
        // A response without data is ignored. The download path is stored before the version test,
        // so it is saved even when no dialog opens. For example, with buildVersion 5, a
        // version_code of 6 opens the dialog, while 5 does not.
        if (updateInfo.getData() != null) {
            updateData = updateInfo.getData();
            SpUtils.create().put("update_url", updateData.getVersion_url());
            if (AppConstants.buildVersion < updateData.getVersion_code()) {
                showUpdateDialog();
            }
        }
    }

    /**
     * Each '+' in the release notes becomes a line break with indentation. The popup cannot be
     * closed by tapping outside it or pressing back.
     */
    private void showUpdateDialog() {

        //  处理消息内容
        String content = updateData.getVersion_content().replace("+", "\n\t\t\t\t").replace("+", "\n\t\t\t\t");
        //   确认对话框
        XPopup.Builder builder = new XPopup.Builder(this);

        builder.maxWidth(800);
        builder.maxWidth(1000);
        builder.dismissOnTouchOutside(false);
        builder.dismissOnBackPressed(false);
        builder.hasShadowBg(true);
        // onCreated reads the confirmPopup field, which is assigned by asConfirm below before
        // show() is called, so it is set by the time this callback runs.
        builder.setPopupCallback(new SimpleCallback() {
            @Override
            public void onCreated(BasePopupView popupView) {
                Log.e("tag", "弹窗创建了");
                //  单行内容居中，多行内容左对齐
                if (confirmPopup.getContentTextView().getLineCount() == 1) {
                    confirmPopup.getContentTextView().setGravity(Gravity.CENTER);
                } else {
                    confirmPopup.getContentTextView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }
        });

        // The boolean argument hides the cancel button whenever version_type is not "0", null
        // included, which leaves confirm as the only way out of the popup.
        confirmPopup = builder.asConfirm("版本更新",
                "\t\t\t\t\t\t最新版本为V" + updateData.getVersion_name() + "版本,是否更新？\n\t\t\t\t" + content,
                "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                        // The result is delivered to downloadCallback, so the download starts only
                        // after the storage permission is granted.
                        PermissionHelper.getInstance().requestPermissions(HomeActivity.this, AppConstants.storagePermissions, downloadCallback);


                    }
                }, null, !TextUtils.equals("0", updateData.getVersion_type()), R.layout.layout_update);

        confirmPopup.show();

    }

    private ConfirmPopupView confirmPopup;

    /**
     * A denied permission closes this activity; a granted one starts the download.
     */
    PermissionHelper.PermissionCallback downloadCallback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onDenied() {
            finish();
        }

        @Override
        public void onGranted() {
            startDownload();
        }
    };

    private void startDownload() {
        // The progress dialog cannot be cancelled, so it stays until onDone or onFailure dismisses
        // it.
        ConfigBean downloadDialog = StyledDialog.buildProgress(this, "下载中~~~", true);

        downloadDialog.setCancelable(false, false);

        // The callbacks below dismiss and update this same instance, so it must be assigned before
        // the thread starts.
        progressDialog = (ProgressDialog) downloadDialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(context.getExternalFilesDir("") + "/app.apk");

                LogUtils.logInfo("HomeActivity++++onStart", "开始下载http://www.app-host.example/" + SpUtils.create().get("update_url", ""));
                // The address is built from the update_url preference that showUpdate wrote, and
                // the downloaded package is written to app.apk in the app's external files
                // directory.
                HttpRequest.download("http://www.app-host.example/" + SpUtils.create().get("update_url", ""), file, new FileDownloadCallback() {

                    @Override
                    public void onDone() {
                        super.onDone();

                        LogUtils.logInfo("onDone", "下载成功");
                        // The dialog is closed before the downloaded file is handed to the
                        // installer.
                        progressDialog.dismiss();
                        DeviceUtils.installApk(file);

                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        LogUtils.logInfo("onFailure", "下载失败");
                        // On failure the user sees a toast and the dialog closes; nothing retries
                        // the download.
                        ToastUtils.show("网络连接失败");
                        progressDialog.dismiss();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onProgress(int percent, long speed) {
                        super.onProgress(percent, speed);
                        LogUtils.logInfo("onProgress", "进度条" + percent);

                        // The percentage is shown against a maximum of 100.
                        StyledDialog.updateProgress(progressDialog, percent, 100, "progress", true);


                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        LogUtils.logInfo("onStart", "开始下载");
                    }
                });

            }
        }).start();
    }

    @Override
    public void showWish(WishBean wishBean) {

    }

    @Override
    public void showWishPosted(BaseResponse baseResponse) {

    }

    @Override
    public void showMagic(MagicBean magicBean) {

    }

    @Override
    public void showLoginState(LoginBean userLoginState) {

    }

    @Override
    public void showShare(BaseResponse baseResponse) {

    }

    @Override
    public void showFeedback(BaseResponse baseResponse) {

    }

    @Override
    public void showSetting(SettingBean settingData) {

    }

}
