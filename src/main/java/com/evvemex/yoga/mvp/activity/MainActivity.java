/*
 * Drives the app's main screen. On initData it shows a one-time welcome popup, attaches a
 * MainPresenter, asks it for home data and version info, and registers for EventBus messages. Home
 * data comes back through showBanner, which fills the banner carousel, the greeting and wishState;
 * it is requested again on every onResume and on a code-0 MessageEvent. Version info arrives in
 * showUpdate, and a newer version code opens an update popup. Confirming asks for storage
 * permission, and once it is granted, downloadCallback downloads an APK on a worker thread,
 * compares its signatures with the installed app's and hands it to the installer.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.AppConstants;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.MiscView;
import com.evvemex.yoga.presenter.MainPresenter;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.DeviceUtils;
import com.evvemex.yoga.util.ClipboardUtils;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.BackPressHelper;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.util.PermissionHelper;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.SettingBean;
import com.evvemex.yoga.mvp.bean.UpdateBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.widget.BannerImageLoader;
import com.evvemex.yoga.widget.MainDrawerPopup;
import com.evvemex.yoga.widget.MessageEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MiscView {

    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.mainBanner)
    Banner mainBanner;
    @BindView(R.id.llBeautiful)
    LinearLayout llBeautiful;
    @BindView(R.id.llFaceYoga)
    LinearLayout llFaceYoga;
    @BindView(R.id.llTwo)
    LinearLayout llTwo;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.mainSpace)
    RelativeLayout mainSpace;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userTime)
    TextView userTime;
    @BindView(R.id.userWeChat)
    TextView userWeChat;
    //更新面板
    private ConfirmPopupView updatePopup;
    /**
     * Last version data from showUpdate. showUpdateDialog reads its name, content and type, so it
     * must be set before that popup is built.
     */
    private UpdateBean.DataBean versionData;

    /**
     * Set from the home data in showBanner. Only 1 sends the llBeautiful tap to HopeActivity;
     * -1 (nothing loaded yet) and 0 both go to WishPoolActivity.
     */
    private int wishState = -1;//-1没数据 1-已许愿 0-未许愿

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Built once in initDownloadDialog and shown by startDownload. The isShowing check in
     * downloadCallback keeps a second grant from starting another download while one is on screen.
     */
    private Dialog progressDialog;
    private ProgressBar progressBar;

    /**
     * Builds the dialog without showing it, sized to three quarters of the display width and one
     * fifth of its height, e.g. 810 by 384 pixels on a 1080 by 1920 display. It also fills
     * progressBar and progressText, so it must run before startDownload; initData calls it right
     * after sending the presenter requests.
     */
    private void initDownloadDialog() {

        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressDialog.addContentView(v, params);

        Window window = progressDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
            lp.width = getWindowManager().getDefaultDisplay().getWidth() * 3 / 4;
            lp.height = getWindowManager().getDefaultDisplay().getHeight() / 5;
            progressDialog.getWindow().setAttributes(lp);
        }

        progressBar = progressDialog.findViewById(R.id.progressBar);
        progressText = progressDialog.findViewById(R.id.progress_text);
        TextView cancelBt = progressDialog.findViewById(R.id.cancel_bt);
        // The bar's max matches the percent value that onProgress also prints with a % sign, so
        // each value maps straight onto the bar.
        progressBar.setMax(100);
        // Back cannot close it; only onDone and onFailure in startDownload dismiss it.
        progressDialog.setCancelable(false);
    }


    @Override
    public void initData() {
        // The welcome popup shows only until the "isMainShow" flag is stored. The flag is written
        // as soon as the popup is shown, so it appears once per install whatever the user picks.
        // The hub's panel shares activity_main with HomeActivity, which keeps it hidden.
        ((View) mainBanner.getParent()).setVisibility(View.VISIBLE);
        if (!SpUtils.create().get("isMainShow", false)) {
            showWelcomePopup();
        }

        presenter = new MainPresenter();
        // The presenter gets this activity as its view before the two requests below are sent.
        presenter.attachView(this, this);
        presenter.loadBanners();
        presenter.checkUpdate();
        initDownloadDialog();

        // Pairs with the unregister call in onDestroy and lets onMessageEvent receive events.
        EventBusUtils.register(this);
    }

    /**
     * Confirm opens FaceYogaHallActivity and cancel does nothing. The popup is destroyed on
     * dismiss and cannot be closed by touching outside it, so the user must pick a button.
     */
    private void showWelcomePopup() {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.isDestroyOnDismiss(true);
        builder.dismissOnTouchOutside(false);
        builder.asConfirm("欢迎来到", "请前往", "\t取消\t", "前往瑜伽厅训练", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        FaceYogaHallActivity.start(MainActivity.this);
                    }
                },
                new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, false, R.layout.confirm_one_popup)
                .show();
        SpUtils.create().put("isMainShow", true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key goes to the default handling only when BackPressHelper allows it; otherwise
        // false is returned without calling super, so that press does nothing on this screen.
        if (BackPressHelper.shouldExitOnBack(keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        } else {
            return false;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each result is forwarded, after the default handling, to the PermissionHelper singleton
        // that was handed downloadCallback in showUpdateDialog.
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode,  permissions, grantResults);
    }

    @Override
    public void showSetting(SettingBean bean) {

    }

    public void onUploadFailed(BaseResponse info) {

    }

    public void onLoadFailed(BaseResponse errorInfo) {

    }

    public void onRequestFailed(BaseResponse errorInfo) {
    }

    @Override
    public void showMagic(MagicBean bean) {

    }


    /**
     * A null data part is ignored. Otherwise the data is kept, its version_url is saved under
     * update_url for startDownload to read, and the popup opens only when the server code is
     * higher than AppConstants.buildVersion; e.g. build 5 against server 6 shows it, against 5 or
     * 4 it does not.
     */
    @Override
    public void showUpdate(UpdateBean bean) {
        if (bean.getData() != null) {
            this.versionData = bean.getData();
            SpUtils.create().put("update_url", versionData.getVersion_url());
            if (AppConstants.buildVersion < versionData.getVersion_code()) {
                showUpdateDialog();
            }
        }
    }

    /**
     * Denied storage permission closes this activity. Granted starts the download only if the
     * dialog exists and is not already showing.
     */
    PermissionHelper.PermissionCallback downloadCallback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onDenied() {
            finish();
        }

        @Override
        public void onGranted() {
            if (progressDialog != null && !progressDialog.isShowing()) {
                startDownload();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Shows the progress dialog, then on a new thread downloads the path saved as update_url,
     * appended to the server host, into app.apk at the root of external storage. onDone and
     * onFailure both end with the dialog dismissed, while onProgress moves the bar and the percent
     * text.
     */
    private void startDownload() {

        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File apkFile = new File(Environment.getExternalStorageDirectory() + "/app.apk");
                LogUtils.logInfo("HomeFragment++++onStart", "开始下载http://www.appserver.example" + SpUtils.create().get("update_url", ""));
                HttpRequest.download("http://www.appserver.example" + SpUtils.create().get("update_url", ""), apkFile, new FileDownloadCallback() {
                    @Override
                    public void onDone() {
                        super.onDone();
                        LogUtils.logInfo("onDone", "下载成功");
                        // A file whose package or signatures differ from this app's is deleted and
                        // reported with the same toast as a failed download. The bar is reset to 0
                        // so a later attempt starts from empty.
                        if (!hasSameSignatureAsApp(apkFile)) {
                            apkFile.delete();
                            ToastUtils.show("网络连接失败");
                            progressBar.setProgress(0);
                            progressDialog.dismiss();
                            return;
                        }
                        // The dialog is closed before the file is handed to
                        // DeviceUtils.installApk.
                        progressDialog.dismiss();
                        DeviceUtils.installApk(apkFile);
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        LogUtils.logInfo("onFailure", "下载失败");
                        ToastUtils.show("网络连接失败");
                        progressBar.setProgress(0);
                        progressDialog.dismiss();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onProgress(int progress, long total) {
                        super.onProgress(progress, total);
                        LogUtils.logInfo("onProgress", "进度条" + progress);
                        progressBar.setProgress(progress);
                        progressText.setText("下载中" + progress + "%");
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


    private TextView progressText;

    /**
     * Reads the package name and signatures of the archive and of the installed app. It returns
     * true only if the archive parses, has at least one signature, names this app's package, and
     * its signature array equals the installed one element by element in the same order. An
     * unparsable archive, missing signatures or a failed lookup all give false.
     */
    private boolean hasSameSignatureAsApp(File apk) {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void showUpdateDialog() {

        // Each plus sign in the server text becomes a line break followed by four tabs, so e.g.
        // a+b shows a, then an indented b on the next line.
        String content = versionData.getVersion_content().replace("+", "\n\t\t\t\t").replace("+", "\n\t\t\t\t");

        XPopup.Builder builder = new XPopup.Builder(this);
        builder.maxWidth( 800);
        builder.maxWidth(1000);
        builder.dismissOnTouchOutside(false);
        builder.dismissOnBackPressed(false);
        builder.hasStatusBarShadow(true);
        // After the popup is created, a one-line message is centered and a longer one is aligned
        // left while staying vertically centered.
        builder.setPopupCallback(new SimpleCallback() {
            @Override
            public void onCreated(BasePopupView view) {
                Log.e("tag", "弹窗创建了");
                if (updatePopup.getContentTextView().getLineCount() == 1) {
                    updatePopup.getContentTextView().setGravity(Gravity.CENTER);
                } else {
                    updatePopup.getContentTextView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }
        });

        // The boolean hides the cancel button for any version_type other than 0. Outside touches
        // and back presses cannot dismiss the popup, so without cancel the user can only confirm.
        // The cancel listener is null, so cancel only closes it.
        updatePopup = builder.asConfirm("版本更新", "\t\t\t\t\t\t最新版本为V" + versionData.getVersion_name() + "版本,是否更新？\n\t\t\t\t" + content, "取消", "确定", new OnConfirmListener() {
            @Override
            public void onConfirm() {

                // Confirm only asks for storage permission; the download itself starts from
                // downloadCallback.onGranted.
                PermissionHelper.getInstance().requestPermissions(MainActivity.this, AppConstants.storagePermissions, downloadCallback);


            }
        }, null, !TextUtils.equals("0", versionData.getVersion_type()), R.layout.xpop_update_popup);

        updatePopup.show();

    }


    /**
     * Only a MessageEvent of code 0 reloads the home data, on the main thread. Other types are
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == 0) {
            presenter.loadBanners();
            LogUtils.logInfo("MainActivity", "onMessageEvent++++++++++++++++++++++");
        }
    }

    /**
     * getData must not be null here. The carousel is rebuilt only for a non-empty list, so an
     * empty or null list leaves the previous images in place. wishState is overwritten on every
     * call. A non-empty hello_time is shown after a comma, and an empty username falls back to a
     * default name.
     */
    @Override
    public void showBanner(BannerBean bean) {
        if (bean.getData().getList() != null && bean.getData().getList().size() > 0)
            initBanner(bean.getData().getList());

        wishState = bean.getData().getIs_wish();
        if (!TextUtils.isEmpty(bean.getData().getHello_time())) {
            userTime.setText("," + bean.getData().getHello_time());
        }
        if (!TextUtils.isEmpty(bean.getData().getUsername())) {
            userName.setText(bean.getData().getUsername());
        } else {
            userName.setText("小仙女");
        }
        LogUtils.logInfo("wishTime+++++++++++++", bean.getData().getIs_wish() + "");

    }

    private void initBanner(List<BannerBean.DataBean.ListBean> banners) {
        List<String> bannerImages = new ArrayList<>();

        for (int i = 0; i < banners.size(); i++) {
            // Each item's image path is appended to the server host, keeping the list order, so
            // image positions line up with banners.
            bannerImages.add("http://www.appserver.example" + banners.get(i).getImage());
        }

        mainBanner.setBannerStyle(0);
        mainBanner.setIndicatorGravity(6);
        mainBanner.setImageLoader(new BannerImageLoader());
        mainBanner.setImages(bannerImages);
        // Images switch every 3000 ms while auto play runs.
        mainBanner.setDelayTime(3000);
        // The outline is a rectangle with 30-pixel rounded corners, and setClipToOutline below is
        // what makes it crop the images.
        mainBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30.0f);
            }
        });
        mainBanner.setClipToOutline(true);
        // Tapping an item with a non-empty jump_url reports click type 2 with that url and opens
        // StartPlanActivity on it. Items without one do nothing. Positions index into the banners
        // list that was passed in.
        mainBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (!TextUtils.isEmpty(banners.get(position).getJump_url())) {
                    presenter.reportClick(2, banners.get(position).getJump_url());
                    StartPlanActivity.start(MainActivity.this, banners.get(position).getJump_url());
                    LogUtils.logInfo("MainActivity", "getJump_url==========" + banners.get(position).getJump_url());
                }
            }
        });

        mainBanner.start();


    }


    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.pausePage(this);
        // Auto play stops while the screen is paused and restarts in onResume.
        mainBanner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
        mainBanner.startAutoPlay();
        // Home data is reloaded on each resume, so showBanner runs every time the user returns
        // here, not only at first launch.
        presenter.loadBanners();
    }

    @OnClick({R.id.tvMenu, R.id.mainBanner, R.id.llBeautiful, R.id.llFaceYoga, R.id.mainSpace, R.id.userWeChat, R.id.vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMenu:
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.isDestroyOnDismiss(true);
                builder.hasShadowBg(false);
                BasePopupView drawerPopup = new MainDrawerPopup(this);

                // asCustom hands the builder's settings to the drawer before it is shown.
                builder.asCustom(drawerPopup);
                drawerPopup.show();
                break;
            case R.id.mainBanner:
                break;
            case R.id.vip:
                VipActivity.start(this);
                break;
            case R.id.llBeautiful:
                if (wishState == 1) {
                    HopeActivity.start(this);
                } else {
                    WishPoolActivity.start(this);
                }
                break;
            case R.id.llFaceYoga:
                FaceYogaHallActivity.start(this);
                break;
            case R.id.mainSpace:
                HomeActivity.start(this);
                break;
            case R.id.userWeChat:
                XPopup.Builder wechatBuilder = new XPopup.Builder(this);
                wechatBuilder.isDestroyOnDismiss(true);
                wechatBuilder.dismissOnTouchOutside(false);
                wechatBuilder.asConfirm("添加官方微信", "1、点击右上角按钮，添加好友；\n2、搜索框内长按粘贴；\n3、点击搜索并添加好友。",
                        "取消", "复制并跳转微信", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The account id is copied first so it can be pasted into search
                                // once WeChat opens. A toast is shown instead if WeChat is not
                                // installed.
                                ClipboardUtils.copyText(MainActivity.this, "demoOfficialId");
                                IWXAPI iwxapi = WXAPIFactory.createWXAPI(MainActivity.this, "YOUR_WECHAT_APP_ID"); //微信开放平台申请到的APP_ID
                                if (!iwxapi.isWXAppInstalled()) {
                                    ToastUtils.show("您还没有安装微信");
                                } else {
                                    iwxapi.openWXApp();
                                }
                            }
                        }, null, false, R.layout.custom_face_gift)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showShare(BaseResponse response) {
    }

    @Override
    public void showWishPosted(BaseResponse response) {
    }

    @Override
    public void showFeedback(BaseResponse response) {
    }

    @Override
    public void showWish(WishBean info) {
    }

    @Override
    public void showLoginState(LoginBean info) {
    }
}
