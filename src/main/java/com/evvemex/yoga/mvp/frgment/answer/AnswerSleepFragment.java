/*
 * Shows the sleep-quality question as four single-choice rows; a tap marks that row as chosen and
 * at once moves on to AnswerNoFragment. initView prepares the container and rows through
 * BaseFragment helpers and posts an event. onClick updates the highlight, calls resetView on each
 * row and pushes the next fragment onto the back stack. onHiddenChanged calls restoreView on the
 * rows when the user comes back. The hide step looks this fragment up by the tag
 * "AnswerSleepFragment", so it must have been added under that tag.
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
 * 睡眠质量问题页面 Fragment
 * 用于让用户选择睡眠质量状况，完成睡眠质量评估流程
 * 提供四种睡眠质量选项可供选择
 */
public class AnswerSleepFragment extends BaseFragment {
    /** 第一个选项布局 */
    @BindView(R.id.body_rl_1)
    RelativeLayout bodyRl1;
    
    /** 第二个选项布局 */
    @BindView(R.id.body_rl_2)
    RelativeLayout bodyRl2;
    
    /** 第三个选项布局 */
    @BindView(R.id.body_rl_3)
    RelativeLayout bodyRl3;
    
    /** 第四个选项布局 */
    @BindView(R.id.body_rl_4)
    RelativeLayout bodyRl4;
    
    /** 第一个选项图标，对应 bodyRl1 */
    @BindView(R.id.img_1)
    ImageView img1;
    
    /** 第二个选项图标，对应 bodyRl2 */
    @BindView(R.id.img_2)
    ImageView img2;
    
    /** 第三个选项图标，对应 bodyRl3 */
    @BindView(R.id.img_3)
    ImageView img3;
    
    /** 第四个选项图标，对应 bodyRl4 */
    @BindView(R.id.img_4)
    ImageView img4;
    
    /** 整体线性布局容器 */
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_sleep;
    }

    @Override
    protected void initView(View view) {
        // Each row gets its own init helper, in order one to four. After that, an event with code
        // 12 is posted through EventBusUtils.
        initContainer(requireActivity(), ll);
        initItem1(requireActivity(), bodyRl1);
        initItem2(requireActivity(), bodyRl2);
        initItem3(requireActivity(), bodyRl3);
        initItem4(requireActivity(),bodyRl4);
        //发送 MessageEvent(12) 事件
        EventBusUtils.post(new MessageEvent(12));
        LogUtils.logError("AnswerSleepFragment--------", "initView()");
    }

    @OnClick({R.id.body_rl_1, R.id.body_rl_2, R.id.body_rl_3, R.id.body_rl_4})
    public void onClick(View view) {
        // The shared click helper runs for every row before the highlight changes.
        handleClick(requireActivity(), view);
        // Single choice: each case gives the tapped row the selected background and a visible
        // icon, and gives the other three the normal background with an invisible icon. For
        // example, tapping row 3 leaves only bodyRl3 highlighted. INVISIBLE keeps the icon's
        // space, so the rows do not shift.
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
            default:
                break;
        }

        // resetView is applied to all four rows before leaving; onHiddenChanged applies
        // restoreView to the same four rows when this fragment is shown again.
        resetView(bodyRl1);
        resetView(bodyRl2);
        resetView(bodyRl3);
        resetView(bodyRl4);

        // Runs after every tap, so choosing any row advances. The new fragment is added rather
        // than replacing this one, and this one is only hidden, so its selection survives.
        // addToBackStack lets Back reverse the transaction, removing AnswerNoFragment and showing
        // this fragment again, which triggers onHiddenChanged(false). The four animations are
        // enter, exit, pop enter and pop exit. requireNonNull turns a missing tag into an
        // exception before commit.
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                .add(R.id.answer_container, new AnswerNoFragment(), "AnswerNoFragment")
                .hide(Objects.requireNonNull(requireActivity().getSupportFragmentManager().findFragmentByTag("AnswerSleepFragment")))
                .addToBackStack(null)
                .commit();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the showing transition restores the rows; hiding needs nothing here, because
        // onClick already reset them before the transaction.
        if(!hidden){
            //显示
            restoreView(bodyRl1);
            restoreView(bodyRl2);
            restoreView(bodyRl3);
            restoreView(bodyRl4);
        }

        LogUtils.logError("AnswerSleepFragment--------","onHiddenChanged()");
    }

}
