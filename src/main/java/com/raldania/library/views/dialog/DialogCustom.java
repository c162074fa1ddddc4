/*
 * Shows a themed alert with an optional title, subtitle and custom view and two buttons, sized to
 * the screen width minus a dimension offset. Callers fill a Builder, whose text setters accept
 * either a String or a string resource id, then call create(), which copies the collected values
 * into a private constructor. The layout is inflated and filled only in onCreate, so the view
 * fields and setCustomViewHeight depend on the dialog having been created first. Button clicks are
 * delayed 10 ms through a shared Handler and go to the matching listener; when no listener was
 * given, the click calls dismiss().
 */
package com.raldania.library.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.R;
import com.raldania.library.utils.RippleUtils;

public class DialogCustom extends Dialog implements android.content.DialogInterface.OnKeyListener, View.OnClickListener {

    /**
     * Shared by every instance and bound to the Looper of the thread that initialises this class;
     * it only posts the delayed button callbacks.
     */
    private static Handler mHandler = new Handler();

    private TextView mAlertTitle;

    private TextView mAlertSubTitle;

    private LinearLayout mCustomView;

    private Button mAlertPositiveButton;

    private Button mAlertNegativeButton;

    /**
     * Copied from the Builder and only applied to the views in onCreate.
     */
    private String mTitle;

    private String mSubTitle;

    private View mView;

    private String mPositiveBtnText;

    private String mNegativeBtnText;

    /**
     * When null, the matching button just dismisses the dialog; when set, the listener itself must
     * dismiss the dialog.
     */
    private DialogInterface.PositiveClickListener mPositiveListener;

    private DialogInterface.NegativeClickListener mNegativeListener;

    /**
     * Cast to Activity in onCreate and onWindowFocusChanged, so a context that is not an Activity
     * fails there with ClassCastException.
     */
    private Context mContext;

    private boolean cancelAble = true;

    /**
     * Collects the dialog's values before create() is called. The setters return nothing, so calls
     * cannot be chained, and create() takes whatever has been set so far.
     */
    public static class Builder {

        private final Context sContext;

        private String sTitle;

        private String sSubTitle;

        private String sPositiveBtnText;

        private String sNegativeBtnText;

        private DialogInterface.PositiveClickListener sPositiveListener;

        private DialogInterface.NegativeClickListener sNegativeListener;

        private View sView;

        private boolean cancelAble = true;

        public Builder(final Context context) {
            this.sContext = context;
        }

        /**
         * @param title TitleResourId or TitleString
         */
        public void setTitle(final Object title) {
            // A null argument leaves the previous title in place. A String is used as is, an
            // Integer is looked up as a string resource, and any other type clears the title; for
            // example, setTitle(5L) sets null.
            if (title != null) {
                if (title instanceof String) {
                    sTitle = title.toString();
                } else if (title instanceof Integer) {
                    sTitle = sContext.getResources().getString((Integer) title);
                } else {
                    sTitle = null;
                }
            }
        }

        /**
         * @param subTitle TitleResourId or TitleString
         */
        public void setSubTitle(final Object subTitle) {
            // Same rules as setTitle: null keeps the old subtitle, and a type other than String or
            // Integer clears it.
            if (subTitle != null) {
                if (subTitle instanceof String) {
                    sSubTitle = subTitle.toString();
                } else if (subTitle instanceof Integer) {
                    sSubTitle = sContext.getResources().getString((Integer) subTitle);
                } else {
                    sSubTitle = null;
                }
            }
        }

        public void setCustomView(View mCustomView) {
            // Null is ignored, so a view set earlier cannot be removed through this method.
            if (mCustomView != null) {
                sView = mCustomView;
            }
        }

        /**
         * Dialog can be canceled
         *
         * @param cancelAble Default true
         */
        public void setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
        }

        /**
         * @param btnText  ButtonTextResourId or ButtonTextString
         * @param listener Button click listener
         */
        public void setOnPositiveClickListener(final Object btnText, final DialogInterface.PositiveClickListener listener) {
            // The listener is replaced even when btnText is null; in that case the previous button
            // text is kept.
            this.sPositiveListener = listener;
            if (btnText != null) {
                if (btnText instanceof String) {
                    sPositiveBtnText = btnText.toString();
                } else if (btnText instanceof Integer) {
                    sPositiveBtnText = sContext.getResources().getString((Integer) btnText);
                } else {
                    sPositiveBtnText = null;
                }
            }
        }

        /**
         * @param btnText  ButtonTextResourId or ButtonTextString
         * @param listener Button click listener
         */
        public void setOnNegativeClickListener(final Object btnText, final DialogInterface.NegativeClickListener listener) {
            // As with the positive button, the listener is always replaced and a null btnText
            // keeps the old text.
            this.sNegativeListener = listener;
            if (btnText != null) {
                if (btnText instanceof String) {
                    sNegativeBtnText = btnText.toString();
                } else if (btnText instanceof Integer) {
                    sNegativeBtnText = sContext.getResources().getString((Integer) btnText);
                } else {
                    sNegativeBtnText = null;
                }
            }
        }

        public DialogCustom create() {

            return new DialogCustom(sContext, sTitle, sSubTitle, sView, sPositiveBtnText, sPositiveListener,
                    sNegativeBtnText, sNegativeListener, cancelAble);
        }

    }

    /**
     * Same as the constructor below, except that the caller chooses the theme.
     */
    private DialogCustom(Context context, int theme, String title, String subTitle, View view,
                         String positiveBtnText, DialogInterface.PositiveClickListener positiveListener,
                         String negativeBtnText, DialogInterface.NegativeClickListener negativeListener, boolean cancelAble) {
        super(context, theme);
        mContext = context;
        mTitle = title;
        mSubTitle = subTitle;
        mView = view;
        this.cancelAble = cancelAble;
        mPositiveBtnText = positiveBtnText;
        mNegativeBtnText = negativeBtnText;
        mPositiveListener = positiveListener;
        mNegativeListener = negativeListener;
    }

    private DialogCustom(Context context, String title, String subTitle, View view, String positiveBtnText,
                         DialogInterface.PositiveClickListener positiveListener, String negativeBtnText,
                         DialogInterface.NegativeClickListener negativeListener, boolean cancelAble) {
        super(context, R.style.Gcb_AlertDialogTheme);
        mContext = context;
        mTitle = title;
        mSubTitle = subTitle;
        mView = view;
        this.cancelAble = cancelAble;
        mPositiveBtnText = positiveBtnText;
        mNegativeBtnText = negativeBtnText;
        mPositiveListener = positiveListener;
        mNegativeListener = negativeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls below, which read from this layout.
        setContentView(R.layout.dialog_custom);

        // Passing true here also makes the dialog cancelable, so setCancelable has to come after
        // it for a false cancelAble to take effect.
        setCanceledOnTouchOutside(true);
        // Routes key events to onKey, which swallows the release of the back key.
        setOnKeyListener(DialogCustom.this);
        setCancelable(cancelAble);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.3f;
        getWindow().setAttributes(params);

        //根据屏幕宽度获取自适应dialog的宽度
        final int offset = mContext.getResources().getDimensionPixelOffset(
                R.dimen.alert_dialog_width_offset);
        // Width is the screen width minus the offset, so 1080 px - 96 px gives 984 px;
        // onWindowFocusChanged applies the same width again once the window has focus.
        int screenWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
        getWindow().getAttributes().width = screenWidth - offset;

        mAlertTitle = (TextView) findViewById(R.id.alert_title);
        mAlertSubTitle = (TextView) findViewById(R.id.alert_sub_title);
        mCustomView = (LinearLayout) findViewById(R.id.custom_view);
        mAlertPositiveButton = (Button) findViewById(R.id.alert_btn_1x);
        mAlertNegativeButton = (Button) findViewById(R.id.alert_btn_2x);

        // TextUtils.isEmpty treats null and "" alike, so either one hides the title view.
        if (TextUtils.isEmpty(mTitle)) {
            mAlertTitle.setVisibility(View.GONE);
        } else {
            mAlertTitle.setVisibility(View.VISIBLE);
            mAlertTitle.setText(mTitle);
        }

        if (TextUtils.isEmpty(mSubTitle)) {
            mAlertSubTitle.setVisibility(View.GONE);
        } else {
            mAlertSubTitle.setVisibility(View.VISIBLE);
            mAlertSubTitle.setText(mSubTitle);
        }

        // addView throws if the view already has a parent, so one custom view cannot go into a
        // second dialog while it is still attached to the first.
        if (mView != null) {
            mCustomView.addView(mView);
        }


        // A missing label shows as empty text, but the button stays visible.
        mAlertPositiveButton.setText(mPositiveBtnText == null ? "" : mPositiveBtnText);
        // Both buttons use this class's onClick, which tells them apart by view id.
        mAlertPositiveButton.setOnClickListener(this);
        RippleUtils.setRippleDrawable(mAlertNegativeButton);
        mAlertNegativeButton.setText(mNegativeBtnText == null ? "" : mNegativeBtnText);
        mAlertNegativeButton.setOnClickListener(this);
        RippleUtils.setRippleDrawable(mAlertPositiveButton);
    }

    /**
     * @param dp The height to set, in pixels
     */
    public void setCustomViewHeight(int dp) {
        // Zero leaves the layout untouched, and any other value is used directly as the height.
        // mCustomView is only set in onCreate, so calling this before the dialog is created throws
        // NullPointerException.
        if (dp != 0) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mCustomView.getLayoutParams();
            linearParams.height = dp;
            mCustomView.setLayoutParams(linearParams);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to VdsAgent before the dialog handles it.
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.alert_btn_1x) {
            // The listener runs 10 ms later on mHandler's thread instead of inside the click
            // itself.
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    if (mPositiveListener != null) {
                        mPositiveListener.onPositiveClick(DialogCustom.this);
                    } else {
                        dismiss();
                    }
                }
            }, 10L);

        } else if (id == R.id.alert_btn_2x) {
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    if (mNegativeListener != null) {
                        mNegativeListener.onNegativeClick(DialogCustom.this);
                    } else {
                        dismiss();
                    }
                }
            }, 10L);
        }
    }

    @Override
    public boolean onKey(android.content.DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true only for the back key's ACTION_UP, which consumes that release so it is not
        // passed on to the dialog's own key handling; all other keys pass through.
        return KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_UP == event.getAction();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // On every focus gain, the width is computed again and applied with setLayout, with the
        // height set to wrap content; Dialog's own focus handling runs afterwards.
        if (hasFocus) {
            //根据屏幕宽度获取自适应dialog的宽度
            final int offset = mContext.getResources().getDimensionPixelOffset(
                    R.dimen.alert_dialog_width_offset);
            int screenWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
            getWindow().setLayout(screenWidth - offset, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        super.onWindowFocusChanged(hasFocus);
    }
}
