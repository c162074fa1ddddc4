/*
 * Binds the detail_bottom_bar layout: a bar with a tip line and two alternative groups of actions.
 * Of its seventeen slots, 0 to 3 hold the root, the tip TextView and two inner LinearLayouts that
 * the binding drives. Slots 4 to 16 are views found by id and exposed as public fields for
 * callers. Three variables control the views: showTip sets the tip's visibility, tip sets its
 * text, and isSelf swaps the two inner groups so that exactly one is visible. Setters set a dirty
 * bit and request a rebind, and executeBindings updates only the views whose bits are set.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DetailBottomBarBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot number. These numbers must match the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.share, 4);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.share_icon, 5);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.textView6, 6);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.fav, 7);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.fav_icon, 8);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.fav_text, 9);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.pm, 10);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.call_phone, 11);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.call_phone_btn, 12);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.edit, 13);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.share_self, 14);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.share_bottom_icon, 15);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.share_bottom_text, 16);
    }
    // views
    public final TextView bottomTip;
    public final LinearLayout callPhone;
    public final TextView callPhoneBtn;
    public final LinearLayout edit;
    public final LinearLayout fav;
    public final ImageView favIcon;
    public final TextView favText;
    /**
     * The three bound containers are private. mboundView2 is shown when isSelf is false, and
     * mboundView3 when it is true.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    public final Button pm;
    public final LinearLayout share;
    public final ImageView shareBottomIcon;
    public final TextView shareBottomText;
    public final ImageView shareIcon;
    public final LinearLayout shareSelf;
    public final TextView textView6;
    // variables
    private boolean mShowTip;
    private String mTip;
    private boolean mIsSelf;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DetailBottomBarBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed objects, because none of the variables is observable.
        super(bindingComponent, root, 0);
        // Seventeen slots: the four driven views plus the thirteen views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.bottomTip = (TextView) bindings[1];
        this.bottomTip.setTag(null);
        this.callPhone = (LinearLayout) bindings[11];
        this.callPhoneBtn = (TextView) bindings[12];
        this.edit = (LinearLayout) bindings[13];
        this.fav = (LinearLayout) bindings[7];
        this.favIcon = (ImageView) bindings[8];
        this.favText = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.pm = (Button) bindings[10];
        this.share = (LinearLayout) bindings[4];
        this.shareBottomIcon = (ImageView) bindings[15];
        this.shareBottomText = (TextView) bindings[16];
        this.shareIcon = (ImageView) bindings[5];
        this.shareSelf = (LinearLayout) bindings[14];
        this.textView6 = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, full invalidation. Each mask in executeBindings (0x9, 0xa, 0xc)
                // includes it, so every view is refreshed.
                mDirtyFlags = 0x8L;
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
        // 90, 98 and 43 are the property ids that the setters also pass to notifyPropertyChanged.
        if (90 == variableId) {
            // The value is unboxed from Boolean. A null throws NullPointerException.
            setShowTip((Boolean) variable);
        }
        else if (98 == variableId) {
            setTip((String) variable);
        }
        else if (43 == variableId) {
            setIsSelf((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowTip(boolean ShowTip) {
        this.mShowTip = ShowTip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public boolean getShowTip() {
        return mShowTip;
    }
    /**
     * The tip is not checked for null; it is passed as given to the text adapter on the next pass.
     */
    public void setTip(String Tip) {
        this.mTip = Tip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public String getTip() {
        return mTip;
    }
    public void setIsSelf(boolean IsSelf) {
        this.mIsSelf = IsSelf;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public boolean getIsSelf() {
        return mIsSelf;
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
        int showTipViewVISIBLEViewGONE = 0;
        boolean showTip = mShowTip;
        java.lang.String tip = mTip;
        int isSelfViewGONEViewVISIBLE = 0;
        int isSelfViewVISIBLEViewGONE = 0;
        boolean isSelf = mIsSelf;

        // 0x9 is showTip (0x1) plus full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (showTip) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read showTip ? View.VISIBLE : View.GONE
                showTipViewVISIBLEViewGONE = (showTip) ? View.VISIBLE : View.GONE;
        }
        // 0xc is isSelf (0x4) plus full invalidation. For example, after setIsSelf(true) alone,
        // dirtyFlags is 0x4. This guard fires, hiding mboundView2 and showing mboundView3. 0x4 &
        // 0xa and 0x4 & 0x9 are both 0, so the tip text and its visibility stay as they were.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (isSelf) {
                        // Records which side of both isSelf conditions was taken, matching flags 4
                        // to 7 of the mapping.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read isSelf ? View.VISIBLE : View.GONE
                isSelfViewVISIBLEViewGONE = (isSelf) ? View.VISIBLE : View.GONE;
                // read isSelf ? View.GONE : View.VISIBLE
                isSelfViewGONEViewVISIBLE = (isSelf) ? View.GONE : View.VISIBLE;
        }
        // batch finished

        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is tip (0x2) plus full invalidation, so only a new tip or a full pass rewrites
            // the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bottomTip, tip);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Visibility has its own guard, so changing the tip text never changes whether it is
            // shown.
            this.bottomTip.setVisibility(showTipViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The two values are always opposite, so exactly one of the two groups is visible
            // after this pass.
            this.mboundView2.setVisibility(isSelfViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(isSelfViewVISIBLEViewGONE);
        }
    }
    public static DetailBottomBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DetailBottomBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DetailBottomBarBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.detail_bottom_bar, root, attachToRoot, bindingComponent);
    }
    public static DetailBottomBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DetailBottomBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent, then checked and wrapped by bind.
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.detail_bottom_bar, null, false), bindingComponent);
    }
    public static DetailBottomBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DetailBottomBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/detail_bottom_bar_0". Any other view gets a
        // RuntimeException that names the tag it found.
        if (!"layout/detail_bottom_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailBottomBarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): showTip
        flag 1 (0x2L): tip
        flag 2 (0x4L): isSelf
        flag 3 (0x8L): null
        flag 4 (0x10L): isSelf ? View.VISIBLE : View.GONE (false)
        flag 5 (0x20L): isSelf ? View.VISIBLE : View.GONE (true)
        flag 6 (0x40L): isSelf ? View.GONE : View.VISIBLE (false)
        flag 7 (0x80L): isSelf ? View.GONE : View.VISIBLE (true)
        flag 8 (0x100L): showTip ? View.VISIBLE : View.GONE (false)
        flag 9 (0x200L): showTip ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
