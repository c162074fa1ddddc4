/*
 * Binds the chat_time_line layout, whose root is a single TextView that shows a timestamp. Two
 * variables, a time string and a show flag, arrive through setVariable or the typed setters. Each
 * setter stores the value, sets its dirty bit, notifies property listeners and requests a rebind.
 * executeBindings then touches only what changed: the text when the time bit is set, and
 * visibility (VISIBLE or GONE) when the show bit is set. The full-invalidation bit forces both.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ChatTimeLineBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final TextView timestamp;
    // variables
    private String mTime;
    /**
     * Defaults to false, so the first full bind hides the timestamp until it is set to true.
     */
    private boolean mTimeShow;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChatTimeLineBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed objects. Neither variable is observable, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // One slot: the root TextView itself is the timestamp, so no include or id tables are
        // needed.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.timestamp = (TextView) bindings[0];
        this.timestamp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-invalidation flag. It falls inside both the 0x6 and 0x5
                // masks used by executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 96 and 97 are the same property ids that the setters pass to notifyPropertyChanged.
        if (96 == variableId) {
            setTime((String) variable);
        }
        else if (97 == variableId) {
            // The value is cast to Boolean and unboxed. A null throws NullPointerException, and a
            // value of another type throws ClassCastException.
            setTimeShow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock; only the dirty-bit update is synchronized.
     */
    public void setTime(String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that id 96 changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public String getTime() {
        return mTime;
    }
    public void setTimeShow(boolean TimeShow) {
        this.mTimeShow = TimeShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public boolean getTimeShow() {
        return mTimeShow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String time = mTime;
        int timeShowViewVISIBLEViewGONE = 0;
        boolean timeShow = mTimeShow;

        // 0x6 is timeShow (0x2) plus full invalidation (0x4). For example, after setTimeShow(true)
        // alone, dirtyFlags is 0x2. 0x2 & 0x6 is non-zero, so visibility becomes VISIBLE. 0x2 &
        // 0x5 is 0, so the text is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (timeShow) {
                        // Records which side of the condition was taken, matching flags 3 and 4 of
                        // the mapping.
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read timeShow ? View.VISIBLE : View.GONE
                timeShowViewVISIBLEViewGONE = (timeShow) ? View.VISIBLE : View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {
            // The visibility value is only applied inside this guard, where it has just been
            // computed.
            this.timestamp.setVisibility(timeShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The time bit (0x1) or full invalidation (0x4) re-applies the text through the
            // library adapter rather than calling setText directly.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, time);
        }
    }
    public static ChatTimeLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ChatTimeLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChatTimeLineBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.chat_time_line, root, attachToRoot, bindingComponent);
    }
    public static ChatTimeLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ChatTimeLineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.chat_time_line, null, false), bindingComponent);
    }
    public static ChatTimeLineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ChatTimeLineBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/chat_time_line_0". Anything else throws a
        // RuntimeException that names the tag found.
        if (!"layout/chat_time_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatTimeLineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): timeShow
        flag 2 (0x4L): null
        flag 3 (0x8L): timeShow ? View.VISIBLE : View.GONE (false)
        flag 4 (0x10L): timeShow ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
