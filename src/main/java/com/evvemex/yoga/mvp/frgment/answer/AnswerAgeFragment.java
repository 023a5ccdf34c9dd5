/*
 * Shows a single-choice question with four answer rows that animate in when the view is set up.
 * Tapping a row marks it as the one selected row, disables all rows, and adds AnswerSkinFragment
 * into answer_container while hiding this fragment on the back stack. When Back pops that
 * transaction, this fragment is shown again and onHiddenChanged makes the rows tappable again.
 */
package com.evvemex.yoga.mvp.frgment.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseFragment;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.widget.MessageEvent;

import java.util.Objects;

public class AnswerAgeFragment extends BaseFragment {

    /**
     * Each row body_rl_N pairs with the check image img_N of the same number; all of these fields
     * are assigned by AnswerAgeFragment_ViewBinding.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.body_rl_1)
    RelativeLayout bodyRl1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.body_rl_2)
    RelativeLayout bodyRl2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.body_rl_3)
    RelativeLayout bodyRl3;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.body_rl_4)
    RelativeLayout bodyRl4;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_age;
    }

    @Override
    protected void initView(View view) {
        // The container is animated first, then each row through its own numbered helper.
        animateContainer(requireActivity(), ll);

        animateItem1(requireActivity(), bodyRl1);
        animateItem2(requireActivity(), bodyRl2);
        animateItem3(requireActivity(), bodyRl3);
        animateItem4(requireActivity(), bodyRl4);

        //发送消息通知步骤进度
        EventBusUtils.post(new MessageEvent(12));

        LogUtils.logError("AnswerAgeFragment--------", "initView()");
    }

    @OnClick({R.id.body_rl_1, R.id.body_rl_2, R.id.body_rl_3, R.id.body_rl_4})
    public void onClick(final View view) {
        // Feedback runs before the switch, so every row tap gets it, including a tap on the row
        // that is already selected.
        clickFeedback(requireActivity(), view);
        // Each case writes all four rows, so one row ends with common_answer_rl_s and a visible
        // check, whatever was selected before. INVISIBLE keeps each image's space, so the rows do
        // not shift when the choice changes.
        switch (view.getId()) {
            case R.id.body_rl_1:
                bodyRl1.setBackgroundResource(R.drawable.common_answer_rl_s);
                img1.setVisibility(View.VISIBLE);
                bodyRl2.setBackgroundResource(R.drawable.common_answer_rl_n);
                img2.setVisibility(View.INVISIBLE);
                bodyRl3.setBackgroundResource(R.drawable.common_answer_rl_n);
                img3.setVisibility(View.INVISIBLE);
                bodyRl4.setBackgroundResource(R.drawable.common_answer_rl_n);
                img4.setVisibility(View.INVISIBLE);
                break;
            case R.id.body_rl_2:
                bodyRl1.setBackgroundResource(R.drawable.common_answer_rl_n);
                img1.setVisibility(View.INVISIBLE);
                bodyRl2.setBackgroundResource(R.drawable.common_answer_rl_s);
                img2.setVisibility(View.VISIBLE);
                bodyRl3.setBackgroundResource(R.drawable.common_answer_rl_n);
                img3.setVisibility(View.INVISIBLE);
                bodyRl4.setBackgroundResource(R.drawable.common_answer_rl_n);
                img4.setVisibility(View.INVISIBLE);
                break;
            case R.id.body_rl_3:
                bodyRl1.setBackgroundResource(R.drawable.common_answer_rl_n);
                img1.setVisibility(View.INVISIBLE);
                bodyRl2.setBackgroundResource(R.drawable.common_answer_rl_n);
                img2.setVisibility(View.INVISIBLE);
                bodyRl3.setBackgroundResource(R.drawable.common_answer_rl_s);
                img3.setVisibility(View.VISIBLE);
                bodyRl4.setBackgroundResource(R.drawable.common_answer_rl_n);
                img4.setVisibility(View.INVISIBLE);
                break;
            case R.id.body_rl_4:
                bodyRl1.setBackgroundResource(R.drawable.common_answer_rl_n);
                img1.setVisibility(View.INVISIBLE);
                bodyRl2.setBackgroundResource(R.drawable.common_answer_rl_n);
                img2.setVisibility(View.INVISIBLE);
                bodyRl3.setBackgroundResource(R.drawable.common_answer_rl_n);
                img3.setVisibility(View.INVISIBLE);
                bodyRl4.setBackgroundResource(R.drawable.common_answer_rl_s);
                img4.setVisibility(View.VISIBLE);
                break;
        }

        // Rows are disabled before the transaction that follows, so a second tap during the slide
        // cannot add another AnswerSkinFragment. That transaction hides the fragment found under
        // the tag AnswerAgeFragment, so this fragment must have been added with that tag or
        // requireNonNull throws. addToBackStack lets Back reverse it: AnswerSkinFragment is
        // removed with the pop animations and this fragment is shown again.
        disableView(bodyRl1);
        disableView(bodyRl2);
        disableView(bodyRl3);
        disableView(bodyRl4);

        //隐藏当前Fragment 显示AnswerSkinFragment
        requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in,
                        R.anim.slide_left_out,
                        R.anim.slide_left_in,
                        R.anim.slide_right_out)
                .add(R.id.answer_container,
                        new AnswerSkinFragment(),
                        "AnswerSkinFragment")
                .hide(Objects.requireNonNull(requireActivity()
                        .getSupportFragmentManager()
                        .findFragmentByTag("AnswerAgeFragment")))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Called when the fragment manager hides or shows this fragment. After a back-stack pop makes
     * it visible, the rows disabled in onClick become tappable again, while the previous selection
     * stays highlighted because nothing resets the backgrounds.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            enableView(bodyRl1);
            enableView(bodyRl2);
            enableView(bodyRl3);
            enableView(bodyRl4);
        }
        LogUtils.logError("AnswerAgeFragment--------", "onHiddenChanged()");
    }

}
