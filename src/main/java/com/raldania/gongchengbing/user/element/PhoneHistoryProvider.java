/*
 * Supplies an action bar view whose mode label forwards taps to a caller-set listener.
 * onCreateActionView inflates the layout and registers this provider on the current_mode label
 * only. onClick passes the tap to VdsAgent and then to the stored listener, so setOnClickLister
 * must be called before the first tap.
 */
package com.raldania.gongchengbing.user.element;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;

public class PhoneHistoryProvider extends ActionProvider implements View.OnClickListener {
    private Context context;

    public PhoneHistoryProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        // Inflated without a parent view group; the view is returned for the framework to place.
        View view = LayoutInflater.from(context).inflate(R.layout.actionbar_phone_history, null);
        TextView currMode = (TextView) view.findViewById(R.id.current_mode);
        currMode.setOnClickListener(this);
        return view;
    }

    private View.OnClickListener listener;

    public void setOnClickLister(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Forwards the same view that was tapped, so the listener sees the current_mode label.
        listener.onClick(v);
    }
}
