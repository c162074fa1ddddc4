/*
 * Holds the views of the vh_subscribe layout and fills them from two variables: a boolean that
 * shows or hides the newInfoIcon point, and a Subscribe whose area name, category name and update
 * text go into three text views. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the lock and touches only the
 * views tied to a set bit. clickView, messageInfo and imageView are found by id and exposed to
 * callers but never written here, and the static inflate and bind methods create instances.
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

public class VhSubscribeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =  new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.click_view, 5);
        sViewsWithIds.put(R.id.message_info, 6);
        // The id lookups take slots 5 to 7, after the five tag-located views at 0 to 4.
        sViewsWithIds.put(R.id.imageView, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout clickView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout messageInfo;
    @NonNull
    public final com.raldania.widget.CirclePointView newInfoIcon;
    @NonNull
    public final android.widget.TextView newInfoText;
    @NonNull
    public final android.widget.TextView subMechineType;
    @NonNull
    public final android.widget.TextView subWorkPosition;
    // variables
    private boolean mShowPoint;
    private com.raldania.gongchengbing.message.model.Subscribe mData;
    /**
     * Bits: 0x1 showPoint, 0x2 data, 0x4 refresh all. The starting -1 is overwritten with 0x4 by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public VhSubscribeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 8-slot array, indices 0 to 7, with the root, the tag-located views and the id
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only the tag-located views below have their binding
        // tag cleared.
        this.clickView = (android.widget.LinearLayout) bindings[5];
        this.imageView = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageInfo = (android.widget.LinearLayout) bindings[6];
        this.newInfoIcon = (com.raldania.widget.CirclePointView) bindings[3];
        this.newInfoIcon.setTag(null);
        this.newInfoText = (android.widget.TextView) bindings[4];
        this.newInfoText.setTag(null);
        this.subMechineType = (android.widget.TextView) bindings[2];
        this.subMechineType.setTag(null);
        this.subWorkPosition = (android.widget.TextView) bindings[1];
        this.subWorkPosition.setTag(null);
        setRootTag(root);
        // The 0x4 bit makes the first pass set the point visibility and all three texts.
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
     * Id 83 goes to setShowPoint and 18 to setData, matching the ids those setters report. The
     * boolean cast unboxes, so a null or non-Boolean value for 83 throws; null for 18 is accepted
     * and an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setShowPoint((boolean) variable);
        }
        else if (18 == variableId) {
            setData((com.raldania.gongchengbing.message.model.Subscribe) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowPoint(boolean ShowPoint) {
        this.mShowPoint = ShowPoint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public boolean getShowPoint() {
        return mShowPoint;
    }
    public void setData(@Nullable com.raldania.gongchengbing.message.model.Subscribe Data) {
        // Only the reference is kept and nothing observes it, so later changes inside the same
        // Subscribe show up only when data is set again or invalidateAll runs.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public com.raldania.gongchengbing.message.model.Subscribe getData() {
        return mData;
    }

    /**
     * No observable fields are registered, because 0 is passed to super, so there is nothing here
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one locked step, so a setter that runs during the pass sets
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showPoint = mShowPoint;
        // These text locals start as null and stay null when data is null, which empties all three
        // text views.
        java.lang.String dataAreaName = null;
        int showPointVisibility = 0;
        com.raldania.gongchengbing.message.model.Subscribe data = mData;
        java.lang.String dataCategoryName = null;
        java.lang.String dataUpdateInfo = null;

        // 0x5 is showPoint or refresh-all; true gives VISIBLE and false gives GONE, so a hidden
        // point takes no layout space.
        if ((dirtyFlags & 0x5L) != 0) {
                if (showPoint) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            showPointVisibility = ((showPoint) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is data or refresh-all; the Subscribe is read only when its bit or the refresh bit
        // is set.
        if ((dirtyFlags & 0x6L) != 0) {


                if (data != null) {
                    // read data.area_name
                    dataAreaName = data.getArea_name();
                    // read data.category_name
                    dataCategoryName = data.category_name;
                    // read data.updateInfo
                    dataUpdateInfo = data.getUpdateInfo();
                }
        }
        // Example: setShowPoint(false) alone gives flags 0x1; 0x1 & 0x5 is nonzero, so the icon
        // becomes GONE, and 0x1 & 0x6 is 0, so the three texts keep their values.
        if ((dirtyFlags & 0x5L) != 0) {
            this.newInfoIcon.setVisibility(showPointVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newInfoText, dataUpdateInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subMechineType, dataCategoryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subWorkPosition, dataAreaName);
        }
    }
    @NonNull
    public static VhSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<VhSubscribeBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.vh_subscribe, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VhSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the view to bind for the tag check.
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.vh_subscribe, null, false), bindingComponent);
    }
    @NonNull
    public static VhSubscribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhSubscribeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from vh_subscribe has this tag; any other view, or a null tag,
        // makes bind throw RuntimeException.
        if (!"layout/vh_subscribe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhSubscribeBinding(bindingComponent, view);
    }
}
