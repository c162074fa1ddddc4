/*
 * An action-bar search box. onCreateActionView builds the field and a clear button that appears
 * only while there is text. Editor actions such as the IME search key go to the listener set by
 * setOnEditorActionListener. goSearch then closes the keyboard and returns the trimmed keyword.
 * Both setOnEditorActionListener and onCreateActionView must run before the user can submit or
 * goSearch is called, since both use fields those calls assign.
 */
package com.raldania.gongchengbing.gcb.views;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.view.ActionProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;

public class SearchActionProvider extends ActionProvider implements
        TextView.OnEditorActionListener {
    private EditText mSearchEdit;
    private View mSearchClearLayout;
    private ContextWrapper mContextWrapper;
    private TextView.OnEditorActionListener listener;

    public SearchActionProvider(Context context) {
        super(context);
        // The cast requires a ContextWrapper (an Activity qualifies). Any other Context throws
        // ClassCastException here.
        mContextWrapper = (ContextWrapper) context;
    }

    @Override
    public View onCreateActionView() {
        // A fresh view is inflated on every call, and the fields point at the most recent one.
        View view = LayoutInflater.from(mContextWrapper).inflate(
                R.layout.actionbar_search, null);
        mSearchEdit = (EditText) view.findViewById(R.id.search_input);
        mSearchEdit.setFocusable(true);
        mSearchEdit.setFocusableInTouchMode(true);
        mSearchEdit.requestFocus();
        mSearchClearLayout = view.findViewById(R.id.search_clear_layout);
        mSearchClearLayout.setVisibility(View.GONE);
        // Keeps the clear button in step with the text: shown for length one or more, hidden when
        // empty.
        mSearchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                if (arg0 != null && arg0.length() > 0) {
                    mSearchClearLayout.setVisibility(View.VISIBLE);
                } else {
                    mSearchClearLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        mSearchEdit.setOnEditorActionListener(this);
        mSearchClearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View arg0) {
                VdsAgent.onClick(this, arg0);
                // Clearing the text fires the watcher above, which also hides the clear button.
                mSearchEdit.setText("");
            }
        });
        return view;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        this.listener = listener;
    }

    public EditText getSearchEdit() {
        return mSearchEdit;
    }

    /**
     * The soft keyboard is hidden first. Empty input shows a short toast and returns "". Otherwise
     * the trimmed keyword is written back and returned, with the cursor at its end.
     */
    public String goSearch() {
        String keyWord = "";
        InputMethodManager imm = (InputMethodManager) mContextWrapper
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mSearchEdit.getApplicationWindowToken(), 0);
        }
        // The emptiness check uses the untrimmed text, so input of only spaces passes and yields
        // "" after trimming, with no toast.
        if (!mSearchEdit.getText().toString().equals("") && mSearchEdit.getText() != null) {
            keyWord = mSearchEdit.getText().toString().trim();
            mSearchEdit.setText(keyWord);
            mSearchEdit.setSelection(keyWord.length());
            mSearchEdit.clearFocus();
        } else {
            Toast toast = Toast.makeText(mContextWrapper, "请输入关键词", Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        }
        return keyWord;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the event unconsumed, so the field's default action handling
        // still runs after the forwarded call.
        listener.onEditorAction(v, actionId, event);
        return false;
    }
}
