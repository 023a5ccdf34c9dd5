/*
 * Shows one wish item from a shared list as a pager page: its content text and six answer choices
 * that each toggle on tap. The constructor takes the list and this page's index and also stores
 * both in the arguments. onCreate reads them back from the arguments, so currentData is set before
 * initView fills the views. Tapping a choice flips that answer's checked flag in the list and
 * swaps the choice's background. The next button and the close image hand the hosting activity a
 * PageChangeCallback that moves the pager, and then call goNext.
 */
package com.evvemex.yoga.mvp.frgment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseMvpFragment;
import com.evvemex.yoga.base.BasePresenter;
import com.evvemex.yoga.mvp.activity.WishPoolActivity;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.mvp.view.LoginView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends BaseMvpFragment<BasePresenter<LoginView>> {
    @BindView(R.id.more_content)
    TextView moreContent;
    @BindView(R.id.more_img)
    SimpleDraweeView moreImg;
    /**
     * Starts empty but is replaced first by the constructor and again by onCreate from the
     * arguments.
     */
    private List<WishBean.DataBean> dataList = new ArrayList<>();
    /**
     * Holds -1 only until the constructor or onCreate sets it; the page arithmetic in
     * onViewClicked assumes it is a valid index into dataList.
     */
    private int position = -1;
    @BindView(R.id.next)
    TextView next;
    /**
     * Equals dataList.get(position) once onCreate has run; initView reads it, so the view must not
     * be built before onCreate.
     */
    private WishBean.DataBean currentData;
    /**
     * tv_one through tv_six show answers 0 through 5 of the current item, and both initView and
     * onViewClicked rely on that order.
     */
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_five)
    TextView tv_five;
    @BindView(R.id.tv_six)
    TextView tv_six;

    /**
     * position must be a valid index into dataList, or get throws here; dataList is kept as given,
     * so answer toggles change the caller's list. Both also go into the arguments, which outlive a
     * recreated page.
     */
    public MoreFragment(List<WishBean.DataBean> dataList, int position) {

        this.dataList = dataList;
        this.position = position;
        currentData = dataList.get(position);
        Bundle args = new Bundle();
        // The list must be a Serializable implementation, or this cast throws ClassCastException.
        args.putSerializable("dataList", (Serializable) dataList);
        args.putInt("position", position);
        setArguments(args);
    }

    /**
     * The system recreates the page with this constructor; onCreate then reads the list and
     * position back from the arguments.
     */
    public MoreFragment() {
    }

    /**
     * Runs on every creation, including the first, so the values set by the constructor are
     * replaced by those read back from the arguments; requireArguments throws if the page was made
     * without arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataList = (List<WishBean.DataBean>) requireArguments().getSerializable("dataList");
        position = requireArguments().getInt("position");
        currentData = dataList.get(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    /**
     * Needs at least six answers on the item, because get(5) throws if there are fewer; only text
     * is set here and the backgrounds come from the layout.
     */
    @Override
    protected void initView(View view) {
        moreContent.setText(currentData.getContent());
        tv_one.setText(currentData.getAnswer().get(0).getContent());
        tv_two.setText(currentData.getAnswer().get(1).getContent());
        tv_three.setText(currentData.getAnswer().get(2).getContent());
        tv_four.setText(currentData.getAnswer().get(3).getContent());
        tv_five.setText(currentData.getAnswer().get(4).getContent());
        tv_six.setText(currentData.getAnswer().get(5).getContent());

    }


    /**
     * A single handler for all eight tappable views, chosen by view id.
     */
    @OnClick({R.id.more_close_img, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_close_img:
                // Close jumps the pager to item size+1 without animation. The next-button
                // arithmetic puts wish i at item i+1, so with 5 wishes the pages are items 1 to 5
                // and this goes to item 6, just past the last wish.
                activity.jumpToEnd(new WishPoolActivity.PageChangeCallback() {
                    @Override
                    public void onPageChange(ViewPager pView) {
                        pView.setCurrentItem(dataList.size() + 1, false);
                    }
                });
                activity.goNext();
                break;
            case R.id.tv_one:
                // Flips the flag on the list's own answer object, so the choice stays in the same
                // dataList that the next button later passes to showPage.
                dataList.get(position).getAnswer().get(0).setChecked(!dataList.get(position).getAnswer().get(0).isChecked());
                if (dataList.get(position).getAnswer().get(0).isChecked()) {
                    // A checked answer gets wish_title_bg and an unchecked one gets
                    // wish_content_bg; the other five cases repeat this for answers 1 to 5 with
                    // their own views.
                    tv_one.setBackgroundResource(R.drawable.wish_title_bg);
                } else {
                    tv_one.setBackgroundResource(R.drawable.wish_content_bg);
                }
                break;
            case R.id.tv_two:
                dataList.get(position).getAnswer().get(1).setChecked(!dataList.get(position).getAnswer().get(1).isChecked());
                if (dataList.get(position).getAnswer().get(1).isChecked()) {
                    tv_two.setBackgroundResource(R.drawable.wish_title_bg);
                } else {
                    tv_two.setBackgroundResource(R.drawable.wish_content_bg);
                }
                break;
            case R.id.tv_three:
                dataList.get(position).getAnswer().get(2).setChecked(!dataList.get(position).getAnswer().get(2).isChecked());
                if (dataList.get(position).getAnswer().get(2).isChecked()) {
                    tv_three.setBackgroundResource(R.drawable.wish_title_bg);
                } else {
                    tv_three.setBackgroundResource(R.drawable.wish_content_bg);
                }
                break;
            case R.id.tv_four:
                dataList.get(position).getAnswer().get(3).setChecked(!dataList.get(position).getAnswer().get(3).isChecked());
                if (dataList.get(position).getAnswer().get(3).isChecked()) {
                    tv_four.setBackgroundResource(R.drawable.wish_title_bg);
                } else {
                    tv_four.setBackgroundResource(R.drawable.wish_content_bg);
                }
                break;
            case R.id.tv_five:
                dataList.get(position).getAnswer().get(4).setChecked(!dataList.get(position).getAnswer().get(4).isChecked());
                if (dataList.get(position).getAnswer().get(4).isChecked()) {
                    tv_five.setBackgroundResource(R.drawable.wish_title_bg);
                } else {
                    tv_five.setBackgroundResource(R.drawable.wish_content_bg);
                }
                break;
            case R.id.tv_six:
                dataList.get(position).getAnswer().get(5).setChecked(!dataList.get(position).getAnswer().get(5).isChecked());
                if (dataList.get(position).getAnswer().get(5).isChecked()) {
                    tv_six.setBackgroundResource(R.drawable.wish_title_bg);
                } else {
                    tv_six.setBackgroundResource(R.drawable.wish_content_bg);
                }
                break;
            case R.id.next:
                // Restyles the button on tap with the btn_bg1 background and opaque white text.
                next.setBackgroundResource(R.drawable.btn_bg1);
                next.setTextColor(Color.parseColor("#ffffffff"));
                activity.showPage(new WishPoolActivity.PageChangeCallback() {
                    @Override
                    public void onPageChange(ViewPager pView) {
                        // With 5 wishes, position 2 moves the pager to item 4, the next wish's
                        // page, and the last position 4 moves it to item 6, where close also
                        // lands; both branches come to position+2.
                        if (position != dataList.size() - 1) {
                            pView.setCurrentItem(position + 2);
                        } else {
                            pView.setCurrentItem(dataList.size() + 1);
                        }

                    }
                }, dataList);


                // The Handler is tied to the looper of the thread that handles the click, so
                // goNext runs there 200 ms after showPage has been called.
                new Handler().postDelayed(()->{activity.goNext();},200);
                break;
        }
    }

}
