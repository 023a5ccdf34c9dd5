/*
 * Shows a multiple-choice question with five toggleable answer rows and a submit control. Each row
 * tap flips the checked flag of the matching DanceStyleBean in styleList, repaints that row, and
 * recolours the submit control depending on whether anything is checked. Tapping submit joins the
 * checked ids and names into separated strings. If nothing is checked it shows a toast and stays
 * put; otherwise it starts AnswerGoodActivity and disables submit until onResume enables it again.
 */
package com.evvemex.yoga.mvp.frgment.answer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseFragment;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.mvp.activity.AnswerGoodActivity;
import com.evvemex.yoga.mvp.bean.DanceStyleBean;
import com.evvemex.yoga.widget.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public class AnswerEffectFragment extends BaseFragment {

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
    @BindView(R.id.img_5)
    ImageView img5;
    @BindView(R.id.body_rl_5)
    RelativeLayout bodyRl5;
    @BindView(R.id.common_jump)
    TextView commonJump;
    @BindView(R.id.common_z_btn)
    TextView commonZBtn;

    /**
     * Holds the five options in row order: index i corresponds to body_rl_(i+1), so the order of
     * the adds in initView must match the layout rows.
     */
    private final List<DanceStyleBean> styleList = new ArrayList<>();
    /**
     * Rebuilt by collectSelection from the checked items; an empty string means nothing is
     * checked.
     */
    private String selectedIds = "";
    /**
     * Names of the checked items joined with 、, rebuilt together with selectedIds.
     */
    private String selectedNames = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_effect;
    }

    @Override
    protected void initView(View view) {
        animateContainer(requireActivity(), ll);

        animateItem1(requireActivity(), bodyRl1);
        animateItem2(requireActivity(), bodyRl2);
        animateItem3(requireActivity(), bodyRl3);
        animateItem4(requireActivity(), bodyRl4);
        animateItem5(requireActivity(), bodyRl5);

        //发送消息通知步骤进度
        EventBusUtils.post(new MessageEvent(11));

        LogUtils.logError("AnswerEffectFragment--------", "initView()");

        //初始化类型
        styleList.add(new DanceStyleBean(1,false,"瘦脸"));
        // Ids run from 1 to 5 in row order. Every option starts unchecked, so the first tap on any
        // row selects it.
        styleList.add(new DanceStyleBean(2,false,"抗衰老"));
        styleList.add(new DanceStyleBean(3,false,"紧致提亮"));
        styleList.add(new DanceStyleBean(4,false,"消肿排毒"));
        styleList.add(new DanceStyleBean(5,false,"改善面部不对称"));
    }

    @OnClick({R.id.body_rl_1, R.id.body_rl_2, R.id.body_rl_3, R.id.body_rl_4,R.id.body_rl_5, R.id.common_jump})
    public void onClick(final View view) {
        // Feedback runs for every bound view, rows and submit alike, before the switch.
        clickFeedback(requireActivity(), view);

        switch (view.getId()) {
            case R.id.body_rl_1:
                // Flipping the flag and then reading it back keeps the row's look in step with the
                // bean: selected background and visible check when checked, normal background and
                // hidden check otherwise.
                styleList.get(0).setChecked(!styleList.get(0).isChecked());
                if (styleList.get(0).isChecked()) {
                    bodyRl1.setBackgroundResource(R.drawable.common_answer_rl_s);
                    img1.setVisibility(View.VISIBLE);
                } else {
                    bodyRl1.setBackgroundResource(R.drawable.common_answer_rl_n);
                    img1.setVisibility(View.INVISIBLE);
                }
                // Recomputed after every toggle because unchecking a row may leave nothing
                // checked.
                updateSubmitButton();
                break;
            case R.id.body_rl_2:
                styleList.get(1).setChecked(!styleList.get(1).isChecked());
                if (styleList.get(1).isChecked()) {
                    bodyRl2.setBackgroundResource(R.drawable.common_answer_rl_s);
                    img2.setVisibility(View.VISIBLE);
                } else {
                    bodyRl2.setBackgroundResource(R.drawable.common_answer_rl_n);
                    img2.setVisibility(View.INVISIBLE);
                }
                updateSubmitButton();

                break;
            case R.id.body_rl_3:
                styleList.get(2).setChecked(!styleList.get(2).isChecked());
                if (styleList.get(2).isChecked()) {
                    bodyRl3.setBackgroundResource(R.drawable.common_answer_rl_s);
                    img3.setVisibility(View.VISIBLE);
                } else {
                    bodyRl3.setBackgroundResource(R.drawable.common_answer_rl_n);
                    img3.setVisibility(View.INVISIBLE);
                }
                updateSubmitButton();
                break;
            case R.id.body_rl_4:
                styleList.get(3).setChecked(!styleList.get(3).isChecked());
                if (styleList.get(3).isChecked()) {
                    bodyRl4.setBackgroundResource(R.drawable.common_answer_rl_s);
                    img4.setVisibility(View.VISIBLE);
                } else {
                    bodyRl4.setBackgroundResource(R.drawable.common_answer_rl_n);
                    img4.setVisibility(View.INVISIBLE);
                }
                updateSubmitButton();
                break;
            case R.id.body_rl_5:
                styleList.get(4).setChecked(!styleList.get(4).isChecked());
                if (styleList.get(4).isChecked()) {
                    bodyRl5.setBackgroundResource(R.drawable.common_answer_rl_s);
                    img5.setVisibility(View.VISIBLE);
                } else {
                    bodyRl5.setBackgroundResource(R.drawable.common_answer_rl_n);
                    img5.setVisibility(View.INVISIBLE);
                }
                updateSubmitButton();
                break;

            case R.id.common_jump: //跳转Good页

                // The press effect plays on commonZBtn even when the validation below rejects the
                // tap.
                pressEffect(commonZBtn);
                //判断是否有选择
                collectSelection();

                // With rows 1 and 3 checked, selectedIds is "1,3" and the activity starts. With
                // none checked it is empty, a toast asks for a choice, and the method returns
                // before commonJump is disabled, so submit stays usable.
                if(TextUtils.isEmpty(selectedIds)){
                    ToastUtils.show("至少选择一个");
                    return;
                }
                AnswerGoodActivity.start(requireActivity());
                // Disabled after starting the activity so that further taps do nothing until this
                // fragment resumes.
                disableView(commonJump);

                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        enableView(commonJump);
        LogUtils.logError("AnswerEffectFragment--------", "onResume()");
    }

    // 收集选中项的id和名称
    private void collectSelection() {
        // Each checked item appends its value plus a trailing separator, and the substring calls
        // below strip off that last separator once. With items 2 and 5 checked, "2,5," becomes
        // "2,5", and the names lose their final 、.
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();

        for (DanceStyleBean bean : styleList) {
            if (bean.isChecked()) {
                ids.append(bean.getId()).append(",");
                names.append(bean.getName()).append("、");
            }
        }

        selectedIds = ids.toString().trim();
        selectedNames = names.toString().trim();

        // The length checks keep substring from running on an empty string, where the end index
        // would be -1; with nothing checked both fields stay empty.
        if (selectedIds.length() > 0) {
            selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
            LogUtils.logError("AnswerEffectFragment--=========所有选中的id为=============", selectedIds);
        }
        if (selectedNames.length() > 0) {
            selectedNames = selectedNames.substring(0, selectedNames.length() - 1);
            LogUtils.logError("AnswerEffectFragment--=========所有选中的名称为=============", selectedNames);
        }
    }

    // 根据是否有选中项更新按钮背景
    private void updateSubmitButton() {
        // Each unchecked option before the first checked one writes common_no_bg, and the first
        // checked one writes common_ok_bg and stops the loop. So the final background is
        // common_ok_bg if any item is checked and common_no_bg otherwise. With only item 4
        // checked, there are three common_no_bg writes, then common_ok_bg.
        for (int i = 0; i < styleList.size(); i++) {
            if (styleList.get(i).isChecked()) {
                commonJump.setBackgroundResource(R.drawable.common_ok_bg);
                break;
            } else {
                commonJump.setBackgroundResource(R.drawable.common_no_bg);
            }
        }
    }

}
