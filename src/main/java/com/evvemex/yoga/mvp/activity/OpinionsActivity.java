package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.SettingBean;
import com.evvemex.yoga.mvp.bean.UpdateBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.mvp.view.MiscView;
import com.evvemex.yoga.presenter.MainPresenter;
import com.evvemex.yoga.util.ToastUtils;

/**
 * 意见反馈：填写内容和联系方式，提交到服务器。
 */
public class OpinionsActivity extends BaseMvpActivity<MainPresenter> implements MiscView {

    @BindView(R.id.opinion_content)
    EditText opinionContent;
    @BindView(R.id.opinion_contact)
    EditText opinionContact;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, OpinionsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_opinions;
    }

    @Override
    public void initView() {
        presenter = new MainPresenter();
        presenter.attachView(this, this);
    }

    @OnClick({R.id.common_back, R.id.opinion_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.opinion_submit:
                String content = opinionContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请填写反馈内容");
                    return;
                }
                presenter.submitOpinion(content, opinionContact.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showFeedback(BaseResponse response) {
        ToastUtils.show("感谢您的反馈");
        finish();
    }

    @Override
    public void showSetting(SettingBean info) {
    }

    @Override
    public void showShare(BaseResponse response) {
    }

    @Override
    public void showWishPosted(BaseResponse response) {
    }

    @Override
    public void showMagic(MagicBean info) {
    }

    @Override
    public void showUpdate(UpdateBean info) {
    }

    @Override
    public void showWish(WishBean info) {
    }

    @Override
    public void showLoginState(LoginBean info) {
    }
}
