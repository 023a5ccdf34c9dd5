/*
 * Final step of a form: it collects an age and combines it with a name supplied from outside and
 * the wish answers the user checked. When the next button is clicked, the checked answer ids are
 * gathered into a comma list and the inputs are validated. The flow then branches on whether a
 * login token exists. With a token, the presenter's callbacks finish the flow: onSuccess closes
 * the activity, opens the report with an empty id list and posts event 0, while onError posts
 * event 3.
 */
package com.evvemex.yoga.mvp.frgment;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.base.BaseMvpFragment;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.contract.view.UserView;
import com.evvemex.yoga.contract.presenter.UserPresenter;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.mvp.activity.UserReportActivity;
import com.evvemex.yoga.mvp.bean.UserReportBean;
import com.evvemex.yoga.mvp.bean.UserWishBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.widget.ForbidEmojiEditText;
import com.evvemex.yoga.widget.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public class UserAgeFragment extends BaseMvpFragment<UserPresenter> implements UserView{

    @BindView(R.id.user_age)
    ForbidEmojiEditText userAge;

    private String userName;
    /**
     * The no-argument constructor keeps this empty list, so no answer ids are collected and the
     * no-token branch always stops at its first check.
     */
    private List<WishBean.DataBean> wishData = new ArrayList<>();

    public UserAgeFragment(List<WishBean.DataBean> wishData) {
        this.wishData = wishData;
    }

    public UserAgeFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_user_age;
    }

    public void onWishLoaded(WishBean wishBean) {

    }

    @Override
    public void showWishData(UserWishBean data) {

    }

    public void onReportSubmitted(UserReportBean data) {

    }

    @Override
    public void onSuccess(BaseResponse data) {
        activity.finish();
        UserReportActivity.start(getActivity(),"");
        EventBusUtils.post(new MessageEvent(0));
    }

    @Override
    public void onError(BaseResponse data) {
        EventBusUtils.post(new MessageEvent(3));
    }

    @Override
    protected void initView(View view) {
        presenter = new UserPresenter();
        presenter.attachView(this, getActivity());
        // Two characters cap a numeric age at 99, and the number input type asks for a digit
        // keyboard for the parseInt calls below.
        userAge.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        userAge.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.endPageByName(UserAgeFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.startPageByName(UserAgeFragment.class.getName());
    }

    @OnClick(R.id.user_age_next)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.user_age_next) {
            // Walks every answer of every wish item and appends each checked id followed by a
            // comma; for example, checked ids 3 and 7 give "3,7,".
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < wishData.size(); i++) {
                List<WishBean.DataBean.AnswerBean> answer = wishData.get(i).getAnswer();
                for (WishBean.DataBean.AnswerBean answerBean : answer) {
                    if (answerBean.isChecked()) {
                        ids.append(answerBean.getId()).append(",");
                    }
                }
            }
            String checkedIds = ids.toString().trim();
            if (checkedIds.length() > 0) {
                // Drops the trailing comma, so "3,7," becomes "3,7"; when nothing is checked the
                // string stays empty and this step is skipped.
                checkedIds = checkedIds.substring(0, checkedIds.length() - 1);
                LogUtils.logInfo("aaaa", checkedIds);
            }

            // Without a login token the report opens directly; otherwise the data is sent first
            if (TextUtils.isEmpty(BaseActivity.getToken())) {
                if (TextUtils.isEmpty(checkedIds)) {
                    ToastUtils.show("请选择需要改善的部位");
                    return;
                }

                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(userAge.getText().toString().trim())) {
                    ToastUtils.show("请输入年龄");
                    return;
                }
                // An age of "17" is rejected here and "18" passes.
                if (Integer.parseInt(userAge.getText().toString().trim()) < 18) {
                    ToastUtils.show("请输入合法年龄");
                    return;
                }

                // Name and age are saved to preferences before the report opens, and the activity
                // is finished only after the report activity has been started.
                SpUtils.create().put("userName", userName);
                SpUtils.create().put("userAge", userAge.getText().toString().trim());
                UserReportActivity.start(getActivity(), checkedIds);
                activity.finish();
            }else {
                // With a token, checked answers are not required, so an empty id string can still
                // reach submitWishes.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userAge.getText().toString().trim())) {
                    ToastUtils.show("请输入年龄或者姓名");
                    return;
                }
                if (Integer.parseInt(userAge.getText().toString().trim()) < 18) {
                    ToastUtils.show("请输入合法年龄");
                    return;
                }
                SpUtils.create().put("userName",userName);
                SpUtils.create().put("userAge", userAge.getText().toString().trim());
                // Both requests are issued back to back without waiting, and the outcome reaches
                // this fragment only through onSuccess or onError.
                presenter.updateUserInfo(Integer.parseInt(userAge.getText().toString().trim()), userName);
                presenter.submitWishes(checkedIds);
            }
        }
    }

    /**
     * The name comes from outside this fragment; until it is set, the field is null and both
     * branches reject the click.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void onReportLoaded(UserReportBean data) {

    }
}
