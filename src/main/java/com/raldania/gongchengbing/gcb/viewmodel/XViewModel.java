/*
 * Base for binding view models; bind and initViews are empty hooks that subclasses override.
 */
package com.raldania.gongchengbing.gcb.viewmodel;

import android.databinding.ViewDataBinding;

import com.raldania.gongchengbing.gcb.model.XModel;

public abstract class XViewModel<T extends ViewDataBinding>
{
    public void bind(T dataBinding, XModel xModel)
    {
    }

    protected void initViews()
    {
    }
}
