/*
 * Binds one selector row and decides what a tap on it does. A row holds either a
 * SelectorDataInterface item or an Attr. The listener routes Attr rows to the activity's
 * attrSelect, loads the children of items that have them into the child adapter, and for leaf
 * items clears the child column and calls the activity method that matches its current type. The
 * activity is reached through the WeakReference shared by the adapter, so the holder does not keep
 * it alive. Highlighting applies only to rows whose column has a child adapter, which means the
 * parent column of a two-column step.
 */
package com.raldania.gongchengbing.gcb.selector.activityselector;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.selector.SelectorDataInterface;
import com.raldania.gongchengbing.gcb.source.resource.model.Attr;
import com.raldania.gongchengbing.gcb.source.resource.model.ResourceItem;

import java.lang.ref.WeakReference;

public class ASelectorViewHolder extends RecyclerView.ViewHolder {

    private SelectorDataInterface data;
    private Attr attr;
    private TextView title;
    private ASelectorAdapter childAdapter;
    private WeakReference<SelectorActivity> activityRef;

    public ASelectorViewHolder(View itemView, ASelectorAdapter childAdapter, WeakReference<SelectorActivity> activityRef) {
        super(itemView);
        this.childAdapter = childAdapter;
        this.activityRef = activityRef;
        title = (TextView) itemView.findViewById(R.id.title);
    }

    /**
     * The selected background is applied only when this column has a child adapter, so rows in a
     * child column or a single-column step keep their default background.
     */
    public void setData(SelectorDataInterface data, boolean selected) {
        this.data = data;
        title.setText(this.data.getTitle());
        if (childAdapter != null) {
            if (selected) {
                title.setBackgroundColor(0xF7f7f7f7);
            } else {
                title.setBackgroundColor(Color.WHITE);
            }
        }
    }

    public void setAttr(Attr attr, boolean selected) {
        this.attr = attr;
        title.setText(attr.getValue_text());
        if (childAdapter != null) {
            if (selected) {
                title.setBackgroundColor(0xF7f7f7f7);
            } else {
                title.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * Returns true only in a column with a child adapter and only for an item with at least one
     * child; an empty children array counts as having no children.
     */
    public boolean hasChildren() {
        if (childAdapter == null || data == null) {
            return false;
        }
        SelectorDataInterface[] child = data.getChildren();
        if (child == null || child.length < 1) {
            return false;
        }
        return true;
    }

    /**
     * Called only after hasChildren() returned true, so childAdapter and data are non-null here.
     * If the child column already shows a first item, that item is replaced by a new ResourceItem
     * built from this row's id and title, which keeps the parent entry at the top of the child
     * list; otherwise the children are shown alone.
     */
    public void hasChildClick() {
        if (childAdapter.getFirstItem() == null) {
            childAdapter.setData(data.getChildren(), null);
        } else {
            childAdapter.setData(data.getChildren(), new ResourceItem(data.getId(), data.getTitle(), null));
        }
        this.childAdapter.notifyDataSetChanged();

        if (activityRef != null) {
            SelectorActivity selectorActivity = activityRef.get();
            if (selectorActivity != null) {
                // In model mode the brand is recorded only if a result already exists, while brand
                // mode creates the result if needed. Either way, the tapped parent row becomes the
                // brand before any child is chosen.
                switch (selectorActivity.getType()) {
                    case SelectorActivity.TYPE_MACHINE_MODEL:
                        if (selectorActivity.selectorResult != null) {
                            selectorActivity.selectorResult.setBrandId(data.getId());
                            selectorActivity.selectorResult.setBrandName(data.getTitle());
                        }
                        break;
                    case SelectorActivity.TYPE_MACHINE_BRAND:
                        if (selectorActivity.selectorResult == null) {
                            selectorActivity.selectorResult = new SelectorResult();
                        }
                        selectorActivity.selectorResult.setBrandId(data.getId());
                        selectorActivity.selectorResult.setBrandName(data.getTitle());
                        break;
                }
            }
        }

    }

    public View.OnClickListener getClickListener() {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Attr rows pass attr to attrSelect, then return. The data handling below applies
                // only to non-attr rows.
                if (attr != null) {
                    SelectorActivity selectorActivity = activityRef.get();
                    if (selectorActivity != null) {
                        selectorActivity.attrSelect(attr);
                    }
                    return;
                }

                if (hasChildren()) {
                    hasChildClick();
                } else {

                    // A leaf tap empties the child column so it stops showing a previously tapped
                    // parent's children.
                    if (childAdapter != null) {
                        childAdapter.setData(null, null);
                        childAdapter.notifyDataSetChanged();
                    }

                    if (activityRef != null) {
                        SelectorActivity selectorActivity = activityRef.get();
                        if (selectorActivity != null) {
                            switch (selectorActivity.getType()) {
                                // Attr and lease modes do nothing on a leaf tap.
                                case SelectorActivity.TYPE_ATTR_CATEGORY:
                                    break;
                                case SelectorActivity.TYPE_LEASE_RESOURCE:
                                    break;
                                case SelectorActivity.TYPE_MACHINE_CATEGORY:
                                    // With type MACHINE_CATEGORY, categoryNext returns the result
                                    // at once, so its isTenant flag is not consulted here.
                                    selectorActivity.categoryNext((data.getTitle()), data.getId(), false);
                                    break;
                                case SelectorActivity.TYPE_MACHINE_MODEL:
                                    selectorActivity.modelNext(data.getTitle(), data.getId());
                                    break;
                                case SelectorActivity.TYPE_SUBSCRIBE_CATEGORY:
                                    selectorActivity.subCategoryNext((data.getTitle()), data.getId());
                                    break;
                                case SelectorActivity.TYPE_TENANT_BRAND:
                                    selectorActivity.brandSelect(data.getId(), data.getTitle());
                                    break;
                                case SelectorActivity.TYPE_TENANT_CATEGORY:
                                    // In tenant mode, categoryNext switches to TYPE_TENANT_BRAND
                                    // and shows this category's brands, if it has any.
                                    selectorActivity.categoryNext((data.getTitle()), data.getId(), true);
                                    break;
                                case SelectorActivity.TYPE_MACHINE_BRAND:
                                    // A leaf under a tapped brand becomes the model, while a leaf
                                    // tapped before any result exists is itself taken as the
                                    // brand.
                                    selectorActivity.machineBrandNext((data.getTitle()), data.getId());
                                    break;
                            }
                        }
                    }
                }
            }
        };
    }

}
