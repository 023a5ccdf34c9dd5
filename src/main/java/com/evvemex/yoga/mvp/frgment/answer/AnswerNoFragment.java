/*
 * Shows an answer screen whose jump button leads out of the question flow into FaceCameraActivity.
 * initView lays out the content area and posts MessageEvent 12. A tap runs the shared option
 * handling and releases the button before launching the activity. onResume restores the button
 * after the user comes back.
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
import com.evvemex.yoga.mvp.activity.FaceCameraActivity;
import com.evvemex.yoga.widget.MessageEvent;

public class AnswerNoFragment extends BaseFragment {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.common_jump)
    TextView commonJump;
    @BindView(R.id.common_z_btn)
    TextView commonZBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_no;
    }


    @Override
    protected void initView(View view) {
        BaseFragment.setupContentLayout(requireActivity(), ll);

        // Posts the same code 12 as the make-up question screen; subscribers decide what it
        // triggers.
        EventBusUtils.post(new MessageEvent(12));

        LogUtils.logError("AnswerNoFragment--------","initView()");

    }


    @OnClick({R.id.common_jump})
    public void onClick(View view) {
        if (view.getId() == R.id.common_jump) {
            BaseFragment.onOptionClicked(requireActivity(), commonJump);
            BaseFragment.handleZButton(commonZBtn);
            // The release comes before the launch, so the button is already released while the
            // activity is starting.
            releaseView(commonJump);

            // Unlike the index screens, this tap goes straight to the camera activity instead of
            // AnswerMiddleActivity.
            FaceCameraActivity.launch(requireActivity());
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the releaseView in onClick; it also runs on the first resume, before any tap.
        restoreView(commonJump);
        LogUtils.logError("AnswerNoFragment--------","onResume()");
    }

}
