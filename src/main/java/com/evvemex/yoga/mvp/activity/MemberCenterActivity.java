/*
 * Runs the membership purchase screen, where the user picks a paid plan from a horizontal list,
 * picks Alipay or WeChat Pay, and starts payment. The presenter loads user info, the payment
 * switches and the plan list, and answers through the MainView callbacks. The selection fields are
 * set by those callbacks and by clicks, then checked by the pay button. The pay button asks the
 * presenter for an order, and showAlbum or showWeChat passes the answer to the matching payment
 * SDK. A successful payment sets paySucceeded and calls finish(), and closeActivity then decides
 * where the user goes next.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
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
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.ResourceUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.wxpay.WeChatPay;
import com.evvemex.yoga.wxpay.WeChatPayCallback;
import com.evvemex.yoga.widget.MessageEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.oushangfeng.marqueelayout.MarqueeLayout;
import com.oushangfeng.marqueelayout.MarqueeLayoutAdapter;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Only showVipOrder, showSettingSwitch, showUserInfo, showWeChat and showAlbum do work; the other
 * MainView callbacks are left empty here.
 */
public class MemberCenterActivity extends BaseMvpActivity<HomePresenter2> implements MainView {

    @BindView(R.id.wechat_status)
    ImageView wechatStatus;
    @BindView(R.id.marqueeLayout)
    MarqueeLayout marqueeLayout;
    @BindView(R.id.marqueeLayout_img)
    ImageView marqueeLayoutImg;
    @BindView(R.id.marqueeImg)
    MarqueeLayout marqueeImg;
    @BindView(R.id.vip_depict)
    TextView vipDepict;
    @BindView(R.id.wechat_img)
    ImageView wechatImg;
    @BindView(R.id.wechat_ll)
    RelativeLayout wechatLl;
    @BindView(R.id.ali_img)
    ImageView aliImg;
    @BindView(R.id.ali_ll)
    RelativeLayout aliLl;
    @BindView(R.id.ali_status)
    ImageView aliStatus;
    @BindView(R.id.vip_recycler)
    RecyclerView vipRecycler;
    @BindView(R.id.member_police_tv_one)
    TextView memberPoliceTvOne;
    @BindView(R.id.member_police_tv_two)
    TextView memberPoliceTvTwo;
    @BindView(R.id.member_pay_icon)
    ImageView memberPayIcon;
    @BindView(R.id.mine_info)
    TextView mineInfo;
    @BindView(R.id.member_pay)
    TextView memberPay;

    /**
     * Adapter for the plan list; each bound item reads selectedPosition to choose its normal or
     * selected background.
     */
    private HelperStateRecyclerViewAdapter<VipOrderBean.DataBean.ListBean> vipAdapter;
    /**
     * Id of the chosen plan, sent with every order request; -1 means no plan yet, and the pay and
     * payment-row clicks refuse to go on in that case.
     */
    private int selectedOrderId = -1;
    /**
     * Adapter position of the highlighted plan; it is 0 after a list loads and the tapped position
     * after a click.
     */
    private int selectedPosition = -1;
    /**
     * Read from the "payType" extra, it picks the analytics event name and is passed unchanged to
     * both order requests.
     */
    private int payType = -1;
    /**
     * Switch values from showSettingSwitch; -1 means no usable answer yet.
     */
    private int wxPayStatus = -1;
    private int aliPayStatus = -1;
    /**
     * Chosen payment: 0 for Alipay, 1 for WeChat, -1 for none, which blocks the pay button.
     */
    private int payMethod = -1;
    /**
     * time_type of the chosen plan; the value "6" hides WeChat and shows both agreement links.
     */
    private String timeType = "";
    private String analyticsEvent = "";
    /**
     * Only the value 0 sends the user to HomeActivity on close; start() never sets this extra, so
     * that path leaves it at -1.
     */
    private int jumpType = -1;
    private boolean paySucceeded = false;
    /**
     * True while a time_type "6" plan is chosen; the pay button then needs agreementConfirmed or
     * it shows the agreement dialog.
     */
    private boolean agreementRequired;
    private boolean agreementConfirmed;
    private ConfirmPopupView confirmPopup;
    private String source = "";

    /**
     * Sets row visibility from time_type alone: for "6" the WeChat row and the second link are
     * hidden and shown in the reverse way, for anything else both payment rows and only the first
     * link show. It overrides any visibility set earlier by showSettingSwitch.
     */
    private void updatePayTypeViews(String timeType) {
        if (TextUtils.equals("6", timeType)) {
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

    /**
     * Fills two looping marquees with seven fixed reviews and seven review images.
     */
    private void initMarquee() {
        List<String> reviews = new ArrayList<>();
        reviews.add("强烈安利，好评！太喜欢这个老师了");
        reviews.add("这次为了变美变漂亮！我也是拼了");
        reviews.add("用了一星期，发现脸小了一圈，超级奈斯");
        reviews.add("发现下颌线更明显了，希望越做越好");
        reviews.add("是精致女孩的刚需呀，好好瘦脸变美啦");
        reviews.add("用了1天，明显感觉到变化了，会继续使用");
        reviews.add("课程内容简洁专业，期待21天后的效果");
        MarqueeLayoutAdapter<String> marqueeAdapter = new MarqueeLayoutAdapter<String>(reviews) {
            @Override
            protected void initView(View holder, int pos, String item) {
                ((TextView) holder).setText(item);
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_marquee;
            }
        };

        List<Integer> reviewImages = new ArrayList<>();
        reviewImages.add(R.drawable.a1);
        reviewImages.add(R.drawable.a2);
        reviewImages.add(R.drawable.a3);
        reviewImages.add(R.drawable.a4);
        reviewImages.add(R.drawable.a5);
        reviewImages.add(R.drawable.a6);
        reviewImages.add(R.drawable.a7);
        MarqueeLayoutAdapter<Integer> marqueeAdapter2 = new MarqueeLayoutAdapter<Integer>(reviewImages) {
            @Override
            protected void initView(View holder, int pos, Integer item) {
                // The item is a drawable resource id, used here as the view background.
                holder.setBackgroundResource(item);
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_marquee_img;
            }
        };
        marqueeLayout.setAdapter(marqueeAdapter);
        // Both marquees switch items every 3000 ms. They are stopped through stop() in onDestroy.
        marqueeLayout.setSwitchTime(3000);
        marqueeLayout.start();

        marqueeImg.setAdapter(marqueeAdapter2);
        marqueeImg.setSwitchTime(3000);
        marqueeImg.start();
    }

    /**
     * Reads the launch extras, reports a page event named from payType, then sends a separate
     * event. A missing payType keeps -1 and matches no case, so analyticsEvent stays empty when it
     * is reported. A missing "str" extra leaves source null, and source is later used as the
     * analytics value after a payment succeeds.
     */
    private void initPayData() {
        if (getIntent() != null) {
            payType = getIntent().getIntExtra("payType", payType);
            jumpType = getIntent().getIntExtra("jumpType", jumpType);
            source = getIntent().getStringExtra("str");
            switch (payType) {
                case 3:
                    analyticsEvent = "功能_课程_按钮";
                    break;
                case 1:
                    analyticsEvent = "功能_分析_按钮";
                    break;
                case 5:
                    analyticsEvent = "常驻_首页_角标";
                    break;
                case 6:
                    analyticsEvent = "常驻_我的_按钮";
                    break;
                case 2:
                    analyticsEvent = "功能_详情_按钮";
                    break;
                default:
                    break;
            }
            BaseActivity.reportAnalytics(analyticsEvent);
        }
        //请求埋点数据--------------------------------------------
        NTAnalytics nt = new NTAnalytics();
        nt.setEventId("100001");
        // The user id is attached only when a stored userId other than -1 exists; for a logged-out
        // user the event is sent without a UID.
        if (SpUtils.create().get("userId", -1) != -1) {
            nt.setUID(String.valueOf(BaseActivity.getLoginUserId()));
        }
        // Both callbacks are empty, so the result of this report never changes the screen.
        nt.reportSls(getApplicationContext(), new HashMap<>(), new ResponseCallBack() {
            @Override
            public void onSucess(String msg) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Sets up a horizontal plan list whose empty state shows the head_vip layout. The error and
     * loading views are null.
     */
    private void initVipRecycler() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vipRecycler.setLayoutManager(layoutManager);
        vipAdapter = new HelperStateRecyclerViewAdapter<VipOrderBean.DataBean.ListBean>(this, R.layout.item_vip) {
            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.head_vip, parent, false);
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
            protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, final VipOrderBean.DataBean.ListBean item) {
                // Holders are never recycled, and each click listener keeps the position from its
                // own bind, which is why notifyDataSetChanged is used to repaint the highlight.
                holder.setIsRecyclable(false);


                holder.setVisible(R.id.vip_sign, !TextUtils.isEmpty(item.getSign()));
                // The parity of weigh picks the badge style. For example, weigh 4 is even and
                // gives sign2 with white text, and weigh 3 gives sign1 with dark text.
                holder.setBackgroundColorRes(R.id.vip_sign, item.getWeigh() % 2 == 0 ? R.drawable.sign2 : R.drawable.sign1);
                holder.setTextColor(R.id.vip_sign, item.getWeigh() % 2 == 0 ? Color.parseColor("#ffffffff") : Color.parseColor("#170606"));
                holder.setText(R.id.vip_sign, item.getSign());

                holder.setText(R.id.member_day, item.getTitle());
                holder.setText(R.id.member_price, item.getShorts());
                holder.setText(R.id.member_monthly, item.getLable());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap shows the plan text, resets the payment choice to Alipay, nudges
                        // the list, stores the plan and updates the rows that depend on its
                        // time_type.
                        vipDepict.setText(item.getDepict());

                        selectAliPay();

                        // 获取第一个可见的索引
                        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        // 获取最后一个可见的索引
                        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                        // With items 2 to 5 visible, a tap on 2 or 3 scrolls back by dp_40 and a
                        // tap on 4 or 5 scrolls forward. When only a few items are visible the
                        // first test wins, so the list scrolls back.
                        if (position == firstVisiblePosition || position == firstVisiblePosition + 1) {
                            // 点击前两个可见项之一时，向列表开头方向滚动一定距离
                            vipRecycler.smoothScrollBy(-(int) getResources().getDimension(R.dimen.dp_40), 0);
                        } else if (position == lastVisiblePosition || position == lastVisiblePosition - 1) {
                            // 点击最后两个可见项之一时，向列表末尾方向滚动一定距离
                            vipRecycler.smoothScrollBy((int) getResources().getDimension(R.dimen.dp_40), 0);
                        }

                        selectedOrderId = item.getId();
                        timeType = item.getTime_type();

                        // Type "6" plans are Alipay only and show the agreement checkbox and hint,
                        // so payMethod is forced to 0 and agreementRequired is set. Other plans
                        // hide both and clear agreementRequired, but agreementConfirmed is left as
                        // it was.
                        if (TextUtils.equals("6", timeType)) {
                            wechatLl.setVisibility(View.GONE);
                            payMethod = 0;
                            aliLl.setBackgroundResource(R.drawable.bg_pay_support_select);
                            aliImg.setBackgroundResource(R.drawable.ic_pay1);
                            aliStatus.setBackgroundResource(R.mipmap.ic_pay_select);
                            mineInfo.setVisibility(View.VISIBLE);
                            memberPayIcon.setVisibility(View.VISIBLE);
                            agreementRequired = true;
                            memberPoliceTvOne.setVisibility(View.VISIBLE);
                            memberPoliceTvTwo.setVisibility(View.VISIBLE);
                        } else {
                            wechatLl.setVisibility(View.VISIBLE);
                            mineInfo.setVisibility(View.GONE);
                            memberPayIcon.setVisibility(View.GONE);
                            agreementRequired = false;
                            memberPoliceTvOne.setVisibility(View.VISIBLE);
                            memberPoliceTvTwo.setVisibility(View.GONE);
                        }

                        // Stores the position and then rebinds every item so that only this one
                        // gets pay_vip_item_select.
                        selectedPosition = holder.getLayoutPosition();
                        notifyDataSetChanged();
                        LogUtils.logInfo("orderId", "orderId" + selectedOrderId);
                    }
                });
                // Runs on each bind, so the highlight always follows selectedPosition, including
                // the 0 set by showVipOrder.
                if (position != selectedPosition) {
                    holder.setBackgroundColorRes(R.id.vip_item, R.drawable.pay_vip_item);
                } else {
                    holder.setBackgroundColorRes(R.id.vip_item, R.drawable.pay_vip_item_select);
                }
            }
        };
        vipRecycler.setAdapter(vipAdapter);
    }

    /**
     * Only payType and "str" are put in the intent, so jumpType stays -1 and closeActivity takes
     * its non-zero branch.
     */
    public static void start(Activity context, int payType, String source) {
        Intent intent = new Intent(context, MemberCenterActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("str", source);
        context.startActivity(intent);
    }

    /**
     * Starts the three loads whose answers come back in showUserInfo, showSettingSwitch and
     * showVipOrder.
     */
    private void requestPayData() {
        presenter.loadUserInfo();
        presenter.loadSwitchSettings();
        presenter.loadVipOrders();
    }

    /**
     * Sets payMethod to 0 and marks the Alipay row selected and the WeChat row unselected; the
     * ali_ll click does the same steps after its own plan check.
     */
    private void selectAliPay() {
        payMethod = 0;
        aliLl.setBackgroundResource(R.drawable.bg_pay_support_select);
        aliImg.setBackgroundResource(R.drawable.ic_pay1);
        aliStatus.setBackgroundResource(R.mipmap.ic_pay_select);
        wechatLl.setBackgroundResource(R.drawable.bg_pay_support);
        wechatImg.setBackgroundResource(R.drawable.ic_pay2_disabled);
        wechatStatus.setBackgroundResource(R.mipmap.ic_pay_unselect);
    }

    /**
     * Shows a confirm dialog that cannot be closed by an outside tap or by Back. It has two
     * tappable agreement titles, and its confirm button orders the Alipay payment and ticks the
     * agreement checkbox.
     */
    private void showAgreementDialog() {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder("我已阅读并同意《魔镜会员协议》《自动续费服务协议》，确认开通服务。");
        ClickableSpan memberSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserDealActivity.start(MemberCenterActivity.this, 3);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResourceUtils.getColor(R.color.login_acc));
            }
        };
        // Characters 7 to 14 are the first bracketed title, which opens agreement page 3; the
        // second span starts at 15 and opens page 4.
        spanBuilder.setSpan(memberSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan autoPaySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserDealActivity.start(MemberCenterActivity.this, 4);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResourceUtils.getColor(R.color.login_acc));
            }
        };
        spanBuilder.setSpan(autoPaySpan, 15, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.popupAnimation(PopupAnimation.NoAnimation);
        builder.dismissOnTouchOutside(false);
        builder.dismissOnBackPressed(false);
        // Very large caps so that the view_dialog layout decides the dialog size.
        builder.maxWidth(300000);
        builder.maxHeight(300000);
        builder.setPopupCallback(new SimpleCallback() {
            @Override
            public void onCreated(BasePopupView popupView) {
                // This reads the confirmPopup field, so it needs the asConfirm result to be stored
                // before the popup is created. The content text is set again with
                // LinkMovementMethod so the spans respond to taps, and the highlight is made
                // transparent so a tap leaves no colour behind.
                TextView textView = confirmPopup.getContentTextView();
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(spanBuilder, TextView.BufferType.SPANNABLE);
                textView.setHighlightColor(ContextCompat.getColor(MemberCenterActivity.this, R.color.transparent));
            }
        });
        confirmPopup = builder.asConfirm("确认开通",
                spanBuilder,
                " ",
                "继续开通",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // This goes straight to the Alipay order, which suits type "6" plans where
                        // Alipay is the only shown method.
                        presenter.loadAlbum(selectedOrderId, payType);
                        agreementConfirmed = true;
                        memberPayIcon.setBackgroundResource(R.mipmap.ic_pay_select);
                    }
                },
                null,
                false, R.layout.view_dialog);
        confirmPopup.show();

    }

    /**
     * Only moves the highlight; it does not repaint the list.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showVipOrder(VipOrderBean data) {
        // The first plan is preselected, so pay can proceed without a tap. An empty or null list
        // switches the adapter to its empty state through setState(2).
        if (data.getData().getList() != null && data.getData().getList().size() > 0) {
            // setListAll fills the list, and the highlight set just after applies when items are
            // bound.
            vipAdapter.setListAll(data.getData().getList());
            setSelectedPosition(0);
            vipDepict.setText(data.getData().getList().get(0).getDepict());
            timeType = data.getData().getList().get(0).getTime_type();
            selectedOrderId = data.getData().getList().get(0).getId();
            updatePayTypeViews(timeType);
        } else {
            vipAdapter.setState(2);
        }
    }

    @Override
    public void showSettingSwitch(SettingSwitchBean data) {
        if (data.getData() != null) {
            wxPayStatus = data.getData().getWxPay();
            aliPayStatus = data.getData().getAliPay();
            if (wxPayStatus == -1 || aliPayStatus == -1) {
                return;
            }
            if (wxPayStatus == 1 && aliPayStatus == 0) {
                wechatLl.setVisibility(View.VISIBLE);
                aliLl.setVisibility(View.GONE);
                payMethod = 1;
                wechatLl.setBackgroundResource(R.drawable.bg_pay_support_select);
                wechatImg.setBackgroundResource(R.drawable.ic_pay2);
            }

            if (wxPayStatus == 0 && aliPayStatus == 1) {
                wechatLl.setVisibility(View.GONE);
                aliLl.setVisibility(View.VISIBLE);
                payMethod = 0;
                aliLl.setBackgroundResource(R.drawable.bg_pay_support_select);
                aliImg.setBackgroundResource(R.drawable.ic_pay1);
            }

            if (wxPayStatus == 1 && aliPayStatus == 1) {
                // Reads timeType, so the result depends on whether showVipOrder has already stored
                // the first plan; before that, timeType is empty and WeChat shows.
                wechatLl.setVisibility(TextUtils.equals("6", timeType) ? View.GONE : View.VISIBLE);
                aliLl.setVisibility(View.VISIBLE);
                payMethod = 0;
                aliLl.setBackgroundResource(R.drawable.bg_pay_support_select);
                aliImg.setBackgroundResource(R.drawable.ic_pay1);
            }
        }
    }

    @Override
    public void showUserInfo(UserInfoBean data) {
        if (data.getData() != null) {
            // Any ismember above 1 marks the user as a member. For example, 2 stores "1", and 0 or
            // 1 stores "0". A null data object leaves the stored flag unchanged.
            if (data.getData().getIsmember() > 1) {
                BaseActivity.setMember("1");
            } else {
                BaseActivity.setMember("0");
            }
        }
    }

    @Override
    public void showBanner(BannerBean data) {

    }


    /**
     * Called from finish(), so it runs for every close, paid or not. When jumpType is 0 it opens
     * HomeActivity and finishes all activities; after a payment this waits 150 ms. Otherwise a
     * paid close first posts event 77 so subscribers reload user info, and both cases end with the
     * exit animation.
     */
    public void closeActivity() {
        if (paySucceeded) {
            if (jumpType == 0) {
                new Handler().postDelayed(() -> {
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
    public void showWeChat(WeChatBean data) {
        if (data.getData() != null) {
            WeChatPay.getInstance(this).pay(data.getData().getAppid(),
                    data.getData().getPartnerid(),
                    data.getData().getPrepayid(),
                    data.getData().getNoncestr(),
                    data.getData().getTimestamp(),
                    data.getData().getSign(),
                    new WeChatPayCallback() {
                        @Override
                        public void onCancel() {
                            LogUtils.logInfo("取消支付！！", "取消支付！！");
                        }

                        @Override
                        public void onSuccess() {
                            MobclickAgent.onEvent(MemberCenterActivity.this, "1003", source);
                            LogUtils.logInfo("MemberCenterActivity", "str==========" + source);
                            presenter.loadVipOrders();
                            presenter.loadUserInfo();
                            NTAnalytics.setVip(1);
                            paySucceeded = true;
                            finish();
                            ToastUtils.show("支付成功！");
                        }

                        @Override
                        public void onError(int code, String msg) {
                            LogUtils.logInfo("支付失败！", "支付失败！" + code + msg);
                            ToastUtils.showToast("支付失败：" + msg);
                        }
                    });
        }
    }

    @Override
    public void showCommon(CommonBean data) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    public void initView() {
        enterAnimation();
        presenter = new HomePresenter2();
        presenter.attachView(this, this);
        EventBusUtils.register(this);
        requestPayData();
        initPayData();
        initVipRecycler();
        initMarquee();

    }

    @Override
    public void finish() {
        super.finish();
        closeActivity();
    }


    @Override
    public void showAlbum(AlBean data) {
        if (data.getData() != null) {
            AliPay.getInstance(this).pay(data.getData(), new AliPayCallback() {
                @Override
                public void onCancel() {
                    LogUtils.logInfo("取消支付！！", "取消支付！！");

                }

                @Override
                public void onSuccess() {
                    MobclickAgent.onEvent(MemberCenterActivity.this, "1003", source);
                    LogUtils.logInfo("MemberCenterActivity", "str==========" + source);
                    presenter.loadVipOrders();
                    presenter.loadUserInfo();
                    NTAnalytics.setVip(1);
                    paySucceeded = true;
                    finish();
                    ToastUtils.show("支付成功！");
                }

                @Override
                public void onError(int code, String msg) {
                    LogUtils.logInfo("支付失败！", "支付失败！" + code + msg);
                    ToastUtils.showToast("支付失败：" + msg);
                }
            });
        }
    }

    @Override
    public void showFaceNum(FaceNumBean data) {

    }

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

    // 22：发起微信支付，33：发起支付宝支付，77：刷新用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        if (message.getCode() == 22) {
            presenter.loadWeChatInfo(selectedOrderId, payType);
            LogUtils.logInfo("MemberCenterActivity--wechat", "onMessageEvent++++++++++++++++++++++");
        }
        if (message.getCode() == 33) {
            presenter.loadAlbum(selectedOrderId, payType);
            LogUtils.logInfo("MemberCenterActivity--ali", "onMessageEvent++++++++++++++++++++++");
        }
        if (message.getCode() == 77) {
            presenter.loadUserInfo();
            LogUtils.logInfo("MemberCenterActivity--ali", "onMessageEvent++++++++++++++++++++++");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.pausePage(this);
        StatsUtils.endPage(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
        StatsUtils.startPage(this);
    }

    @OnClick({R.id.member_pay, R.id.ali_ll, R.id.wechat_ll, R.id.marqueeLayout_img, R.id.member_police_tv_one, R.id.member_police_tv_two, R.id.member_pay_icon})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.member_pay:
                // On one distribution channel named in the check, a user with no stored mobile
                // number is sent to BindActivity and no payment starts.
                if (TextUtils.equals("vivo", BaseApplication.getChannelName(BaseApplication.getApp())) && TextUtils.isEmpty(BaseActivity.getUserMobile())) {
                    BindActivity.launch(this);
                    return;
                }

                if (payMethod == -1) {
                    ToastUtils.show("请先选择支付方式！");
                    return;
                }
                if (selectedOrderId == -1) {
                    ToastUtils.show("请先选择套餐！");
                    return;
                }

                // An agreement-required plan either opens the dialog or, once confirmed, orders
                // through Alipay. Otherwise payMethod picks the order type: 0 for Alipay, 1 for
                // WeChat.
                if (agreementRequired) {
                    if (!agreementConfirmed) {
                        showAgreementDialog();
                    } else {
                        presenter.loadAlbum(selectedOrderId, payType);
                    }
                } else if (payMethod == 0) {
                    presenter.loadAlbum(selectedOrderId, payType);
                } else {
                    presenter.loadWeChatInfo(selectedOrderId, payType);
                }

                break;
            case R.id.ali_ll:
                // A payment row can only be picked after a plan, since selectedOrderId is still -1
                // before the first list load.
                if (selectedOrderId == -1) {
                    ToastUtils.show("请先选择套餐！");
                    return;
                }
                payMethod = 0;
                aliLl.setBackgroundResource(R.drawable.bg_pay_support_select);
                aliImg.setBackgroundResource(R.drawable.ic_pay1);
                aliStatus.setBackgroundResource(R.mipmap.ic_pay_select);
                wechatLl.setBackgroundResource(R.drawable.bg_pay_support);
                wechatImg.setBackgroundResource(R.drawable.ic_pay2_disabled);
                wechatStatus.setBackgroundResource(R.mipmap.ic_pay_unselect);

                break;
            case R.id.wechat_ll:
                if (selectedOrderId == -1) {
                    ToastUtils.show("请先选择套餐！");
                    return;
                }
                payMethod = 1;
                aliLl.setBackgroundResource(R.drawable.bg_pay_support);
                aliImg.setBackgroundResource(R.drawable.ic_pay1_disabled);
                aliStatus.setBackgroundResource(R.mipmap.ic_pay_unselect);
                wechatLl.setBackgroundResource(R.drawable.bg_pay_support_select);
                wechatImg.setBackgroundResource(R.drawable.ic_pay2);
                wechatStatus.setBackgroundResource(R.mipmap.ic_pay_select);
                break;
            case R.id.marqueeLayout_img:
                // This image works as the close button, and goes through finish() and so through
                // closeActivity.
                finish();
                break;

            case R.id.member_police_tv_one:
                UserDealActivity.start(this, 3);
                break;

            case R.id.member_police_tv_two:
                UserDealActivity.start(this, 4);
                break;
            case R.id.member_pay_icon:
                // Each tap flips the agreement state and its icon; confirming in the dialog sets
                // it to true no matter what it was.
                agreementConfirmed = !agreementConfirmed;
                memberPayIcon.setBackgroundResource(agreementConfirmed ? R.mipmap.ic_pay_select : R.mipmap.ic_pay_unselect);
                break;
            default:
                break;
        }
    }
}
