/*
 * Shows one message's creation time and text, passed in as Intent extras by start(). initView
 * hides the right-hand and plain middle header titles and shows the alternate middle title with
 * fixed text. It then copies the two extras into the time and msg views. The presenter is attached
 * but never called here, and every MemberView callback on this screen is empty.
 */
package com.evvemex.yoga.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.core.contract.MemberContract;
import com.evvemex.yoga.core.presenter.MemberPresenter;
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

/**
 * 消息详情
 */
public class UserMsgDetailActivity extends BaseMvpActivity<MemberPresenter> implements MemberContract.MemberView {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.common_right_title)
    TextView commonRightTitle;
    @BindView(R.id.common_middle_title_img)
    TextView commonMiddleTitleImg;



    /**
     * The keys "createTime" and "msg" must match those read in initView. A null string is stored
     * as-is, and TextView.setText then shows empty text.
     */
    public static void start(Context context,String createTime,String msgStr) {
        Intent starter = new Intent(context, UserMsgDetailActivity.class);
        starter.putExtra("createTime",createTime);
        starter.putExtra("msg",msgStr);
        context.startActivity(starter);
    }

    @Override

    public int getLayoutId() {
        return R.layout.activity_user_msg_detail;
    }

    @Override
    public void onStatusChanged(BaseResponse bean) {

    }

    @Override
    public void onLoginLoaded(LoginBean bean) {

    }

    @Override
    public void onUserInfoLoaded(UserInfoBean bean) {
    }

    @Override
    public void onFaceNumLoaded(FaceNumBean bean) {

    }

    @Override
    public void initView() {
        commonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Attached the same way as on the list screen, though this screen sends no request through
        // it.
        presenter = new MemberPresenter();
        presenter.attachView(this, this);
        // The shared header is reused: the right title and plain middle title are hidden, and the
        // alternate middle title carries the heading.
        commonRightTitle.setVisibility(View.GONE);
        commonMiddleTitle.setVisibility(View.GONE);
        commonMiddleTitleImg.setVisibility(View.VISIBLE);
        commonMiddleTitleImg.setText("系统通知");
        // Missing extras come back from getStringExtra as null, which leaves the corresponding
        // text view empty.
        if(getIntent()!=null){
            time.setText(getIntent().getStringExtra("createTime"));
            msg.setText(getIntent().getStringExtra("msg"));
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onShareLoaded(ShareBean bean) {

    }

    @Override
    public void onSettingSwitchLoaded(SettingSwitchBean bean) {

    }

    @Override
    public void onLoginRefreshed(LoginBean bean) {
    }

    @Override
    public void onBannerLoaded(BannerBean bean) {
    }

    @Override
    public void onDefaultPayLoaded(DefaultPayBean bean) {
    }


    @Override
    public void onVipOrderLoaded(VipOrderBean bean) {

    }

    @Override
    public void onCommonLoaded(CommonBean bean) {
    }

    @Override
    public void onSaveResult(BaseResponse bean) {
    }

    @Override
    public void onCheckResult(BaseResponse bean) {
    }

    @Override
    public void onMyFaceAppLoaded(MyFaceAppBean bean) {
    }

    @Override
    public void onWeChatLoaded(WeChatBean bean) {
    }

    @Override
    public void onAlLoaded(AlBean bean) {
    }

    @Override
    public void onSubOrderLoaded(SubOrderBean bean) {
    }

    @Override
    public void onDeleteResult(BaseResponse bean) {
    }

    @Override
    public void onMsgLoaded(MsgBean bean) {

    }
}
