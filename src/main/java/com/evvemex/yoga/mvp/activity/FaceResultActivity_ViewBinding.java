/*
 * Butter Knife binding for FaceResultActivity: it fills the activity's view fields from an
 * inflated layout and routes clicks on four views to the activity's onViewClicked. The constructor
 * looks up every view by resource id. The result-section views come in numbered groups, each with
 * an image, a set of text views and a horizontal scroll view. The four clickable views are also
 * kept in this object's own fields, because unbind needs them later to remove the listeners. The
 * intended order is the constructor once, then unbind at most once. A second unbind throws.
 */
package com.evvemex.yoga.mvp.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvemex.yoga.R;

public class FaceResultActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between construction and unbind. Null means the bindings have been
     * cleared, and unbind checks for that.
     */
    private FaceResultActivity target;

    /**
     * This view and the next three are stored only so unbind can detach their click listeners
     * after the activity's fields are gone.
     */
    private View againBtnView;

    private View extraActionView;

    private View resultSaveView;

    private View toLianquanBtnView;

    /**
     * Each required lookup fails with an exception if the id is missing from source or the view
     * has another type, and the string argument names the field or method in that message. So the
     * layout must contain every id below, or the activity cannot be bound.
     */
    public FaceResultActivity_ViewBinding(final FaceResultActivity target, View source) {
        this.target = target;

        View view;
        target.resultYears = Utils.findRequiredViewAsType(source, R.id.result_years, "field 'resultYears'", TextView.class);
        target.resultDate = Utils.findRequiredViewAsType(source, R.id.result_date, "field 'resultDate'", TextView.class);
        target.resultScore = Utils.findRequiredViewAsType(source, R.id.result_score, "field 'resultScore'", TextView.class);
        target.resultAge = Utils.findRequiredViewAsType(source, R.id.result_age, "field 'resultAge'", TextView.class);
        target.resultImg = Utils.findRequiredViewAsType(source, R.id.result_img, "field 'resultImg'", ImageView.class);
        // This view is fetched once as a plain View and then cast. The same instance serves as the
        // againBtn field, the listener host and the stored againBtnView.
        view = Utils.findRequiredView(source, R.id.again_btn, "field 'againBtn' and method 'onViewClicked'");
        target.againBtn = Utils.castView(view, R.id.again_btn, "field 'againBtn'", RelativeLayout.class);
        againBtnView = view;
        // Every listener here calls the same onViewClicked, so the activity has to tell the
        // sources apart by v.getId(). The debouncing base class drops rapid repeat clicks before
        // they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
        target.haveData = Utils.findRequiredViewAsType(source, R.id.have_data, "field 'haveData'", NestedScrollView.class);
        target.resultMood = Utils.findRequiredViewAsType(source, R.id.result_mood, "field 'resultMood'", TextView.class);
        target.resultEyeballLocation = Utils.findRequiredViewAsType(source, R.id.result_eyeball_location, "field 'resultEyeballLocation'", TextView.class);
        target.resultFaceStatus = Utils.findRequiredViewAsType(source, R.id.result_face_status, "field 'resultFaceStatus'", TextView.class);
        target.resultSkin = Utils.findRequiredViewAsType(source, R.id.result_skin, "field 'resultSkin'", TextView.class);
        target.resultPore = Utils.findRequiredViewAsType(source, R.id.result_pore, "field 'resultPore'", TextView.class);
        target.resultPeriod = Utils.findRequiredViewAsType(source, R.id.result_period, "field 'resultPeriod'", TextView.class);
        target.resultWrinkles = Utils.findRequiredViewAsType(source, R.id.result_wrinkles, "field 'resultWrinkles'", TextView.class);
        target.resultFace = Utils.findRequiredViewAsType(source, R.id.result_face, "field 'resultFace'", TextView.class);
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
        target.resultFiveEyesImg = Utils.findRequiredViewAsType(source, R.id.result_five_eyes_img, "field 'resultFiveEyesImg'", ImageView.class);
        // The five numbered text views, their image and their scroll view are bound as one fixed
        // set. Adding or removing one means changing both the layout ids and the matching line in
        // unbind.
        target.resultFiveEyes1 = Utils.findRequiredViewAsType(source, R.id.result_five_eyes_1, "field 'resultFiveEyes1'", TextView.class);
        target.resultFiveEyes2 = Utils.findRequiredViewAsType(source, R.id.result_five_eyes_2, "field 'resultFiveEyes2'", TextView.class);
        target.resultFiveEyes3 = Utils.findRequiredViewAsType(source, R.id.result_five_eyes_3, "field 'resultFiveEyes3'", TextView.class);
        target.resultFiveEyes4 = Utils.findRequiredViewAsType(source, R.id.result_five_eyes_4, "field 'resultFiveEyes4'", TextView.class);
        target.resultFiveEyes5 = Utils.findRequiredViewAsType(source, R.id.result_five_eyes_5, "field 'resultFiveEyes5'", TextView.class);
        target.resultFiveEyesScrollView = Utils.findRequiredViewAsType(source, R.id.result_five_eyes_ScrollView, "field 'resultFiveEyesScrollView'", HorizontalScrollView.class);
        target.resultPoreImg = Utils.findRequiredViewAsType(source, R.id.result_pore_img, "field 'resultPoreImg'", ImageView.class);
        // The pore group has four numbered text views, the period group two, the wrinkles group
        // five and the face group three. Each count must match the layout.
        target.resultPore1 = Utils.findRequiredViewAsType(source, R.id.result_pore_1, "field 'resultPore1'", TextView.class);
        target.resultPore2 = Utils.findRequiredViewAsType(source, R.id.result_pore_2, "field 'resultPore2'", TextView.class);
        target.resultPore3 = Utils.findRequiredViewAsType(source, R.id.result_pore_3, "field 'resultPore3'", TextView.class);
        target.resultPore4 = Utils.findRequiredViewAsType(source, R.id.result_pore_4, "field 'resultPore4'", TextView.class);
        target.resultPoreScrollView = Utils.findRequiredViewAsType(source, R.id.result_pore_ScrollView, "field 'resultPoreScrollView'", HorizontalScrollView.class);
        target.resultPeriodImg = Utils.findRequiredViewAsType(source, R.id.result_period_img, "field 'resultPeriodImg'", ImageView.class);
        target.resultPeriod1 = Utils.findRequiredViewAsType(source, R.id.result_period_1, "field 'resultPeriod1'", TextView.class);
        target.resultPeriod2 = Utils.findRequiredViewAsType(source, R.id.result_period_2, "field 'resultPeriod2'", TextView.class);
        target.resultPeriodScrollView = Utils.findRequiredViewAsType(source, R.id.result_period_ScrollView, "field 'resultPeriodScrollView'", HorizontalScrollView.class);
        target.resultWrinklesImg = Utils.findRequiredViewAsType(source, R.id.result_wrinkles_img, "field 'resultWrinklesImg'", ImageView.class);
        target.resultWrinkles1 = Utils.findRequiredViewAsType(source, R.id.result_wrinkles_1, "field 'resultWrinkles1'", TextView.class);
        target.resultWrinkles2 = Utils.findRequiredViewAsType(source, R.id.result_wrinkles_2, "field 'resultWrinkles2'", TextView.class);
        target.resultWrinkles3 = Utils.findRequiredViewAsType(source, R.id.result_wrinkles_3, "field 'resultWrinkles3'", TextView.class);
        target.resultWrinkles4 = Utils.findRequiredViewAsType(source, R.id.result_wrinkles_4, "field 'resultWrinkles4'", TextView.class);
        target.resultWrinkles5 = Utils.findRequiredViewAsType(source, R.id.result_wrinkles_5, "field 'resultWrinkles5'", TextView.class);
        target.resultWrinklesScrollView = Utils.findRequiredViewAsType(source, R.id.result_wrinkles_ScrollView, "field 'resultWrinklesScrollView'", HorizontalScrollView.class);
        target.resultFaceImg = Utils.findRequiredViewAsType(source, R.id.result_face_img, "field 'resultFaceImg'", ImageView.class);
        target.resultFace1 = Utils.findRequiredViewAsType(source, R.id.result_face_1, "field 'resultFace1'", TextView.class);
        target.resultFace2 = Utils.findRequiredViewAsType(source, R.id.result_face_2, "field 'resultFace2'", TextView.class);
        target.resultFace3 = Utils.findRequiredViewAsType(source, R.id.result_face_3, "field 'resultFace3'", TextView.class);
        target.resultFaceScrollView = Utils.findRequiredViewAsType(source, R.id.result_face_ScrollView, "field 'resultFaceScrollView'", HorizontalScrollView.class);
        target.resultRecycler = Utils.findRequiredViewAsType(source, R.id.result_recycler, "field 'resultRecycler'", RecyclerView.class);
        // This view is bound by a raw numeric id and gets no activity field. Only its click is
        // wired, and the view is kept in extraActionView for unbind.
        view = Utils.findRequiredView(source, 2131231215, "method 'onViewClicked'");
        extraActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // result_save and to_lianquan_btn are also click-only bindings with no activity field.
        view = Utils.findRequiredView(source, R.id.result_save, "method 'onViewClicked'");
        resultSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_lianquan_btn, "method 'onViewClicked'");
        toLianquanBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears this.target before anything else, so a repeated call fails at the null check instead
     * of nulling fields twice. The activity's fields are then set to null so it no longer holds
     * the views.
     */
    @Override
    public void unbind() {
        FaceResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resultYears = null;
        target.resultDate = null;
        target.resultScore = null;
        target.resultAge = null;
        target.resultImg = null;
        target.againBtn = null;
        target.noData = null;
        target.haveData = null;
        target.resultMood = null;
        target.resultEyeballLocation = null;
        target.resultFaceStatus = null;
        target.resultSkin = null;
        target.resultPore = null;
        target.resultPeriod = null;
        target.resultWrinkles = null;
        target.resultFace = null;
        target.bottomLl = null;
        target.resultFiveEyesImg = null;
        target.resultFiveEyes1 = null;
        target.resultFiveEyes2 = null;
        target.resultFiveEyes3 = null;
        target.resultFiveEyes4 = null;
        target.resultFiveEyes5 = null;
        target.resultFiveEyesScrollView = null;
        target.resultPoreImg = null;
        target.resultPore1 = null;
        target.resultPore2 = null;
        target.resultPore3 = null;
        target.resultPore4 = null;
        target.resultPoreScrollView = null;
        target.resultPeriodImg = null;
        target.resultPeriod1 = null;
        target.resultPeriod2 = null;
        target.resultPeriodScrollView = null;
        target.resultWrinklesImg = null;
        target.resultWrinkles1 = null;
        target.resultWrinkles2 = null;
        target.resultWrinkles3 = null;
        target.resultWrinkles4 = null;
        target.resultWrinkles5 = null;
        target.resultWrinklesScrollView = null;
        target.resultFaceImg = null;
        target.resultFace1 = null;
        target.resultFace2 = null;
        target.resultFace3 = null;
        target.resultFaceScrollView = null;
        target.resultRecycler = null;

        // The anonymous listeners capture the final target parameter, so each one keeps a
        // reference to the activity. Setting them to null drops that reference. Each stored view
        // was assigned in the constructor, so none of them is null here.
        againBtnView.setOnClickListener(null);
        againBtnView = null;
        extraActionView.setOnClickListener(null);
        extraActionView = null;
        resultSaveView.setOnClickListener(null);
        resultSaveView = null;
        toLianquanBtnView.setOnClickListener(null);
        toLianquanBtnView = null;
    }
}
