/*
 * Shows an answer screen whose only action is the jump button. initView lays out the content area
 * and posts two MessageEvents. A tap runs the shared option handling, releases the button and
 * starts AnswerMiddleActivity with 1. onResume calls restoreView on the button as the counterpart
 * to that release once the user is back.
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

public class AnswerIndexThreeFragment extends BaseFragment {
    @BindView(R.id.common_jump)
    TextView commonJump;
    @BindView(R.id.common_z_btn)
    TextView commonZBtn;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_index_three;
    }

    @Override
    protected void initView(View view) {
        BaseFragment.setupContentLayout(requireActivity(), ll);

        // Posts codes 9 and then 10, in that order, to any registered subscribers; what the codes
        // mean is decided by those subscribers.
        EventBusUtils.post(new MessageEvent(9));
        EventBusUtils.post(new MessageEvent(10));
        LogUtils.logError("AnswerIndexThreeFragment--------","initView()");

    }

    @OnClick({R.id.common_jump})
    public void onClick(View view) {
        if (view.getId() == R.id.common_jump) {
            // The shared click handling and the z-button update run before the button is released
            // and the activity is launched.
            BaseFragment.onOptionClicked(requireActivity(), commonJump);
            BaseFragment.handleZButton(commonZBtn);
            releaseView(commonJump);
            AnswerMiddleActivity.start(requireActivity(), 1);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume as well as on each return, so restoreView must accept a view
        // that was never released.
        restoreView(commonJump);
        LogUtils.logError("AnswerIndexThreeFragment--------","onResume()");
    }
}
