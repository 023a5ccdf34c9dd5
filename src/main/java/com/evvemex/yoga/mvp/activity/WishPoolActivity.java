package com.evvemex.yoga.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.core.adapter.HomePagerAdapter;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.SettingBean;
import com.evvemex.yoga.mvp.bean.UpdateBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.mvp.frgment.MoreFragment;
import com.evvemex.yoga.mvp.frgment.UserAgeFragment;
import com.evvemex.yoga.mvp.frgment.UserNameFragment;
import com.evvemex.yoga.mvp.frgment.UserOneFragment;
import com.evvemex.yoga.mvp.view.MiscView;
import com.evvemex.yoga.presenter.MainPresenter;
import com.evvemex.yoga.util.StatsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 美丽许愿池: a pager of the welcome page, one page per wish question, the name page and the age
 * page. The pages move the pager through this activity: each hands over a callback, then asks for
 * it to be applied.
 */
public class WishPoolActivity extends BaseMvpActivity<MainPresenter> implements MiscView {

    /**
     * It has no adapter until showWish builds the pages.
     */
    private ViewPager wishPager;
    /** Shared by every page, so the answers checked on the question pages reach the age page. */
    private final List<WishBean.DataBean> wishData = new ArrayList<>();
    /**
     * This is set only in showWish, and onNameEntered needs it set.
     */
    private UserAgeFragment ageFragment;
    /**
     * Only one callback is held. Each setter replaces the last, so goNext and showWishPool act on
     * whichever page set it most recently.
     */
    private PageChangeCallback pageChangeCallback;

    /** Moves the pager once the name page has handed its name on. */
    public interface PagerCallback {
        void scrollToNext(ViewPager viewPager);
    }

    /** Moves the pager: onPageSelected when the pool is shown, onPageChange on goNext. */
    public abstract static class PageChangeCallback {
        public void onPageSelected(ViewPager viewPager) {
        }

        public void onPageChange(ViewPager viewPager) {
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WishPoolActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wish_pool;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.common_middle_title)).setText("美丽许愿池");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        wishPager = findViewById(R.id.wish_pager);
        presenter = new MainPresenter();
        presenter.attachView(this, this);
        // Pages are built only when the wish list arrives in showWish.
        presenter.loadWishList();
    }

    @Override
    public void showWish(WishBean info) {
        // With no data, no pages are built and the pager stays empty.
        if (info.getData() == null) {
            return;
        }
        // The list is refilled in place rather than replaced, because this same list object is
        // handed to every page.
        wishData.clear();
        wishData.addAll(info.getData());
        // Page order is welcome, one page per question, name, age. With 3 questions there are 6
        // pages: 0 is welcome, 1 to 3 are questions, 4 is name, 5 is age.
        List<Fragment> pages = new ArrayList<>();
        pages.add(new UserOneFragment(wishData));
        for (int i = 0; i < wishData.size(); i++) {
            pages.add(new MoreFragment(wishData, i));
        }
        pages.add(new UserNameFragment(wishData));
        ageFragment = new UserAgeFragment(wishData);
        pages.add(ageFragment);
        // The limit equals the page count, so no page is destroyed while the user moves back and
        // forth and every page keeps its state.
        wishPager.setOffscreenPageLimit(pages.size());
        wishPager.setAdapter(new HomePagerAdapter(this, getSupportFragmentManager(), pages));
    }

    /**
     * This only stores the callback; nothing moves until showWishPool or goNext.
     */
    public void setPageChangeCallback(PageChangeCallback callback) {
        pageChangeCallback = callback;
    }

    /** Leaves the welcome page through the callback set before. */
    public void showWishPool() {
        // With no callback set, this does nothing.
        if (pageChangeCallback != null) {
            pageChangeCallback.onPageSelected(wishPager);
        }
    }

    /**
     * This only stores the callback, like setPageChangeCallback. The pager moves later, on goNext.
     */
    public void jumpToEnd(PageChangeCallback callback) {
        pageChangeCallback = callback;
    }

    /** The question page's callback; the list is the shared one, its answers checked in place. */
    public void showPage(PageChangeCallback callback, List<WishBean.DataBean> dataList) {
        // This replaces any callback set by an earlier page.
        pageChangeCallback = callback;
    }

    public void goNext() {
        // With no callback set, the tap does nothing.
        if (pageChangeCallback != null) {
            pageChangeCallback.onPageChange(wishPager);
        }
    }

    /** Hands the name to the age page, then lets the name page place the pager. */
    public void onNameEntered(PagerCallback callback, List<WishBean.DataBean> dataList, String name) {
        // The name is handed over before the pager moves, so the age page already has it when it
        // appears.
        ageFragment.setUserName(name);
        callback.scrollToNext(wishPager);
    }

    public void nextPage() {
        // There is no bounds check here. On the last page the pager stays put, because ViewPager
        // clamps the index to its page count.
        wishPager.setCurrentItem(wishPager.getCurrentItem() + 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.pausePage(this);
    }

    /**
     * This screen uses no other MiscView callbacks.
     */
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
    public void showFeedback(BaseResponse response) {
    }

    @Override
    public void showUpdate(UpdateBean info) {
    }

    @Override
    public void showLoginState(LoginBean info) {
    }
}
