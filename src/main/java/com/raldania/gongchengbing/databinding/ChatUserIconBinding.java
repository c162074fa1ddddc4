/*
 * Binds the chat_user_icon layout, whose root view is a single SimpleDraweeView exposed as
 * userAvatar. It declares no variables and observes nothing, so setVariable always returns false.
 * executeBindings only clears the dirty flags, and callers set the image on userAvatar directly.
 * The factory methods inflate the layout and pass through bind, which checks the root's layout tag
 * before construction.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

public class ChatUserIconBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final SimpleDraweeView userAvatar;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChatUserIconBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed objects, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // One slot: the root view is itself the avatar, so the include and id tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.userAvatar = (SimpleDraweeView) bindings[0];
        this.userAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, meaning full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true only between invalidateAll and the next executeBindings, because
            // nothing else sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        boolean variableSet = false;
        return variableSet;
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
        // With no bound expressions, clearing the flags is the whole pass. The flag only tracks
        // whether a pass is pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ChatUserIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ChatUserIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChatUserIconBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.chat_user_icon, root, attachToRoot, bindingComponent);
    }
    public static ChatUserIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflated with a null parent, then checked and wrapped by bind.
     */
    public static ChatUserIconBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.chat_user_icon, null, false), bindingComponent);
    }
    public static ChatUserIconBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ChatUserIconBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/chat_user_icon_0". Otherwise a RuntimeException
        // reports the tag it found.
        if (!"layout/chat_user_icon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatUserIconBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
