/*
 * Drives the member page: shows the user's profile and membership state, and starts phone one-key
 * login. MemberPresenter fetches user info, and the result comes back through onUserInfoLoaded,
 * which fills the bound views. User info is reloaded when the view is set up, on every resume,
 * when the fragment becomes visible after setup, and on EventBus event 77. A tap on the phone
 * label starts login only while it shows the logged-out placeholder; a token from the login SDK
 * goes to the presenter, and onLoginSuccess saves the new token and reloads the profile.
 */
package com.evvemex.yoga.mvp.frgment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseApplication;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.base.BaseMvpFragment;
import com.evvemex.yoga.core.contract.MemberContract;
import com.evvemex.yoga.core.presenter.MemberPresenter;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.LoginUtil;
import com.evvemex.yoga.util.RegexUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.helper.Navigator;
import com.evvemex.yoga.mvp.activity.LoginActivity;
import com.evvemex.yoga.mvp.activity.MemberActivity;
import com.evvemex.yoga.mvp.activity.MineCollectActivity;
import com.evvemex.yoga.mvp.activity.SettingActivity;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.DefaultPayBean;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MsgBean;
import com.evvemex.yoga.mvp.bean.MyFaceAppBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.ShareBean;
import com.evvemex.yoga.mvp.bean.SubOrderBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.VipOrderBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;
import com.evvemex.yoga.widget.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MineFragment extends BaseMvpFragment<MemberPresenter> implements MemberContract.MemberView {


    /**
     * These view fields are filled by MineFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.mine_phone)
    TextView minePhone;
    @BindView(R.id.mine_phone_img)
    ImageView minePhoneImg;
    @BindView(R.id.mine_time)
    TextView mineTime;
    @BindView(R.id.mine_right_tv)
    TextView mineRightTv;
    @BindView(R.id.mine_right_ll)
    LinearLayout mineRightLl;
    @BindView(R.id.mine_no_member_ll)
    LinearLayout mineNoMemberLl;
    @BindView(R.id.mine_member_tv)
    TextView mineMemberTv;
    @BindView(R.id.mine_study_size)
    TextView mineStudySize;
    @BindView(R.id.mine_collection_size)
    TextView mineCollectionSize;
    @BindView(R.id.mine_rl_1)
    RelativeLayout mineRl1;
    /**
     * Holds the last ismember value from onUserInfoLoaded; 0 and 1 get the non-member layout, 2
     * the renew layout and 3 the top-tier layout.
     */
    private int memberLevel;//是否vip

    /**
     * The first listener reports whether the auth page opened, and the second reports the login
     * outcome; startLogin sets the page theme before calling this.
     */
    private void startOneKeyLogin() {
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                try {
                    // 1000: the auth page opened; otherwise fall back to the SMS login page
                    if (1000 != code) {
                        // optString yields an empty string when innerDesc is missing; if result is
                        // not valid JSON, the constructor throws and the catch below skips the SMS
                        // fallback.
                        String inner = new JSONObject(result).optString("innerDesc");
                        LogUtils.logInfo("MineFragment", "闪验登录失败" + inner);
                        // Any code other than 1000 falls back to the SMS login page so the user
                        // can still log in.
                        LoginActivity.start(requireActivity(), 1);
                    } else {
                        LoginUtil.onAuthPageOpened();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                try {
                    if (1000 == code) {
                        // A success code carries the login token, which is handed to the presenter
                        // to finish login on the server side.
                        String token = new JSONObject(result).optString("token");
                        presenter.oneKeyLogin(token);
                        LogUtils.logError("MineFragment", code + "result=====" + result);
                    } else if (code == 1011) {
                        LogUtils.logError("MineFragment---1011", "点击返回键" + new JSONObject(result).optString("innerDesc"));
                    } else {
                        // For any other failure, the SDK loading indicator is hidden before the
                        // retry toast is shown.
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        LogUtils.logError("MineFragment", code + "result=====" + new JSONObject(result).optString("innerDesc"));
                        ToastUtils.show("网络不稳定，请稍后再试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This is the single refresh path used by the event, visibility and setup hooks; the response
     * arrives in onUserInfoLoaded.
     */
    private void reloadUserInfo() {
        presenter.getUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_min;
    }

    @Override
    protected void initView(View view) {
        // The order matters: the presenter is created and attached before the first reload, and
        // initialized is set last so setUserVisibleHint cannot reload before the presenter exists.
        EventBusUtils.register(this);
        presenter = new MemberPresenter();
        presenter.attachView(this, getActivity());
        reloadUserInfo();
        initialized = true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onUserInfoLoaded(UserInfoBean bean) {
        // When the response has no data, every view keeps its previous content.
        if (bean.getData() != null) {
            // Any level above 1 counts as a member, so levels 2 and 3 store "1" and levels 0 and 1
            // store "0".
            BaseActivity.setMember(bean.getData().getIsmember() > 1 ? "1" : "0");
            mineTime.setText(bean.getData().getLogin_days());
            // An empty mobile shows the placeholder "点击登录"; onClick compares against this exact
            // text, so the two strings must stay identical.
            minePhone.setText(TextUtils.isEmpty(bean.getData().getMobile()) ? "点击登录" : RegexUtils.maskPhoneNumber(bean.getData().getMobile()));
            mineStudySize.setText(bean.getData().getPlay_nums() + "个合集");
            mineCollectionSize.setText(bean.getData().getCollection_nums() + "个合集");
            minePhoneImg.setVisibility(bean.getData().getIsmember() > 1 ? View.VISIBLE : View.GONE);
            memberLevel = bean.getData().getIsmember();
            // A level outside 0 to 3 matches no case, so the member widgets keep their earlier
            // state while the labels above still update.
            switch (memberLevel) {
                case 0:
                case 1:
                    mineNoMemberLl.setVisibility(View.VISIBLE);
                    mineMemberTv.setVisibility(View.GONE);
                    mineRightLl.setVisibility(View.VISIBLE);
                    mineRightTv.setText("立即解锁");
                    mineRl1.setEnabled(true);
                    break;
                case 2:
                    mineNoMemberLl.setVisibility(View.GONE);
                    mineMemberTv.setVisibility(View.VISIBLE);
                    mineRightLl.setVisibility(View.VISIBLE);
                    mineRightTv.setText("立即续费");
                    mineMemberTv.setText("有效期至：" + bean.getData().getEndtime());
                    mineRl1.setEnabled(true);
                    break;
                case 3:
                    mineNoMemberLl.setVisibility(View.GONE);
                    mineMemberTv.setVisibility(View.VISIBLE);
                    mineRightLl.setVisibility(View.GONE);
                    mineMemberTv.setText("您是尊贵的" + bean.getData().getEndtime());
                    // At level 3 the VIP row is disabled, so taps on it no longer reach the
                    // mine_rl_1 branch of onClick.
                    mineRl1.setEnabled(false);
                    break;
            }
        }
    }

    @Override
    public void showDefaultPay(DefaultPayBean bean) {

    }

    @Override
    public void showSubOrder(SubOrderBean bean) {

    }

    /**
     * The token is saved before the profile is requested again; finishAuthActivity runs even when
     * data is null, so the auth page closes either way.
     */
    @Override
    public void onLoginSuccess(LoginBean bean) {
        if (bean.getData() != null) {
            BaseActivity.setToken(bean.getData().getToken());
            presenter.getUserInfo();
        }
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    @Override
    public void showSettingSwitch(SettingSwitchBean bean) {

    }

    @Override
    public void showFaceNum(FaceNumBean bean) {


    }

    @Override
    public void showMyFaceApp(MyFaceAppBean bean) {

    }

    @Override
    public void showBanner(BannerBean bean) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showVipOrder(VipOrderBean bean) {

    }


    @Override
    public void showCommon(CommonBean bean) {

    }

    @Override
    public void showWeChat(WeChatBean bean) {

    }

    @Override
    public void showAl(AlBean bean) {

    }

    @Override
    public void showMsg(MsgBean bean) {

    }

    @Override
    public void showShare(ShareBean bean) {

    }

    /**
     * The auth page theme must be set before openLoginAuth; it is built from the application
     * context, not from this fragment.
     */
    public void startLogin() {
        OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginUtil.getUiConfig(BaseApplication.getApp()), null);
        startOneKeyLogin();
    }

    @OnClick({R.id.mine_collection, R.id.mine_phone, R.id.mine_rl_1, R.id.mine_service, R.id.mine_study, R.id.mine_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_collection:
                MineCollectActivity.start(getActivity());
                break;
            case R.id.mine_phone:
                // Login starts only from the placeholder text; once a masked number is shown,
                // tapping it does nothing.
                if (TextUtils.equals("点击登录", minePhone.getText().toString().trim())) {
                    startLogin();
                }
                break;
            case R.id.mine_rl_1:
                MemberActivity.startWithPayStr(getActivity(), 8, "常驻_我的_VIP入口");
                break;
            case R.id.mine_service:
                Navigator.with(requireActivity()).openService();
                break;
            case R.id.mine_setting:
                SettingActivity.start(requireActivity());
                break;
            // The study entry and the collection entry both open MineCollectActivity.
            case R.id.mine_study:
                MineCollectActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void showLoading(BaseResponse bean) {

    }

    @Override
    public void hideLoading(BaseResponse bean) {

    }

    @Override
    public void showError(BaseResponse bean) {

    }

    @Override
    public void showFailure(BaseResponse bean) {

    }

    @Override
    public void showLoginResult(LoginBean t) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logInfo("MineFragment", "onDestroy");
        // This pairs with the register call in initView, so the fragment stops getting events once
        // it is destroyed.
        EventBusUtils.unregister(this);
    }

    // event code 77 asks for the user info to be reloaded
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Event codes other than 77 are ignored.
        if (messageEvent.getCode() == 77) {
            reloadUserInfo();
            LogUtils.logInfo("MinFragment", "onMessageEvent++++++++++++++++++++++");
        }
    }

    /**
     * Stays false until initView finishes and guards setUserVisibleHint, which can run before the
     * presenter exists.
     */
    private boolean initialized;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super has already stored the new hint, so getUserVisibleHint returns isVisibleToUser
        // here.
        if (getUserVisibleHint() && initialized) {
            reloadUserInfo();
            LogUtils.logInfo("MineFragment", "setUserVisibleHint-----------可见");
        } else {
            LogUtils.logInfo("MineFragment", "setUserVisibleHint-----------不可见");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so together with the visibility hint and event 77 the profile
        // can be requested several times in a row.
        presenter.getUserInfo();
    }

}
