/*
 * Shows a centered payment popup for a membership offer. onCreate fills the price, content and
 * original-price texts from constructor arguments and switches between two layouts: one with an
 * agreement checkbox, one with two pay-method rows. onClick tracks the chosen pay type and the
 * agreement flag; on confirm it posts event code 26 or 27 on the event bus, while cancel dismisses
 * and posts 28. If agreement is required but not given, confirm opens a second dialog whose links
 * open agreement pages and whose confirm button accepts and posts 26. The popup registers for bus
 * events in onCreate, unregisters in onDestroy, and closes itself when an event with code 77
 * arrives.
 */
package com.evvemex.yoga.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvemex.yoga.R;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.ResourceUtils;
import com.evvemex.yoga.mvp.activity.UserDealActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.XPopupUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberCancelPop extends CenterPopupView {

  @BindView(R.id.tv_title)
  SmoothStrokeTextView tvTitle;
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.tv_content_price)
  TextView tvContentPrice;
  @BindView(R.id.tv_content_three)
  TextView tvContentThree;
  @BindView(R.id.tv_confirm)
  TextView tvConfirm;
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.rl)
  RelativeLayout rl;
  @BindView(R.id.tv_right)
  VerticalTextView tvRight;
  @BindView(R.id.tv_middle_one)
  TextView tvMiddleOne;
  @BindView(R.id.tv_middle_two)
  TextView tvMiddleTwo;
  @BindView(R.id.we_chat_ll)
  RelativeLayout weChatLl;
  @BindView(R.id.ali_status)
  ImageView aliStatus;
  @BindView(R.id.wechat_status)
  ImageView wechatStatus;
  @BindView(R.id.member_pay_icon)
  ImageView memberPayIcon;
  @BindView(R.id.member_pay_icon_ll)
  LinearLayout memberPayIconLl;
  @BindView(R.id.member_police_tv_one)
  TextView memberPoliceTvOne;
  @BindView(R.id.member_police_tv_two)
  TextView memberPoliceTvTwo;

  /**
   * Used to load the font asset and the animation, and to start agreement pages and the nested
   * dialog.
   */
  private final Activity activity;

  private final String price;
  private final String content;
  private final int amount;
  private final String middleText;
  private final String middleTextTwo;
  private final int originalPrice;
  /**
   * Only the value 1 turns on strike-through for the original price; any other value leaves it
   * plain.
   */
  private final int strikeThroughFlag;

  /**
   * Chooses the layout. True shows the agreement checkbox row and requires agreement before
   * confirming; false shows the pay-method rows.
   */
  private final boolean isMemberPay;

  public MemberCancelPop(@NonNull Context context, Activity activity, boolean isMemberPay, String content, String price, int amount, String middleText, String middleTextTwo, int originalPrice, int strikeThroughFlag) {
    super(context);
    this.activity = activity;
    this.isMemberPay = isMemberPay;
    this.content = content;
    this.price = price;
    this.amount = amount;
    this.middleText = middleText;
    this.middleTextTwo = middleTextTwo;
    this.originalPrice = originalPrice;
    this.strikeThroughFlag = strikeThroughFlag;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.pop_member_cancel;
  }

  @SuppressLint("SetTextI18n")
  @Override
  protected void onCreate() {
    super.onCreate();

    // Balanced by unregister in onDestroy; without this registration the code 77 event could not
    // dismiss the popup.
    EventBusUtils.register(this);
    // Binding must come before the setText calls below, since every view field is null until then.
    unbinder = ButterKnife.bind(this);

    Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/a_li_p_h.ttf");
    // For a price of "68" the title reads ￥68; price is used as given, with no formatting.
    tvTitle.setText("￥" + price);
    tvContent.setText(content);
    // Concatenating with an empty string selects the CharSequence overload; passing the int
    // directly would select setText(int), which treats the number as a string resource id.
    tvContentPrice.setText(amount + "");
    tvMiddleOne.setText(middleText);
    tvMiddleOne.setTypeface(typeface);
    tvMiddleTwo.setText(middleTextTwo);
    tvContentThree.setText("￥" + originalPrice);
    // setFlags replaces all of the paint's flags, so anti-aliasing is passed again together with
    // strike-through.
    if (strikeThroughFlag == 1) {
      // 中间横线
      tvContentThree.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
    tvRight.setText(content);
    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.scale_btn);
    tvConfirm.startAnimation(animation);

    // In member-pay mode both policy links show. Otherwise only the first shows, and the
    // pay-method rows appear instead.
    if (isMemberPay) {
      memberPayIcon.setVisibility(VISIBLE);
      memberPoliceTvOne.setVisibility(VISIBLE);
      memberPoliceTvTwo.setVisibility(VISIBLE);
      memberPayIconLl.setVisibility(VISIBLE);
      weChatLl.setVisibility(GONE);
    } else {
      weChatLl.setVisibility(VISIBLE);
      memberPayIcon.setVisibility(GONE);
      memberPoliceTvOne.setVisibility(VISIBLE);
      memberPoliceTvTwo.setVisibility(GONE);
      memberPayIconLl.setVisibility(GONE);
    }
  }

  @Override
  protected void onDismiss() {
    LogUtils.logInfo("tag", "MemberPopTwo onDismiss");
  }

  @Override
  protected void onShow() {
    super.onShow();
    LogUtils.logInfo("tag", "MemberPopTwo onShow");

  }

  /**
   * Returning the app's full height and width keeps XPopup from capping the popup below the screen
   * size.
   */
  @Override
  protected int getMaxHeight() {
    return XPopupUtils.getAppHeight(getContext());
  }

  @Override
  protected int getMaxWidth() {
    return XPopupUtils.getAppWidth(getContext());
  }

  /**
   * agreed starts false and payType starts 0, so confirming without touching a pay row takes the
   * payType 0 branch.
   */
  private boolean agreed;
  private int payType;

  @OnClick({R.id.ali_ll, R.id.we_chat_ll, R.id.member_pay_icon_ll, R.id.tv_confirm, R.id.tv_cancel, R.id.member_police_tv_one, R.id.member_police_tv_two})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.member_police_tv_one:
        UserDealActivity.start(activity, 3);
        break;
      case R.id.member_police_tv_two:
        UserDealActivity.start(activity, 4);
        break;
      case R.id.member_pay_icon_ll:
        // Each tap toggles agreement and swaps the checkbox between the _s and _n images.
        agreed = !agreed;
        memberPayIcon.setBackgroundResource(agreed ? R.mipmap.start_106_s : R.mipmap.start_106_n);
        break;
      case R.id.ali_ll:
        payType = 0;
        aliStatus.setBackgroundResource(R.mipmap.start_106_s);
        wechatStatus.setBackgroundResource(R.mipmap.start_106_n);
        break;
      case R.id.we_chat_ll:
        payType = 1;
        aliStatus.setBackgroundResource(R.mipmap.start_106_n);
        wechatStatus.setBackgroundResource(R.mipmap.start_106_s);
        break;
      case R.id.tv_confirm:
        // In member-pay mode the pay type is ignored. Confirm posts 26 only once agreed, otherwise
        // it opens the agreement dialog, and either way it returns before the payType check.
        if (isMemberPay){
          if (!agreed) {
            showAgreement();
          } else {
            EventBusUtils.post(new MessageEvent(26));
          }
          return;
        }
        // payType 0, set by the ali_ll row or left at its default, posts 26; payType 1 from the
        // we_chat_ll row posts 27.
        if (payType == 0) {
          EventBusUtils.post(new MessageEvent(26));
        } else {
          EventBusUtils.post(new MessageEvent(27));
        }
        break;
      case R.id.tv_cancel:
        // Dismisses before posting 28, so subscribers receive the event after the close has
        // started.
        dismiss();
        EventBusUtils.post(new MessageEvent(28));
        break;
    }
  }

  private Unbinder unbinder;
  private ConfirmPopupView confirmPopup;

  /**
   * Builds the agreement text with two tappable ranges and shows it in a confirm dialog that only
   * its buttons can close. The dialog uses this popup's activity and updates this popup's agreed
   * flag and checkbox.
   */
  private void showAgreement() {
    SpannableStringBuilder ssb = new SpannableStringBuilder("我已阅读并同意《元气伸展会员协议》《自动续费服务协议》，确认开通服务。");
    ClickableSpan onService = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        UserDealActivity.start(activity, 3);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ResourceUtils.getColor(R.color.member_agree_color));
      }
    };
    ClickableSpan onVipService = new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        UserDealActivity.start(activity, 4);
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ResourceUtils.getColor(R.color.member_agree_color));
      }
    };
    // Span ends are exclusive. The first range opens agreement page 3 and the second opens page 4,
    // matching the two policy links in the main popup.
    ssb.setSpan(onService, 7, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    ssb.setSpan(onVipService, 16, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    //弹窗
    confirmPopup = new XPopup.Builder(activity)
            .popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .maxWidth(300000)
            .maxHeight(300000)
            .setPopupCallback(new SimpleCallback() {
              // The callback reads the confirmPopup field, which is assigned before show() is
              // called, so the field is set when onCreated runs.
              @Override
              public void onCreated(BasePopupView pop) {
                TextView tv = confirmPopup.getContentTextView();
                tv.setMovementMethod(LinkMovementMethod.getInstance());//不设置没有效果
                tv.setText(ssb, TextView.BufferType.SPANNABLE);
                tv.setHighlightColor(androidx.core.content.ContextCompat.getColor(activity, R.color.transparent)); //设置点击后的颜色为透明
              }
            })
            .asConfirm("确认开通", ssb, " ", "继续开通", new OnConfirmListener() {
              @Override
              public void onConfirm() {
                agreed = true;
                memberPayIcon.setBackgroundResource(R.mipmap.start_106_s);
                EventBusUtils.post(new MessageEvent(26));
              }
            }, null, false, R.layout.member_agree);
    // asConfirm received, in order: the title, content, a cancel label, the confirm label, the
    // confirm listener, no cancel listener, false so the cancel button stays visible, and the
    // member_agree layout.
    confirmPopup.show();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBusUtils.unregister(this);
    LogUtils.logInfo("tag", "MemberPopTwo onDestroy");
    // Unbinds only a real binder, then nulls the field so a second onDestroy skips it.
    if (null != unbinder && !Unbinder.EMPTY.equals(unbinder)) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  /**
   * Delivered on the main thread because dismiss touches views; every other code is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    if (event.getCode() == 77) {
      dismiss();
    }
  }
}
