/*
 * Wraps an inflated activity_machine_detail view tree, holding its looked-up views and two string
 * variables, currentImageIndex and code, which are written into two text views. Each setter stores
 * its value, raises a bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the text views whose bits are
 * set. The included bottom bar is a nested binding: invalidation, pending state and execution are
 * passed on to it, and its change notices set a bit of their own. The static inflate and bind
 * methods all end in the constructor.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.BR;
import com.raldania.gongchengbing.R;

/**
 * Binding for activity_machine_detail: toolbar, image pager with its page counter and machine code,
 * the detail list and the included bottom bar.
 */
public class ActivityMachineDetailBinding extends ViewDataBinding  {

    /**
     * Describes the one include: the view at index 0 holds detail_bottom_bar, whose binding goes
     * in slot 3 of the eight-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 7 of the bindings array; slots 0 to 2 hold the root and the two
     * bound text views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"detail_bottom_bar"},
            new int[] {3},
            new int[] {R.layout.detail_bottom_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    public final DetailBottomBarBinding bottomBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolBar;
    public final ViewPager viewPager;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private String mCurrentImageIndex;
    private String mCode;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityMachineDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange treats as the bottom
        // bar.
        super(bindingComponent, root, 1);
        // Fills eight slots from the root, placed by sIncludes and sViewsWithIds; each cast below
        // relies on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomBar = (DetailBottomBarBinding) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[6];
        this.toolBar = (Toolbar) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        // Links the root view to this binding, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x8 replaces any partial bits, because a full pass covers them all. The nested
        // bottom bar is also invalidated so that it redoes its bindings too.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x1 from the bottom bar. Without one, the
            // nested binding is asked instead.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id that matches neither variable. A matched id given a value that
        // is not a String throws ClassCastException.
        boolean variableSet = true;
        if (BR.currentImageIndex == variableId) {
            setCurrentImageIndex((String) variable);
        }
        else if (BR.code == variableId) {
            setCode((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCurrentImageIndex(String CurrentImageIndex) {
        // The field is written before the bit is raised, so any pass that sees the bit reads the
        // new value. Observers of this binding are then told that currentImageIndex changed.
        this.mCurrentImageIndex = CurrentImageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentImageIndex);
        super.requestRebind();
    }
    public String getCurrentImageIndex() {
        return mCurrentImageIndex;
    }
    public void setCode(String Code) {
        // Same order as setCurrentImageIndex, using bit 0x4 for code.
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.code);
        super.requestRebind();
    }
    public String getCode() {
        return mCode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the bottom bar; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBar((DetailBottomBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(DetailBottomBarBinding BottomBar, int fieldId) {
        switch (fieldId) {
            // Only the _all id raises bit 0x1 and returns true; other field ids of the bottom bar
            // are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter that runs during this pass
        // raises fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String currentImageIndex = mCurrentImageIndex;
        String code = mCode;
        // 0xa is 0x2|0x8, so the index text is rewritten when currentImageIndex changed or on a
        // full pass. Example: after only setCode the flags are 0x4, 0x4&0xa is 0, and this view is
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, currentImageIndex);
        }
        // 0xc is 0x4|0x8, so setCode or a full pass updates the code text.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, code);
        }
        // The bottom bar's own pending bindings run on every pass, whatever bits were set here.
        bottomBar.executePendingBindings();
    }

    public static ActivityMachineDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMachineDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMachineDetailBinding>inflate(inflater, R.layout.activity_machine_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityMachineDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMachineDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_machine_detail, null, false), bindingComponent);
    }
    public static ActivityMachineDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMachineDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other tag, or no tag, ends in a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_machine_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMachineDetailBinding(bindingComponent, view);
    }
}
