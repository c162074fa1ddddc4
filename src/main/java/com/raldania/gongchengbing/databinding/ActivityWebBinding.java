/*
 * Binds three boolean flags to the visibility of a progress bar, a web view and a network-failed
 * panel, and nests the toolbar_simple_data_binding binding. Each setter stores its flag, ORs its
 * own dirty bit and schedules a rebind. A later executeBindings pass turns each changed flag into
 * VISIBLE or GONE and applies it to its view, then runs the toolbar binding. Invalidation and
 * pending checks are forwarded to the toolbar, and a full refresh applies all three visibilities
 * at once.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.raldania.gongchengbing.BR;
import com.raldania.gongchengbing.R;

/**
 * Binding for activity_web: the included toolbar, a progress bar, the web view and a network-failed
 * panel with a retry button, each shown by its own flag.
 */
public class ActivityWebBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. The toolbar include in the root is nested at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_simple_data_binding"},
            new int[] {4},
            new int[] {R.layout.toolbar_simple_data_binding});
        sViewsWithIds = new SparseIntArray();
        // Only the retry button is found by id, at slot 5. The progress bar, web view and panel
        // are tagged in the layout at slots 1, 2 and 3.
        sViewsWithIds.put(R.id.retry, 5);
    }
    // views
    public final ProgressBar progressBar;
    public final Button retry;
    public final ToolbarSimpleDataBindingBinding toolbarView;
    public final WebView webview;
    private final LinearLayout mboundView0;
    /**
     * The network-failed panel at slot 3. Its visibility follows networkFailed.
     */
    private final LinearLayout mboundView3;
    // variables
    private boolean mShowProgressBar;
    private boolean mShowWeb;
    private boolean mNetworkFailed;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the toolbar binding, which is field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.retry = (Button) bindings[5];
        this.toolbarView = (ToolbarSimpleDataBindingBinding) bindings[4];
        this.webview = (WebView) bindings[2];
        this.webview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for a toolbar change, 0x2 for showProgressBar, 0x4 for showWeb,
                // 0x8 for networkFailed and 0x10 for a full refresh. Setting only 0x10 makes every
                // mask in executeBindings match.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated with this binding, so a full refresh covers both.
        toolbarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A matching id casts the value to boolean by unboxing. A null value throws
        // NullPointerException, and a non-Boolean value throws ClassCastException. An unknown id
        // returns false.
        if (BR.showProgressBar == variableId) {
            setShowProgressBar((boolean) variable);
        }
        else if (BR.showWeb == variableId) {
            setShowWeb((boolean) variable);
        }
        else if (BR.networkFailed == variableId) {
            setNetworkFailed((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShowProgressBar(boolean ShowProgressBar) {
        // The same value set twice still marks bit 0x2 and rebinds. The progress bar's visibility
        // changes only on the later pass.
        this.mShowProgressBar = ShowProgressBar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showProgressBar);
        super.requestRebind();
    }
    public boolean getShowProgressBar() {
        return mShowProgressBar;
    }
    public void setShowWeb(boolean ShowWeb) {
        this.mShowWeb = ShowWeb;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showWeb);
        super.requestRebind();
    }
    public boolean getShowWeb() {
        return mShowWeb;
    }
    public void setNetworkFailed(boolean NetworkFailed) {
        // Bit 0x8 drives the panel at slot 3, not the retry button itself. The button is shown or
        // hidden with its panel.
        this.mNetworkFailed = NetworkFailed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.networkFailed);
        super.requestRebind();
    }
    public boolean getNetworkFailed() {
        return mNetworkFailed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarView((ToolbarSimpleDataBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarView(ToolbarSimpleDataBindingBinding ToolbarView, int fieldId) {
        switch (fieldId) {
            // A whole-object toolbar change marks bit 0x1 and returns true so the change counts.
            // Other field ids are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showProgressBar = mShowProgressBar;
        boolean showWeb = mShowWeb;
        boolean networkFailed = mNetworkFailed;
        // The zeros are only defaults. Each one is used only under the same mask that computes it.
        int showProgressBarViewVISIBLEViewGONE = 0;
        int showWebViewVISIBLEViewGONE = 0;
        int networkFailedViewVISIBLEViewGONE = 0;

        // The mask 0x12 is showProgressBar (0x2) plus full refresh (0x10). For example, after
        // setShowWeb(false) the flags are 0x4: only 0x4 & 0x14 is nonzero, so the web view becomes
        // GONE and the other two views keep their current visibility.
        if ((dirtyFlags & 0x12L) != 0) {
            showProgressBarViewVISIBLEViewGONE = ((showProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x14L) != 0) {
            showWebViewVISIBLEViewGONE = ((showWeb) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x18L) != 0) {
            networkFailedViewVISIBLEViewGONE = ((networkFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibilities are set only after all three are computed, with the same masks, so each
        // view is touched only when its flag or a full refresh asks for it.
        if ((dirtyFlags & 0x12L) != 0) {
            this.progressBar.setVisibility(showProgressBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.webview.setVisibility(showWebViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView3.setVisibility(networkFailedViewVISIBLEViewGONE);
        }
        // The toolbar's pending bindings run on every pass, after this binding's views.
        toolbarView.executePendingBindings();
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWebBinding>inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }
    public static ActivityWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the activity_web tag. Any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
}
