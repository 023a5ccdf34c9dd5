/*
 * Shows one agreement text, chosen by an integer code. start puts the code into the Intent.
 * initView hides the right title, attaches MainPresenter, picks the title string for the code and
 * asks the presenter for that code's content. showSetting renders the returned content as rich
 * text into tv, and onDestroy clears the RichText state tied to this activity. The other MiscView
 * callbacks are empty.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.MiscView;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.presenter.MainPresenter;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.SettingBean;
import com.evvemex.yoga.mvp.bean.UpdateBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

/**
 * 协议页面
 */
public class UserDealActivity extends BaseMvpActivity<MainPresenter> implements MiscView {

    @BindView(R.id.common_back)
    LinearLayout commonBack;

    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.common_right_title)
    TextView commonRightTitle;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Stays -1 when the Intent has no "type" extra, because that default is passed back into
     * getIntExtra.
     */
    private int type = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_deal_layout;
    }

    public static void start(Activity context, int type) {
        Intent intent = new Intent(context, UserDealActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        commonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        commonRightTitle.setVisibility(View.GONE);
        presenter = new MainPresenter();
        presenter.attachView(this, this);
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", type);
            String title = "";
            // Codes 1, 2 and 3 select their own titles, and any other code, -1 included, falls
            // through to the privacy title. For example, code 5 shows the privacy title while 5 is
            // still sent to the presenter.
            if (type == 1) {
                title = getResources().getString(R.string.user_deal);
            } else if (type == 2) {
                title = getResources().getString(R.string.vip_deal);
            } else if (type == 3) {
                title = getResources().getString(R.string.refund_deal);
            } else {
                title = getResources().getString(R.string.vip_privacy);
            }
            commonMiddleTitle.setText(title);
            // The same code is sent to the presenter, so the loaded content matches the chosen
            // title.
            presenter.loadSettingByType(type);
        }
    }


    @Override
    public void showFeedback(BaseResponse bean) {

    }

    @Override
    public void showSetting(SettingBean bean) {
        // Null data leaves tv unchanged.
        if (bean.getData() != null) {
            RichTextConfig.RichTextConfigBuild builder = RichText.from(bean.getData().getContent());
            // Binding the load to this activity is what lets RichText.clear(this) in onDestroy
            // release it.
            builder.bind(this);
            builder.into(tv);
        }
    }

    @Override
    public void showLoginState(LoginBean bean) {

    }

    @Override
    public void showUpdate(UpdateBean bean) {

    }


    @Override
    public void showMagic(MagicBean bean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so that the rich text bound to this activity is released
        // when the screen goes away.
        RichText.clear(this);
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

    @Override
    public void showWish(WishBean bean) {

    }

    @Override
    public void showShare(BaseResponse bean) {

    }

    @Override
    public void showWishPosted(BaseResponse bean) {

    }
}
