/*
 * First step of the form: it collects a name of at most six characters. When the next button is
 * clicked, it hands the trimmed name, the wish items and a paging callback to the hosting
 * activity, then advances that activity by one page. An empty name shows a toast instead. Page
 * timing is reported to StatsUtils on resume and pause.
 */
package com.evvemex.yoga.mvp.frgment;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseFragment;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.mvp.activity.WishPoolActivity;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.widget.ForbidEmojiEditText;
import com.evvemex.yoga.widget.RegexTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户姓名
 */

public class UserNameFragment extends BaseFragment {

    @BindView(R.id.user_name)
    ForbidEmojiEditText userName;
    @BindView(R.id.user_next)
    TextView userNext;

    /**
     * With the no-argument constructor this stays an empty list, so the callback then targets page
     * 1.
     */
    private List<WishBean.DataBean> wishData = new ArrayList<>();

    public UserNameFragment(List<WishBean.DataBean> wishData) {
        this.wishData = wishData;

    }

    public UserNameFragment() {

    }

    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.endPageByName(UserNameFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.startPageByName(UserNameFragment.class.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_user_name;
    }

    @Override
    protected void initView(View view) {
        userName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // Characters outside the CJK range are filtered out
        userName.addTextChangedListener(new RegexTextWatcher(userName, "[^\u4E00-\u9FA5]"));
    }

    /**
     * The name field is also bound to this handler, but only the next button's id leads to any
     * action.
     */
    @OnClick({R.id.user_name, R.id.user_next})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.user_next) {
            if (!TextUtils.isEmpty(userName.getText().toString().trim())) {
                activity.onNameEntered(new WishPoolActivity.PagerCallback() {
                    @Override
                    public void scrollToNext(ViewPager viewPager) {
                        // Jumps to page wishData.size() + 1; for example, three wish items give
                        // item 4. When this runs is decided by the activity.
                        viewPager.setCurrentItem(wishData.size() + 1);
                    }
                }, wishData, userName.getText().toString().trim());

                activity.nextPage();
            } else {
                ToastUtils.show("请输入您的姓名");
            }
        }
    }
}
