/*
 * Drives a membership purchase screen: it loads setting switches and a list of plans through
 * MemberPresenter, shows the plans in a RecyclerView, and turns the user's plan and channel choice
 * into an Alipay or WeChat order. Presenter results come back through the
 * MemberContract.MemberView callbacks, while EventBus messages from popups trigger phone binding,
 * leaving, discounted orders or the first-gift claim. Fields copied from the selected plan
 * (prices, discount, plan type, id) are shared by the row click, the retention popup and the order
 * calls, so a plan must be selected or loaded before paying. After a payment returns, user info is
 * reloaded, and a success popup appears once the account reports membership.
 */
package com.evvemex.yoga.mvp.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nt.lib.analytics.NTAnalytics;
import cn.nt.lib.analytics.ResponseCallBack;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseApplication;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.alipay.AliPay;
import com.evvemex.yoga.alipay.AliPayCallback;
import com.evvemex.yoga.core.contract.MemberContract;
import com.evvemex.yoga.core.presenter.MemberPresenter;
import com.evvemex.yoga.util.ActivityUtils;
import com.evvemex.yoga.util.ResourceUtils;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.LoginUtil;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.wxpay.WeChatPay;
import com.evvemex.yoga.wxpay.WeChatPayCallback;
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
import com.evvemex.yoga.widget.AnimUtil;
import com.evvemex.yoga.widget.MemberCancelPop;
import com.evvemex.yoga.widget.MemberSuccessOne;
import com.evvemex.yoga.widget.MemberSuccessTwo;
import com.evvemex.yoga.widget.MessageEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.libpag.PAGFile;
import org.libpag.PAGImageView;

/**
 * Implements every MemberView callback; the ones with empty bodies take no action on this screen.
 */
public class MemberActivity extends BaseMvpActivity<MemberPresenter> implements MemberContract.MemberView {
    @BindView(R.id.mine_info)
    TextView mineInfo;
    @BindView(R.id.member_pag)
    PAGImageView memberPag;
    @BindView(R.id.vip_recycler)
    RecyclerView vipRecycler;
    /**
     * Binds one row per plan; it is created in initVipList and filled by onVipOrdersLoaded.
     */
    private HelperRecyclerViewAdapter<VipOrderBean.DataBean.ListBean> vipAdapter;
    /**
     * Set from the setting switch response; memberSub is shown only when this is 1 and the sub
     * order reports have_sub 1.
     */
    private int subOpen;//用作判断是否开启会员订阅权益
    /**
     * Scene code sent with each order: it starts at 3, becomes 1 when the gift fly-in animation
     * ends, 2 on the discounted-order events 26 and 27, and 5 when the claim PAG animation
     * finishes.
     */
    private int payScene = 3;
    /**
     * True after the Alipay signing page is launched by URI; onResume clears it and treats the
     * return as a failed or cancelled payment.
     */
    private boolean waitingAlipayReturn;
    /**
     * Set when the pay-query loading dialog opens; nothing in this class clears it, so from then
     * on onResume skips the failure check.
     */
    private boolean queryingPay;

    /**
     * Passes only the source code, so jumpType stays -1 and leaving just finishes this activity.
     */
    public static void startWithPayType(Activity activity, int payType) {
        Intent intent = new Intent(activity, MemberActivity.class);
        intent.putExtra("payType", payType);
        activity.startActivity(intent);
    }

    /**
     * Adds jumpType; a value of 1 makes finishOrGoHome open HomeActivity and close the other
     * activities.
     */
    public static void startWithJump(Activity activity, int payType, int jumpType, String str) {
        Intent intent = new Intent(activity, MemberActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("jumpType", jumpType);
        intent.putExtra("str", str);
        activity.startActivity(intent);
    }

    /**
     * Id of the chosen plan; -1 means none, which the pay and channel buttons reject with a toast.
     */
    private int selectedId = -1;
    /**
     * Source code from the launching intent; initVipTrack maps it to the analytics path, and it is
     * passed to every order and to SubActivity.
     */
    private int payType = -1;
    private int jumpType = -1;
    /**
     * Overwritten in initVipTrack; getStringExtra yields null when the extra is missing, replacing
     * this empty default.
     */
    private String str = "";
    private String path = "";

    /**
     * Passes a source code and the str extra, leaving jumpType at -1.
     */
    public static void startWithPayStr(Activity activity, int payType, String str) {
        Intent intent = new Intent(activity, MemberActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("str", str);
        activity.startActivity(intent);
    }

    /**
     * Only consulted for non-signing plans; selecting a signing plan forces it back to 0.
     */
    private int payChannel = 0;// 0-支付宝；1-微信
    /**
     * Time type of the selected plan, compared against vipTypes to choose the signing flow.
     */
    private String ptype = "";
    private boolean isVipPlan;// 是否为需同意协议的签约套餐
    /**
     * Time types treated as signing plans: Alipay only, an agreement checkbox, and a launch
     * through the Alipay URI instead of the SDK.
     */
    private final String[] vipTypes = {"5", "6", "7", "8"};
    /**
     * Holds the sub_title view of whichever row was bound last, since every bind overwrites it.
     */
    TextView subTitleText;
    private int selectedIndex;//选中项的下标
    private String jian_title;//弹窗中标题文字
    private String jian_price;//弹窗中优惠金额文字
    private int pre_price;//优惠金额
    private int jian_num;//弹窗中 向下差额
    /**
     * mp_num, ap_bt, mn_num and un_num are copied from the selected plan (per-day price text,
     * button title, int_price and underline flag) and handed unchanged to MemberCancelPop.
     */
    private String mp_num;
    private String ap_bt;
    private int mn_num;
    private int un_num;
    /**
     * Kept in a field so the popup's onCreated callback can reach the confirm button.
     */
    private ConfirmPopupView backPop;
    private ConfirmPopupView agreePop;
    /**
     * Discount of the first plan (its pre_price); leaving offers the gift popup only when this is
     * above 0, and the popup uses it as its title.
     */
    private int first_num;
    private boolean backPopShow;//记录返回领取弹窗是否已显示
    private boolean popShow;//记录支付取消挽留弹窗是否已显示
    private boolean agreeChecked;//是否同意会员协议
    /**
     * Screen coordinates in pixels that the gift image flies to; set in onVipOrdersLoaded once
     * R.id.tv_anim is located, and 0 until then.
     */
    private float targetY;
    private float targetX;
    private boolean animFlipped = false;  // 记录价格文本当前是否处于放大状态

    /**
     * Reads the launch extras, maps payType 1 to 9 to a fixed path label stored through
     * BaseActivity.setVipPath, and reports analytics event 100001. Any other payType, including
     * the default -1, leaves path empty. The UID is attached only when the stored userId is not
     * -1; both report callbacks are empty, so a failed report changes nothing on screen.
     */
    private void initVipTrack() {
        if (getIntent() != null) {
            payType = getIntent().getIntExtra("payType", payType);
            jumpType = getIntent().getIntExtra("jumpType", jumpType);
            str = getIntent().getStringExtra("str");

            switch (payType) {
                case 1://常驻_冷启动_答题
                    path = "常驻_冷启动_答题";
                    break;
                case 2://常驻_首页_人脸分析
                    path = "常驻_首页_人脸分析";
                    break;
                case 3://常驻_首页_我的训练计划
                    path = "常驻_首页_我的训练计划";
                    break;
                case 4://常驻_首页_热门计划
                    path = "常驻_首页_热门计划";
                    break;
                case 5://常驻_首页_精选课程
                    path = "常驻_首页_精选课程";
                    break;
                case 6://常驻_首页_部位
                    path = "常驻_首页_部位";
                    break;
                case 7://常驻_首页_右上角VIP入口
                    path = "常驻_首页_右上角VIP入口";
                    break;
                case 8://常驻_我的_VIP入口
                    path = "常驻_我的_VIP入口";
                    break;
                case 9://活动_点三次_VIP页面（单购买项）
                    path = "活动_点三次_VIP页面（单购买项）";
                    break;
                default:
                    break;
            }
            // The path is stored even when empty, and the same value is sent with every order this
            // screen creates.
            BaseActivity.setVipPath(path);
            LogUtils.logError("MemberActivity","path======="+path);
        }
        NTAnalytics analytics = new NTAnalytics();
        analytics.setEventId("100001");
        if (SpUtils.create().get("userId", -1) != -1) {
            analytics.setUID(String.valueOf(BaseActivity.getLoginUserId()));
        }
        analytics.reportSls(getApplicationContext(), new HashMap<>(), new ResponseCallBack() {
            @Override
            public void onSucess(String responseStr) {
            }
            @Override
            public void onError(String message) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    public void initData() {
        // The presenter must be attached before refreshUserData issues requests, and this EventBus
        // registration is paired with the unregister in onDestroy.
        mPresenter = new MemberPresenter();
        mPresenter.attachView(this, this);
        EventBusUtils.register(this);

        refreshUserData();

        // Sets path and payType, which every later order call sends.
        initVipTrack();

        initVipList();//初始化会员套餐列表

        // Loads member.pag from the assets into the header view and starts playing it.
        PAGFile pagFile = PAGFile.Load(getAssets(), "member.pag");
        memberPag.setComposition(pagFile);
        memberPag.setRepeatCount(-1);
        memberPag.play();
    }

    /**
     * Builds a vertical list whose row binding reads selectedPosition and isFirstGiftClaimed on
     * every bind, so notifyDataSetChanged after a selection or a list reload restyles all rows.
     */
    private void initVipList() {
        LinearLayoutManager lls = new LinearLayoutManager(MemberActivity.this);
        lls.setOrientation(LinearLayoutManager.VERTICAL);
        vipRecycler.setLayoutManager(lls);
        vipAdapter = new HelperRecyclerViewAdapter<VipOrderBean.DataBean.ListBean>(MemberActivity.this, R.layout.item_member_order_list) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, VipOrderBean.DataBean.ListBean bean) {
                //标题
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_price = holder.getView(R.id.tv_price);
                //副标题
                subTitleText = holder.getView(R.id.sub_title);
                //每天的平均价格
                TextView ave_price = holder.getView(R.id.ave_price);
                LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) tv_price.getLayoutParams();
                holder.setText(R.id.tv_title, bean.getTitle());
                // The tv_dan marker shows only on the first row; the mark image also needs
                // non-empty marktext.
                holder.setVisible(R.id.tv_dan, position == 0);
                holder.setText(R.id.tv_price, bean.getLable());
                holder.setVisible(R.id.vip_first_img, (!TextUtils.isEmpty(bean.getMarktext()) && position == 0));
                // Once the first gift is claimed, the first row shows its post-claim texts and the
                // discounted price int_price minus pre_price; other rows, and the first row before
                // claiming, show the full int_price.
                if (isFirstGiftClaimed() && position == 0) {
                    holder.setText(R.id.vip_first_img, bean.getPopbuttontext());
                    holder.setText(R.id.ave_price, bean.getAve_price_unit());
                    // The countdown runs only while the stored isAnim flag is false and sets the
                    // flag first, so later binds jump straight to the final price.
                    if (!SpUtils.create().get("isAnim", false)) {
                        SpUtils.create().put("isAnim", true);
                        // Example: int_price 198 and pre_price 30 give add 168, and the label
                        // counts down from ￥198 to ￥168 over 2000 ms.
                        int add = bean.getInt_price() - bean.getPre_price();//价格差
                        ValueAnimator animator = ValueAnimator.ofInt(bean.getInt_price(), add);//整型动画 从int型 的 值最终到add值
                        animator.setDuration(2000);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int anim = (int) animation.getAnimatedValue();
                                holder.setText(R.id.sub_title, "￥" + anim);
                            }
                        });
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Ending the countdown toggles the enlarge-and-shift effect on the
                                // first row's price text.
                                toggleVipItemAnimation();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });

                        animator.start();
                    } else {
                        holder.setText(R.id.sub_title, "￥" + (bean.getInt_price() - bean.getPre_price()));
                    }
                } else {
                    holder.setText(R.id.vip_first_img, bean.getMarktext());
                    holder.setText(R.id.ave_price, bean.getAve_price());
                    holder.setText(R.id.sub_title, "￥" + bean.getInt_price());
                }
                // The strike-through flag is applied only when the plan's underline value is 1.
                if (bean.getUnderline() == 1) {
                    //中划线
                    ave_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }

                // Clicking a row resets the channel to Alipay, copies the plan's values into the
                // fields used by ordering and by the retention popup, and switches the payment
                // area between the signing layout and the two-channel layout.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetPaySelection();
                        selectedId = bean.getId();

                        ptype = bean.getTime_type();
                        selectedIndex = position;
                        jian_title = bean.getTitle();
                        pre_price = bean.getPre_price();
                        jian_price = String.valueOf(bean.getPre_price());
                        jian_num = bean.getInt_price() - bean.getPre_price();//向下差价
                        mp_num = bean.getPopaveprice();//多少元/天
                        ap_bt = bean.getPopbuttitle();
                        mn_num = bean.getInt_price();
                        un_num = bean.getPopunderline();//价格是否有划线
                        // The visibility set here is overridden by the plan-type branch just
                        // below: signing plans always show the agreement text, other plans always
                        // hide it.
                        if (!TextUtils.isEmpty(bean.getAgreementexplain())) {
                            mineInfo.setVisibility(View.VISIBLE);
                        } else {
                            mineInfo.setVisibility(View.GONE);
                        }
                        mineInfo.setText(formatText(bean.getAgreementexplain()));
                        // Example: time_type "6" hides the channel chooser, forces payChannel 0
                        // and sets isVipPlan, so the pay button goes through the agreement check.
                        if (Arrays.asList(vipTypes).contains(ptype)) {
                            payLl.setVisibility(View.GONE);
                            payChannel = 0;
                            aliStatus.setBackgroundResource(R.mipmap.start_106_s);
                            mineInfo.setVisibility(View.VISIBLE);
                            memberPayIcon.setVisibility(View.VISIBLE);
                            isVipPlan = true;
                            memberPoliceTvOne.setVisibility(View.VISIBLE);
                            memberPoliceTvTwo.setVisibility(View.VISIBLE);
                        } else {
                            payLl.setVisibility(View.VISIBLE);
                            mineInfo.setVisibility(View.GONE);
                            memberPayIcon.setVisibility(View.GONE);
                            isVipPlan = false;
                            memberPoliceTvOne.setVisibility(View.VISIBLE);
                            memberPoliceTvTwo.setVisibility(View.GONE);
                        }
                        // Stores the clicked row as selected and rebinds every row so only that
                        // row gets the selected background and white text.
                        setSelectedPosition(holder.getLayoutPosition());
                        notifyDataSetChanged();
                        LogUtils.logInfo("orderId", "orderId" + selectedId);
                    }
                });

                // Unselected rows use the normal backgrounds and dark text; in both branches the
                // first row's price label gets an 8 dp top margin versus 3 dp for the others.
                if (position != selectedPosition) {
                    if (position == 0) {
                        holder.setBackgroundColorRes(R.id.ll_bg, R.mipmap.start_107_n);
                        lps.topMargin = dp2px(8);
                    } else {
                        holder.setBackgroundColorRes(R.id.ll_bg, R.drawable.member_o_bg_n);
                        lps.topMargin = dp2px(3);
                    }
                    tv_price.setLayoutParams(lps);
                    tv_title.setTextColor(Color.parseColor("#ff23232B"));
                    subTitleText.setTextColor(Color.parseColor("#ff23232B"));
                    tv_price.setTextColor(Color.parseColor("#ff999999"));
                } else {
                    if (position == 0) {
                        holder.setBackgroundColorRes(R.id.ll_bg, R.mipmap.start_107_s);
                        lps.topMargin = dp2px(8);
                    } else {
                        holder.setBackgroundColorRes(R.id.ll_bg, R.drawable.member_o_bg_s);
                        lps.topMargin = dp2px(3);
                    }
                    tv_price.setLayoutParams(lps);
                    tv_title.setTextColor(Color.parseColor("#ffffffff"));
                    subTitleText.setTextColor(Color.parseColor("#ffffffff"));
                    tv_price.setTextColor(Color.parseColor("#ffffffff"));
                }
            }
        };
        vipRecycler.setAdapter(vipAdapter);
    }

    /**
     * Opens the one-key login authorization page using the UI config set by startPhoneBind. If the
     * page fails to open (any status other than 1000), the error is logged and BindActivity is
     * launched instead. Once shown, status 1000 yields a token that the presenter exchanges
     * through oneKeyLogin, whose success arrives in onLoginSuccess; 1011 is only logged, and other
     * codes hide the SDK loading and show a network toast. JSON errors are caught and printed.
     */
    private void openOneKeyLogin() {
        OneKeyLoginManager.getInstance().
                openLoginAuth(false, new OpenLoginAuthListener() {
                    @Override
                    public void getOpenLoginAuthStatus(int code, String msg) {
                        try {
                            if (code != 1000) {
                                JSONObject json = new JSONObject(msg);
                                LogUtils.logError("MemberActivity", "闪验登录失败" + json.optString("innerDesc"));
                                BindActivity.launch(MemberActivity.this);//绑定登录
                            } else {
                                LoginUtil.onAuthPageOpened();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new OneKeyLoginListener() {
                    @Override
                    public void getOneKeyLoginStatus(int code, String msg) {
                        try {
                            if (code == 1000) {
                                JSONObject json = new JSONObject(msg);
                                String token = json.optString("token");

                                mPresenter.oneKeyLogin(token);
                                LogUtils.logError("MemberActivity", code + "result=====" + msg);
                                LogUtils.logError("MemberActivity", code + "token=====" + token);
                            } else if (code == 1011) {//点击返回获取的事件
                                JSONObject json = new JSONObject(msg);
                                LogUtils.logError("MemberActivity---1011", "点击返回键" + json.optString("innerDesc"));
                            } else {
                                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                                JSONObject json = new JSONObject(msg);
                                LogUtils.logError("MemberActivity", code + "result=====" + json.optString("innerDesc"));
                                ToastUtils.show("网络不稳定，请稍后再试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 支付失败/取消支付时：
     */
    private void handlePayFailure() {
        // Offers the retention popup only when getMember() is "0", the selection is not the first
        // plan with a claimed gift, the plan's discount is above 0, and the popup has not been
        // shown yet. Example: selectedIndex 2 with pre_price 20 shows MemberCancelPop once; a
        // second cancel does nothing until event 28 clears popShow.
        if (!TextUtils.equals("0", getMember())) {
            return;
        }
        if (selectedIndex == 0 && isFirstGiftClaimed()) {
            return;
        }
        LogUtils.logError("MemberActivity", "jian_price======" + pre_price);
        //未弹窗过且有优惠才弹窗
        if (pre_price > 0 && !popShow) {
            showCancelPop();
        }
    }

    /**
     * 支付成功时：
     */
    private void onPaySuccess() {
        // Success popups follow only if the reloaded user info reports membership, in
        // onUserInfoLoaded.
        mPresenter.getUserInfo();
    }

    /**
     * 请求设置开关与会员套餐列表
     */
    private void refreshUserData() {
        // The sub order is fetched later from onSettingSwitchLoaded, because its visibility check
        // needs subOpen.
        mPresenter.getSettingSwitch();
        mPresenter.getVipOrders("my");
    }

    /**
     * 重置支付方式选择为默认状态
     */
    private void resetPaySelection() {
        // Returns to Alipay as the default channel and swaps both radio images to match.
        payChannel = 0;
        aliStatus.setBackgroundResource(R.mipmap.start_106_s);
        wechatStatus.setBackgroundResource(R.mipmap.start_106_n);
    }

    @BindView(R.id.member_police_tv_one)
    TextView memberPoliceTvOne;
    @BindView(R.id.member_police_tv_two)
    TextView memberPoliceTvTwo;
    @BindView(R.id.member_pay_icon)
    ImageView memberPayIcon;

    /**
     * 显示支付方式视图（支付宝/微信）
     *
     * @param ptype 套餐类型标识
     */
    private void showPayTypeViews(String ptype) {
        // Applies the same layout split as the row click, for the first plan after a list load;
        // the Alipay row stays visible in both cases.
        boolean isVipType = Arrays.asList(vipTypes).contains(ptype);
        aliLl.setVisibility(View.VISIBLE);
        if (isVipType) {
            payLl.setVisibility(View.GONE);
            memberPoliceTvOne.setVisibility(View.VISIBLE);
            memberPoliceTvTwo.setVisibility(View.VISIBLE);
            mineInfo.setVisibility(View.VISIBLE);
            memberPayIcon.setVisibility(View.VISIBLE);
            isVipPlan = true;
        } else {
            payLl.setVisibility(View.VISIBLE);
            memberPoliceTvOne.setVisibility(View.VISIBLE);
            memberPoliceTvTwo.setVisibility(View.GONE);
            mineInfo.setVisibility(View.GONE);
            memberPayIcon.setVisibility(View.GONE);
            isVipPlan = false;
        }
    }

    /**
     * 返回时显示领取优惠弹窗
     */
    private void showFirstGiftPopup() {
        // Marked before display, so handleBackAction leaves directly on the next back action
        // whether or not the gift is claimed.
        backPopShow = true;
        backPop = new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        // Pulses the confirm button with the scale_btn animation once the popup
                        // view exists.
                        backPop.getConfirmTextView()
                                .startAnimation(AnimationUtils.loadAnimation(MemberActivity.this, R.anim.scale_btn));
                    }
                })
                .maxWidth(300000)
                .maxHeight(300000)
                .asConfirm(String.valueOf(first_num), "仅1次机会", " ", "立即领取",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Claiming records the gift and starts the fly-in, which also
                                // reloads the plans so the first row shows its discounted price.
                                // The cancel listener is empty, so dismissing leaves the gift
                                // unclaimed.
                                setFirstGiftClaimed(true);
                                playGiftAnimation();
                            }
                        },
                        new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, false, R.layout.member_back_pop);
        backPop.show();
    }

    /**
     * 显示支付查询中弹窗
     */
    private void showPayQueryDialog() {
        // Keeps onResume from treating this return as a failure; after 2500 ms the dialog closes
        // and user info is requested to learn the result.
        queryingPay = true;
        LoadingPopupView popupView = (LoadingPopupView) new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading("支付查询中", R.layout._xpopup_center_impl_loading, null)
                .show();
        popupView.delayDismissWith(2500, new Runnable() {
            @Override
            public void run() {
                mPresenter.getUserInfo();
            }
        });
    }

    private void showCancelPop() {
        // Set before showing, so handlePayFailure offers this popup at most once until event 28
        // clears the flag; the popup gets the values copied from the selected plan.
        popShow = true;
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .maxWidth(300000)
                .maxHeight(300000)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(new MemberCancelPop(MemberActivity.this, MemberActivity.this, isVipPlan, jian_title, jian_price, jian_num, mp_num, ap_bt, mn_num, un_num)).show();
    }

    /**
     * 显示会员协议同意对话框
     */
    private void showAgreementPopup() {
        // Builds the agreement sentence with two clickable spans that open UserDealActivity with
        // codes 3 and 4, drawn in member_agree_color.
        String agreementText1 = "我已阅读并同意";
        String agreementText2 = "《会员协议》";
        String agreementText3 = "《自动续费服务协议》";
        String agreementText4 = "，确认开通服务。";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(
                agreementText1 + agreementText2 + agreementText3 + agreementText4);

        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserDealActivity.start(MemberActivity.this, 3);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourceUtils.getColor(R.color.member_agree_color));
            }
        }, 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserDealActivity.start(MemberActivity.this, 4);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourceUtils.getColor(R.color.member_agree_color));
            }
        }, 12, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The span text is set in onCreated together with LinkMovementMethod so the spans receive
        // taps, and a transparent highlight hides the tap color.
        agreePop = new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .maxWidth(300000)
                .maxHeight(300000)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        TextView contentTextView = agreePop.getContentTextView();
                        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        contentTextView.setText(stringBuilder, TextView.BufferType.SPANNABLE);
                        contentTextView.setHighlightColor(
                                ContextCompat.getColor(MemberActivity.this, R.color.transparent));
                    }
                })
                .asConfirm("确认开通", stringBuilder, " ", "继续开通",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming creates the Alipay order directly and marks the
                                // agreement checked, so later pay taps skip this popup. The third
                                // argument is 1 only for the first plan with the gift claimed.
                                mPresenter.createAliOrder(selectedId, payType,
                                        selectedIndex == 0 && isFirstGiftClaimed() ? 1 : 0, payScene, 0,
                                        path, BaseApplication.getChannelName(MemberActivity.this), "MemberActivity");
                                agreeChecked = true;
                                memberPayIcon.setBackgroundResource(R.mipmap.start_106_s);
                            }
                        },
                        null, false, R.layout.member_agree);
        agreePop.show();
    }

    /**
     * 显示会员成功弹窗（只有会员名称）
     *
     * @param memberName 会员套餐名称
     */
    private void showSuccessOne(String memberName) {
        // Skips the popup when the name is empty; showSuccessTwo also needs a non-empty end time.
        if (TextUtils.isEmpty(memberName)) {
            return;
        }
        new XPopup.Builder(this)
                .maxWidth(300000)
                .maxHeight(300000)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(new MemberSuccessOne(MemberActivity.this, MemberActivity.this, memberName))
                .show();
    }

    /**
     * 显示会员成功弹窗（有日期和套餐名称）
     *
     * @param endTime     到期时间
     * @param memberName  会员套餐名称
     */
    private void showSuccessTwo(String endTime, String memberName) {
        if (TextUtils.isEmpty(memberName) || TextUtils.isEmpty(endTime)) {
            return;
        }
        new XPopup.Builder(this)
                .maxWidth(300000)
                .maxHeight(300000)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(new MemberSuccessTwo(MemberActivity.this, MemberActivity.this, endTime, memberName))
                .show();
    }

    @BindView(R.id.member_img_anim)
    ImageView memberImgAnim;

    /**
     * 播放礼物飞入特效
     */
    private void playGiftAnimation() {
        // 第一步：子项目金额动画
        toggleVipItemAnimation();

        // 第二步：礼物图片飞向目标位置
        //显示并播放
        ObjectAnimator imgAnim = ObjectAnimator.ofFloat(memberImgAnim, "alpha", 0f, 1f);
        // Runs the price toggle first, then fades the gift image in over 200 ms and, in sequence,
        // moves it toward targetX and targetY while shrinking and fading it over 1000 ms.
        imgAnim.setDuration(200);

        // 获取起点位置
        float startX = memberImgAnim.getTranslationX();
        float startY = memberImgAnim.getTranslationY();
        // 获取当前视图在屏幕中的绝对位置
        int[] location = new int[2];
        // 获取memberImgAnim在屏幕上的位置
        memberImgAnim.getLocationOnScreen(location);
        // Centre of the image on screen; the end translation is the target minus this centre.
        // Example: centre (540, 1200) and target (900, 1500) give an end translation of (360,
        // 300).
        float memberImgAnimScreenX = location[0] + memberImgAnim.getWidth() / 2f;
        float memberImgAnimScreenY = location[1] + memberImgAnim.getHeight() / 2f;

        // 计算相对终点（目标位置坐标 - 图片当前坐标）
        float relativeEndX = targetX - memberImgAnimScreenX;
        float relativeEndY = targetY - memberImgAnimScreenY;
        // 执行动画
        ObjectAnimator moveX = ObjectAnimator.ofFloat(memberImgAnim, "translationX", startX, relativeEndX);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(memberImgAnim, "translationY", startY, relativeEndY);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(memberImgAnim, "scaleX", 1f, 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(memberImgAnim, "scaleY", 1f, 0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(memberImgAnim, "alpha", 1f, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(moveX, moveY, scaleX, scaleY, alpha);
        animatorSet.setDuration(1000);
        // 创建动画序列
        AnimatorSet setAnim = new AnimatorSet();
        setAnim.playSequentially(imgAnim, animatorSet);
        // 启动动画
        setAnim.start();

        // Reloads the plans while the animation runs; the reload reselects the first plan and
        // rebinds rows with the claimed-gift texts.
        mPresenter.getVipOrders("my");

        // 设置动画监听器
        setAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // 动画开始
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束
                if (memberImgAnim != null) {
                    // When the whole sequence ends the image is hidden and payScene becomes 1 for
                    // later orders.
                    memberImgAnim.setVisibility(View.GONE);
                }
                payScene = 1;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // 动画取消
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // 动画重复
            }
        });
    }

    /**
     * 切换首项价格文本的动画：放大并左移，或还原
     */
    private void toggleVipItemAnimation() {
        // Works only on the first row's sub_title while that row is laid out; any missing view
        // returns without flipping animFlipped.
        if (vipRecycler == null) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) vipRecycler.getLayoutManager();
        if (layoutManager == null) return;

        View childView = layoutManager.findViewByPosition(0);
        if (childView == null) return;

        TextView subTitleView = childView.findViewById(R.id.sub_title);
        if (subTitleView == null) return;

        AnimatorSet subTitleAnimSet = new AnimatorSet();
        if (animFlipped){
            // 还原位置与大小
            ObjectAnimator moveRight = ObjectAnimator.ofFloat(subTitleView, "translationX", 0f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(subTitleView, "scaleX", 1.5f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(subTitleView, "scaleY", 1.5f, 1f);
            subTitleAnimSet.playTogether(moveRight, scaleX, scaleY);
            subTitleAnimSet.setDuration(1000);  // 动画时长

        }else {
            // 放大并左移
            float initLeft = -(targetX - 240f);
            ObjectAnimator moveLeft = ObjectAnimator.ofFloat(subTitleView, "translationX", initLeft);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(subTitleView, "scaleX", 1f, 1.5f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(subTitleView, "scaleY", 1f, 1.5f);
            subTitleAnimSet.playTogether(moveLeft, scaleX, scaleY);
            subTitleAnimSet.setDuration(10);  // 动画时长

        }
        subTitleAnimSet.start();
        // Flipped after starting, so consecutive calls alternate between enlarging and restoring.
        animFlipped = !animFlipped;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onVipOrdersLoaded(VipOrderBean bean) {
        // An empty or missing list leaves the adapter and every selection field unchanged.
        if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
            vipAdapter.setListAll(bean.getData().getList());
            // Selects the first plan and copies its values into the same fields a row click sets,
            // so paying right after a load orders the first plan.
            setSelectedPosition(0);
            //返回弹窗显示的金额
            first_num = (bean.getData().getList().get(0).getPre_price());

            jian_title = (bean.getData().getList().get(0).getTitle());
            pre_price = (bean.getData().getList().get(0).getPre_price());
            jian_price = String.valueOf(bean.getData().getList().get(0).getPre_price());
            jian_num = (bean.getData().getList().get(0).getInt_price() - bean.getData().getList().get(0).getPre_price());
            mp_num = (bean.getData().getList().get(0).getPopaveprice());
            ap_bt = (bean.getData().getList().get(0).getPopbuttitle());
            mn_num = (bean.getData().getList().get(0).getInt_price());
            un_num = (bean.getData().getList().get(0).getPopunderline());
            ptype = (bean.getData().getList().get(0).getTime_type());
            selectedId = (bean.getData().getList().get(0).getId());

            if (!TextUtils.isEmpty(bean.getData().getList().get(0).getAgreementexplain())) {
                mineInfo.setVisibility(View.VISIBLE);
            } else {
                mineInfo.setVisibility(View.GONE);
            }
            mineInfo.setText(formatText(bean.getData().getList().get(0).getAgreementexplain()));
            String ptype_one = bean.getData().getList().get(0).getTime_type();
            showPayTypeViews(ptype_one);

            // Finds R.id.tv_anim inside the list and stores its position plus 200 and 100 pixels
            // as the target used by playGiftAnimation and toggleVipItemAnimation.
            AnimUtil.locateView(vipRecycler, R.id.tv_anim, new AnimUtil.OnAnimReadyListener() {
                @Override
                public void onLocated(int[] loc) {
                    targetX = loc[0] + 200;
                    targetY = loc[1] + 100;
                    LogUtils.logError("MemberActivity", "targetX====" + targetX);
                    LogUtils.logError("MemberActivity", "targetY====" + targetY);
                }
            });
        }
    }

    @BindView(R.id.member_pag_ll)
    PAGImageView memberPagLl;
    @BindView(R.id.ali_ll)
    RelativeLayout aliLl;
    @BindView(R.id.member_pay)
    TextView memberPay;
    @BindView(R.id.ali_status)
    ImageView aliStatus;
    @BindView(R.id.wechat_ll)
    RelativeLayout wechatLl;
    @BindView(R.id.wechat_status)
    ImageView wechatStatus;
    @BindView(R.id.member_sub)
    TextView memberSub;
    /**
     * Channel chooser row, hidden for signing plans.
     */
    @BindView(R.id.pay_ll)
    LinearLayout payLl;

    @Override
    public void onSubOrderLoaded(SubOrderBean bean) {
        if (bean.getData() != null) {
            //是否开启会员订阅
            memberSub.setVisibility(subOpen == 1 && bean.getData().getHave_sub() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onSettingSwitchLoaded(SettingSwitchBean bean) {
        if (bean.getData() != null) {
            // Requests the sub order only after subOpen is stored, so onSubOrderLoaded compares
            // against a known value.
            subOpen = bean.getData().getSub_open();
            mPresenter.getSubOrder();
        }
    }

    /**
     * This and the other empty callbacks take no action for their presenter results on this
     * screen.
     */
    @Override
    public void onMsgLoaded(MsgBean bean) {

    }

    @Override
    public void onLoginResult(LoginBean bean) {
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        if (bean.getData() != null) {
            // Stores the token, closes the one-key auth page, then runs the usual leave logic,
            // which may show the gift popup first.
            setToken(bean.getData().getToken());
            OneKeyLoginManager.getInstance().finishAuthActivity();
            handleBackAction();
        }
    }

    @Override
    public void onAliOrderLoaded(AlBean bean) {
        if (bean.getData() != null) {
            // Signing plans launch Alipay through an alipays URI carrying the URL-encoded order
            // string; if parsing or starting fails the user is asked to install Alipay.
            // waitingAlipayReturn lets onResume handle the return.
            if (Arrays.asList(vipTypes).contains(ptype)) {
                try {
                    String orderStr = URLEncoder.encode(bean.getData(), "UTF-8");
                    String schemeUrl = "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + orderStr;
                    Intent intent = Intent.parseUri(schemeUrl, Intent.URI_INTENT_SCHEME);
                    startActivity(intent);
                    waitingAlipayReturn = true;
                    LogUtils.logError("MemberActivity", "scheme==========" + schemeUrl);
                } catch (Exception e) {
                    ToastUtils.show("请先安装支付宝");
                }
            } else {
                // Other plans pay through the Alipay SDK wrapper; cancel and failure both go to
                // handlePayFailure, and success reloads user info.
                AliPay.getInstance(this).pay(bean.getData(), new AliPayCallback() {
                    @Override
                    public void onCancel() {
                        handlePayFailure();
                        LogUtils.logError("MemberActivity", "取消支付！！");
                    }

                    @Override
                    public void onSuccess() {
                        onPaySuccess();
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMessage) {
                        handlePayFailure();
                        LogUtils.logError("MemberActivity", "支付失败！" + statusCode + errorMessage);
                    }
                });
            }
        }
    }

    @Override
    public void onWeChatOrderLoaded(WeChatBean bean) {
        if (bean.getData() != null) {
            // Passes the server's payment fields to the WeChat wrapper, with the same cancel,
            // failure and success handling as the Alipay SDK path.
            WeChatPay.getInstance(this)
                    .pay(bean.getData().getAppid(), bean.getData().getPartnerid(),
                            bean.getData().getPrepayid(), bean.getData().getNoncestr(),
                            bean.getData().getTimestamp(), bean.getData().getSign(),
                            new WeChatPayCallback() {
                                @Override
                                public void onCancel() {
                                    handlePayFailure();
                                    LogUtils.logError("MemberActivity", "取消支付！！");
                                }

                                @Override
                                public void onSuccess() {
                                    onPaySuccess();
                                }

                                @Override
                                public void onFailure(int statusCode, String errorStr) {
                                    handlePayFailure();
                                    LogUtils.logError("MemberActivity", "支付失败！" + statusCode + errorStr);
                                }
                            });
        }
    }


    @Override
    public void onUserInfoLoaded(UserInfoBean bean) {
        if (bean.getData() != null) {
            // An ismember value above 1 counts as membership: the local flag becomes "1", event 77
            // is posted, and the popup variant depends on whether a mobile number is stored.
            // Values of 1 or less leave everything unchanged.
            if (bean.getData().getIsmember() > 1) {
                setMember("1");
                EventBusUtils.post(new MessageEvent(77));
                if (!TextUtils.isEmpty(getUserMobile())) {
                    showSuccessTwo(bean.getData().getEndtime(), bean.getData().getMember_name());
                } else {
                    showSuccessOne(bean.getData().getMember_name());
                }
            }
        }
    }

    @Override
    public void onDefaultPayLoaded(DefaultPayBean bean) {

    }

    @Override
    public void onMyFaceAppLoaded(MyFaceAppBean bean) {

    }

    @Override
    public void onFaceNumLoaded(FaceNumBean bean) {

    }

    @Override
    public void onBannerLoaded(BannerBean bean) {


    }


    @Override
    public void onCommonLoaded(CommonBean bean) {

    }

    @Override
    public void onShareLoaded(ShareBean bean) {
    }


    @Override
    public void onStatusSynced(BaseResponse bean) {
    }

    @Override
    public void onStatusChecked(BaseResponse bean) {
    }

    @Override
    public void onStatusUpdated(BaseResponse bean) {
    }

    @Override
    public void onStatusRefreshed(BaseResponse bean) {

    }

    /**
     * Left empty, so the system back key does nothing here; leaving goes through member_back or
     * events 14 and 78, which call handleBackAction.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Leaves directly once the gift popup was shown or the user is a member; otherwise a
     * non-member with a positive, unclaimed first discount gets the gift popup first. Example:
     * first_num 30 and not claimed shows the popup; the next back action calls finishOrGoHome.
     */
    public void handleBackAction() {
        if (backPopShow || !TextUtils.equals("0", getMember())) {
            finishOrGoHome();
        } else {
            if (first_num > 0 && !isFirstGiftClaimed()) {
                showFirstGiftPopup();
            } else {
                finishOrGoHome();
            }
        }
    }

    public void startPhoneBind() {
        // Applies the login UI config before opening the auth page so the page uses it.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginUtil.getUiConfig(BaseApplication.getApp()), null);
        openOneKeyLogin();
    }

    public void finishOrGoHome() {
        // With jumpType 1, home is opened and the other screens are closed;
        // otherwise this activity just finishes.
        if (jumpType == 1) {//跳转首页
            HomeActivity.start(this);
            ActivityUtils.finishAll();
        } else {
            finish();
        }
    }

    /**
     * Only stores the index that HelperBindData compares against; rows change look only when they
     * are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * -1 until a list load or a row click sets it, so before that no row is styled as selected.
     */
    private int selectedPosition = -1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Runs on the main thread and checks each code separately: 13 starts phone binding, while
        // 14 and 78 both run the leave logic.
        if (messageEvent.getCode() == 13) {
            startPhoneBind();
            LogUtils.logError("MemberActivity", "onMessageEvent++++++++++绑定手机号++++++++++++");
        }
        if (messageEvent.getCode() == 14) {
            handleBackAction();
            LogUtils.logError("MemberActivity", "MemberActivity++++++++会员并且绑定手机号---------弹窗关闭会员页面");
        }
        if (messageEvent.getCode() == 78) {
            handleBackAction();
            LogUtils.logError("MemberActivity", "MemberActivity++++++++会员并且绑定手机号---------弹窗关闭会员页面");
        }
        if (messageEvent.getCode() == 26) {
            // Events 26 and 27 order the selected plan with the discount flag forced to 1 and
            // scene 2, through Alipay and WeChat respectively.
            payScene = 2;
            mPresenter.createAliOrder(selectedId, payType, 1, 2, 0, path, BaseApplication.getChannelName(this), "MemberActivity");
        }
        if (messageEvent.getCode() == 27) {
            payScene = 2;
            mPresenter.createWeChatOrder(selectedId, payType, 1, 2, 0, path, BaseApplication.getChannelName(this), "MemberActivity");
        }
        if (messageEvent.getCode() == 28) {
            // Clears popShow so the retention popup can appear again; only when the first plan is
            // selected and the gift is unclaimed does it go on to claim it, play member_h_b.pag
            // once, and then run the fly-in.
            popShow = false;
            if (selectedIndex != 0 || isFirstGiftClaimed()) {
                return;
            }
            setFirstGiftClaimed(true);
            PAGFile pagFile = PAGFile.Load(getAssets(), "member_h_b.pag");
            memberPagLl.setComposition(pagFile);
            memberPagLl.setRepeatCount(1);
            memberPagLl.play();
            memberPagLl.addListener(new PAGImageView.PAGImageViewListener() {
                @Override
                public void onAnimationStart(PAGImageView view) {

                }

                @Override
                public void onAnimationEnd(PAGImageView view) {
                    // At the end of the PAG the fly-in starts, payScene is set to 5, and the PAG
                    // view is hidden.
                    if (memberPagLl != null) {
                        playGiftAnimation();
                        payScene = 5;
                        memberPagLl.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(PAGImageView view) {

                }

                @Override
                public void onAnimationRepeat(PAGImageView view) {

                }

                @Override
                public void onAnimationUpdate(PAGImageView view) {

                }
            });
        }
    }

    /**
     * 重新回到页面时查询支付结果
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent is treated as a possible payment return: the query dialog waits and then
        // reloads user info.
        super.onNewIntent(intent);
        showPayQueryDialog();
        LogUtils.logError("MemberActivity", "onNewIntent()");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 正在查询支付结果：不再触发
        if (queryingPay) {
            return;
        }
        //从支付宝签约页返回
        if (waitingAlipayReturn) {
            waitingAlipayReturn = false;
            handlePayFailure();
            LogUtils.logError("MemberActivity", "连续包失败返回页面");
        }
    }

    @OnClick({R.id.member_pay, R.id.ali_ll, R.id.wechat_ll, R.id.member_back, R.id.member_sub, R.id.member_police_tv_one, R.id.member_police_tv_two, R.id.member_pay_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击支付
            case R.id.member_pay:
                // Paying needs a plan; signing plans need the agreement (or get the popup) and
                // always use Alipay, while other plans follow payChannel. The discount flag is 1
                // only for the first plan with the gift claimed.
                if (selectedId == -1) {
                    ToastUtils.show("请先选择套餐！");
                } else {
                    if (isVipPlan) {
                        if (agreeChecked) {
                            mPresenter.createAliOrder(selectedId, payType, selectedIndex == 0 && isFirstGiftClaimed() ? 1 : 0, payScene, 0, path, BaseApplication.getChannelName(this), "MemberActivity");
                        } else {
                            showAgreementPopup();
                        }

                    } else {
                        if (payChannel == 0) {
                            mPresenter.createAliOrder(selectedId, payType, selectedIndex == 0 && isFirstGiftClaimed() ? 1 : 0, payScene, 0, path, BaseApplication.getChannelName(this), "MemberActivity");
                        } else {
                            mPresenter.createWeChatOrder(selectedId, payType, selectedIndex == 0 && isFirstGiftClaimed() ? 1 : 0, payScene, 0, path, BaseApplication.getChannelName(this), "MemberActivity");
                        }
                    }
                }
                break;
            //支付宝支付
            case R.id.ali_ll:
                if (selectedId == -1) {
                    ToastUtils.show("请先选择套餐！");
                } else {
                    payChannel = 0;
                    aliStatus.setBackgroundResource(R.mipmap.start_106_s);
                    wechatStatus.setBackgroundResource(R.mipmap.start_106_n);
                }

                break;
            //微信支付
            case R.id.wechat_ll:
                if (selectedId == -1) {
                    ToastUtils.show("请先选择套餐！");
                } else {
                    payChannel = 1;
                    aliStatus.setBackgroundResource(R.mipmap.start_106_n);
                    wechatStatus.setBackgroundResource(R.mipmap.start_106_s);
                }

                break;
            //返回或退出
            case R.id.member_back:
                handleBackAction();
                break;
            //订阅入口
            case R.id.member_sub:
                // Opens the subscription screen with the same source code.
                SubActivity.start(this, payType);
                break;
            //点击同意协议
            case R.id.member_pay_icon:
                // Toggles the agreement checkbox; the pay button checks it only for signing plans.
                agreeChecked = !agreeChecked;
                memberPayIcon.setBackgroundResource(agreeChecked ? R.mipmap.start_106_s : R.mipmap.start_106_n);
                break;
            case R.id.member_police_tv_one:
                UserDealActivity.start(MemberActivity.this, 3);
                break;
            case R.id.member_police_tv_two:
                UserDealActivity.start(MemberActivity.this, 4);
                break;
            default:
                break;
        }
    }
}
