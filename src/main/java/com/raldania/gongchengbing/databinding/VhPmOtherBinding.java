/*
 * Binds the incoming-message chat row by locating its views and its two included sub-layouts, the
 * time line and the user icon. It tracks pending work in a bit mask and forwards invalidation and
 * execution to both child bindings. A view is attached through bind, which checks the root tag, or
 * through the inflate overloads, which inflate the row layout first. The constructor maps the
 * views and calls invalidateAll, so the first pass refreshes everything. The row declares no
 * variables of its own, so each pass only drives the children.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.raldania.gongchengbing.R;

public class VhPmOtherBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots: 0 is the root LinearLayout, 1 the RelativeLayout that holds the icon
        // include, 2 and 3 the included time-line and user-icon bindings, and 4 the content text
        // view located by id.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"chat_user_icon"},
                new int[]{3},
                new int[]{R.layout.chat_user_icon});
        sIncludes.setIncludes(0,
                new String[]{"chat_time_line"},
                new int[]{2},
                new int[]{R.layout.chat_time_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
    }
    public final EmojiconTextView content;
    public final ChatTimeLineBinding timeLine;
    public final ChatUserIconBinding userAvatar;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    /**
     * Bits: 0x1 marks a time-line change, 0x2 a user-icon change and 0x4 a full refresh. Starting
     * with every bit set keeps work pending until invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public VhPmOtherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (EmojiconTextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.timeLine = (ChatTimeLineBinding) bindings[2];
        this.userAvatar = (ChatUserIconBinding) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // This is plain assignment, not OR, so a full refresh replaces any partial
                    // bits. Both children are invalidated as well, so the included layouts redraw
                    // together with this row.
                    mDirtyFlags = 0x4L;
        }
        timeLine.invalidateAll();
        userAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timeLine.hasPendingBindings()) {
            return true;
        }
        if (userAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the time-line binding and 1 is the user-icon binding. Only fieldId 0
        // from either one sets a bit and returns true; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTimeLine((ChatTimeLineBinding) object, fieldId);
            case 1:
                return onChangeUserAvatar((ChatUserIconBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTimeLine(ChatTimeLineBinding TimeLine, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeUserAvatar(ChatUserIconBinding UserAvatar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataBindingDirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a bit set while this pass runs
            // stays set for the next pass instead of being lost.
            dataBindingDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn(child)
        timeLine.executePendingBindings();
        userAvatar.executePendingBindings();
    }

    public static VhPmOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VhPmOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VhPmOtherBinding)DataBindingUtil.inflate(inflater, R.layout.vh_pm_other, root, attachToRoot, bindingComponent);
    }
    public static VhPmOtherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VhPmOtherBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.vh_pm_other, null, false), bindingComponent);
    }
    public static VhPmOtherBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VhPmOtherBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag does not match this row's layout is rejected with a
        // RuntimeException rather than mapped into the wrong slots; a null tag also fails.
        if (!"layout/vh_pm_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhPmOtherBinding(bindingComponent, view);
    }
}
