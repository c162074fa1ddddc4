/*
 * Binds a case item. One Case variable fills four text views with its title, description, machine
 * list and modify time, while caseImg is only looked up by id and exposed. setACase stores the
 * Case, sets dirty bit 0x1 under the lock and requests a rebind. invalidateAll sets 0x2, and
 * executeBindings acts on either bit. Instances come from the inflate helpers or from bind, which
 * first checks the root's layout tag.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.news.model.Case;

public class VhCaseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // caseImg is the only id-only view and takes slot 5, after the root in 0 and the four text
        // views in 1 to 4.
        sViewsWithIds.put(R.id.case_img, 5);
    }

    private Case mACase;
    /**
     * Bit 0x1 marks a new Case and 0x2 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    public final TextView caseCategory;
    public final TextView caseDes;
    public final SimpleDraweeView caseImg;
    public final TextView caseTime;
    public final TextView caseTitle;

    public VhCaseBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes,
                 sViewsWithIds);
        this.caseCategory = (TextView) bindings[3];
        this.caseCategory.setTag(null);
        this.caseDes = (TextView) bindings[2];
        this.caseDes.setTag(null);
        this.caseImg = (SimpleDraweeView) bindings[5];
        this.caseTime = (TextView) bindings[4];
        this.caseTime.setTag(null);
        this.caseTitle = (TextView) bindings[1];
        this.caseTitle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which lies in mask 0x3, so the next pass
                // rewrites all four texts.
                mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // A non-Case value throws ClassCastException; null passes the cast and later clears
            // all four texts.
            case 1 :
                setACase((Case) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setACase(Case ACase) {
        this.mACase = ACase;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost between executeBindings'
            // read and reset of the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public Case getACase() {
        return mACase;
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
        java.lang.String modifyTimeACase = null;
        // Snapshot and reset under the lock; a setACase during the pass sets 0x1 again and causes
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descriptionACase = null;
        java.lang.String titleACase = null;
        java.lang.String machineListACase = null;
        com.raldania.gongchengbing.news.model.Case aCase = mACase;

        if ((dirtyFlags & 0x3L) != 0) {

                // Getters are called only for a non-null Case; a null Case leaves all four strings
                // null, and those nulls are written to the views.
                if (aCase != null) {
                    modifyTimeACase = aCase.getModify_time();
                    descriptionACase = aCase.getDescription();
                    titleACase = aCase.getTitle();
                    machineListACase = aCase.getMachine_list();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // caseCategory shows the machine list string, while caseTime shows the modify time as
            // returned, without any formatting.
            TextViewBindingAdapter.setText(this.caseCategory, machineListACase);
            TextViewBindingAdapter.setText(this.caseDes, descriptionACase);
            TextViewBindingAdapter.setText(this.caseTime, modifyTimeACase);
            TextViewBindingAdapter.setText(this.caseTitle, titleACase);
        }
    }

    public static VhCaseBinding inflate(LayoutInflater inflater, ViewGroup root,
             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VhCaseBinding inflate(LayoutInflater inflater, ViewGroup root,
             boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VhCaseBinding)DataBindingUtil.inflate(inflater, R.layout.vh_case, root,
                 attachToRoot, bindingComponent);
    }
    public static VhCaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VhCaseBinding inflate(LayoutInflater inflater,
             DataBindingComponent bindingComponent) {
        // Inflates without a parent so the view is not attached, then hands it to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.vh_case, null, false), bindingComponent);
    }
    public static VhCaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VhCaseBinding bind(View view,
             DataBindingComponent bindingComponent) {
        // Only a root tagged for vh_case is accepted; any other tag, or none, throws a
        // RuntimeException naming the tag found.
        if (!"layout/vh_case_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhCaseBinding(bindingComponent, view);
    }
}
