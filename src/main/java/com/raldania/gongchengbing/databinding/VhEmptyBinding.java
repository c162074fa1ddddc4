/*
 * Binds two boolean flags to the visibility of three LinearLayouts in the vh_empty layout: an
 * empty-state panel, a network-failure panel, and the root that holds them. A setter or
 * setVariable stores a flag, marks a dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits. It then applies View.VISIBLE or View.GONE
 * only to the views whose inputs changed. Instances come from the static inflate and bind methods,
 * which reach the constructor only after the root's layout tag has been checked.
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

public class VhEmptyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the retry button is looked up by id, into slot 3 of the mapped bindings; the other
     * three views are found through tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.retry, 3);
    }
    // views
    public final android.widget.LinearLayout empty;
    /**
     * The root view sits in slot 0; it is shown while either flag is true and hidden when both are
     * false.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout networkFailed;
    public final android.widget.Button retry;
    // variables
    private boolean mIsEmpty;
    /**
     * Both flags default to false, so after the first pass every view is GONE until a setter runs.
     */
    private boolean mIsNetWorkFailed;

    public VhEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps the four views of the inflated tree to slots 0 to 3. The tagged views then have
        // their tags cleared, while retry, found by id, is left untouched.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.empty = (android.widget.LinearLayout) bindings[1];
        this.empty.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkFailed = (android.widget.LinearLayout) bindings[2];
        this.networkFailed.setTag(null);
        this.retry = (android.widget.Button) bindings[3];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass sets all three visibilities
        // even though neither setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full refresh, and every mask in executeBindings includes
                // it. It replaces, rather than adds to, the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit still set, from a setter or invalidateAll and not yet cleared by
            // executeBindings, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Id 33 routes to setIsEmpty and 38 to setIsNetWorkFailed; any other id changes
            // nothing and returns false. The unboxing cast throws on a null or non-Boolean value.
            boolean variableSet = true;
        switch(variableId) {
            case 33 :
                setIsEmpty((boolean) variable);
                break;
            case 38 :
                setIsNetWorkFailed((boolean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag, sets dirty bit 0x1 under the lock, reports property 33 (the id setVariable
     * maps here) and requests a rebind. The views change only when executeBindings runs.
     */
    public void setIsEmpty(boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public boolean getIsEmpty() {
        return this.mIsEmpty;
    }
    /**
     * Follows the same sequence as setIsEmpty, with dirty bit 0x2 and property 38.
     */
    public void setIsNetWorkFailed(boolean isNetWorkFailed) {
        this.mIsNetWorkFailed = isNetWorkFailed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public boolean getIsNetWorkFailed() {
        return this.mIsNetWorkFailed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setters and invalidateAll lead to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter racing with this pass sets a fresh bit
        // for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmpty = mIsEmpty;
        int emptyVisibleGone = 0;
        boolean isNetWorkFailed = mIsNetWorkFailed;
        int networkFailedVisibleGone = 0;
        int boundVisibleGoneViewGone = 0;

        // Masks combine input bits with the 0x4 refresh bit: 0x5 means isEmpty or refresh, 0x6
        // means isNetWorkFailed or refresh, and 0x7 means any of them. Bits above 0x4 only record,
        // in this local copy, which branch a flag took.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                        if (isEmpty) {
                                dirtyFlags |= 0x10L;
                        } else {
                                dirtyFlags |= 0x8L;
                        }
            }
                if ((dirtyFlags & 0x5L) != 0) {
                        if (isEmpty) {
                                dirtyFlags |= 0x400L;
                        } else {
                                dirtyFlags |= 0x200L;
                        }
                }
            // For example, setIsEmpty(true) leaves just 0x1, so 0x5 matches and the empty panel
            // becomes VISIBLE, while the 0x6 block below is skipped.
            if ((dirtyFlags & 0x5L) != 0) {
                emptyVisibleGone = (isEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                        if (isNetWorkFailed) {
                                dirtyFlags |= 0x100L;
                        } else {
                                dirtyFlags |= 0x80L;
                        }
                }
            // This is reached only when 0x2 or 0x4 is set, so the network panel keeps its last
            // visibility when only isEmpty changed.
            networkFailedVisibleGone = (isNetWorkFailed) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0 && (dirtyFlags & 0x6L) != 0) {
                if (isNetWorkFailed) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // the root stays visible while either the empty or the network-failed view is shown
            boolean showBound = (isEmpty) ? true : isNetWorkFailed;
            if ((dirtyFlags & 0x7L) != 0) {
                        if (showBound) {
                                dirtyFlags |= 0x40L;
                        } else {
                                dirtyFlags |= 0x20L;
                        }
            }
            // Example: isEmpty false and isNetWorkFailed true give showBound true, so the root is
            // VISIBLE; both false give GONE, hiding the whole item. This runs on any dirty bit
            // because the result depends on both flags.
            boundVisibleGoneViewGone = (showBound) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Each view is written only when one of its inputs or the refresh bit is dirty, which
        // avoids redundant setVisibility calls.
        if ((dirtyFlags & 0x5L) != 0) {
            this.empty.setVisibility(emptyVisibleGone);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setVisibility(boundVisibleGoneViewGone);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.networkFailed.setVisibility(networkFailedVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static VhEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VhEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // With a parent, the layout goes through DataBindingUtil, which attaches it when
        // attachToRoot is true; the result is cast to this type.
        return (VhEmptyBinding) DataBindingUtil.inflate(inflater, R.layout.vh_empty, root, attachToRoot,
                bindingComponent);
    }

    public static VhEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VhEmptyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout params are not resolved against a
        // container. The view then passes through bind for the tag check.
        return bind(inflater.inflate(R.layout.vh_empty, null, false), bindingComponent);
    }

    public static VhEmptyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VhEmptyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not the vh_empty layout marker is rejected with a RuntimeException
        // before any view lookup.
        if (!"layout/vh_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhEmptyBinding(bindingComponent, view);
    }
}
