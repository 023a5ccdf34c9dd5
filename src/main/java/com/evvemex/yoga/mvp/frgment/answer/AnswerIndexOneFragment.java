/*
 * Shows an intro screen that fades in an image shortly after setup and offers one control to
 * continue. Tapping common_jump disables it, adds AnswerIndexTwoFragment into answer_container,
 * and hides this fragment on the back stack. When Back brings this fragment into view again,
 * onHiddenChanged re-enables the control.
 */
package com.evvemex.yoga.mvp.frgment.answer;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseFragment;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.widget.MessageEvent;

import java.util.Objects;

public class AnswerIndexOneFragment extends BaseFragment {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.common_jump)
    TextView commonJump;
    @BindView(R.id.common_z_btn)
    TextView commonZBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_index_one;
    }

    @Override
    protected void initView(View view) {

        animateContainer(requireActivity(), ll);

        //发送消息通知步骤进度
        EventBusUtils.post(new MessageEvent(9));

        LogUtils.logError("AnswerIndexOneFragment--------", "initView()");

        // 渐变动画逻辑
        ObjectAnimator animator = ObjectAnimator.ofFloat(img, "alpha", 0f, 1f);
        animator.setDuration(500);

        // 延迟0.5秒执行渐变
        new Handler().postDelayed(animator::start, 500);
    }

    @OnClick({R.id.common_jump})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_jump: //跳转Two页
                clickFeedback(requireActivity(),commonJump);
                pressEffect(commonZBtn);
                // Disabled before the transaction so that a repeated tap during the slide cannot
                // add a second AnswerIndexTwoFragment. The hide step needs this fragment to be
                // registered under the tag AnswerIndexOneFragment, or requireNonNull throws.
                disableView(commonJump);

                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_right_in,
                                R.anim.slide_left_out,
                                R.anim.slide_left_in,
                                R.anim.slide_right_out)
                        .add(R.id.answer_container,
                                new AnswerIndexTwoFragment(),
                                "AnswerIndexTwoFragment")
                        .hide(Objects.requireNonNull(requireActivity()
                                .getSupportFragmentManager()
                                .findFragmentByTag("AnswerIndexOneFragment")))
                        .addToBackStack(null)
                        .commit();

                break;

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible re-enables the control; hiding leaves it disabled, as onClick
        // left it.
        if (!hidden) {
            enableView(commonJump);
        }
        LogUtils.logError("AnswerIndexOneFragment--------", "onHiddenChanged()");
    }

}
