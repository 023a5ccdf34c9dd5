/*
 * Shows the membership purchase screen. It asks HomePresenter2 for banners, user info, payment
 * switches and VIP packages, then fills the banner, two marquees and a package list from the
 * MainView callbacks that answer. Tapping a package row or a payment row updates shared fields
 * (selectedOrderId, timeType, payChannel, isSpecialPackage, isAgreed), and the pay button reads
 * them to request either an Alipay or a WeChat order. The order callbacks hand that data to the
 * payment wrappers. A successful payment sets paySucceeded and calls finish(), whose override
 * routes through closeActivity. EventBus codes 22, 33 and 77 let other components trigger order
 * requests or a user-info reload here.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nt.lib.analytics.NTAnalytics;
import cn.nt.lib.analytics.ResponseCallBack;

import com.evvemex.yoga.R;
import com.evvemex.yoga.alipay.AliPay;
import com.evvemex.yoga.alipay.AliPayCallback;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseApplication;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.presenter.HomePresenter2;
import com.evvemex.yoga.mvp.view.MainView;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.VipOrderBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;
import com.evvemex.yoga.util.ActivityUtils;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.FormatUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.ResourceUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.widget.BannerImageLoader;
import com.evvemex.yoga.widget.MessageEvent;
import com.evvemex.yoga.wxpay.WeChatPay;
import com.evvemex.yoga.wxpay.WeChatPayCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.oushangfeng.marqueelayout.MarqueeLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter field is created in initView rather than passed in, so every presenter call
 * depends on initView having run first.
 */
public class NewMemberCenterActivity extends BaseMvpActivity<HomePresenter2> implements MainView {

    @BindView(R.id.member_pay)
    TextView memberPay;
    @BindView(R.id.mine_info)
    TextView mineInfo;

    @BindView(R.id.member_pay_icon)
    ImageView memberPayIcon;
    @BindView(R.id.ali_ll)
    RelativeLayout aliLl;
    @BindView(R.id.ali_img)
    ImageView aliImg;
    @BindView(R.id.ali_status)
    ImageView aliStatus;
    @BindView(R.id.wechat_ll)
    RelativeLayout wechatLl;
    @BindView(R.id.wechat_img)
    ImageView wechatImg;
    @BindView(R.id.wechat_status)
    ImageView wechatStatus;
    @BindView(R.id.vip_recycler)
    RecyclerView vipRecycler;
    @BindView(R.id.marquee_layout)
    MarqueeLayout marqueeLayout;
    @BindView(R.id.marquee_img)
    MarqueeLayout marqueeImg;
    @BindView(R.id.new_banner)
    Banner newBanner;
    @BindView(R.id.member_police_tv_one)
    TextView memberPoliceTvOne;
    @BindView(R.id.member_police_tv_two)
    TextView memberPoliceTvTwo;
    /**
     * Built in initVipRecycler and filled by showVipOrder; its row click handler writes the
     * selection fields below.
     */
    private HelperStateRecyclerViewAdapter<VipOrderBean.DataBean.ListBean> vipAdapter;


    /**
     * True only while the tapped package has time type "6"; it makes the pay button insist on
     * agreement and always go through Alipay.
     */
    private boolean isSpecialPackage;
    /**
     * Agreement checkbox state. The member_pay_icon click toggles it, and accepting the
     * confirmation dialog sets it to true; switching packages does not clear it.
     */
    private boolean isAgreed;

    private int selectedOrderId = -1; //选择的套餐
    private int selectedPosition = -1; //选择的位置
    /**
     * Entry source read from the intent; it picks the analytics event name and is passed with
     * every order request.
     */
    private int payType = -1;
    /**
     * Both switch fields stay -1 until showSettingSwitch reads server values; that method treats 1
     * as showing the row and 0 as hiding it.
     */
    private int wxPayEnabled = -1; //微信支付开关
    private int aliPayEnabled = -1; //支付宝支付开关
    /**
     * The value -1 blocks the pay button until a channel is chosen by a row tap, a payment row or
     * the server switches.
     */
    private int payChannel = -1; //支付方式 0支付宝 1微信
    private String timeType = ""; //限时套餐标识
    /**
     * Kept in a field so the popup's onCreated callback can reach its content TextView.
     */
    private ConfirmPopupView confirmPopup;
    private String analyticsEventName = "";
    private int jumpType = -1; //支付完成后的跳转判断
    private boolean paySucceeded = false; //支付成功后的跳转
    private String sourceStr = ""; //上报支付渠道参数

    /**
     * Replaced by the server's ledBanner list in showVipOrder.
     */
    private List<String> ledBanners = new ArrayList<>();
    /**
     * Fixed set of seven drawables filled by initMarqueeImages and shown by the image marquee.
     */
    private List<Integer> marqueeImageResIds = new ArrayList<>();

    /**
     * Applies the layout for a time type before any user tap. Type "6" shows only the Alipay row
     * and both agreement links, the second being the auto-renewal agreement. Any other type,
     * including the empty default, shows both payment rows and only the first link.
     */
    private void updatePayVisibility(String type) {
        if (TextUtils.equals("6", type)) {
            aliLl.setVisibility(View.VISIBLE);
            wechatLl.setVisibility(View.GONE);
            memberPoliceTvOne.setVisibility(View.VISIBLE);
            memberPoliceTvTwo.setVisibility(View.VISIBLE);
        } else {
            aliLl.setVisibility(View.VISIBLE);
            wechatLl.setVisibility(View.VISIBLE);
            memberPoliceTvOne.setVisibility(View.VISIBLE);
            memberPoliceTvTwo.setVisibility(View.GONE);
        }
    }

    private void initMarqueeImages() {
        marqueeImageResIds.add(R.drawable.group_1);
        marqueeImageResIds.add(R.drawable.group_2);
        marqueeImageResIds.add(R.drawable.group_3);
        marqueeImageResIds.add(R.drawable.group_4);
        marqueeImageResIds.add(R.drawable.group_5);
        marqueeImageResIds.add(R.drawable.group_6);
        marqueeImageResIds.add(R.drawable.group_7);
    }
    /**
     * Reads the launch extras and sends two analytics reports. getIntExtra keeps the field's -1
     * default when an extra is absent, while getStringExtra yields null, so sourceStr is null
     * after start(Activity, int).
     */
    private void initIntentData() {
        if (getIntent() != null) {
            payType = getIntent().getIntExtra("payType", payType);
            jumpType = getIntent().getIntExtra("jumpType", jumpType);
            sourceStr = getIntent().getStringExtra("str");

            // Maps the entry source to an event name. payType 4, -1 or any unlisted value leaves
            // the name empty, and it is still reported.
            switch (payType) {
                case 1:
                    analyticsEventName = "功能_分析_按钮";
                    break;
                case 2:
                    analyticsEventName = "功能_详情_按钮";
                    break;
                case 3:
                    analyticsEventName = "功能_课程_按钮";
                    break;
                case 5:
                    analyticsEventName = "常驻_首页_角标";
                    break;
                case 6:
                    analyticsEventName = "常驻_我的_按钮";
                    break;
                default:
                    break;
            }

            reportAnalytics(analyticsEventName);
        }


        NTAnalytics ntAnalytics = new NTAnalytics();
        ntAnalytics.setEventId("100001");
        // The stored userId only decides whether a UID is attached at all. The value sent comes
        // from getLoginUserId().
        int userId = SpUtils.create().get("userId", -1);
        if (userId != -1) {
            ntAnalytics.setUID(String.valueOf(getLoginUserId()));
        }
        HashMap<String, Object> params = new HashMap<>();
        // Fire-and-forget report with an empty parameter map; both callbacks ignore the result.
        ntAnalytics.reportSls(this.getApplicationContext(), params, new ResponseCallBack() {
            @Override
            public void onSucess(String msg) {
            }

            @Override
            public void onError(String error) {
            }
        });

    }

    /**
     * Builds the vertical package list. Each row is drawn as selected by comparing its position
     * with selectedPosition, so any change to that field needs a rebind before it shows.
     */
    private void initVipRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        vipRecycler.setLayoutManager(layoutManager);
        vipAdapter = new HelperStateRecyclerViewAdapter<VipOrderBean.DataBean.ListBean>(this, R.layout.item_new_member_vip) {

            // Supplies item_vip_title as the empty-state view; the error and loading states supply
            // no view.
            @Override
            public View getEmptyView(ViewGroup parent) {
                View view = mLInflater.inflate(R.layout.item_vip_title, parent, false);
                return view;
            }

            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, final VipOrderBean.DataBean.ListBean item) {
                // The title badge appears only when the package has a sign text.
                holder.setVisible(R.id.item_vip_title_tv, !TextUtils.isEmpty(item.getSign()));
                holder.setText(R.id.item_vip_title_tv, item.getSign());
                holder.setText(R.id.vip_type_title, item.getTitle());
                holder.setText(R.id.vip_order_price, "￥" + FormatUtils.trimTrailingZeros(item.getPrice()));
                holder.setText(R.id.vip_short_desc, item.getShorts());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap first resets the payment rows to Alipay selected, so a
                        // previously chosen WeChat channel is dropped when the package changes.
                        resetPaySelection();
                        selectedOrderId = item.getId();
                        timeType = item.getTime_type();

                        // Time type "6" packages are Alipay-only. The WeChat row is hidden, the
                        // agreement checkbox and its text appear, and isSpecialPackage routes the
                        // pay button through the agreement check.
                        if (TextUtils.equals("6", timeType)) {
                            wechatLl.setVisibility(View.GONE);
                            payChannel = 0;
                            aliLl.setBackgroundResource(R.drawable.bg_selected_item);
                            aliImg.setBackgroundResource(R.drawable.ali_select);
                            aliStatus.setBackgroundResource(R.mipmap.member_selected);

                            mineInfo.setVisibility(View.VISIBLE);
                            memberPayIcon.setVisibility(View.VISIBLE);
                            isSpecialPackage = true;

                            memberPoliceTvOne.setVisibility(View.VISIBLE);
                            memberPoliceTvTwo.setVisibility(View.VISIBLE);
                        } else {
                            wechatLl.setVisibility(View.VISIBLE);
                            mineInfo.setVisibility(View.GONE);
                            memberPayIcon.setVisibility(View.GONE);
                            isSpecialPackage = false;
                            memberPoliceTvOne.setVisibility(View.VISIBLE);
                            memberPoliceTvTwo.setVisibility(View.GONE);
                        }

                        // The layout position is read at click time rather than captured from
                        // position. notifyDataSetChanged then rebinds every row so only the tapped
                        // one shows the selected background.
                        selectedPosition = holder.getLayoutPosition();
                        notifyDataSetChanged();
                        LogUtils.logInfo("orderId","orderId" + selectedOrderId);
                    }

                });

                // Example: with selectedPosition 0 after showVipOrder, row 0 gets the selected
                // circle and background, and rows 1, 2 and onward get the unselected ones.
                if (position != selectedPosition) {
                    holder.setBackgroundColorRes(R.id.item_circle_iv, R.drawable.member_not_selected_new);
                    holder.setBackgroundColorRes(R.id.vip_bg_img, R.mipmap.member_not_selected);
                } else {
                    holder.setBackgroundColorRes(R.id.item_circle_iv, R.drawable.member_selected_new);
                    holder.setBackgroundColorRes(R.id.vip_bg_img, R.mipmap.member_selected);
                }

            }

        };
        vipRecycler.setAdapter(vipAdapter);
    }

    /**
     * Leaves jumpType at -1 and str absent, so closing only plays the exit animation and sourceStr
     * becomes null.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, NewMemberCenterActivity.class);
        intent.putExtra("payType", type);
        activity.startActivity(intent);
    }

    /**
     * A jumpType of 0 makes closing restart HomeActivity and finish all activities; any other
     * value plays the exit animation.
     */
    public static void start(Activity activity, int type, int jumpType, String str) {
        Intent intent = new Intent(activity, NewMemberCenterActivity.class);
        intent.putExtra("payType", type);
        intent.putExtra("jumpType", jumpType);
        intent.putExtra("str", str);
        activity.startActivity(intent);
    }

    /**
     * Like the two-argument form, but also supplies the analytics source string that is reported
     * on payment success.
     */
    public static void start(Activity activity,int type,String str){
        Intent intent = new Intent(activity,NewMemberCenterActivity.class);
        intent.putExtra("payType",type);
        intent.putExtra("str",str);
        activity.startActivity(intent);
    }


    /**
     * Issues the four requests together, and each answer comes back through its own MainView
     * callback. No order is imposed here, so showSettingSwitch reads timeType whether or not
     * showVipOrder has set it yet.
     */
    private void loadMemberData() {
        presenter.loadBanners();
        presenter.loadUserInfo();
        presenter.loadSwitchSettings();
        presenter.loadVipOrders();
    }

    /**
     * Puts the payment rows in the Alipay-selected look and sets payChannel to 0; it does not
     * change row visibility.
     */
    private void resetPaySelection() {
        payChannel = 0;
        aliLl.setBackgroundResource(R.drawable.bg_selected_item);
        aliImg.setBackgroundResource(R.drawable.ali_select);
        aliStatus.setBackgroundResource(R.mipmap.member_selected);
        wechatLl.setBackgroundResource(R.drawable.bg_select_item_default);
        wechatImg.setBackgroundResource(R.drawable.wechat_select);
        wechatStatus.setBackgroundResource(R.mipmap.member_not_selected);
    }

    /**
     * Shown when a time type "6" package is paid for without the checkbox ticked. The first
     * clickable span runs from offset 7 to 15 (characters 7 through 14, the first bracketed title)
     * and opens agreement 3. The second starts at 15, the second title, and opens agreement 4.
     */
    private void showAgreementDialog() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("我已阅读并同意《魔镜会员协议》《自动续费服务协议》，确认开通服务。");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserDealActivity.start(NewMemberCenterActivity.this, 3);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResourceUtils.getColor(R.color.base_color));
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserDealActivity.start(NewMemberCenterActivity.this, 4);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResourceUtils.getColor(R.color.base_color));
            }
        }, 15, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Touching outside or pressing back cannot dismiss the popup, so the user must press one
        // of its buttons.
        confirmPopup = new com.lxj.xpopup.XPopup.Builder(this)
                .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .maxWidth(300000)
                .maxHeight(300000)
                .setPopupCallback(new SimpleCallback() {
                    // Reads the confirmPopup field, which is assigned before show() below.
                    // LinkMovementMethod makes the ClickableSpans react to taps, and the
                    // transparent highlight hides the tap flash.
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        TextView contentTextView = confirmPopup.getContentTextView();
                        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        contentTextView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                        contentTextView.setHighlightColor(ContextCompat.getColor(NewMemberCenterActivity.this, R.color.transparent));
                    }
                })
                .asConfirm("确认开通", spannableStringBuilder, " ", "继续开通", new com.lxj.xpopup.interfaces.OnConfirmListener() {
                    // Confirming requests an Alipay order directly and marks the agreement as
                    // accepted, so a later pay tap skips this dialog.
                    @Override
                    public void onConfirm() {
                        presenter.loadAlbum(selectedOrderId, payType);
                        isAgreed = true;
                        memberPayIcon.setBackgroundResource(R.mipmap.member_selected);
                    }
                }, null, false, R.layout.layout_confirm_member);
        confirmPopup.show();
    }

    /**
     * Turns each banner image path into a full URL on a fixed host, then configures the carousel
     * with a 2000 ms switch delay and starts it.
     */
    private void initBanner(List<BannerBean.DataBean.ListBean> list) {
        List<Object> imageList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            imageList.add("http://www.banner-images.example/" + list.get(i).getImage());
        }
        newBanner.setBannerStyle(1);
        newBanner.setIndicatorGravity(6);
        newBanner.setImageLoader(new BannerImageLoader());
        newBanner.setImages(imageList);
        newBanner.setBannerAnimation(com.youth.banner.Transformer.Default);
        newBanner.setDelayTime(2000);
        newBanner.setClipToOutline(true);

        // With clipToOutline set, this rounds the banner's corners with a 30-pixel radius over its
        // current width and height.
        newBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
            }
        });

        newBanner.start();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Fills the package list and both marquees. A non-empty list preselects row 0 and copies its
     * id and time type, so the pay button works without a tap. isSpecialPackage, mineInfo and
     * memberPayIcon are left as they are until a row is tapped.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showVipOrder(VipOrderBean vipOrderBean) {
        if (vipOrderBean.getData().getList() != null && vipOrderBean.getData().getList().size() > 0) {
            vipAdapter.setListAll(vipOrderBean.getData().getList());

            setSelectedPosition(0);
            timeType = vipOrderBean.getData().getList().get(0).getTime_type();

            selectedOrderId = vipOrderBean.getData().getList().get(0).getId();

            updatePayVisibility(timeType);

            ledBanners = vipOrderBean.getData().getLedBanner();

            // Each LED line is a TextView from layout_marquee_led_item, rotated every 3000 ms.
            com.oushangfeng.marqueelayout.MarqueeLayoutAdapter<String> ledAdapter = new com.oushangfeng.marqueelayout.MarqueeLayoutAdapter<String>(ledBanners) {
                @Override
                protected int getItemLayoutId() {
                    return R.layout.layout_marquee_led_item;
                }

                @Override
                protected void initView(View view, int position, String content) {
                    ((TextView) view).setText(content);
                    ((TextView) view).setTextColor(Color.parseColor("#ff9b75eb"));
                }
            };
            marqueeLayout.setAdapter(ledAdapter);
            marqueeLayout.setSwitchTime(3000);
            marqueeLayout.start();

            // Uses the drawables from initMarqueeImages as item backgrounds, rotated every 3000
            // ms.
            com.oushangfeng.marqueelayout.MarqueeLayoutAdapter<Integer> imageAdapter = new com.oushangfeng.marqueelayout.MarqueeLayoutAdapter<Integer>(marqueeImageResIds) {
                @Override
                public int getItemLayoutId() {
                    return R.layout.layout_marquee_item;
                }

                @Override
                protected void initView(View view, int position, Integer resourceId) {
                    view.setBackgroundResource(resourceId);
                }
            };
            marqueeImg.setAdapter(imageAdapter);
            marqueeImg.setSwitchTime(3000);
            marqueeImg.start();

        } else {
            vipAdapter.setState(2); //加载失败View
        }
    }

    /**
     * Applies the payment switches only when both values differ from -1. With wx 1 and ali 0 it
     * shows only WeChat and selects it; with wx 0 and ali 1 it shows only Alipay; with both 1 it
     * shows both unless the current timeType is "6".
     */
    @Override
    public void showSettingSwitch(SettingSwitchBean bean) {
        if (bean.getData() != null) {
            wxPayEnabled = bean.getData().getWxPay();
            aliPayEnabled = bean.getData().getAliPay();

            // Example: wx 0 and ali 0 match none of the three branches, so row visibility and
            // payChannel stay as they were.
            if (wxPayEnabled != -1 && aliPayEnabled != -1) {
                if (wxPayEnabled == 1 && aliPayEnabled == 0) {
                    wechatLl.setVisibility(View.VISIBLE);
                    aliLl.setVisibility(View.GONE);
                    payChannel = 1;
                    wechatLl.setBackgroundResource(R.drawable.bg_selected_item);
                    wechatImg.setBackgroundResource(R.drawable.wechat_select_new);
                }
                if (wxPayEnabled == 0 && aliPayEnabled == 1) {
                    wechatLl.setVisibility(View.GONE);
                    aliLl.setVisibility(View.VISIBLE);
                    payChannel = 0;
                    aliLl.setBackgroundResource(R.drawable.bg_selected_item);
                    aliImg.setBackgroundResource(R.drawable.ali_select);
                }
                if (wxPayEnabled == 1 && aliPayEnabled == 1) {
                    // timeType comes from showVipOrder or a row tap; if the switches arrive first
                    // it is still empty and the WeChat row stays visible.
                    wechatLl.setVisibility(TextUtils.equals("6", timeType) ? View.GONE : View.VISIBLE);
                    aliLl.setVisibility(View.VISIBLE);
                    payChannel = 0;
                    aliLl.setBackgroundResource(R.drawable.bg_selected_item);
                    aliImg.setBackgroundResource(R.drawable.ali_select);
                }
            }
        }
    }

    /**
     * Example: an ismember value of 2 or more passes "1" to setMember, while 0 or 1 passes "0". A
     * null data object leaves the membership state untouched.
     */
    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean.getData() != null) {
            if (userInfoBean.getData().getIsmember() > 1) {
                setMember("1");
            } else {
                setMember("0");
            }
        }
    }

    /**
     * Hands the server's order data to the Alipay wrapper. On success it reloads packages and user
     * info and marks the analytics user as VIP. It must set paySucceeded before finish(), because
     * the finish override reads that field through closeActivity.
     */
    @Override
    public void showAlbum(AlBean alBean) {
        if (alBean.getData() != null) {
            AliPay.getInstance(this).pay(alBean.getData(), new AliPayCallback() {
                @Override
                public void onCancel() {
                    LogUtils.logInfo("取消支付！！", "取消支付！！");
                }

                @Override
                public void onSuccess() {
                    MobclickAgent.onEvent(NewMemberCenterActivity.this, "1003",sourceStr);
                    LogUtils.logInfo("MemberCenterActivity", "str==========" + sourceStr);
                    presenter.loadVipOrders();
                    presenter.loadUserInfo();

                    NTAnalytics.setVip(1);

                    paySucceeded = true; //支付成功后的跳转
                    finish();

                    ToastUtils.showToast("支付成功！");
                }

                // Failure only logs and shows a toast; the screen and selection stay as they were,
                // so the user can pay again.
                @Override
                public void onError(int code, String msg) {
                    LogUtils.logInfo("支付失败！", "支付失败！" + code + msg);
                    ToastUtils.showToast("支付失败：" + msg);
                }
            }); //支付宝方式
        }
    }

    /**
     * Handles success and failure the same way as showAlbum, but passes the six WeChat prepay
     * fields to the WeChat wrapper.
     */
    @Override
    public void showWeChat(WeChatBean weChatBean) {
        if (weChatBean.getData() != null) {
            WeChatPay.getInstance(this).pay(weChatBean.getData().getAppid(), weChatBean.getData().getPartnerid(), weChatBean.getData().getPrepayid(), weChatBean.getData().getNoncestr(), weChatBean.getData().getTimestamp(), weChatBean.getData().getSign(), new WeChatPayCallback() {
                @Override
                public void onCancel() {
                    LogUtils.logInfo("取消支付！！", "取消支付！！");
                }

                @Override
                public void onSuccess() {
                    MobclickAgent.onEvent(NewMemberCenterActivity.this, "1003",sourceStr);
                    LogUtils.logInfo("MemberCenterActivity", "str==========" + sourceStr);
                    presenter.loadVipOrders();
                    presenter.loadUserInfo();

                    NTAnalytics.setVip(1);

                    // Set before finish() for the same reason as in the Alipay path.
                    paySucceeded = true;
                    finish();

                    ToastUtils.showToast("支付成功！");
                }

                @Override
                public void onError(int code, String msg) {
                    LogUtils.logInfo("支付失败！", "支付失败！" + code + msg);
                    ToastUtils.showToast("支付失败：" + msg);
                }
            }); //微信支付
        }
    }


    /**
     * A banner response with data but an empty list leaves the carousel unconfigured.
     */
    @Override
    public void showBanner(BannerBean info) {
        if (info.getData() != null) {
            if (info.getData().getList().size() > 0) {
                initBanner(info.getData().getList());
            }
        }
    }

    /**
     * Left empty; this screen does nothing with the result.
     */
    @Override
    public void showCommon(CommonBean info) {

    }

    @Override
    public void showFaceNum(FaceNumBean info) {

    }

    /**
     * The order of these calls matters. The presenter must exist before loadMemberData, and
     * payType is read from the intent only afterwards. vipAdapter and marqueeImageResIds are set
     * up last, yet showVipOrder uses both, so it relies on results arriving after initView
     * returns.
     */
    @Override
    public void initView() {
        enterAnimation();
        presenter = new HomePresenter2();
        presenter.attachView(this, this);
        EventBusUtils.register(this);
        loadMemberData();
        initIntentData();
        initVipRecycler();
        initMarqueeImages();
    }

    /**
     * Decides where to go once this screen finishes. Example: after a payment with jumpType 0,
     * HomeActivity starts and all activities finish 150 ms later. With any other jumpType it posts
     * event 77, which onMessageEvent below answers with a user-info reload, then plays the exit
     * animation. Without a payment, jumpType 0 does the same restart at once.
     */
    public void closeActivity() {
        if (paySucceeded) {
            if (jumpType == 0) {
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    HomeActivity.start(this);
                    ActivityUtils.finishAll();
                }, 150);
            } else {
                EventBusUtils.post(new MessageEvent(77));
                exitAnimation();
            }
        } else {
            if (jumpType == 0) {
                HomeActivity.start(this);
                ActivityUtils.finishAll();
            } else {
                exitAnimation();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_member_center;
    }

    /**
     * Each call to finish(), from the close area or either payment callback, runs closeActivity
     * afterwards, so this screen's exit navigation is decided there.
     */
    @Override
    public void finish() {
        super.finish();
        closeActivity();
    }


    /**
     * Lets other components drive payment here: 22 requests a WeChat order and 33 an Alipay order
     * for the current selection and payType, and 77 reloads user info. Each code is checked on its
     * own, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == 22) {
            presenter.loadWeChatInfo(selectedOrderId, payType);
            LogUtils.logInfo("MemberCenterActivity--wechat", "onMessageEvent++++++++++++++++++++++");
        }
        if (event.getCode() == 33) {
            presenter.loadAlbum(selectedOrderId, payType);
            LogUtils.logInfo("MemberCenterActivity--ali", "onMessageEvent++++++++++++++++++++++");
        }
        if (event.getCode() == 77) {
            presenter.loadUserInfo();
            LogUtils.logInfo("MemberCenterActivity--ali", "onMessageEvent++++++++++++++++++++++");
        }
    }

    /**
     * Unregisters from EventBus and stops both marquees; the null checks guard the marquee views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (marqueeLayout != null) {
            marqueeLayout.stop();
        }
        if (marqueeImg != null) {
            marqueeImg.stop();
        }
    }

    /**
     * Banner autoplay stops while the screen is hidden and restarts in onResume; the page
     * statistics calls are paired the same way.
     */
    @Override
    public void onPause() {
        super.onPause();
        newBanner.stopAutoPlay();
        StatsUtils.pausePage(this);
        StatsUtils.endPage(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        newBanner.startAutoPlay();
        StatsUtils.resumePage(this);
        StatsUtils.startPage(this);
    }

    @OnClick({R.id.member_pay, R.id.ali_ll, R.id.wechat_ll, R.id.member_pay_icon,R.id.member_police_tv_one,R.id.member_police_tv_two,R.id.hide_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_pay:

                // On the vivo distribution channel a bound phone number is required first, so a
                // user with no mobile number is sent to BindActivity before any other check.
                boolean vivo = TextUtils.equals("vivo", BaseApplication.getChannelName(BaseApplication.getApp()));
                if (vivo && TextUtils.isEmpty(getUserMobile())){
                    BindActivity.launch(this);
                    return;
                }

                if (payChannel == -1) {
                    ToastUtils.showToast("请先选择支付方式！");
                    return;
                }

                if (selectedOrderId == -1) {
                    ToastUtils.showToast("请先选择套餐！");
                    return;
                }

                // Special packages always go through Alipay once agreed, whatever payChannel
                // holds. Other packages use payChannel: 0 for Alipay, and otherwise 1 for WeChat,
                // since -1 has already returned above.
                if (isSpecialPackage) {
                    if (!isAgreed) {
                        showAgreementDialog();
                    } else {
                        presenter.loadAlbum(selectedOrderId, payType);
                    }
                } else {
                    if (payChannel == 0) {
                        presenter.loadAlbum(selectedOrderId, payType);
                    } else {
                        presenter.loadWeChatInfo(selectedOrderId, payType);
                    }
                }
                break;

            // Choosing a channel needs a package first; the row styles match resetPaySelection.
            case R.id.ali_ll:
                if (selectedOrderId == -1) {
                    ToastUtils.showToast("请先选择套餐！");
                    return;
                }
                payChannel = 0;
                aliLl.setBackgroundResource(R.drawable.bg_selected_item);
                aliImg.setBackgroundResource(R.drawable.ali_select);
                aliStatus.setBackgroundResource(R.mipmap.member_selected);
                wechatLl.setBackgroundResource(R.drawable.bg_select_item_default);
                wechatImg.setBackgroundResource(R.drawable.wechat_select);
                wechatStatus.setBackgroundResource(R.mipmap.member_not_selected);
                break;
            // Matches the Alipay branch, but selects WeChat and shows Alipay with its unselected
            // icon.
            case R.id.wechat_ll:
                if (selectedOrderId == -1) {
                    ToastUtils.showToast("请先选择套餐！");
                    return;
                }
                payChannel = 1;
                aliLl.setBackgroundResource(R.drawable.bg_select_item_default);
                aliImg.setBackgroundResource(R.drawable.ali_select_new);
                aliStatus.setBackgroundResource(R.mipmap.member_not_selected);
                wechatLl.setBackgroundResource(R.drawable.bg_selected_item);
                wechatImg.setBackgroundResource(R.drawable.wechat_select_new);
                wechatStatus.setBackgroundResource(R.mipmap.member_selected);
                break;
            case R.id.member_police_tv_two:
                UserDealActivity.start(this, 4); //自动续费协议
                break;
            case R.id.member_police_tv_one:
                UserDealActivity.start(this, 3); //会员协议
                break;
            // When this flag is true, the pay button skips the confirmation dialog for special
            // packages.
            case R.id.member_pay_icon:
                isAgreed = !isAgreed;
                memberPayIcon.setBackgroundResource(isAgreed ? R.mipmap.member_selected : R.mipmap.member_not_selected);
                break;
            // Closes through the finish override, so closeActivity chooses between restarting
            // HomeActivity and the exit animation.
            case R.id.hide_ll:
                finish();
                break;
        }
    }
}
