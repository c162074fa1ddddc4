/*
 * Connects the vh_main_msg layout to a single VHMainShowInfo value. setShowInfo stores it, sets
 * dirty bit 0x1 and asks for a rebind. executeBindings then reads title, content, time, the
 * unread-count text and the show-unread flag, and writes them to four text views. The count is
 * shown only when the flag is true. Nothing is observed, so onFieldChange always returns false,
 * and instances come from inflate or bind after a tag check.
 */
package com.raldania.gongchengbing.databinding;

import android.view.View;

public class VhMainMsgBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new showInfo and bit 0x2 a full refresh; executeBindings tests both together
     * through mask 0x3.
     */
    private long mDirtyFlags = -1L;
    public final com.rockerhieu.emojicon.EmojiconTextView content;
    public final android.widget.TextView count;
    public final com.facebook.drawee.view.SimpleDraweeView icon;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView time;
    public final android.widget.TextView title;
    public final android.view.View view;
    // variables
    private com.raldania.gongchengbing.message.model.VHMainShowInfo mShowInfo;

    static {
        sIncludes = null;
        // There are no included layouts; icon and view are found by id in slots 5 and 6 and never
        // bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.icon, 5);
        sViewsWithIds.put(com.raldania.gongchengbing.R.id.view, 6);
    }

    public VhMainMsgBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, matching an onFieldChange that never reports a change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.content = (com.rockerhieu.emojicon.EmojiconTextView) bindings[2];
        this.content.setTag(null);
        this.count = (android.widget.TextView) bindings[4];
        this.count.setTag(null);
        this.icon = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time = (android.widget.TextView) bindings[3];
        this.time.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.view = (android.view.View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 82 is accepted; any other id returns false and leaves showInfo as it was.
        if (82 == variableId) {
            setShowInfo((com.raldania.gongchengbing.message.model.VHMainShowInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null argument is allowed; the next pass then clears the texts and hides the count.
     */
    public void setShowInfo(com.raldania.gongchengbing.message.model.VHMainShowInfo ShowInfo) {
        this.mShowInfo = ShowInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public com.raldania.gongchengbing.message.model.VHMainShowInfo getShowInfo() {
        return mShowInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String showInfoUnReadCountS = null;
        java.lang.String showInfoContent = null;
        boolean showInfoShowUnReadCount = false;
        int showInfoShowUnReadCountAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.String showInfoTime = null;
        com.raldania.gongchengbing.message.model.VHMainShowInfo showInfo = mShowInfo;
        java.lang.String showInfoTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null showInfo the defaults stay, so all four texts are set to null and
                // the count is GONE because the flag remains false.
                if (showInfo != null) {
                    // read showInfo.unReadCountS
                    showInfoUnReadCountS = showInfo.getUnReadCountS();
                    // read showInfo.content
                    showInfoContent = showInfo.getContent();
                    // read showInfo.showUnReadCount
                    showInfoShowUnReadCount = showInfo.isShowUnReadCount();
                    // read showInfo.time
                    showInfoTime = showInfo.getTime();
                    // read showInfo.title
                    showInfoTitle = showInfo.getTitle();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(showInfoShowUnReadCount) {
                            dirtyFlags |= 0x8L;
                    } else {
                            dirtyFlags |= 0x4L;
                        }
                }


                    // read showInfoShowUnReadCount ? View.VISIBLE : View.GONE
                    showInfoShowUnReadCountAndroidViewViewVISIBLEAndroidViewViewGONE = ((showInfoShowUnReadCount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All five writes share one mask, so any change to showInfo, or a full refresh, rewrites
        // every bound view at once.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, showInfoContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.count, showInfoUnReadCountS);
            this.count.setVisibility(showInfoShowUnReadCountAndroidViewViewVISIBLEAndroidViewViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, showInfoTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, showInfoTitle);
        }
    }
    public static VhMainMsgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VhMainMsgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with R.layout.vh_main_msg, attaching to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<VhMainMsgBinding>inflate(inflater, com.raldania.gongchengbing.R.layout.vh_main_msg, root, attachToRoot, bindingComponent);
    }
    public static VhMainMsgBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VhMainMsgBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies on this
        // path too.
        return bind(inflater.inflate(com.raldania.gongchengbing.R.layout.vh_main_msg, null, false), bindingComponent);
    }
    public static VhMainMsgBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VhMainMsgBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the tag "layout/vh_main_msg_0", or a RuntimeException is thrown that
        // names the tag it found.
        if (!"layout/vh_main_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhMainMsgBinding(bindingComponent, view);
    }
}
