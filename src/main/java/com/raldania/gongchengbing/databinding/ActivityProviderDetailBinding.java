/*
 * Binds the provider-detail layout's views to two boolean variables: one enables the call and pm
 * controls, and the other shows or hides the call row. The constructor maps the inflated view tree
 * into fields, tags the root and marks everything dirty. Each setter stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings later takes and clears the dirty bits under
 * the object lock and updates only the views those bits select. The static inflate and bind
 * methods are the entry points, and all of them end in the constructor.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;

public class ActivityProviderDetailBinding extends ViewDataBinding {
    
    /**
     * Null because this layout pulls in no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to their slot in the bindings array, so
     * mapBindings puts the app bar, toolbar, swipe refresh and recycler view at indexes 3 to 6;
     * slots 0 to 2 hold the views that expressions touch.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.widget.LinearLayout callPhone;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Button pm;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    public final android.support.v7.widget.Toolbar toolBar;
    // variables
    private boolean mBtnEnable;
    private boolean mHasPhone;

    public ActivityProviderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // The array size 7 covers slots 0 through 6 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.callPhone = (android.widget.LinearLayout) bindings[2];
        this.callPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pm = (android.widget.Button) bindings[1];
        this.pm.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[6];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[4];
        // Stores this binding on the root so DataBindingUtil can find it again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the initial bit 0x4; since both masks 0x5 and 0x6
                // include 0x4, the next pass refreshes both enabled state and visibility.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                setBtnEnable((Boolean) variable);
                break;
            case 27 :
                setHasPhone((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBtnEnable(boolean BtnEnable) {
        this.mBtnEnable = BtnEnable;
        synchronized(this) {
            // Bit 0x1 reaches executeBindings through mask 0x5, so only the enabled state of
            // callPhone and pm is refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // The rebind is scheduled, not run here, so several setter calls in a row collapse into
        // one executeBindings pass.
        super.requestRebind();
    }
    public boolean getBtnEnable() {
        return this.mBtnEnable;
    }
    public void setHasPhone(boolean HasPhone) {
        this.mHasPhone = HasPhone;
        synchronized(this) {
            // Bit 0x2 reaches executeBindings through mask 0x6, which controls only callPhone's
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public boolean getHasPhone() {
        return this.mHasPhone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0 in the constructor), so there is never a change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean btnEnable = mBtnEnable;
        int hasPhoneCallPhone = 0;
        boolean hasPhone = mHasPhone;

        // Mask 0x5 is btnEnable's bit plus the initial bit; for example, after only setHasPhone
        // the flags are 0x2, 0x2 & 0x5 is 0, and the enabled state is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

                            callPhone.setEnabled(btnEnable);
                            pm.setEnabled(btnEnable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if(hasPhone) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }


                // read hasPhone ? View.VISIBLE : View.GONE
                hasPhoneCallPhone = ((hasPhone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // GONE rather than INVISIBLE, so when hasPhone is false the call row also takes no layout
        // space.
        if ((dirtyFlags & 0x6L) != 0) {

            this.callPhone.setVisibility(hasPhoneCallPhone);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnEnable
        flag 1 (0x2L): hasPhone
        flag 2 (0x4L): null
    flag mapping end*/

    public static ActivityProviderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProviderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProviderDetailBinding)DataBindingUtil.<ActivityProviderDetailBinding>inflate(inflater, R.layout.activity_provider_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityProviderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProviderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // below still applies.
        return bind(inflater.inflate(R.layout.activity_provider_detail, null, false), bindingComponent);
    }
    public static ActivityProviderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProviderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws instead of being
        // mapped into the wrong slots.
        if (!"layout/activity_provider_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProviderDetailBinding(bindingComponent, view);
    }
}
