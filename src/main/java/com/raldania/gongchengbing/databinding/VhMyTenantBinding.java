/*
 * Binds one tenant row from ten variables: strings for area, duration, price, score, status, time,
 * title and unit, plus two flags that show or hide the share button and the price unit. Each
 * setter stores its value, sets its own bit in the dirty mask, notifies listeners and requests a
 * rebind. executeBindings then takes and clears the mask and writes only the views whose bit, or
 * the full-refresh bit, is set. The row observes no nested objects, so the setters are the only
 * source of changes. Instances come from inflate or bind, which need the root to carry this
 * layout's tag.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.widget.CirclePointView;

public class VhMyTenantBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No included layouts, so only id-only views are mapped here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView area;
    public final RelativeLayout dataBar;
    /**
     * Pending-change bits: 1 area, 2 showShare, 4 statusText, 8 showUnit, 16 durationDay, 32
     * price, 64 time, 128 score, 256 title, 512 unit, 1024 full refresh; -1 marks all until
     * invalidateAll sets 1024.
     */
    private long mDirtyFlags = -1L;

    private String mArea;

    private String mDurationDay;

    private boolean mShowShare;

    private boolean mShowUnit;

    private String mPrice;

    private String mScore;

    private String mStatusText;

    private String mTime;

    private String mTitle;

    private String mUnit;
    public final LinearLayout info;
    public final Button itemBtnMore;
    public final Button itemBtnShare;
    public final View line;
    private final LinearLayout mboundView0;
    public final TextView price;
    public final TextView priceUnit;
    public final TextView score;
    public final LinearLayout scoreBar;
    public final TextView scoreTitle;
    public final LinearLayout statusBar;
    public final CirclePointView statusPoint;
    public final TextView statusText;
    public final TextView title;
    public final TextView updateTime;
    public final TextView workingDay;
    public final TextView workingDayTitle;

    static {
        // Slots 10 to 18 hold views that have an id but no bound value; slots 1 to 9 hold the
        // bound views found by their layout tags.
        sViewsWithIds.put(R.id.status_bar, 10);
        sViewsWithIds.put(R.id.status_point, 11);
        sViewsWithIds.put(R.id.data_bar, 12);
        sViewsWithIds.put(R.id.info, 13);
        sViewsWithIds.put(R.id.working_day_title, 14);
        sViewsWithIds.put(R.id.score_bar, 15);
        sViewsWithIds.put(R.id.score_title, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.item_btn_more, 18);
    }

    public VhMyTenantBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Nineteen slots: the root in 0, nine bound views in 1 to 9 and nine id-only views in 10
        // to 18.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.area = (TextView) bindings[7];
        // Bound views have their lookup tag cleared; id-only views such as dataBar and info are
        // left as they are.
        this.area.setTag(null);
        this.dataBar = (RelativeLayout) bindings[12];
        this.info = (LinearLayout) bindings[13];
        this.itemBtnMore = (Button) bindings[18];
        this.itemBtnShare = (Button) bindings[9];
        this.itemBtnShare.setTag(null);
        this.line = (View) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price = (TextView) bindings[5];
        this.price.setTag(null);
        this.priceUnit = (TextView) bindings[6];
        this.priceUnit.setTag(null);
        this.score = (TextView) bindings[4];
        this.score.setTag(null);
        this.scoreBar = (LinearLayout) bindings[15];
        this.scoreTitle = (TextView) bindings[16];
        this.statusBar = (LinearLayout) bindings[10];
        this.statusPoint = (CirclePointView) bindings[11];
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.updateTime = (TextView) bindings[8];
        this.updateTime.setTag(null);
        this.workingDay = (TextView) bindings[3];
        this.workingDay.setTag(null);
        this.workingDayTitle = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is needed, because every write in executeBindings also
            // tests bit 1024.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sends a variable id to its setter and returns false for unknown ids; ids 87 and 91 unbox a
     * Boolean, so a null value throws a NullPointerException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                setArea((String) variable);
                break;
            case 20:
                setDurationDay((String) variable);
                break;
            case 63:
                setPrice((String) variable);
                break;
            case 74:
                setScore((String) variable);
                break;
            case 87:
                setShowShare(((Boolean) variable).booleanValue());
                break;
            case 91:
                setShowUnit(((Boolean) variable).booleanValue());
                break;
            case 94:
                setStatusText((String) variable);
                break;
            case 96:
                setTime((String) variable);
                break;
            case 101:
                setTitle((String) variable);
                break;
            case 103:
                setUnit((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setArea(String Area) {
        this.mArea = Area;
        synchronized (this) {
            // Every setter follows this pattern: store, set its own bit under the lock, notify
            // with the id used in setVariable, then request a rebind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public String getArea() {
        return this.mArea;
    }

    public void setShowShare(boolean ShowShare) {
        this.mShowShare = ShowShare;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    public boolean getShowShare() {
        return this.mShowShare;
    }

    public void setStatusText(String StatusText) {
        this.mStatusText = StatusText;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public String getStatusText() {
        return this.mStatusText;
    }

    public void setShowUnit(boolean ShowUnit) {
        this.mShowUnit = ShowUnit;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    public boolean getShowUnit() {
        return this.mShowUnit;
    }

    public void setDurationDay(String DurationDay) {
        this.mDurationDay = DurationDay;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public String getDurationDay() {
        return this.mDurationDay;
    }

    public void setPrice(String Price) {
        this.mPrice = Price;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public String getPrice() {
        return this.mPrice;
    }

    public void setTime(String Time) {
        this.mTime = Time;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    public String getTime() {
        return this.mTime;
    }

    public void setScore(String Score) {
        this.mScore = Score;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public String getScore() {
        return this.mScore;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setUnit(String Unit) {
        this.mUnit = Unit;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    public String getUnit() {
        return this.mUnit;
    }

    /**
     * Nothing is observed, so no field change can dirty this binding.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The mask is taken and cleared atomically; a setter called while views are being written
        // sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String area = this.mArea;
        boolean value = this.mShowShare;
        String statusText = this.mStatusText;
        boolean showUnit = this.mShowUnit;
        String durationDay = this.mDurationDay;
        String price = this.mPrice;
        String time = this.mTime;
        String score = this.mScore;
        String title = this.mTitle;
        String unit = this.mUnit;
        int shareVisibleInt = 0;
        int priceUnitInt = 0;
        // 1026 is showShare (2) or full refresh (1024); true maps to visibility 0 (VISIBLE) and
        // false to 8 (GONE).
        if ((dirtyFlags & 1026) != 0) {
            if ((dirtyFlags & 1026) != 0) {
                if (value) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if (value) {
                shareVisibleInt = 0;
            } else {
                shareVisibleInt = 8;
            }
        }
        // 1032 is showUnit (8) or full refresh; for example setShowUnit(false) makes priceUnitInt
        // 8 and hides the unit label.
        if ((dirtyFlags & 1032) != 0) {
            if ((dirtyFlags & 1032) != 0) {
                if (showUnit) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if (showUnit) {
                priceUnitInt = 0;
            } else {
                priceUnitInt = 8;
            }
        }
        // 1025 is area (1) or full refresh; each write below pairs one variable bit with 1024.
        if ((dirtyFlags & 1025) != 0) {
            TextViewBindingAdapter.setText(this.area, area);
        }
        // The share button is the only view that mShowShare drives; itemBtnMore is never changed
        // here.
        if ((dirtyFlags & 1026) != 0) {
            this.itemBtnShare.setVisibility(shareVisibleInt);
        }
        // 1056 is price (32) or full refresh.
        if ((dirtyFlags & 1056) != 0) {
            TextViewBindingAdapter.setText(this.price, price);
        }
        // priceUnit takes its text from unit (1536 = 512 | 1024) and its visibility from showUnit,
        // so the two change independently.
        if ((dirtyFlags & 1536) != 0) {
            TextViewBindingAdapter.setText(this.priceUnit, unit);
        }
        if ((dirtyFlags & 1032) != 0) {
            this.priceUnit.setVisibility(priceUnitInt);
        }
        // 1152 is score (128) or full refresh.
        if ((dirtyFlags & 1152) != 0) {
            TextViewBindingAdapter.setText(this.score, score);
        }
        // 1028 is statusText (4) or full refresh.
        if ((dirtyFlags & 1028) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusText);
        }
        // 1280 is title (256) or full refresh.
        if ((dirtyFlags & 1280) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
        // 1088 is time (64) or full refresh; the time string goes into updateTime.
        if ((dirtyFlags & 1088) != 0) {
            TextViewBindingAdapter.setText(this.updateTime, time);
        }
        // 1040 is durationDay (16) or full refresh; it fills the workingDay label.
        if ((dirtyFlags & 1040) != 0) {
            TextViewBindingAdapter.setText(this.workingDay, durationDay);
        }
    }

    public static VhMyTenantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VhMyTenantBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VhMyTenantBinding) DataBindingUtil.inflate(inflater, R.layout.vh_my_tenant, root, attachToRoot, bindingComponent);
    }

    public static VhMyTenantBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VhMyTenantBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the layout tag is checked.
        return bind(inflater.inflate(R.layout.vh_my_tenant, null, false), bindingComponent);
    }

    public static VhMyTenantBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A root whose tag is not layout/vh_my_tenant_0 causes a RuntimeException that reports the tag
     * found.
     */
    public static VhMyTenantBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/vh_my_tenant_0".equals(view.getTag())) {
            return new VhMyTenantBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
