/*
 * Shows an answer screen with a single jump button. Setup and the tap path match the other
 * single-button screens: a tap runs the shared option handling, releases the button and starts
 * AnswerMiddleActivity with 1. restoreView is called from both onResume and onHiddenChanged,
 * because the button has to come back whether the fragment returns by resuming or by being shown
 * after a hide.
 */
package com.evvemex.yoga.mvp.frgment.answer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseFragment;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.mvp.activity.AnswerMiddleActivity;
import com.evvemex.yoga.widget.MessageEvent;

public class AnswerIndexTwoFragment extends BaseFragment {
    @BindView(R.id.common_jump)
    TextView commonJump;
    @BindView(R.id.common_z_btn)
    TextView commonZBtn;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_index_two;
    }

    @Override
    protected void initView(View view) {
        BaseFragment.setupContentLayout(requireActivity(), ll);
        // Codes 9 and 10 go out in that order each time initView runs.
        EventBusUtils.post(new MessageEvent(9));
        EventBusUtils.post(new MessageEvent(10));

        LogUtils.logError("AnswerIndexTwoFragment--------","initView()");

    }


    @OnClick({R.id.common_jump})
    public void onClick(View view) {
        if (view.getId() == R.id.common_jump) {
            BaseFragment.onOptionClicked(requireActivity(), commonJump);
            BaseFragment.handleZButton(commonZBtn);
            // The release happens before the activity launch; both restore hooks below undo it.
            releaseView(commonJump);
            AnswerMiddleActivity.start(requireActivity(), 1);
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible restores; a hide leaves the button as it is.
        if (!hidden){
            restoreView(commonJump);
        }
        LogUtils.logError("AnswerIndexTwoFragment--------","onHiddenChanged()");
    }
    @Override
    public void onResume() {
        super.onResume();
        // Covers a return from AnswerMiddleActivity, where the fragment resumes without a
        // hidden-state change.
        restoreView(commonJump);
        LogUtils.logError("AnswerIndexTwoFragment--------","onResume()");
    }
}
