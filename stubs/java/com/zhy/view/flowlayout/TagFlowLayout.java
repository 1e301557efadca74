// Stand-in for the zhy flowlayout library (not served by any registry): a FlowLayout of tags from a TagAdapter that the user selects by tapping (at most max_select at once; -1, the default, is no limit; a layout sets it with app:max_select when the app declares <attr name="max_select" format="integer"/>).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    /**
     * The selection is held only in this set; the real library also writes it to the view's saved
     * instance state and restores it, which this stub does not, so the selection is lost when the
     * view is recreated.
     */
    private final Set<Integer> mSelectedView = new HashSet<Integer>();
    private final int mSelectedMax;
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // max_select is looked up by name in the app's resources, whereas the real library
        // declares the attribute in its own styleable and reads it from there, so in the library
        // it takes effect without the app declaring it.
        int attrId = context.getResources().getIdentifier("max_select", "attr", context.getPackageName());
        int selectedMax = -1;
        if (attrs != null && attrId != 0) {
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{attrId});
            selectedMax = ta.getInt(0, -1);
            ta.recycle();
        }
        mSelectedMax = selectedMax;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.attach(this);
        mSelectedView.clear();
        onAdapterChanged();
    }

    void onAdapterChanged() {
        removeAllViews();
        @SuppressWarnings("unchecked") Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            @SuppressWarnings("unchecked") View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            if (tag.getLayoutParams() != null) {
                tagView.setLayoutParams(tag.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                tagView.setLayoutParams(lp);
            }
            tagView.addView(tag, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(tagView);
            if (preChecked.contains(i)) {
                mSelectedView.add(i);
            }
            tagView.setChecked(mSelectedView.contains(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle((TagView) v, position);
                    if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
        }
    }

    private void toggle(TagView view, int position) {
        if (view.isChecked()) {
            view.setChecked(false);
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            Integer previous = mSelectedView.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            mSelectedView.remove(previous);
            view.setChecked(true);
            mSelectedView.add(position);
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        } else {
            view.setChecked(true);
            mSelectedView.add(position);
        }
        if (mOnSelectListener != null) mOnSelectListener.onSelected(new HashSet<Integer>(mSelectedView));
    }

    /** A copy of the selected positions. */
    public Set<Integer> getSelectedList() {
        return new HashSet<Integer>(mSelectedView);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /** Holds one tag; its checked state reaches the tag as state_checked, and as selected. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked == checked) return;
            mChecked = checked;
            setSelected(checked);
            refreshDrawableState();
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) mergeDrawableStates(state, CHECK_STATE);
            return state;
        }
    }
}
