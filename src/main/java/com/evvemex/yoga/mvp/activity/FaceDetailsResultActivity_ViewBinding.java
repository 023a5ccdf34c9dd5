/*
 * Connects the face-details result layout to the activity. The constructor finds each required
 * view by id inside source, casts it to the field's declared type and assigns it to the activity.
 * It also attaches debounced click listeners to nine views. All nine listeners forward to the
 * single target.onViewClicked(View), so the handler must tell the sources apart by the view passed
 * in. The nine clickable views are also held here so unbind can detach their listeners after the
 * activity fields are gone. Binding and unbinding pair one to one: unbind nulls every view field
 * it set, removes the listeners, and throws if called again.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.evvemex.yoga.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FaceDetailsResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, and its null state is
   * what marks the binding as cleared.
   */
  private FaceDetailsResultActivity target;

  /**
   * This and the eight fields below hold each view that received a click listener, kept apart from
   * the activity's fields so unbind can still reach them after those are nulled. For again,
   * jump_three and jump_four these are the only references kept, since no activity field receives
   * those views.
   */
  private View viewEyesOneBtn;

  private View viewEyesTwoBtn;

  private View viewFaceOneBtn;

  private View viewFaceTwoBtn;

  private View viewFaceThreeBtn;

  private View viewJumpTwo;

  private View viewAgain;

  private View viewJumpThree;

  private View viewJumpFour;

  /**
   * Lookups run in field order, and the first id missing from source makes the library throw
   * IllegalStateException quoting the description string. Any fields assigned before that point
   * stay set on the activity. target is final so the anonymous listeners can capture it.
   */
  public FaceDetailsResultActivity_ViewBinding(final FaceDetailsResultActivity target,
      View source) {
    this.target = target;

    // A scratch slot reused for each clickable view, so the same instance is cast into the
    // activity field, saved in its view field and given the listener.
    View view;
    // findRequiredViewAsType both finds and casts, so a layout view of the wrong type fails here
    // at bind time rather than at first use in the activity.
    target.resultScore = Utils.findRequiredViewAsType(source, R.id.result_score, "field 'resultScore'", TextView.class);
    target.resultAge = Utils.findRequiredViewAsType(source, R.id.result_age, "field 'resultAge'", TextView.class);
    target.resultImg = Utils.findRequiredViewAsType(source, R.id.result_img, "field 'resultImg'", SimpleDraweeView.class);
    target.resultMood = Utils.findRequiredViewAsType(source, R.id.result_mood, "field 'resultMood'", TextView.class);
    target.resultEyeballLocation = Utils.findRequiredViewAsType(source, R.id.result_eyeball_location, "field 'resultEyeballLocation'", TextView.class);
    target.skinTv = Utils.findRequiredViewAsType(source, R.id.skin_tv, "field 'skinTv'", TextView.class);
    target.skinLabel = Utils.findRequiredViewAsType(source, R.id.skin_label, "field 'skinLabel'", LabelsView.class);
    target.poreForehead = Utils.findRequiredViewAsType(source, R.id.pore_forehead, "field 'poreForehead'", TextView.class);
    target.poreChin = Utils.findRequiredViewAsType(source, R.id.pore_chin, "field 'poreChin'", TextView.class);
    target.poreLeftCheek = Utils.findRequiredViewAsType(source, R.id.pore_left_cheek, "field 'poreLeftCheek'", TextView.class);
    target.poreRightCheek = Utils.findRequiredViewAsType(source, R.id.pore_right_cheek, "field 'poreRightCheek'", TextView.class);
    target.poreInfo = Utils.findRequiredViewAsType(source, R.id.pore_info, "field 'poreInfo'", TextView.class);
    target.eyesOneLabel = Utils.findRequiredViewAsType(source, R.id.eyes_one_label, "field 'eyesOneLabel'", TextView.class);
    // Taken without a type argument, so no cast is checked and the field receives a plain View;
    // the same applies to eyesTwoImg, faceOneImg, faceTwoImg and faceThreeImg.
    target.eyesOneImg = Utils.findRequiredView(source, R.id.eyes_one_img, "field 'eyesOneImg'");
    // The description names both the field and onViewClicked because this one view serves both, so
    // an error for a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.eyes_one_btn, "field 'eyesOneBtn' and method 'onViewClicked'");
    // castView checks the LinearLayout type on the instance already found, avoiding a second
    // lookup of the same id.
    target.eyesOneBtn = Utils.castView(view, R.id.eyes_one_btn, "field 'eyesOneBtn'", LinearLayout.class);
    viewEyesOneBtn = view;
    // The debouncing wrapper drops rapid repeat clicks before calling doClick, so a quick double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the same instance saved in viewEyesOneBtn and eyesOneBtn, so comparing by identity
        // or by id in the handler gives the same answer.
        target.onViewClicked(v);
      }
    });
    target.eyesOneInfoTv = Utils.findRequiredViewAsType(source, R.id.eyes_one_info_tv, "field 'eyesOneInfoTv'", TextView.class);
    target.eyesOneInfoLl = Utils.findRequiredViewAsType(source, R.id.eyes_one_info_ll, "field 'eyesOneInfoLl'", LinearLayout.class);
    target.eyesTwoLabel = Utils.findRequiredViewAsType(source, R.id.eyes_two_label, "field 'eyesTwoLabel'", TextView.class);
    target.eyesTwoImg = Utils.findRequiredView(source, R.id.eyes_two_img, "field 'eyesTwoImg'");
    view = Utils.findRequiredView(source, R.id.eyes_two_btn, "field 'eyesTwoBtn' and method 'onViewClicked'");
    target.eyesTwoBtn = Utils.castView(view, R.id.eyes_two_btn, "field 'eyesTwoBtn'", LinearLayout.class);
    viewEyesTwoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.eyesTwoInfoTv = Utils.findRequiredViewAsType(source, R.id.eyes_two_info_tv, "field 'eyesTwoInfoTv'", TextView.class);
    target.eyesTwoInfoLl = Utils.findRequiredViewAsType(source, R.id.eyes_two_info_ll, "field 'eyesTwoInfoLl'", LinearLayout.class);
    target.eyesThreeLabel = Utils.findRequiredViewAsType(source, R.id.eyes_three_label, "field 'eyesThreeLabel'", TextView.class);
    // eyesThreeBtn and eyesFourBtn are bound for field access only. No listener is attached to
    // them here, so their clicks never reach onViewClicked through this binding, unlike the first
    // two eye buttons.
    target.eyesThreeBtn = Utils.findRequiredViewAsType(source, R.id.eyes_three_btn, "field 'eyesThreeBtn'", LinearLayout.class);
    target.eyesFourLabel = Utils.findRequiredViewAsType(source, R.id.eyes_four_label, "field 'eyesFourLabel'", TextView.class);
    target.eyesFourBtn = Utils.findRequiredViewAsType(source, R.id.eyes_four_btn, "field 'eyesFourBtn'", LinearLayout.class);
    target.wrinklesOne = Utils.findRequiredViewAsType(source, R.id.wrinkles_one, "field 'wrinklesOne'", TextView.class);
    target.wrinklesTwo = Utils.findRequiredViewAsType(source, R.id.wrinkles_two, "field 'wrinklesTwo'", TextView.class);
    target.wrinklesThree = Utils.findRequiredViewAsType(source, R.id.wrinkles_three, "field 'wrinklesThree'", TextView.class);
    target.wrinklesFour = Utils.findRequiredViewAsType(source, R.id.wrinkles_four, "field 'wrinklesFour'", TextView.class);
    target.wrinklesFive = Utils.findRequiredViewAsType(source, R.id.wrinkles_five, "field 'wrinklesFive'", TextView.class);
    target.wrinklesInfo = Utils.findRequiredViewAsType(source, R.id.wrinkles_info, "field 'wrinklesInfo'", TextView.class);
    target.faceOneLabel = Utils.findRequiredViewAsType(source, R.id.face_one_label, "field 'faceOneLabel'", TextView.class);
    target.faceOneImg = Utils.findRequiredView(source, R.id.face_one_img, "field 'faceOneImg'");
    view = Utils.findRequiredView(source, R.id.face_one_btn, "field 'faceOneBtn' and method 'onViewClicked'");
    target.faceOneBtn = Utils.castView(view, R.id.face_one_btn, "field 'faceOneBtn'", LinearLayout.class);
    viewFaceOneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.faceOneInfoTv = Utils.findRequiredViewAsType(source, R.id.face_one_info_tv, "field 'faceOneInfoTv'", TextView.class);
    target.faceOneInfoLl = Utils.findRequiredViewAsType(source, R.id.face_one_info_ll, "field 'faceOneInfoLl'", LinearLayout.class);
    target.faceTwoLabel = Utils.findRequiredViewAsType(source, R.id.face_two_label, "field 'faceTwoLabel'", TextView.class);
    target.faceTwoImg = Utils.findRequiredView(source, R.id.face_two_img, "field 'faceTwoImg'");
    view = Utils.findRequiredView(source, R.id.face_two_btn, "field 'faceTwoBtn' and method 'onViewClicked'");
    target.faceTwoBtn = Utils.castView(view, R.id.face_two_btn, "field 'faceTwoBtn'", LinearLayout.class);
    viewFaceTwoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.faceTwoInfoTv = Utils.findRequiredViewAsType(source, R.id.face_two_info_tv, "field 'faceTwoInfoTv'", TextView.class);
    target.faceTwoInfoLl = Utils.findRequiredViewAsType(source, R.id.face_two_info_ll, "field 'faceTwoInfoLl'", LinearLayout.class);
    target.faceThreeLabel = Utils.findRequiredViewAsType(source, R.id.face_three_label, "field 'faceThreeLabel'", TextView.class);
    target.faceThreeImg = Utils.findRequiredView(source, R.id.face_three_img, "field 'faceThreeImg'");
    view = Utils.findRequiredView(source, R.id.face_three_btn, "field 'faceThreeBtn' and method 'onViewClicked'");
    target.faceThreeBtn = Utils.castView(view, R.id.face_three_btn, "field 'faceThreeBtn'", LinearLayout.class);
    viewFaceThreeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.faceThreeInfoTv = Utils.findRequiredViewAsType(source, R.id.face_three_info_tv, "field 'faceThreeInfoTv'", TextView.class);
    target.faceThreeInfoLl = Utils.findRequiredViewAsType(source, R.id.face_three_info_ll, "field 'faceThreeInfoLl'", LinearLayout.class);
    // jumpTwo is the only clickable field cast to TextView; castView throws IllegalStateException
    // if the view with this id has another type.
    view = Utils.findRequiredView(source, R.id.jump_two, "field 'jumpTwo' and method 'onViewClicked'");
    target.jumpTwo = Utils.castView(view, R.id.jump_two, "field 'jumpTwo'", TextView.class);
    viewJumpTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.resultSkinLl = Utils.findRequiredViewAsType(source, R.id.result_skin_ll, "field 'resultSkinLl'", LinearLayout.class);
    target.threeOne = Utils.findRequiredViewAsType(source, R.id.three_one, "field 'threeOne'", TextView.class);
    target.threeOne1 = Utils.findRequiredViewAsType(source, R.id.three_one1, "field 'threeOne1'", TextView.class);
    target.threeOne2 = Utils.findRequiredViewAsType(source, R.id.three_one2, "field 'threeOne2'", TextView.class);
    target.threeTwo = Utils.findRequiredViewAsType(source, R.id.three_two, "field 'threeTwo'", TextView.class);
    target.threeTwo1 = Utils.findRequiredViewAsType(source, R.id.three_two1, "field 'threeTwo1'", TextView.class);
    target.threeTwo2 = Utils.findRequiredViewAsType(source, R.id.three_two2, "field 'threeTwo2'", TextView.class);
    target.threeThree = Utils.findRequiredViewAsType(source, R.id.three_three, "field 'threeThree'", TextView.class);
    target.threeThree1 = Utils.findRequiredViewAsType(source, R.id.three_three1, "field 'threeThree1'", TextView.class);
    target.threeThree2 = Utils.findRequiredViewAsType(source, R.id.three_three2, "field 'threeThree2'", TextView.class);
    target.fiveOne = Utils.findRequiredViewAsType(source, R.id.five_one, "field 'fiveOne'", TextView.class);
    target.fiveOne1 = Utils.findRequiredViewAsType(source, R.id.five_one1, "field 'fiveOne1'", TextView.class);
    target.fiveOne2 = Utils.findRequiredViewAsType(source, R.id.five_one2, "field 'fiveOne2'", TextView.class);
    target.fiveTwo = Utils.findRequiredViewAsType(source, R.id.five_two, "field 'fiveTwo'", TextView.class);
    target.fiveTwo1 = Utils.findRequiredViewAsType(source, R.id.five_two1, "field 'fiveTwo1'", TextView.class);
    target.fiveTwo2 = Utils.findRequiredViewAsType(source, R.id.five_two2, "field 'fiveTwo2'", TextView.class);
    target.fiveThree = Utils.findRequiredViewAsType(source, R.id.five_three, "field 'fiveThree'", TextView.class);
    target.fiveThree1 = Utils.findRequiredViewAsType(source, R.id.five_three1, "field 'fiveThree1'", TextView.class);
    target.fiveThree2 = Utils.findRequiredViewAsType(source, R.id.five_three2, "field 'fiveThree2'", TextView.class);
    target.yellowTv = Utils.findRequiredViewAsType(source, R.id.yellow_tv, "field 'yellowTv'", TextView.class);
    // face1 through face6 and the numbered three and five groups are plain TextViews, bound in the
    // same order they are nulled in unbind, which keeps both lists easy to check against each
    // other.
    target.face1 = Utils.findRequiredViewAsType(source, R.id.face_1, "field 'face1'", TextView.class);
    target.face2 = Utils.findRequiredViewAsType(source, R.id.face_2, "field 'face2'", TextView.class);
    target.face3 = Utils.findRequiredViewAsType(source, R.id.face_3, "field 'face3'", TextView.class);
    target.face4 = Utils.findRequiredViewAsType(source, R.id.face_4, "field 'face4'", TextView.class);
    target.face5 = Utils.findRequiredViewAsType(source, R.id.face_5, "field 'face5'", TextView.class);
    target.face6 = Utils.findRequiredViewAsType(source, R.id.face_6, "field 'face6'", TextView.class);
    // Each RecyclerView is bound next to its wrapping LinearLayout section. No adapter or layout
    // manager is set here, so the activity has to configure them before they can show items.
    target.poreRecycler = Utils.findRequiredViewAsType(source, R.id.pore_recycler, "field 'poreRecycler'", RecyclerView.class);
    target.poreLl = Utils.findRequiredViewAsType(source, R.id.pore_ll, "field 'poreLl'", LinearLayout.class);
    target.eyesRecycler = Utils.findRequiredViewAsType(source, R.id.eyes_recycler, "field 'eyesRecycler'", RecyclerView.class);
    target.eyesLl = Utils.findRequiredViewAsType(source, R.id.eyes_ll, "field 'eyesLl'", LinearLayout.class);
    target.wrinklesRecycler = Utils.findRequiredViewAsType(source, R.id.wrinkles_recycler, "field 'wrinklesRecycler'", RecyclerView.class);
    target.wrinklesLl = Utils.findRequiredViewAsType(source, R.id.wrinkles_ll, "field 'wrinklesLl'", LinearLayout.class);
    target.faceRecycler = Utils.findRequiredViewAsType(source, R.id.face_recycler, "field 'faceRecycler'", RecyclerView.class);
    target.faceLl = Utils.findRequiredViewAsType(source, R.id.face_ll, "field 'faceLl'", LinearLayout.class);
    target.fiveThreeRecycler = Utils.findRequiredViewAsType(source, R.id.five_three_recycler, "field 'fiveThreeRecycler'", RecyclerView.class);
    target.fiveThreeLl = Utils.findRequiredViewAsType(source, R.id.five_three_ll, "field 'fiveThreeLl'", LinearLayout.class);
    target.yellowRecycler = Utils.findRequiredViewAsType(source, R.id.yellow_recycler, "field 'yellowRecycler'", RecyclerView.class);
    target.yellowLl = Utils.findRequiredViewAsType(source, R.id.yellow_ll, "field 'yellowLl'", LinearLayout.class);
    target.fiveRecycler = Utils.findRequiredViewAsType(source, R.id.five_recycler, "field 'fiveRecycler'", RecyclerView.class);
    target.fiveLl = Utils.findRequiredViewAsType(source, R.id.five_ll, "field 'fiveLl'", LinearLayout.class);
    target.commonMiddleTitle = Utils.findRequiredViewAsType(source, R.id.common_middle_title, "field 'commonMiddleTitle'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // Bound for its click only: the description names no field, and afterwards the view is
    // reachable solely through viewAgain, which is the reference unbind uses to detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.again, "method 'onViewClicked'");
    viewAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like again, jump_three here and jump_four below get a listener and a saved view but no
    // activity field.
    view = Utils.findRequiredView(source, R.id.jump_three, "method 'onViewClicked'");
    viewJumpThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_four, "method 'onViewClicked'");
    viewJumpFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's references to every bound view and detaches the nine listeners.
   * Without that, the views would keep holding the anonymous listeners, which capture target,
   * after the screen is torn down.
   */
  @Override
  public void unbind() {
    FaceDetailsResultActivity target = this.target;
    // target is read into a local and this.target is cleared first, so a second call throws here
    // instead of hitting a NullPointerException on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled in the same order; again, jump_three and
    // jump_four had no field assigned and appear only in the listener step below.
    target.resultScore = null;
    target.resultAge = null;
    target.resultImg = null;
    target.resultMood = null;
    target.resultEyeballLocation = null;
    target.skinTv = null;
    target.skinLabel = null;
    target.poreForehead = null;
    target.poreChin = null;
    target.poreLeftCheek = null;
    target.poreRightCheek = null;
    target.poreInfo = null;
    target.eyesOneLabel = null;
    target.eyesOneImg = null;
    target.eyesOneBtn = null;
    target.eyesOneInfoTv = null;
    target.eyesOneInfoLl = null;
    target.eyesTwoLabel = null;
    target.eyesTwoImg = null;
    target.eyesTwoBtn = null;
    target.eyesTwoInfoTv = null;
    target.eyesTwoInfoLl = null;
    target.eyesThreeLabel = null;
    target.eyesThreeBtn = null;
    target.eyesFourLabel = null;
    target.eyesFourBtn = null;
    target.wrinklesOne = null;
    target.wrinklesTwo = null;
    target.wrinklesThree = null;
    target.wrinklesFour = null;
    target.wrinklesFive = null;
    target.wrinklesInfo = null;
    target.faceOneLabel = null;
    target.faceOneImg = null;
    target.faceOneBtn = null;
    target.faceOneInfoTv = null;
    target.faceOneInfoLl = null;
    target.faceTwoLabel = null;
    target.faceTwoImg = null;
    target.faceTwoBtn = null;
    target.faceTwoInfoTv = null;
    target.faceTwoInfoLl = null;
    target.faceThreeLabel = null;
    target.faceThreeImg = null;
    target.faceThreeBtn = null;
    target.faceThreeInfoTv = null;
    target.faceThreeInfoLl = null;
    target.jumpTwo = null;
    target.resultSkinLl = null;
    target.threeOne = null;
    target.threeOne1 = null;
    target.threeOne2 = null;
    target.threeTwo = null;
    target.threeTwo1 = null;
    target.threeTwo2 = null;
    target.threeThree = null;
    target.threeThree1 = null;
    target.threeThree2 = null;
    target.fiveOne = null;
    target.fiveOne1 = null;
    target.fiveOne2 = null;
    target.fiveTwo = null;
    target.fiveTwo1 = null;
    target.fiveTwo2 = null;
    target.fiveThree = null;
    target.fiveThree1 = null;
    target.fiveThree2 = null;
    target.yellowTv = null;
    target.face1 = null;
    target.face2 = null;
    target.face3 = null;
    target.face4 = null;
    target.face5 = null;
    target.face6 = null;
    target.poreRecycler = null;
    target.poreLl = null;
    target.eyesRecycler = null;
    target.eyesLl = null;
    target.wrinklesRecycler = null;
    target.wrinklesLl = null;
    target.faceRecycler = null;
    target.faceLl = null;
    target.fiveThreeRecycler = null;
    target.fiveThreeLl = null;
    target.yellowRecycler = null;
    target.yellowLl = null;
    target.fiveRecycler = null;
    target.fiveLl = null;
    target.commonMiddleTitle = null;
    target.nestedScrollView = null;

    // Listeners are cleared through the saved views, not the activity fields, because those were
    // nulled above and would give a NullPointerException here.
    viewEyesOneBtn.setOnClickListener(null);
    viewEyesOneBtn = null;
    viewEyesTwoBtn.setOnClickListener(null);
    viewEyesTwoBtn = null;
    viewFaceOneBtn.setOnClickListener(null);
    viewFaceOneBtn = null;
    viewFaceTwoBtn.setOnClickListener(null);
    viewFaceTwoBtn = null;
    viewFaceThreeBtn.setOnClickListener(null);
    viewFaceThreeBtn = null;
    viewJumpTwo.setOnClickListener(null);
    viewJumpTwo = null;
    viewAgain.setOnClickListener(null);
    viewAgain = null;
    viewJumpThree.setOnClickListener(null);
    viewJumpThree = null;
    viewJumpFour.setOnClickListener(null);
    viewJumpFour = null;
  }
}
