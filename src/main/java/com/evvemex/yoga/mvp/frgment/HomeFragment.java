/*
 * Shows one weekly course page inside the home pager: a cover image, a horizontal list of that
 * week's courses, and a tap area that opens training for the whole entry. All data comes through
 * the three-argument constructor; initView uses it to load the image, wire the tap and build the
 * list.
 */
package com.evvemex.yoga.mvp.frgment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseFragment;
import com.evvemex.yoga.mvp.activity.FaceYogaTrain1Activity;
import com.evvemex.yoga.mvp.bean.FaceRecommendBean;
import com.evvemex.yoga.mvp.bean.HomeFaceBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.face_img)
    SimpleDraweeView faceImg;
    @BindView(R.id.item_recycler)
    RecyclerView itemRecycler;
    @BindView(R.id.rl)
    RelativeLayout rl;

    private HelperStateRecyclerViewAdapter<HomeFaceBean.DataBean.WeekCourseBean> weekAdapter;
    /**
     * Courses shown in the horizontal list, set only by the three-argument constructor.
     */
    private List<HomeFaceBean.DataBean.WeekCourseBean> weekCourses;
    private String imageUrl = "";
    /**
     * The whole entry this page stands for, copied into a recommend bean on tap.
     */
    private HomeFaceBean.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_face;
    }

    /**
     * Data is held in fields, not arguments, so it exists only while this instance lives; the
     * no-arg constructor leaves all three unset.
     */
    public HomeFragment(List<HomeFaceBean.DataBean.WeekCourseBean> weekCourses, String url, HomeFaceBean.DataBean dataBean) {
        this.weekCourses = weekCourses;
        imageUrl = url;
        this.dataBean = dataBean;
    }

    public HomeFragment() {
    }

    private void initWeekRecycler() {
        LinearLayoutManager itemManager = new LinearLayoutManager(getActivity());
        itemRecycler.setLayoutManager(itemManager);
        itemManager.setOrientation(RecyclerView.HORIZONTAL);
        // The adapter is built directly over the constructor's list, so no later fill call is
        // needed.
        weekAdapter = new HelperStateRecyclerViewAdapter<HomeFaceBean.DataBean.WeekCourseBean>(weekCourses, getActivity(), R.layout.item_home_recommend) {
            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.empty_goods_view, parent, false);
            }

            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }


            @Override
            protected void HelperBindData(HelperRecyclerViewHolder holder, int position, HomeFaceBean.DataBean.WeekCourseBean bean) {
                holder.setText(R.id.face_name, bean.getName());
                // Duration and lesson count get fixed suffixes; the name is shown as is.
                holder.setText(R.id.hall_time, bean.getDuration() + "分钟");
                holder.setText(R.id.class_num, bean.getCollection() + "节");
            }
        };
        itemRecycler.setAdapter(weekAdapter);
    }

    @Override
    protected void initView(View rootView) {
        // The stored image path is relative and gets the media host prefixed.
        faceImg.setImageURI("http://www.media-host.example" + imageUrl);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no entry, as after the no-arg constructor, the tap is ignored.
                if (dataBean == null) {
                    return;
                }
                // The training screen takes a recommend bean, so id, title, VIP flag, image and
                // content are copied over from the home entry.
                FaceRecommendBean.DataBean bean = new FaceRecommendBean.DataBean();
                bean.setId(dataBean.getId());
                bean.setTitle(dataBean.getTitle());
                bean.setIs_vip(dataBean.getIs_vip());
                bean.setImage(dataBean.getImage());
                bean.setContent(dataBean.getContent());
                FaceYogaTrain1Activity.start(getActivity(), bean);
            }
        });
        initWeekRecycler();
    }

}
