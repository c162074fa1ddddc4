/*
 * Binds the activity_pm layout: it exposes typed references to its views and binds one String
 * variable to the emoji edit text. setContent stores the string, sets dirty bit 0x1 and requests a
 * rebind; executeBindings then copies it into the edit text. The inflate overloads and bind create
 * instances, and bind rejects a view whose root tag does not name this layout.
 */
package com.raldania.gongchengbing.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.raldania.gongchengbing.R;

public class ActivityPmBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views located by id fill slots 2 to 10. Slots 0 and 1 hold the root and the edit text,
        // the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.bar_bottom, 6);
        sViewsWithIds.put(R.id.rl_bottom, 7);
        sViewsWithIds.put(R.id.icon_change, 8);
        sViewsWithIds.put(R.id.chat_send, 9);
        sViewsWithIds.put(R.id.emoji_bar, 10);
    }
    // views
    public final AppBarLayout appBarLayout;
    public final LinearLayout barBottom;
    public final Button chatSend;
    public final EmojiconEditText editText;
    public final LinearLayout emojiBar;
    public final ImageView iconChange;
    public final RecyclerView recyclerview;
    public final RelativeLayout rlBottom;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolBar;
    private final RelativeLayout mboundView0;
    // variables
    private String mContent;

    /**
     * 0x1 marks content and 0x2 a full refresh; starting at -1 keeps every bit set until the first
     * pass.
     */
    private long mDirtyFlags = -1;

    public ActivityPmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots, indices 0 to 10, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.barBottom = (LinearLayout) bindings[6];
        this.chatSend = (Button) bindings[9];
        this.editText = (EmojiconEditText) bindings[1];
        this.editText.setTag(null);
        this.emojiBar = (LinearLayout) bindings[10];
        this.iconChange = (ImageView) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[5];
        this.rlBottom = (RelativeLayout) bindings[7];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[4];
        this.toolBar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone triggers the content update, because executeBindings checks 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // A null content is accepted; the cast fails only for a non-String value.
            case 15:
                setContent((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContent(String content) {
        this.mContent = content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public String getContent() {
        return mContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 tracked fields, so nothing observed here can dirty the
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setContent racing with
            // this pass sets 0x1 again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String content = mContent;
        // 0x3 is content 0x1 or a full refresh 0x2. For example, a fresh binding has flags 0x2, so
        // the edit text receives mContent even when it is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.editText, content);
        }
    }

    /**
     * This overload uses the default component and delegates to the four-argument form, where
     * DataBindingUtil inflates and binds.
     */
    public static ActivityPmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPmBinding) DataBindingUtil.<ActivityPmBinding>inflate(inflater, R.layout.activity_pm, root, attachToRoot, bindingComponent);
    }

    public static ActivityPmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPmBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then checked and wrapped by
        // bind.
        return bind(inflater.inflate(R.layout.activity_pm, null, false), bindingComponent);
    }

    public static ActivityPmBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPmBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view makes bind throw a
        // RuntimeException.
        if (!"layout/activity_pm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPmBinding(bindingComponent, view);
    }
}
