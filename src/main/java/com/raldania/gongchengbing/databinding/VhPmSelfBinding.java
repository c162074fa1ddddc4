/*
 * Binds the outgoing-message chat row, which has the same time-line and user-icon includes plus
 * two boolean variables, sending and failed. These variables show or hide a progress bar and a
 * status icon. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings later takes a snapshot of the bits, updates only the views whose inputs changed,
 * and then runs both child bindings. The constructor maps the views and calls invalidateAll, so
 * the first pass applies both visibilities.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.raldania.gongchengbing.R;

public class VhPmSelfBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root LinearLayout, 1 the RelativeLayout holding the icon include,
        // 2 the status ImageView, 3 the progress bar, 4 and 5 the time-line and user-icon
        // bindings, and 6 the content text view located by id.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"chat_user_icon"},
                new int[]{5},
                new int[]{R.layout.chat_user_icon});
        sIncludes.setIncludes(0,
                new String[]{"chat_time_line"},
                new int[]{4},
                new int[]{R.layout.chat_time_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
    }
    public final ImageView chatPointMsgStatus;
    public final ProgressBar chatPointPbSending;
    public final EmojiconTextView content;
    public final ChatTimeLineBinding timeLine;
    public final ChatUserIconBinding userAvatar;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private boolean mSending;
    private boolean mFailed;
    /**
     * Bits: 0x1 time line, 0x2 user icon, 0x4 sending, 0x8 failed and 0x10 full refresh. Starting
     * at all ones keeps every bit pending until invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public VhPmSelfBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chatPointMsgStatus = (ImageView) bindings[2];
        this.chatPointMsgStatus.setTag(null);
        this.chatPointPbSending = (ProgressBar) bindings[3];
        this.chatPointPbSending.setTag(null);
        this.content = (EmojiconTextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.timeLine = (ChatTimeLineBinding) bindings[4];
        this.userAvatar = (ChatUserIconBinding) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x10L;
        }
        timeLine.invalidateAll();
        userAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timeLine.hasPendingBindings()) {
            return true;
        }
        if (userAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 76 sets sending and id 23 sets failed. The value is cast to Boolean and unboxed, so a
     * null or non-Boolean value throws instead of being ignored. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 76 :
                setSending((Boolean) variable);
                break;
            case 23 :
                setFailed((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit is set and the rebind is requested, so the pass
     * that follows reads the new value.
     */
    public void setSending(boolean Sending) {
        this.mSending = Sending;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public boolean getSending() {
        return this.mSending;
    }
    public void setFailed(boolean Failed) {
        this.mFailed = Failed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public boolean getFailed() {
        return this.mFailed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTimeLine((ChatTimeLineBinding) object, fieldId);
            case 1:
                return onChangeUserAvatar((ChatUserIconBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTimeLine(ChatTimeLineBinding TimeLine, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeUserAvatar(ChatUserIconBinding UserAvatar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataBindingDirtyFlags = 0;
        synchronized (this) {
            dataBindingDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sending = mSending;
        int sendingChatPointPbSendingVISIBLEChatPointPbSendingGONE = 0;
        boolean failed = mFailed;
        int failedChatPointMsgStatusVISIBLEChatPointMsgStatusGONE = 0;

        // 0x14 means sending (0x4) or a full refresh (0x10). For example, after setSending(true)
        // alone the snapshot is 0x4, so this block computes VISIBLE. Meanwhile 0x4 & 0x18 is 0, so
        // the status icon is left as it was.
        if ((dataBindingDirtyFlags & 0x14L) != 0) {
            if((dataBindingDirtyFlags & 0x14L) != 0) {
                if(sending) {
                        // These extra bits record which branch was taken on the local copy only;
                        // they are never written back into mDirtyFlags.
                        dataBindingDirtyFlags |= 0x100L;
                } else {
                        dataBindingDirtyFlags |= 0x80L;
                }
            }


                // read sending ? VISIBLE : GONE
                sendingChatPointPbSendingVISIBLEChatPointPbSendingGONE = ((sending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 means failed (0x8) or a full refresh (0x10). A true value gives VISIBLE, and a
        // false value gives GONE, so the icon takes no layout space.
        if ((dataBindingDirtyFlags & 0x18L) != 0) {
            if((dataBindingDirtyFlags & 0x18L) != 0) {
                if(failed) {
                        dataBindingDirtyFlags |= 0x40L;
                } else {
                        dataBindingDirtyFlags |= 0x20L;
                }
            }


                // read failed ? VISIBLE : GONE
                failedChatPointMsgStatusVISIBLEChatPointMsgStatusGONE = ((failed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each visibility is written only under the same mask used to compute it. The default of 0
        // from a skipped block is therefore never applied, which matters because 0 equals
        // View.VISIBLE and would show the view.
        if ((dataBindingDirtyFlags & 0x18L) != 0) {

            this.chatPointMsgStatus.setVisibility(failedChatPointMsgStatusVISIBLEChatPointMsgStatusGONE);
        }
        if ((dataBindingDirtyFlags & 0x14L) != 0) {

            this.chatPointPbSending.setVisibility(sendingChatPointPbSendingVISIBLEChatPointPbSendingGONE);
        }
        // executeBindingsOn(child)
        timeLine.executePendingBindings();
        userAvatar.executePendingBindings();
    }

    public static VhPmSelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VhPmSelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VhPmSelfBinding)DataBindingUtil.inflate(inflater, R.layout.vh_pm_self, root, attachToRoot, bindingComponent);
    }
    public static VhPmSelfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VhPmSelfBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.vh_pm_self, null, false), bindingComponent);
    }
    public static VhPmSelfBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VhPmSelfBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag does not match this layout is rejected with a RuntimeException
        // before any slot is mapped.
        if (!"layout/vh_pm_self_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhPmSelfBinding(bindingComponent, view);
    }
}
