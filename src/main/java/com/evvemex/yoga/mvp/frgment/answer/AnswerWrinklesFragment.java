/*
 * Shows a single-choice question with three option rows. On a tap it marks the chosen row, plays
 * an exit animation on all rows and pushes AnswerVexationFragment as the next step. initView plays
 * entrance animations through BaseFragment helpers and posts event code 12 on the event bus. The
 * next step is added on top in the same container while this fragment is hidden and kept on the
 * back stack. Pressing back therefore shows this fragment again, and onHiddenChanged resets the
 * three rows.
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

/**
 * description: “想改善哪部分皱纹？（单选 进入下一页）”
 */
public class AnswerWrinklesFragment extends BaseFragment {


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



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_wrinkles;
    }


    @Override
    protected void initView(View inflate) {
        animateHeader(requireActivity(), ll);
        animateFirstOption(requireActivity(), bodyRl1);
        animateSecondOption(requireActivity(), bodyRl2);
        animateThirdOption(requireActivity(), bodyRl3);
        EventBusUtils.post(new MessageEvent(12));
        LogUtils.logError("AnswerWrinklesFragment--------", "initView()");
    }

    /**
     * The three rows share one handler, and the switch picks the row by id. The tapped row gets
     * the common_answer_rl_s background and its image is shown. The other two get
     * common_answer_rl_n and their images are hidden with INVISIBLE, which keeps their layout
     * space. For example, tapping body_rl_2 leaves only img2 visible.
     */
    @OnClick({R.id.body_rl_1, R.id.body_rl_2, R.id.body_rl_3})
    public void onClick(View view) {
        animateClick(requireActivity(), view);
        switch (view.getId()) {
            case R.id.body_rl_1:
                bodyRl1.setBackgroundResource(R.drawable.common_answer_rl_s);
                img1.setVisibility(View.VISIBLE);

                bodyRl2.setBackgroundResource(R.drawable.common_answer_rl_n);
                img2.setVisibility(View.INVISIBLE);

                bodyRl3.setBackgroundResource(R.drawable.common_answer_rl_n);
                img3.setVisibility(View.INVISIBLE);
                break;
            case R.id.body_rl_2:
                bodyRl1.setBackgroundResource(R.drawable.common_answer_rl_n);
                img1.setVisibility(View.INVISIBLE);

                bodyRl2.setBackgroundResource(R.drawable.common_answer_rl_s);
                img2.setVisibility(View.VISIBLE);

                bodyRl3.setBackgroundResource(R.drawable.common_answer_rl_n);
                img3.setVisibility(View.INVISIBLE);
                break;
            case R.id.body_rl_3:
                bodyRl1.setBackgroundResource(R.drawable.common_answer_rl_n);
                img1.setVisibility(View.INVISIBLE);

                bodyRl2.setBackgroundResource(R.drawable.common_answer_rl_n);
                img2.setVisibility(View.INVISIBLE);

                bodyRl3.setBackgroundResource(R.drawable.common_answer_rl_s);
                img3.setVisibility(View.VISIBLE);
                break;
        }

        animateOptionOut(bodyRl1);
        animateOptionOut(bodyRl2);
        animateOptionOut(bodyRl3);

        // A new question fragment is created on every tap. It is added rather than replacing this
        // one, so this fragment keeps its view and selection while hidden.
        AnswerVexationFragment answerVexationFragment = new AnswerVexationFragment();
        // The four animations are enter, exit, pop-enter and pop-exit, so going back reverses the
        // slide. The tag lookup requires this fragment to have been added under the tag
        // AnswerWrinklesFragment; otherwise requireNonNull throws NullPointerException and nothing
        // is committed.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                .add(R.id.answer_container, answerVexationFragment, "AnswerVexationFragment")
                .hide(Objects.requireNonNull(requireActivity().getSupportFragmentManager().findFragmentByTag("AnswerWrinklesFragment")))
                .addToBackStack(null).commit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible matters here. That happens when back pops the transaction above,
        // and the rows that were animated out are reset so they can be tapped again.
        if (!hidden) {
            resetOption(bodyRl1);
            resetOption(bodyRl2);
            resetOption(bodyRl3);
        }
        LogUtils.logError("AnswerWrinklesFragment--------", "onHiddenChanged()");

    }
}
