/*
 * Feeds an ExpandableListView a training's catalogue from two parallel lists given by the caller:
 * course groups and, at the same index, each course's lessons. The lists are kept as passed, so
 * the caller must change both together and refresh the adapter. Group rows show a course's name
 * and minutes; child rows show a numbered lesson name and its action text.
 */
package com.evvemex.yoga.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.mvp.bean.FaceDetailsBean;

import java.util.List;

/**
 * A training's catalogue: each course a group, its lessons the children. children.get(i) holds the
 * lessons of groups.get(i).
 */
public class ExpandablePlanAdapter extends BaseExpandableListAdapter {

    private final List<FaceDetailsBean.DataBean> groups;
    private final List<List<FaceDetailsBean.DataBean.ListBean>> children;
    private final LayoutInflater inflater;

    public ExpandablePlanAdapter(List<FaceDetailsBean.DataBean> groups, List<List<FaceDetailsBean.DataBean.ListBean>> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null lesson list counts as zero children, but children still needs an entry at every
        // group index, or get fails with IndexOutOfBoundsException.
        List<FaceDetailsBean.DataBean.ListBean> list = children.get(groupPosition);
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so child ids repeat across groups; hasStableIds returning false
        // matches this.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused, and every text is set again below, so no old course shows
        // through.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_plan_group, parent, false);
        FaceDetailsBean.DataBean group = groups.get(groupPosition);
        ((TextView) view.findViewById(R.id.plan_group_name)).setText(group.getName());
        ((TextView) view.findViewById(R.id.plan_group_time)).setText(group.getDuration() + "分钟");
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_plan_child, parent, false);
        // The number shown is childPosition plus one; the third lesson, at position 2, appears as
        // "3. " before its name.
        FaceDetailsBean.DataBean.ListBean lesson = children.get(groupPosition).get(childPosition);
        ((TextView) view.findViewById(R.id.plan_child_name)).setText((childPosition + 1) + ". " + lesson.getName());
        ((TextView) view.findViewById(R.id.plan_child_action)).setText(lesson.getAction());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lessons are for reading only; returning false keeps child rows from being clicked.
        return false;
    }
}
