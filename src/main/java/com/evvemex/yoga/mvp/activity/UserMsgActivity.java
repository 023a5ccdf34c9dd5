/*
 * Shows the user's message list: on creation and on every resume it asks the MemberPresenter to
 * load messages, and onMsgLoaded either fills the recycler adapter or swaps in an empty-state
 * view. Tapping a row asks the presenter to mark that one message read and opens
 * UserMsgDetailActivity with its time and text. The right-hand header title sends a request to
 * mark all messages read. When the presenter reports a status change, the list is loaded again. Of
 * the many view callbacks, only onStatusChanged and onMsgLoaded do anything.
 */
package com.evvemex.yoga.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * 消息通知
 */
public class UserMsgActivity extends BaseMvpActivity<MemberPresenter> implements MemberContract.MemberView {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.common_right_title)
    TextView commonRightTitle;
    @BindView(R.id.msg_recycler)
    RecyclerView msgRecycler;
    @BindView(R.id.msg_no_data)
    LinearLayout msgNoData;

    /**
     * Created in initRecycler and filled by onMsgLoaded, so it must exist before the first message
     * response is handled.
     */
    private HelperRecyclerViewAdapter<MsgBean.DataBean.ListBean> msgAdapter;

    private void initRecycler() {
        // Vertical is already LinearLayoutManager's default, so setting it after attaching the
        // manager changes nothing visible.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        msgRecycler.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        msgAdapter = new HelperRecyclerViewAdapter<MsgBean.DataBean.ListBean>(this, R.layout.item_msg_list) {
            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, MsgBean.DataBean.ListBean item) {
                // Each row binds the message text and creation time; the title view is only
                // recoloured here, not given text.
                holder.setText(R.id.msg, item.getMsgX());
                holder.setText(R.id.time, item.getCreatetime());
                // An is_look of 0 gets one title/message colour pair and any other value gets the
                // other. Both branches set colours because recycled holders would otherwise keep
                // the previous row's colours.
                if(item.getIs_look()==0){
                    holder.setTextColor(R.id.title, Color.parseColor("#ff23232b"));
                    holder.setTextColor(R.id.msg, Color.parseColor("#ff666666"));
                }else{
                    holder.setTextColor(R.id.title, Color.parseColor("#E6666666"));
                    holder.setTextColor(R.id.msg, Color.parseColor("#ff999999"));
                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Marks only this message, using the "one" mode, and then opens the detail
                        // screen. That screen receives just the time and text, not the id.
                        presenter.readMessage(item.getId(),"one");
                        UserMsgDetailActivity.start(UserMsgActivity.this, item.getCreatetime(), item.getMsgX());
                    }
                });
            }
        };
        msgRecycler.setAdapter(msgAdapter);
    }

    /**
     * Starts the list with no extras; all content comes from the presenter.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, UserMsgActivity.class);
        context.startActivity(starter);
    }

    @Override

    public int getLayoutId() {
        return R.layout.activity_user_msg;
    }

    @Override
    public void onStatusChanged(BaseResponse bean) {
        // Any status change reported to this view triggers a fresh load, so the rows and the
        // mark-all button are redrawn by the next onMsgLoaded.
        presenter.loadMessages();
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
        commonRightTitle.setText("全部已读");
        commonMiddleTitle.setText("消息通知");
        // The presenter is created and attached before the first loadMessages call and before the
        // click listeners that use it.
        presenter = new MemberPresenter();
        presenter.attachView(this, this);

        presenter.loadMessages();

        initRecycler();
        commonRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Sends id 0 together with the "all" mode instead of a specific message id.
                 presenter.readMessage(0,"all");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches again on each resume, including on return from the detail screen after a row was
        // tapped and marked.
        presenter.loadMessages();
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

    /**
     * Toggles between list and empty state from one response; bean.getData() is read on both
     * paths.
     */
    @Override
    public void onMsgLoaded(MsgBean bean) {
        // A null list and an empty list both fall to the empty-state branch.
        if(bean.getData().getList()!=null&&bean.getData().getList().size()>0){
            msgRecycler.setVisibility(View.VISIBLE);
            msgNoData.setVisibility(View.GONE);
            commonRightTitle.setVisibility(View.VISIBLE);
            msgAdapter.setListAll(bean.getData().getList());
            // The mark-all button is darker and clickable only when the response's top-level
            // is_look is 1; any other value greys it out and disables it.
            if(bean.getData().getIs_look()==1){
                commonRightTitle.setTextColor(Color.parseColor("#ff666666"));
                commonRightTitle.setEnabled(true);
            }else{
                commonRightTitle.setTextColor(Color.parseColor("#ffD8D8D8"));
                commonRightTitle.setEnabled(false);
            }
        }else{
            // With no messages, the mark-all button is hidden entirely rather than just disabled.
            msgRecycler.setVisibility(View.GONE);
            msgNoData.setVisibility(View.VISIBLE);
            commonRightTitle.setVisibility(View.GONE);
        }
    }
}
