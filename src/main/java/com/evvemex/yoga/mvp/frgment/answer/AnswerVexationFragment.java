/*
 * Presents a skin-problem question with four problems plus a "none of the above" row; any mix of
 * the first four may be chosen, but the fifth excludes them. The danceStyles list, filled in
 * initView, holds the checked state by position and drives both the row highlights in onClick and
 * the jump button background through updateJumpButton. Tapping commonJump calls selectCheckData to
 * join the checked names into allDanceStyles. An empty result shows a toast and stays; otherwise
 * AnswerSleepFragment is added and this fragment is hidden on the back stack. Returning through
 * Back calls onHiddenChanged, which calls restoreView on the jump button.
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
import com.evvemex.yoga.mvp.bean.DanceStyleBean;
import com.evvemex.yoga.widget.MessageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 烦恼问题页面 Fragment
 * 用于让用户选择脸上存在的皮肤问题，完成皮肤状态评估流程
 * 提供多选功能，支持选择痘痘和粉刺、蜡黄、泛红、浮肿等问题
 */
public class AnswerVexationFragment extends BaseFragment {

    /**
     * 第一个选项布局，对应 "痘痘和粉刺" 问题
     */
    @BindView(R.id.body_rl_1)
    RelativeLayout bodyRl1;

    /**
     * 第二个选项布局，对应 "蜡黄" 问题
     */
    @BindView(R.id.body_rl_2)
    RelativeLayout bodyRl2;

    /**
     * 第三个选项布局，对应 "泛红" 问题
     */
    @BindView(R.id.body_rl_3)
    RelativeLayout bodyRl3;

    /**
     * 第四个选项布局，对应 "浮肿" 问题
     */
    @BindView(R.id.body_rl_4)
    RelativeLayout bodyRl4;

    /**
     * 第五个选项布局，对应 "以上都没有" 选项
     */
    @BindView(R.id.body_rl_5)
    RelativeLayout bodyRl5;

    /**
     * 第一个选项图标，对应 bodyRl1
     */
    @BindView(R.id.img_1)
    ImageView img1;

    /**
     * 第二个选项图标，对应 bodyRl2
     */
    @BindView(R.id.img_2)
    ImageView img2;

    /**
     * 第三个选项图标，对应 bodyRl3
     */
    @BindView(R.id.img_3)
    ImageView img3;

    /**
     * 第四个选项图标，对应 bodyRl4
     */
    @BindView(R.id.img_4)
    ImageView img4;

    /**
     * 第五个选项图标，对应 bodyRl5
     */
    @BindView(R.id.img_5)
    ImageView img5;

    /**
     * 整体线性布局容器
     */
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * The continue button: its background shows whether anything is checked, and tapping it
     * validates the selection and advances.
     */
    @BindView(R.id.common_jump)
    TextView commonJump;

    /**
     * Passed to handleNextButton on each continue tap; it has no click binding of its own here.
     */
    @BindView(R.id.common_z_btn)
    TextView commonZBtn;

    // 存储皮肤问题选择状态的列表，包含 5 个选项
    private final List<DanceStyleBean> danceStyles = new ArrayList<>();

    // 存储所有选中的名字
    private String allDanceStyles = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_vexation;
    }

    @Override
    protected void initView(View view) {
        // The rows are prepared through the five inherited init helpers before the option list is
        // built; the event with code 12 is also posted from here.
        initContainer(requireActivity(), ll);
        initItem1(requireActivity(), bodyRl1);
        initItem2(requireActivity(), bodyRl2);
        initItem3(requireActivity(), bodyRl3);
        initItem4(requireActivity(), bodyRl4);
        initItem5(requireActivity(), bodyRl5);

        //发送 MessageEvent(12) 事件
        EventBusUtils.post(new MessageEvent(12));
        LogUtils.logError("AnswerEffectFragment--------", "initView()");
        // 初始化皮肤问题选项，默认都未选中
        danceStyles.add(new DanceStyleBean(1, false, "痘痘和粉刺"));
        // Index order matters: onClick and the exclusivity rules address entries 0 to 4 by
        // position, so rows body_rl_1 to body_rl_5 map to these five in order, and the list must
        // be filled before any click.
        danceStyles.add(new DanceStyleBean(2, false, "蜡黄"));
        danceStyles.add(new DanceStyleBean(3, false, "泛红"));
        danceStyles.add(new DanceStyleBean(4, false, "浮肿"));
        danceStyles.add(new DanceStyleBean(5, false, "以上都没有"));
    }


    @OnClick({R.id.body_rl_1, R.id.body_rl_2, R.id.body_rl_3, R.id.body_rl_4, R.id.body_rl_5, R.id.common_jump})
    public void onClick(View view) {
        // Runs for the five rows and the jump button alike.
        handleClick(requireActivity(), view);
        switch (view.getId()) {
            case R.id.body_rl_1:
                // Each of the first four rows toggles its own entry. Becoming checked also
                // unchecks entry 4 and resets row five, so "none" cannot stay selected alongside a
                // problem; becoming unchecked touches only that row.
                danceStyles.get(0).setChecked(!danceStyles.get(0).isChecked());
                //选中了
                if (danceStyles.get(0).isChecked()) {
                    bodyRl1.setBackgroundResource(R.drawable.common_answer_rl_s);
                    img1.setVisibility(View.VISIBLE);
                    //第五项取消选中
                    danceStyles.get(4).setChecked(false);
                    bodyRl5.setBackgroundResource(R.drawable.common_answer_rl_n);
                    img5.setVisibility(View.INVISIBLE);
                } else {
                    //未选中
                    bodyRl1.setBackgroundResource(R.drawable.common_answer_rl_n);
                    img1.setVisibility(View.GONE);
                }
                updateJumpButton();
                break;
            case R.id.body_rl_2:
                danceStyles.get(1).setChecked(!danceStyles.get(1).isChecked());
                //选中了
                if (danceStyles.get(1).isChecked()) {
                    bodyRl2.setBackgroundResource(R.drawable.common_answer_rl_s);
                    img2.setVisibility(View.VISIBLE);
                    //第五项取消选中
                    danceStyles.get(4).setChecked(false);
                    bodyRl5.setBackgroundResource(R.drawable.common_answer_rl_n);
                    img5.setVisibility(View.INVISIBLE);
                } else {
                    //未选中
                    bodyRl2.setBackgroundResource(R.drawable.common_answer_rl_n);
                    img2.setVisibility(View.GONE);
                }
                updateJumpButton();
                break;
            case R.id.body_rl_3:
                danceStyles.get(2).setChecked(!danceStyles.get(2).isChecked());
                // 更新选项选中状态和样式
                if (danceStyles.get(2).isChecked()) {
                    bodyRl3.setBackgroundResource(R.drawable.common_answer_rl_s);
                    img3.setVisibility(View.VISIBLE);
                    //第五项取消选中
                    danceStyles.get(4).setChecked(false);
                    bodyRl5.setBackgroundResource(R.drawable.common_answer_rl_n);
                    img5.setVisibility(View.INVISIBLE);
                } else {
                    bodyRl3.setBackgroundResource(R.drawable.common_answer_rl_n);
                    img3.setVisibility(View.GONE);
                }
                // 更新“跳过”或“继续”按钮的背景
                updateJumpButton();
                break;
            case R.id.body_rl_4:
                danceStyles.get(3).setChecked(!danceStyles.get(3).isChecked());
                // 更新选项选中状态和样式
                if (danceStyles.get(3).isChecked()) {
                    bodyRl4.setBackgroundResource(R.drawable.common_answer_rl_s);
                    img4.setVisibility(View.VISIBLE);
                    //第五项取消选中
                    danceStyles.get(4).setChecked(false);
                    bodyRl5.setBackgroundResource(R.drawable.common_answer_rl_n);
                    img5.setVisibility(View.INVISIBLE);
                } else {
                    bodyRl4.setBackgroundResource(R.drawable.common_answer_rl_n);
                    img4.setVisibility(View.GONE);
                }
                // 更新“跳过”或“继续”按钮的背景
                updateJumpButton();
                break;
            case R.id.body_rl_5:
                // Checking "none" clears all four problem entries and their rows. For example,
                // with rows 1 and 3 checked, tapping row 5 leaves only entry 4 checked; unchecking
                // it again leaves every entry unchecked.
                danceStyles.get(4).setChecked(!danceStyles.get(4).isChecked());
                // 更新选项选中状态和样式
                if (danceStyles.get(4).isChecked()) {
                    bodyRl5.setBackgroundResource(R.drawable.common_answer_rl_s);
                    img5.setVisibility(View.VISIBLE);
                    //第1,2,3,4项取消选中
                    danceStyles.get(0).setChecked(false);
                    danceStyles.get(1).setChecked(false);
                    danceStyles.get(2).setChecked(false);
                    danceStyles.get(3).setChecked(false);

                    bodyRl1.setBackgroundResource(R.drawable.common_answer_rl_n);
                    bodyRl2.setBackgroundResource(R.drawable.common_answer_rl_n);
                    bodyRl3.setBackgroundResource(R.drawable.common_answer_rl_n);
                    bodyRl4.setBackgroundResource(R.drawable.common_answer_rl_n);

                    img1.setVisibility(View.INVISIBLE);
                    img2.setVisibility(View.INVISIBLE);
                    img3.setVisibility(View.INVISIBLE);
                    img4.setVisibility(View.INVISIBLE);
                } else {
                    bodyRl5.setBackgroundResource(R.drawable.common_answer_rl_n);
                    img5.setVisibility(View.GONE);
                }
                // 更新“跳过”或“继续”按钮的背景
                updateJumpButton();
                break;
            case R.id.common_jump:
                // The joined names are rebuilt from the list at tap time, so the check below
                // reflects the current selection.
                selectCheckData();
                // handleNextButton is called even when nothing is selected and the method returns
                // early below.
                handleNextButton(commonZBtn);
                //如果没选中
                if (TextUtils.isEmpty(allDanceStyles)) {
                    // With no entry checked, allDanceStyles is empty, so the user is asked to pick
                    // at least one and the screen stays.
                    ToastUtils.show("至少选择一个");
                    return;
                }
                // 切换到 AnswerSleepFragment，并隐藏当前 Fragment
                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                        .add(R.id.answer_container, new AnswerSleepFragment(), "AnswerSleepFragment")
                        .hide(Objects.requireNonNull(requireActivity().getSupportFragmentManager().findFragmentByTag("AnswerVexationFragment")))
                        .addToBackStack(null)
                        .commit();
                // AnswerSleepFragment is added under the tag it later looks up to hide itself, and
                // this fragment must have been added under "AnswerVexationFragment" or
                // requireNonNull throws. resetView runs only after a commit; onHiddenChanged
                // restores the button when Back brings this fragment back.
                resetView(commonJump);
                break;
            default:
                break;
        }
    }

    /**
     * 检查是否有皮肤问题被选中
     * 该方法会遍历所有皮肤问题选项，更新“跳过”或“继续”按钮的背景
     */
    private void updateJumpButton() {
        // The loop stops at the first checked entry after setting the ok background; each
        // unchecked entry before it sets the no background. For example, with only entry 2
        // checked, the backgrounds go no, no, then ok, and the loop stops. With none checked, the
        // no background remains after five passes. An empty list would leave the background
        // unchanged.
        for (int i = 0; i < danceStyles.size(); i++) {
            // 如果某个皮肤问题被选中，更改按钮背景为 "继续"，然后退出循环
            if (danceStyles.get(i).isChecked()) {
                commonJump.setBackgroundResource(R.drawable.common_ok_bg);
                break;
            } else {
                // 如果没有选中的问题，按钮背景保持为 "跳过"
                commonJump.setBackgroundResource(R.drawable.common_no_bg);
            }
        }
    }

    /**
     * Joins the names of checked entries, in list order, into allDanceStyles, or sets it to an
     * empty string when nothing is checked.
     */
    private void selectCheckData() {
        //把名字全部存进来
        StringBuilder allStyle = new StringBuilder();
        for (DanceStyleBean style : danceStyles) {
            if (style.isChecked()) {
                allStyle.append(style.getName());
                allStyle.append(",");
            }
        }
        // Each name is followed by a comma; for example, entries 0 and 2 give "痘痘和粉刺,泛红,", which
        // becomes "痘痘和粉刺,泛红" once the last character is cut below.
        allDanceStyles = allStyle.toString().trim();
        // The length check keeps substring from running on an empty string, where length minus one
        // would be negative.
        if (allDanceStyles.length() > 0) {
            // 去掉末尾的逗号
            allDanceStyles = allDanceStyles.substring(0, allDanceStyles.length() - 1);
            LogUtils.logError("AnswerVexationFragment=========所有选中的名称为=============", allDanceStyles);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the showing case restores the button that onClick reset before navigating away.
        if (!hidden) {
            //显示
            restoreView(commonJump);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logError("NewBodyDataActivity------NewIsHurtFragment--------", "onResume()");
    }

}
