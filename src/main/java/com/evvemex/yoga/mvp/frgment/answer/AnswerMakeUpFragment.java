/*
 * Presents a four-choice question in which each choice is a RelativeLayout row holding a check
 * image. initView styles the content area and the four rows and posts MessageEvent 12. A tap
 * highlights the chosen row, resets the other three and releases all rows. It then adds
 * AnswerWrinklesFragment to answer_container, hides this fragment by its tag and puts the
 * transaction on the back stack. When Back pops it, this fragment is shown again and
 * onHiddenChanged restores the rows.
 */
package com.evvemex.yoga.mvp.frgment.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseFragment;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.widget.MessageEvent;

import java.util.Objects;

public class AnswerMakeUpFragment extends BaseFragment {
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Each img_N is the check image inside body_rl_N; onClick keeps exactly one of the four
     * visible.
     */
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
        return R.layout.fragment_answer_make_up;
    }

    @Override
    protected void initView(View view) {
        BaseFragment.setupContentLayout(requireActivity(), ll);
        // Each row gets its own position-specific setup call, one per slot from first to fourth.
        BaseFragment.setupFirstOption(requireActivity(), bodyRl1);
        BaseFragment.setupSecondOption(requireActivity(), bodyRl2);
        BaseFragment.setupThirdOption(requireActivity(), bodyRl3);
        BaseFragment.setupFourthOption(requireActivity(), bodyRl4);
        EventBusUtils.post(new MessageEvent(12));
        LogUtils.logError("AnswerMakeUpFragment--------","initView()");
    }



    @OnClick({R.id.body_rl_1, R.id.body_rl_2, R.id.body_rl_3, R.id.body_rl_4})
    public void onClick(View view) {
        // The shared option feedback gets the tapped row before the selection is redrawn.
        BaseFragment.onOptionClicked(requireActivity(), view);
        // Each case gives exactly one row common_answer_rl_s with its image VISIBLE and the other
        // three common_answer_rl_n with INVISIBLE images; tapping body_rl_3, for example, leaves
        // only img3 shown. INVISIBLE keeps each image's space, so rows do not shift when the
        // selection changes.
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
        // All four rows are released, not only the tapped one, to match the four restoreView calls
        // in onHiddenChanged.
        releaseView(bodyRl1);
        releaseView(bodyRl2);
        releaseView(bodyRl3);
        releaseView(bodyRl4);


        // Move on to the wrinkles question
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().
                beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in,
                        R.anim.slide_right_out).add(R.id.answer_container,
                        new AnswerWrinklesFragment(), "AnswerWrinklesFragment");

        // This fragment has to be registered under the tag AnswerMakeUpFragment, or requireNonNull
        // throws NullPointerException here. Because the add and the hide share one back-stack
        // entry, Back undoes both together.
        transaction.hide(Objects.requireNonNull(
                requireActivity().getSupportFragmentManager().findFragmentByTag("AnswerMakeUpFragment"))).addToBackStack(null).commit();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The return from AnswerWrinklesFragment is a show, not a resume, so the rows are restored
        // when hidden turns false.
        if (!hidden){
            restoreView(bodyRl1);
            restoreView(bodyRl2);
            restoreView(bodyRl3);
            restoreView(bodyRl4);
        }
        LogUtils.logError("AnswerMakeUpFragment--------","onHiddenChanged()");
    }
}
