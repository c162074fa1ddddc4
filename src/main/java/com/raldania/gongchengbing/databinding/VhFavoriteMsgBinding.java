/*
 * Binds four values to a row in the vh_favorite_msg layout: three strings are written into text
 * views, and a read flag picks the root's background color. Each setter stores its value, sets its
 * own dirty bit under the object lock, reports a property change and requests a rebind.
 * executeBindings takes and clears the bits and updates only the views whose inputs changed. The
 * avatar view is exposed to callers but is not driven by any variable here. Static inflate and
 * bind methods build instances, with bind checking the layout tag first.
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

public class VhFavoriteMsgBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The avatar is looked up by id into slot 4; the text views and the root come from layout
        // tags.
        sViewsWithIds.put(R.id.user_avatar, 4);
    }
    // views
    public final android.widget.TextView content;
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private String mContent;
    /**
     * The read flag defaults to false, so a fresh row shows the unread background until
     * setIsRead(true) is called.
     */
    private boolean mIsRead;
    private String mTime;
    private String mTitle;
    public final android.widget.TextView sendTime;
    public final com.facebook.drawee.view.SimpleDraweeView userAvatar;
    public final android.widget.TextView userName;
    public VhFavoriteMsgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots: root 0, userName 1, content 2, sendTime 3 and avatar 4. Tags on
        // the tagged views are cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (android.widget.TextView) bindings[2];
        this.content.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendTime = (android.widget.TextView) bindings[3];
        this.sendTime.setTag(null);
        this.userAvatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.userName = (android.widget.TextView) bindings[1];
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full refresh; every mask in executeBindings includes it, so all
                // four bindings are reapplied on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any setter or refresh bit is still waiting for executeBindings to
        // clear it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Ids 15, 41, 96 and 101 map to content, isRead, time and title; other ids return
            // false. A value of the wrong type makes the cast throw, and a null isRead fails when
            // unboxed.
            boolean variableSet = true;
        switch(variableId) {
            case 15 :
                setContent((String) variable);
                break;
            case 41 :
                setIsRead((boolean) variable);
                break;
            case 96 :
                setTime((String) variable);
                break;
            case 101 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * All four setters follow one pattern with their own bit: content 0x1, isRead 0x2, time 0x4,
     * title 0x8. Each reports the same property id that setVariable maps to it.
     */
    public void setContent(String content) {
        this.mContent = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public String getContent() {
        return this.mContent;
    }
    public void setIsRead(boolean isRead) {
        this.mIsRead = isRead;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public boolean getIsRead() {
        return this.mIsRead;
    }
    public void setTime(String time) {
        this.mTime = time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public String getTime() {
        return this.mTime;
    }
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    public String getTitle() {
        return this.mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a value set during this pass marks a new bit
        // rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        boolean isRead = mIsRead;
        java.lang.String time = mTime;
        java.lang.String title = mTitle;
        int boundColorColorWhiteColorFavUnreadBgMboundView0 = 0;

        // Mask 0x12 fires on an isRead change or a refresh. A false flag adds local bit 0x20,
        // which then selects the unread color; true adds 0x40 and falls through to white.
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                        if (isRead) {
                                dirtyFlags |= 0x40L;
                        } else {
                                dirtyFlags |= 0x20L;
                        }
            }
            // Example: setIsRead(false) leaves bit 0x2, so 0x12 matches and 0x20 is added. The
            // root then gets the fav_unread_bg color.
            boundColorColorWhiteColorFavUnreadBgMboundView0 = ((dirtyFlags & 0x20L) != 0) ? android.databinding.DynamicUtil.getColorFromResource(mboundView0, R.color.fav_unread_bg) : android.databinding.DynamicUtil.getColorFromResource(mboundView0, R.color.white);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, content);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The chosen color is turned into a drawable by Converters.convertColorToDrawable
            // before it is set as the root's background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(boundColorColorWhiteColorFavUnreadBgMboundView0));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendTime, time);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Title goes to userName and time to sendTime. Each text write runs only when its own
            // bit or the refresh bit 0x10 is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static VhFavoriteMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VhFavoriteMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (VhFavoriteMsgBinding) DataBindingUtil.inflate(inflater, R.layout.vh_favorite_msg, root, attachToRoot,
                bindingComponent);
    }

    public static VhFavoriteMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VhFavoriteMsgBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.vh_favorite_msg, null, false), bindingComponent);
    }

    public static VhFavoriteMsgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VhFavoriteMsgBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the vh_favorite_msg layout tag is rejected with a RuntimeException before
        // any views are mapped.
        if (!"layout/vh_favorite_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhFavoriteMsgBinding(bindingComponent, view);
    }
}
