/*
 * Runs a multiple-choice question in which each of seven tappable rows toggles one entry in
 * danceStyles and swaps that row's artwork between its selected and unselected look. Every toggle
 * rechecks whether anything is checked and repaints common_jump to match. Tapping common_jump
 * joins the checked entries into selectedIds and selectedNames. If nothing is checked it shows a
 * toast and stays; otherwise it adds AnswerEffectFragment over this one, hides this one and
 * records the step on the back stack. When this fragment is shown again, onHiddenChanged passes
 * common_jump to onViewReturn.
 */
package com.evvemex.yoga.mvp.frgment.answer;

import android.text.TextUtils;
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
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.mvp.bean.DanceStyleBean;
import com.evvemex.yoga.widget.MessageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AnswerSeatFragment extends BaseFragment {
    /**
     * Layout views are assigned by AnswerSeatFragment_ViewBinding from the inflated layout; they
     * are null before that binding runs and after it is unbound.
     */
    @BindView(R.id.common_jump)
    TextView commonJump;
    @BindView(R.id.common_z_btn)
    TextView commonZBtn;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.seat_img_1)
    ImageView seatImg1;
    @BindView(R.id.seat_img_1_right)
    ImageView seatImg1Right;
    @BindView(R.id.seat_img_2)
    ImageView seatImg2;
    @BindView(R.id.seat_img_2_right)
    ImageView seatImg2Right;
    @BindView(R.id.seat_img_3)
    ImageView seatImg3;
    @BindView(R.id.seat_img_3_right)
    ImageView seatImg3Right;
    @BindView(R.id.seat_img_4)
    ImageView seatImg4;
    @BindView(R.id.seat_img_4_right)
    ImageView seatImg4Right;
    @BindView(R.id.seat_img_5)
    ImageView seatImg5;
    @BindView(R.id.seat_img_5_right)
    ImageView seatImg5Right;
    @BindView(R.id.seat_img_6)
    ImageView seatImg6;
    @BindView(R.id.seat_img_6_right)
    ImageView seatImg6Right;
    @BindView(R.id.seat_img_7)
    ImageView seatImg7;
    @BindView(R.id.seat_img_7_right)
    ImageView seatImg7Right;
    /**
     * Each seatLineImgN and seatImgNRight pair is shown or hidden together with the checked state
     * of entry N-1 in danceStyles.
     */
    @BindView(R.id.seat_line_img_1)
    ImageView seatLineImg1;
    @BindView(R.id.seat_line_img_2)
    ImageView seatLineImg2;
    @BindView(R.id.seat_line_img_3)
    ImageView seatLineImg3;
    @BindView(R.id.seat_line_img_4)
    ImageView seatLineImg4;
    @BindView(R.id.seat_line_img_5)
    ImageView seatLineImg5;
    @BindView(R.id.seat_line_img_6)
    ImageView seatLineImg6;
    @BindView(R.id.seat_line_img_7)
    ImageView seatLineImg7;

    // 状态
    private final List<DanceStyleBean> danceStyles = new ArrayList<>();

    /**
     * Comma-joined ids of the checked entries, rebuilt only by collectSelection; an empty value is
     * what stops the move to the next step.
     */
    private String selectedIds = "";
    /**
     * Names of the checked entries joined with 、, rebuilt together with selectedIds.
     */
    private String selectedNames = "";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_seat;
    }

    /**
     * Fills danceStyles with seven unchecked entries whose ids 1 to 7 and list positions 0 to 6
     * line up with seat_rl_1 to seat_rl_7. onClick reads them by position, so this must run before
     * any row is tapped.
     */
    @Override
    protected void initView(View view) {
        initContainer(requireActivity(), ll);
        // Posts a MessageEvent carrying 11 through EventBusUtils when the view is set up; the skin
        // step posts 12 at the same point.
        EventBusUtils.post(new MessageEvent(11));
        LogUtils.logError("AnswerSeatFragment--------", "initView()");

        // Order matters: each seat_rl case uses the position in this list, not the id.
        danceStyles.add(new DanceStyleBean(1, false, "眼部"));
        danceStyles.add(new DanceStyleBean(2, false, "额头"));
        danceStyles.add(new DanceStyleBean(3, false, "鼻子"));
        danceStyles.add(new DanceStyleBean(4, false, "下颌"));
        danceStyles.add(new DanceStyleBean(5, false, "脸颊"));
        danceStyles.add(new DanceStyleBean(6, false, "颈部"));
        danceStyles.add(new DanceStyleBean(7, false, "嘴部"));

    }


    /**
     * Handles the seven rows and common_jump, reached through the listeners attached in
     * AnswerSeatFragment_ViewBinding. Every click first goes through handleViewClick with the
     * tapped view.
     */
    @OnClick({R.id.seat_rl_1, R.id.seat_rl_2, R.id.seat_rl_3,
            R.id.seat_rl_4, R.id.seat_rl_5, R.id.seat_rl_6, R.id.seat_rl_7, R.id.common_jump})
    public void onClick(View view) {
        handleViewClick(requireActivity(), view);
        switch (view.getId()) {
            // Each row case flips the checked flag of its entry, sets the _s or _n mipmap, and
            // makes the two marker images VISIBLE or INVISIBLE; INVISIBLE keeps their space, so
            // the row does not shift. Tapping seat_rl_1 twice returns entry 0 to unchecked and
            // seat_1_n.
            case R.id.seat_rl_1:
                // 切换状态
                danceStyles.get(0).setChecked(!danceStyles.get(0).isChecked());
                if (danceStyles.get(0).isChecked()) {
                    seatImg1.setBackgroundResource(R.mipmap.seat_1_s);
                    seatImg1Right.setVisibility(View.VISIBLE);
                    seatLineImg1.setVisibility(View.VISIBLE);
                } else {
                    seatImg1.setBackgroundResource(R.mipmap.seat_1_n);
                    seatImg1Right.setVisibility(View.INVISIBLE);
                    seatLineImg1.setVisibility(View.INVISIBLE);
                }

                // Repaint common_jump only after the flag has changed, because updateJumpButton
                // reads the list rather than the views.
                updateJumpButton();

                break;
            case R.id.seat_rl_2:
                danceStyles.get(1).setChecked(!danceStyles.get(1).isChecked());
                if (danceStyles.get(1).isChecked()) {
                    seatImg2.setBackgroundResource(R.mipmap.seat_2_s);
                    seatImg2Right.setVisibility(View.VISIBLE);
                    seatLineImg2.setVisibility(View.VISIBLE);
                } else {
                    seatImg2.setBackgroundResource(R.mipmap.seat_2_n);
                    seatImg2Right.setVisibility(View.INVISIBLE);
                    seatLineImg2.setVisibility(View.INVISIBLE);
                }

                updateJumpButton();

                break;
            case R.id.seat_rl_3:

                danceStyles.get(2).setChecked(!danceStyles.get(2).isChecked());
                if (danceStyles.get(2).isChecked()) {
                    seatImg3.setBackgroundResource(R.mipmap.seat_3_s);
                    seatImg3Right.setVisibility(View.VISIBLE);
                    seatLineImg3.setVisibility(View.VISIBLE);
                } else {
                    seatImg3.setBackgroundResource(R.mipmap.seat_3_n);
                    seatImg3Right.setVisibility(View.INVISIBLE);
                    seatLineImg3.setVisibility(View.INVISIBLE);
                }

                updateJumpButton();

                break;
            case R.id.seat_rl_4:
                danceStyles.get(3).setChecked(!danceStyles.get(3).isChecked());
                if (danceStyles.get(3).isChecked()) {
                    seatImg4.setBackgroundResource(R.mipmap.seat_4_s);
                    seatImg4Right.setVisibility(View.VISIBLE);
                    seatLineImg4.setVisibility(View.VISIBLE);
                } else {
                    seatImg4.setBackgroundResource(R.mipmap.seat_4_n);
                    seatImg4Right.setVisibility(View.INVISIBLE);
                    seatLineImg4.setVisibility(View.INVISIBLE);
                }

                updateJumpButton();

                break;
            case R.id.seat_rl_5:

                danceStyles.get(4).setChecked(!danceStyles.get(4).isChecked());
                if (danceStyles.get(4).isChecked()) {
                    seatImg5.setBackgroundResource(R.mipmap.seat_5_s);
                    seatImg5Right.setVisibility(View.VISIBLE);
                    seatLineImg5.setVisibility(View.VISIBLE);
                } else {
                    seatImg5.setBackgroundResource(R.mipmap.seat_5_n);
                    seatImg5Right.setVisibility(View.INVISIBLE);
                    seatLineImg5.setVisibility(View.INVISIBLE);
                }

                updateJumpButton();

                break;
            case R.id.seat_rl_6:

                danceStyles.get(5).setChecked(!danceStyles.get(5).isChecked());
                if (danceStyles.get(5).isChecked()) {
                    seatImg6.setBackgroundResource(R.mipmap.seat_6_s);
                    seatImg6Right.setVisibility(View.VISIBLE);
                    seatLineImg6.setVisibility(View.VISIBLE);
                } else {
                    seatImg6.setBackgroundResource(R.mipmap.seat_6_n);
                    seatImg6Right.setVisibility(View.INVISIBLE);
                    seatLineImg6.setVisibility(View.INVISIBLE);
                }

                updateJumpButton();

                break;
            case R.id.seat_rl_7:
                danceStyles.get(6).setChecked(!danceStyles.get(6).isChecked());
                if (danceStyles.get(6).isChecked()) {
                    seatImg7.setBackgroundResource(R.mipmap.seat_7_s);
                    seatImg7Right.setVisibility(View.VISIBLE);
                    seatLineImg7.setVisibility(View.VISIBLE);
                } else {
                    seatImg7.setBackgroundResource(R.mipmap.seat_7_n);
                    seatImg7Right.setVisibility(View.INVISIBLE);
                    seatLineImg7.setVisibility(View.INVISIBLE);
                }

                updateJumpButton();

                break;
            // The selection is rebuilt from the list on every tap, so it always matches the
            // current toggles. The code moves on only when at least one row is checked.
            case R.id.common_jump:
                applyButtonEffect(commonZBtn);
                // handleViewClick runs a second time here, with commonZBtn instead of the tapped
                // common_jump.
                handleViewClick(requireActivity(), commonZBtn);


                collectSelection();

                //判断是否有选中
                if (TextUtils.isEmpty(selectedIds)) {
                    ToastUtils.show("至少选择一个");
                    return;
                }

                // Adds AnswerEffectFragment into answer_container and hides the fragment
                // registered under the tag AnswerSeatFragment; requireNonNull throws if no
                // fragment carries that tag. The four animations are enter, exit, pop-enter and
                // pop-exit. addToBackStack lets Back remove the new fragment and show this one
                // again.
                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
                        .add(R.id.answer_container, new AnswerEffectFragment(), "AnswerEffectFragment")
                        .hide(Objects.requireNonNull(requireActivity().getSupportFragmentManager().findFragmentByTag("AnswerSeatFragment")))
                        .addToBackStack(null)
                        .commit();

                // commit only schedules the transaction, so this call runs while this fragment is
                // still on screen.
                onViewLeave(commonJump);

                break;
        }
    }

    /**
     * Writes selectedIds and selectedNames from the checked entries in list order, each followed
     * by its separator, then cuts the final separator. With entries 1 and 3 checked, ids build as
     * "1,3," and become "1,3", and names build as "眼部、鼻子、" and become "眼部、鼻子". With nothing
     * checked, both stay empty and nothing is logged.
     */
    private void collectSelection() {
        StringBuilder idBuilder = new StringBuilder();
        StringBuilder nameBuilder = new StringBuilder();

        for (DanceStyleBean b : danceStyles) {
            if (b.isChecked()) {
                idBuilder.append(b.getId()).append(",");
                nameBuilder.append(b.getName()).append("、");
            }
        }
        // trim removes only whitespace, so the trailing separator is still there afterwards; it is
        // dropped below by cutting one character.
        selectedIds = idBuilder.toString().trim();
        selectedNames = nameBuilder.toString().trim();

        if (selectedIds.length() > 0) {
            selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
            LogUtils.logError("AnswerSeatFragment--=========所有选中的id为=============", selectedIds);
        }

        if (selectedNames.length() > 0) {
            selectedNames = selectedNames.substring(0, selectedNames.length() - 1);
            LogUtils.logError("AnswerSeatFragment--=========所有选中的名称为=============", selectedNames);
        }
    }

    // 根据选中状态更新按钮背景
    private void updateJumpButton() {
        // Sets common_ok_bg at the first checked entry and stops. Each unchecked entry before it
        // sets common_no_bg, so with none checked the last write leaves common_no_bg. An empty
        // danceStyles would leave the background untouched.
        for (int i = 0; i < danceStyles.size(); i++) {
            if (danceStyles.get(i).isChecked()) {
                commonJump.setBackgroundResource(R.drawable.common_ok_bg);
                return;
            } else {
                commonJump.setBackgroundResource(R.drawable.common_no_bg);
            }
        }
    }


    /**
     * A false value arrives when this fragment is shown again, for example after Back pops
     * AnswerEffectFragment. common_jump then goes to onViewReturn, pairing with the onViewLeave
     * call made on the way out.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onViewReturn(commonJump);
        }
        LogUtils.logError("AnswerSeatFragment--------", "onHiddenChanged()");
    }


}
