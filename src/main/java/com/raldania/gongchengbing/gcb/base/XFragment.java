package com.raldania.gongchengbing.gcb.base;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base fragment. Parent is the hosting activity, set when the fragment is attached; the host must
 * be an XActivity.
 */
public class XFragment extends Fragment {

    public XActivity Parent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Parent = (XActivity) getActivity();
    }
}
