/*
 * Runs a single-choice question over five rows. Tapping a row marks it as selected, clears the
 * other four, then moves straight on by adding AnswerMakeUpFragment and hiding this one on the
 * back stack. The chosen row lives only in the views' backgrounds and image visibility; no field
 * stores it. Every row passed to onViewLeave when leaving is passed to onViewReturn when the
 * fragment is shown again.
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

public class AnswerSkinFragment extends BaseFragment {
    @BindView(R.id.body_rl_1)
    RelativeLayout bodyRl1;
    @BindView(R.id.body_rl_2)
    RelativeLayout bodyRl2;
    @BindView(R.id.body_rl_3)
    RelativeLayout bodyRl3;
    @BindView(R.id.body_rl_4)
    RelativeLayout bodyRl4;
    @BindView(R.id.body_rl_5)
    RelativeLayout bodyRl5;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.img_5)
    ImageView img5;
    @BindView(R.id.ll)
    LinearLayout ll;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_skin;
    }

    /**
     * Runs the container setup and the per-row setup for the five rows in order, then posts a
     * MessageEvent carrying 12.
     */
    @Override
    protected void initView(View view) {
        initContainer(requireActivity(), ll);
        initFirstItem(requireActivity(), bodyRl1);
        initSecondItem(requireActivity(), bodyRl2);
        initThirdItem(requireActivity(), bodyRl3);
        initFourthItem(requireActivity(), bodyRl4);
        initFifthItem(requireActivity(), bodyRl5);
        EventBusUtils.post(new MessageEvent(12));
        LogUtils.logError("AnswerSkinFragment--------", "initView()");
    }


    /**
     * Every tap ends in navigation. The switch only sets the highlight, and the code after it runs
     * for every id, including one that falls to default.
     */
    @OnClick({R.id.body_rl_1, R.id.body_rl_2, R.id.body_rl_3, R.id.body_rl_4, R.id.body_rl_5})
    public void onClick(View view) {
        handleViewClick(requireActivity(), view);
        switch (view.getId()) {
            // Each case writes all five rows, so exactly one row ends with common_answer_rl_s and
            // a VISIBLE image, whatever was highlighted before. Tapping row 3 after row 1 turns
            // row 1 back to common_answer_rl_n.
            case R.id.body_rl_1:
                bodyRl1.setBackgroundResource(R.drawable.common_answer_rl_s);
                img1.setVisibility(View.VISIBLE);

                bodyRl2.setBackgroundResource(R.drawable.common_answer_rl_n);
                // INVISIBLE rather than GONE keeps each image's space, so the rows keep their
                // size.
                img2.setVisibility(View.INVISIBLE);

                bodyRl3.setBackgroundResource(R.drawable.common_answer_rl_n);
                img3.setVisibility(View.INVISIBLE);

                bodyRl4.setBackgroundResource(R.drawable.common_answer_rl_n);
                img4.setVisibility(View.INVISIBLE);

                bodyRl5.setBackgroundResource(R.drawable.common_answer_rl_n);
                img5.setVisibility(View.INVISIBLE);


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

                bodyRl5.setBackgroundResource(R.drawable.common_answer_rl_n);
                img5.setVisibility(View.INVISIBLE);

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

                bodyRl5.setBackgroundResource(R.drawable.common_answer_rl_n);
                img5.setVisibility(View.INVISIBLE);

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

                bodyRl5.setBackgroundResource(R.drawable.common_answer_rl_n);
                img5.setVisibility(View.INVISIBLE);

                break;
            case R.id.body_rl_5:
                bodyRl1.setBackgroundResource(R.drawable.common_answer_rl_n);
                img1.setVisibility(View.INVISIBLE);

                bodyRl2.setBackgroundResource(R.drawable.common_answer_rl_n);
                img2.setVisibility(View.INVISIBLE);

                bodyRl3.setBackgroundResource(R.drawable.common_answer_rl_n);
                img3.setVisibility(View.INVISIBLE);

                bodyRl4.setBackgroundResource(R.drawable.common_answer_rl_n);
                img4.setVisibility(View.INVISIBLE);

                bodyRl5.setBackgroundResource(R.drawable.common_answer_rl_s);
                img5.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }

        // All five rows go through onViewLeave, matching the five onViewReturn calls in
        // onHiddenChanged.
        onViewLeave(bodyRl1);
        onViewLeave(bodyRl2);
        onViewLeave(bodyRl3);
        onViewLeave(bodyRl4);
        onViewLeave(bodyRl5);

        // Each tap adds a new AnswerMakeUpFragment, so tapping again after Back adds another
        // instead of reusing the first. The hide step throws if no fragment is registered under
        // AnswerSkinFragment.
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                .add(R.id.answer_container, new AnswerMakeUpFragment(), "AnswerMakeUpFragment")
                .hide(Objects.requireNonNull(requireActivity().getSupportFragmentManager().findFragmentByTag("AnswerSkinFragment")))
                .addToBackStack(null)
                .commit();

    }


    /**
     * Runs when this fragment is shown again, for example after Back removes AnswerMakeUpFragment.
     * The highlight from the earlier tap is still in place because the views were only hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onViewReturn(bodyRl1);
            onViewReturn(bodyRl2);
            onViewReturn(bodyRl3);
            onViewReturn(bodyRl4);
            onViewReturn(bodyRl5);
        }
        LogUtils.logError("AnswerSkinFragment--------", "onHiddenChanged()");
    }


}
