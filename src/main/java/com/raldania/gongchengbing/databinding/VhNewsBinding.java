/*
 * Binds one news row from a single News variable: setNews stores it, marks the dirty mask and
 * requests a rebind. executeBindings then reads the news description, modify time and title into
 * three text views. A null News clears all three texts. Instances come from inflate or bind, which
 * check the root's layout tag.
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
import com.raldania.gongchengbing.news.model.News;

public class VhNewsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private News mNews;
    public final TextView newsDes;
    public final SimpleDraweeView newsImg;
    public final TextView newsTime;
    public final TextView newsTitle;
    /**
     * Bit 1 is the news variable and bit 2 a full refresh; -1 marks all until the constructor's
     * invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    static {
        // The image view has only an id, so it gets slot 4 and no binding here writes to it.
        sViewsWithIds.put(R.id.news_img, 4);
    }

    public VhNewsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: changes inside a News object do not trigger a rebind, only a new
        // setNews call does.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newsDes = (TextView) bindings[2];
        this.newsDes.setTag(null);
        this.newsImg = (SimpleDraweeView) bindings[4];
        this.newsTime = (TextView) bindings[3];
        this.newsTime.setTag(null);
        this.newsTitle = (TextView) bindings[1];
        this.newsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full refresh alone is enough, since executeBindings tests the mask 3, which covers
            // both bits.
            this.mDirtyFlags = 2;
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
     * Only id 51 is accepted; a value that is not a News throws on the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 51:
                setNews((News) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNews(News News) {
        this.mNews = News;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public News getNews() {
        return this.mNews;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String newsModifyTime = null;
        String newsTitle = null;
        String newsDescription = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        News news = this.mNews;
        // The getters run only when something is dirty and news is non-null, otherwise the three
        // strings stay null.
        if ((dirtyFlags & 3) != 0 && news != null) {
            newsModifyTime = news.getModify_time();
            newsTitle = news.getTitle();
            newsDescription = news.getDescription();
        }
        // All three texts are rewritten together, so a null news clears the title, time and
        // description at once.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.newsDes, newsDescription);
            TextViewBindingAdapter.setText(this.newsTime, newsModifyTime);
            TextViewBindingAdapter.setText(this.newsTitle, newsTitle);
        }
    }

    public static VhNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VhNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VhNewsBinding) DataBindingUtil.inflate(inflater, R.layout.vh_news, root, attachToRoot, bindingComponent);
    }

    public static VhNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VhNewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.vh_news, null, false), bindingComponent);
    }

    public static VhNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged layout/vh_news_0 is bound; any other view throws a RuntimeException that
     * names its tag.
     */
    public static VhNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/vh_news_0".equals(view.getTag())) {
            return new VhNewsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
