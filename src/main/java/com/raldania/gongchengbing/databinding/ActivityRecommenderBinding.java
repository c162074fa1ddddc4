/*
 * Binds the recommender layout: an editable phone field two-way bound to an Auth's phone, a finish
 * button whose clickability and text color follow that phone's validity, and an included toolbar
 * binding. Setters store eableEdit or auth, set a dirty bit and request a rebind. executeBindings
 * then reads phone and validity from auth, pushes them to the views and finally runs the toolbar's
 * pending bindings. Edits typed into the phone field flow back through an inverse listener into
 * auth.setPhone. The toolbar binding is observed as local field 0, and it is invalidated and
 * checked for pending work together with this binding.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.model.Auth;

public class ActivityRecommenderBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 5 binding slots; the include entry says the root view (slot 0) contains the
        // toolbar layout, whose binding object goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_simple_data_binding"},
            new int[] {3},
            new int[] {R.layout.toolbar_simple_data_binding});
        sViewsWithIds = new SparseIntArray();
        // The icon has an id but no expression, so it is only mapped into slot 4.
        sViewsWithIds.put(R.id.recommender_icon, 4);
    }
    // views
    public final android.widget.Button finishRecommend;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView recommenderIcon;
    public final android.widget.EditText recommenderPhone;
    public final com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding toolBarView;
    // variables
    private boolean mEableEdit;
    /**
     * May be null; both the inverse listener and executeBindings guard against that.
     */
    private Auth mAuth;
    // Inverse Binding Event Handlers
    private InverseBindingListener recommenderPhoneAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of auth.phone
            //         is auth.setPhone((java.lang.String) phoneString)
            String phoneString = TextViewBindingAdapter.getTextString(recommenderPhone);
            // auth != null
            boolean authJavaLangObjectNull = false;
            // auth
            com.raldania.gongchengbing.auth.model.Auth auth = mAuth;
            // auth != null
            authJavaLangObjectNull = (auth) != (null);



            if (authJavaLangObjectNull) {

                // read auth.setPhone(phoneString)
                auth.setPhone(phoneString);
            }
        }
    };

    public ActivityRecommenderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is one observed field: the included toolbar binding, tracked as local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.finishRecommend = (android.widget.Button) bindings[2];
        this.finishRecommend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recommenderIcon = (android.widget.ImageView) bindings[4];
        this.recommenderPhone = (android.widget.EditText) bindings[1];
        this.recommenderPhone.setTag(null);
        // The included layout's binding object, created by mapBindings from the include entry.
        this.toolBarView = (com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial bit; masks 0xa and 0xc both include it, and it alone attaches
                // the text watcher, so the watcher is installed only on a full invalidation.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included toolbar too, so a full refresh covers the whole screen.
        toolBarView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding as well.
        if (toolBarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows this layout has no such variable.
        switch (variableId) {
            case 21 :
                setEableEdit((Boolean) variable);
                break;
            case 5 :
                setAuth((Auth) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEableEdit(boolean EableEdit) {
        this.mEableEdit = EableEdit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public boolean getEableEdit() {
        return this.mEableEdit;
    }
    public void setAuth(Auth Auth) {
        // Only replacing the Auth reference sets bit 0x4; changes made inside the same Auth object
        // are not observed here and show only after setAuth or invalidateAll.
        this.mAuth = Auth;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public Auth getAuth() {
        return this.mAuth;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding registered through the constructor's field count.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBarView((com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBarView(com.raldania.gongchengbing.databinding.ToolbarSimpleDataBindingBinding ToolBarView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is in none of executeBindings' masks, so here it only marks this
                        // binding as pending; the toolbar's own executePendingBindings at the end
                        // of the pass applies its changes.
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
            // Snapshot and clear under the lock, so setter calls during the pass are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        boolean eableEdit = mEableEdit;
        java.lang.String authPhone = null;
        boolean authIsPhoneValid = false;
        int finishRecommendJavaLangObjectNullTintList = 0;
        com.raldania.gongchengbing.auth.model.Auth auth = mAuth;

        if ((dirtyFlags & 0xcL) != 0) {



                // With a null auth, phone stays null and validity false, so the button becomes
                // unclickable with the alpha_white color and the field's text is set to null.
                if (auth != null) {
                    // read auth.phone
                    authPhone = auth.getPhone();
                    // read auth.isPhoneValid
                    authIsPhoneValid = auth.isPhoneValid();
                }
                // Records in the local copy which color branch was taken: 0x20 for a valid phone,
                // 0x10 otherwise.
                if((dirtyFlags & 0xcL) != 0) {
                    if(authIsPhoneValid) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read auth.isPhoneValid ? @color/white : @color/alpha_white
                finishRecommendJavaLangObjectNullTintList = ((authIsPhoneValid) ? (android.databinding.DynamicUtil.getColorFromResource(finishRecommend, R.color.white)) : (android.databinding.DynamicUtil.getColorFromResource(finishRecommend, R.color.alpha_white)));
        }
        // Mask 0xa is eableEdit's bit plus the initial bit, so only those bits change whether the
        // field accepts input.
        if ((dirtyFlags & 0xaL) != 0) {

            this.recommenderPhone.setEnabled(eableEdit);
        }
        // Mask 0xc is auth's bit plus the initial bit; for example, after only setAuth the flags
        // are 0x4, 0x4 & 0xc is nonzero so the button and text update, while 0x4 & 0xa is 0 so
        // enabled state stays.
        if ((dirtyFlags & 0xcL) != 0) {

            this.finishRecommend.setClickable(authIsPhoneValid);
            this.finishRecommend.setTextColor(finishRecommendJavaLangObjectNullTintList);
            // The adapter leaves the field alone when the text is unchanged, so writing back what
            // the inverse listener just copied into auth does not disturb typing.
            TextViewBindingAdapter.setText(this.recommenderPhone, authPhone);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attaches only the inverse-change callback, with the other three text callbacks left
            // null.
            TextViewBindingAdapter.setTextWatcher(this.recommenderPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, recommenderPhoneAttrChanged);
        }
        // Runs last on every pass so the toolbar's own bindings are applied even when no bit here
        // was set.
        toolBarView.executePendingBindings();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBarView
        flag 1 (0x2L): eableEdit
        flag 2 (0x4L): auth
        flag 3 (0x8L): null
        flag 4 (0x10L): auth.isPhoneValid ? @color/white : @color/alpha_white
        flag 5 (0x20L): auth.isPhoneValid ? @color/white : @color/alpha_white
    flag mapping end*/

    public static ActivityRecommenderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecommenderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRecommenderBinding)DataBindingUtil.<ActivityRecommenderBinding>inflate(inflater, R.layout.activity_recommender, root, attachToRoot, bindingComponent);
    }
    public static ActivityRecommenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecommenderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_recommender, null, false), bindingComponent);
    }
    public static ActivityRecommenderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecommenderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws rather than being
        // mapped into the wrong slots.
        if (!"layout/activity_recommender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRecommenderBinding(bindingComponent, view);
    }
}
