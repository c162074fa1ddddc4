/*
 * Holds the views of the vh_subscribe_msg layout and drives one text view from two variables: time
 * sets its text and showTime decides whether it is shown. Each setter records a bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears the bits under the lock and updates text
 * and visibility under separate masks, so changing one does not rewrite the other. content and
 * vhBaseTenant are exposed to callers but not written here, and instances come from the static
 * inflate and bind methods, which check the root tag.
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

public class VhSubscribeMsgBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();
    static {
        // Only the included tenant row is looked up by id. Indices 0 to 2 are found by their
        // binding tags, so it takes index 3.
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.vh_base_tenant, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.view.View vhBaseTenant;
    // variables
    private boolean mShowTime;
    private String mTime;
    /**
     * Bits: 0x1 showTime, 0x2 time, 0x4 refresh all. The constructor's invalidateAll replaces the
     * starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public VhSubscribeMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot layout: 0 root, 1 time, 2 content, and 3 the tenant view found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Tag-located views have their binding tag cleared after lookup; vhBaseTenant, found by
        // id, keeps its tag.
        this.content = (android.widget.LinearLayout) bindings[2];
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time = (android.widget.TextView) bindings[1];
        this.time.setTag(null);
        // Typed as a plain View, so reaching anything specific inside it needs a cast or a further
        // lookup.
        this.vhBaseTenant = (android.view.View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 89 goes to setShowTime and 96 to setTime. A null or non-Boolean value for 89 throws when
     * unboxed, null is allowed for 96, and any other id returns false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (89 == variableId) {
            setShowTime((boolean) variable);
        }
        else if (96 == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowTime(boolean ShowTime) {
        // The field is written before the lock, so the pass that clears this bit under the same
        // lock sees this value.
        this.mShowTime = ShowTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Nullable
    public String getTime() {
        return mTime;
    }

    /**
     * The 0 passed to super declares no observable fields, so there is no field change to handle.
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
            // Copy and clear happen in one locked step, so setters running during the pass are
            // picked up by the next one.
            mDirtyFlags = 0;
        }
        boolean showTime = mShowTime;
        int showTimeVisibility = 0;
        java.lang.String time = mTime;

        // 0x5 is showTime or refresh-all; true gives VISIBLE and false gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                if (showTime) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            showTimeVisibility = ((showTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is time or refresh-all. The text is set even while the view is GONE, so it is
        // already current when the view is shown.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, time);
        }
        // Example: setShowTime(true) alone gives 0x1; 0x1 & 0x6 is 0, so the text stays, and 0x1 &
        // 0x5 is nonzero, so the view becomes VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            this.time.setVisibility(showTimeVisibility);
        }
    }
    @NonNull
    public static VhSubscribeMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhSubscribeMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<VhSubscribeMsgBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.vh_subscribe_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VhSubscribeMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhSubscribeMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the view to bind for the tag check.
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.vh_subscribe_msg, null, false), bindingComponent);
    }
    @NonNull
    public static VhSubscribeMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhSubscribeMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from vh_subscribe_msg has this tag; any other view, or a null tag,
        // throws RuntimeException.
        if (!"layout/vh_subscribe_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhSubscribeMsgBinding(bindingComponent, view);
    }
}
