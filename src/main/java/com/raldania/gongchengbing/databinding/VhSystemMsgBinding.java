/*
 * Holds the views of the vh_system_msg layout and copies six variables into them: four strings
 * into the content, title, time and updateTime text views, and two booleans that show or hide the
 * time and share views. Each setter stores its value, sets its own bit in mDirtyFlags and requests
 * a rebind. executeBindings takes and clears the bits under the lock and tests each view against a
 * mask made of its variable's bit plus the 0x40 refresh-all bit, so one setter rewrites only the
 * views that depend on it. The detail view is found by id and left for callers to use.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;

public class VhSystemMsgBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();
    static {
        // The id lookup takes slot 7, after the seven tag-located views at 0 to 6.
        sViewsWithIds.put(R.id.detail, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.TextView detail;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView share;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView updateTime;
    // variables
    private String mContent;
    private boolean mShowShare;
    private String mUpdateTime;
    private boolean mShowTime;
    private String mTime;
    private String mTitle;
    /**
     * Bits: 0x1 content, 0x2 showShare, 0x4 updateTime, 0x8 showTime, 0x10 time, 0x20 title, 0x40
     * refresh all. The starting -1 is replaced with 0x40 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public VhSystemMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 8-slot array, indices 0 to 7, with the root, the tag-located views and detail.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.content = (android.widget.TextView) bindings[5];
        this.content.setTag(null);
        // detail keeps its tag; only views located by binding tag have theirs cleared.
        this.detail = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.share = (android.widget.TextView) bindings[6];
        this.share.setTag(null);
        this.time = (android.widget.TextView) bindings[1];
        this.time.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.title.setTag(null);
        this.updateTime = (android.widget.TextView) bindings[4];
        this.updateTime.setTag(null);
        setRootTag(root);
        // 0x40 is part of every mask in executeBindings, so the first pass writes all six targets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x40 alone selects every view.
                mDirtyFlags = 0x40L;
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

    /**
     * Dispatches on the ids the setters report: 15 content, 87 showShare, 104 updateTime, 89
     * showTime, 96 time, 101 title. The two boolean ids throw on null or a non-Boolean value when
     * unboxed, the string ids accept null, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setContent((String) variable);
        }
        else if (87 == variableId) {
            setShowShare((boolean) variable);
        }
        else if (104 == variableId) {
            setUpdateTime((String) variable);
        }
        else if (89 == variableId) {
            setShowTime((boolean) variable);
        }
        else if (96 == variableId) {
            setTime((String) variable);
        }
        else if (101 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable String Content) {
        // The field is written before the lock is taken, so the pass that clears this bit under
        // the same lock reads this value or a later one.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // requestRebind asks the base class for a later pass; bits from several setters called
        // before it are ORed and handled in one executeBindings.
        super.requestRebind();
    }
    @Nullable
    public String getContent() {
        return mContent;
    }
    public void setShowShare(boolean ShowShare) {
        this.mShowShare = ShowShare;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public boolean getShowShare() {
        return mShowShare;
    }
    public void setUpdateTime(@Nullable String UpdateTime) {
        this.mUpdateTime = UpdateTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Nullable
    public String getUpdateTime() {
        return mUpdateTime;
    }
    public void setShowTime(boolean ShowTime) {
        this.mShowTime = ShowTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public boolean getShowTime() {
        return mShowTime;
    }
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Nullable
    public String getTime() {
        return mTime;
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * The 0 passed to super declares no observable fields, so there is nothing to react to and it
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen in one locked step, so a setter that runs during this pass
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        boolean showShare = mShowShare;
        java.lang.String updateTime = mUpdateTime;
        int showTimeVisibility = 0;
        boolean showTime = mShowTime;
        java.lang.String time = mTime;
        java.lang.String title = mTitle;
        int showShareVisibility = 0;

        // 0x42 is showShare or refresh-all; true gives VISIBLE and false gives GONE, so a hidden
        // share view takes no space.
        if ((dirtyFlags & 0x42L) != 0) {
                if (showShare) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            showShareVisibility = ((showShare) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x48 is showTime or refresh-all, and the time view's visibility is worked out the same
        // way.
        if ((dirtyFlags & 0x48L) != 0) {
                if (showTime) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            showTimeVisibility = ((showTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setTitle then setShowShare(true) before a pass gives 0x22. Only 0x42 and 0x60
        // match, so share becomes VISIBLE and title is rewritten, while content, time and
        // updateTime are untouched.
        if ((dirtyFlags & 0x41L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, content);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.share.setVisibility(showShareVisibility);
        }
        // The text and visibility of time use separate masks, 0x50 and 0x48, so changing one
        // leaves the other alone; a null string empties the view.
        if ((dirtyFlags & 0x50L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, time);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.time.setVisibility(showTimeVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
        // 0x44 is updateTime or refresh-all.
        if ((dirtyFlags & 0x44L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.updateTime, updateTime);
        }
    }
    @NonNull
    public static VhSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<VhSystemMsgBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.vh_system_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VhSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then hands the view to bind for the tag check.
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.vh_system_msg, null, false), bindingComponent);
    }
    @NonNull
    public static VhSystemMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhSystemMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from vh_system_msg has this tag; any other view, or a null tag,
        // makes bind throw RuntimeException.
        if (!"layout/vh_system_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhSystemMsgBinding(bindingComponent, view);
    }
}
