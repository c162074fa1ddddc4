/*
 * Shows a modal alert with an optional title, a message and two buttons. The nested Builder
 * collects these values, and create() passes them into the private constructor. onCreate inflates
 * the layout, sizes the window and fills in the texts. A button click posts its listener call 10
 * ms later, or dismisses the dialog when that listener is null. The context must be an Activity,
 * because the window width is read through a cast to Activity.
 */
package com.raldania.library.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.R;
import com.raldania.library.utils.RippleUtils;

public class DialogCustomText extends Dialog implements android.content.DialogInterface.OnKeyListener, View.OnClickListener {

	/**
	 * Static, so every dialog instance shares this one Handler for its delayed button callbacks.
	 */
	private static Handler mHandler=new Handler();
	private Context mContext;
	private String mInfoContent;
	private TextView mAlertTitle;
	private TextView mInfoText;
	private String mPositiveBtnText;
	private Button mAlertPositiveButton;
	private Button mAlertNegativeButton;
	private String mNegativeBtnText;
	private DialogInterface.PositiveClickListener mPositiveListener;
	private DialogInterface.NegativeClickListener mNegativeListener;
	private String mTitle;
	/**
	 * Defaults to true; onCreate passes it to setCancelable.
	 */
	private boolean cancelAble=true;

	/**
	 * Takes an explicit theme and leaves cancelAble at its default of true.
	 */
	private DialogCustomText(Context context, int theme, String title, String infoContent,
					   String positiveBtnText, DialogInterface.PositiveClickListener positiveListener,
					   String negaitveBtnText, DialogInterface.NegativeClickListener negativeListener) {
		super(context, theme);
		mContext = context;
		mTitle=title;
		mInfoContent = infoContent;
		mPositiveBtnText = positiveBtnText;
		mNegativeBtnText = negaitveBtnText;
		mPositiveListener = positiveListener;
		mNegativeListener = negativeListener;
	}

	/**
	 * Called by Builder.create(), and always applies the Gcb_AlertDialogTheme style.
	 */
	private DialogCustomText(Context context, String title, String infoContent,
					   String positiveBtnText, DialogInterface.PositiveClickListener positiveListener,
					   String negaitveBtnText, DialogInterface.NegativeClickListener negativeListener,boolean cancelAble) {
		super(context, R.style.Gcb_AlertDialogTheme);
		mContext = context;
		mTitle=title;
		mInfoContent = infoContent;
		mPositiveBtnText = positiveBtnText;
		mNegativeBtnText = negaitveBtnText;
		mPositiveListener = positiveListener;
		mNegativeListener = negativeListener;
		this.cancelAble=cancelAble;
	}
	
	public static class Builder {
		private String sTitle;
		private final Context sContext;
		private String sPositiveBtnText;
		private DialogInterface.PositiveClickListener sPositiveListener;
		private DialogInterface.NegativeClickListener sNegativeListener;
		/**
		 * Starts as an empty string, so the message view gets "" rather than null when setMessage
		 * is never called.
		 */
		private String sInfoContent = "";
		private String sNegativeBtnText;
		private boolean cancelAble=true;
				
		public Builder(Context context) {
			sContext = context;
		}
		
		/**
		 * Set the dialog title from a string or a resource id
		 * 
		 * @param title
		 */
		public void setTitle(Object title) {
			// A null argument leaves any earlier title unchanged. A String is used as is, an
			// Integer is looked up as a string resource, and any other type clears the title to
			// null, which hides the title view.
			if(title!=null){
				if(title instanceof String){
					this.sTitle=title.toString();
				}else if(title instanceof Integer){
					sTitle = sContext.getResources().getString((Integer) title);
				}else{
					this.sTitle=null;
				}
			}
		}
		/**设置是否可以返回键取消
		 * 
		 * @param cancelAble
		 */
		public void setCancelAble(boolean cancelAble) {
			this.cancelAble=cancelAble;
		}
		/**
		 * @param message
		 *            The message to display in the dialog body.
		 */
		public void setMessage(String message) {
			sInfoContent = message;
		}
		
		/**
		 * Set a listener to be invoked when the positive button of the dialog is
		 * pressed.
		 * 
		 * @param buttonText
		 *            The text or resource id text to display in the positive button.
		 * @param listener
		 *            The {@link DialogInterface.PositiveClickListener} to use.
		 */
		public void setOnPositiveClickListener(Object buttonText,
				DialogInterface.PositiveClickListener listener) {
			// The listener is stored even when buttonText is null, and then the earlier button
			// text is kept. Text is resolved by the same rules as in setTitle.
			sPositiveListener = listener;
			if (buttonText!=null) {
				if(buttonText instanceof String){
					sPositiveBtnText = buttonText.toString();
				}else if(buttonText instanceof Integer){
					sPositiveBtnText = sContext.getResources().getString((Integer) buttonText);
				}else{
					sPositiveBtnText=null;
				}
			}
		}
		
		/**
		 * Set a listener to be invoked when the negative button of the dialog is
		 * pressed.
		 * 
		 * @param buttonText
		 *            The text or resource id text to display in the negative button.
		 * @param listener
		 *            The {@link DialogInterface.NegativeClickListener} to use.
		 */
		public void setOnNegativeClickListener(Object buttonText,
				DialogInterface.NegativeClickListener listener) {
			// Follows the same rules as the positive setter, but here the text also matters for
			// clicks: onCreate attaches the negative button's click listener only when this text
			// is non-null.
			sNegativeListener = listener;
			if (buttonText!=null) {
				if(buttonText instanceof String){
					sNegativeBtnText = buttonText.toString();
				}else if(buttonText instanceof Integer){
					sNegativeBtnText =  sContext.getResources().getString((Integer) buttonText);
				}else{
					sNegativeBtnText=null;
				}
			}
		}
		
		public DialogCustomText create() {
			return new DialogCustomText(sContext, sTitle,sInfoContent,
					sPositiveBtnText, sPositiveListener, sNegativeBtnText,
					sNegativeListener,cancelAble);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_custom_text);
		// setCanceledOnTouchOutside(true) also makes the dialog cancelable, so setCancelable must
		// run after it for a false cancelAble to take effect.
		setCanceledOnTouchOutside(true);
		setCancelable(cancelAble);
		setOnKeyListener(this);
		final WindowManager.LayoutParams lp=this.getWindow().getAttributes();
		// Dims the content behind the dialog at 0.3, on a scale from 0 (no dimming) to 1 (fully
		// dark).
		lp.dimAmount=0.3f;
		this.getWindow().setAttributes(lp);
		
		// 设置dialog普通宽度 默认是全屏幕
		int alertDialogWidthOffset = mContext.getResources()
				.getDimensionPixelOffset(R.dimen.alert_dialog_width_offset);
		Display d = ((Activity) mContext).getWindowManager()
				.getDefaultDisplay();
		// For example, a 1080 px wide display with a 120 px alert_dialog_width_offset gives a 960
		// px wide dialog.
		getWindow().getAttributes().width = d.getWidth()
				- alertDialogWidthOffset;

		mAlertTitle = (TextView) findViewById(R.id.alert_title);
		mInfoText = (TextView) findViewById(R.id.info_text);
		mAlertPositiveButton = (Button) findViewById(R.id.alert_btn_1x);
		mAlertNegativeButton = (Button) findViewById(R.id.alert_btn_2x);
		// TextUtils.isEmpty is true for both null and "", and GONE also removes the title's space
		// from the layout.
		if(TextUtils.isEmpty(this.mTitle)){
			mAlertTitle.setVisibility(View.GONE);
		}else{
			mAlertTitle.setVisibility(View.VISIBLE);
			mAlertTitle.setText(mTitle);
		}
		mInfoText.setText(mInfoContent);
		// A null button text shows as an empty label, and the positive button always gets the
		// click listener.
		mAlertPositiveButton
				.setText(mPositiveBtnText == null ? "" : mPositiveBtnText);
		mAlertPositiveButton.setOnClickListener(this);
		//设置点击光芒效果
		RippleUtils.setRippleDrawable(mAlertPositiveButton);
		mAlertNegativeButton
				.setText(mNegativeBtnText == null ? "" : mNegativeBtnText);
		// Without negative text the button gets no click listener, so neither the listener nor the
		// dismiss fallback in onClick can run for it.
		if(mNegativeBtnText!=null){
			mAlertNegativeButton.setOnClickListener(this);	
		}
		RippleUtils.setRippleDrawable(mAlertNegativeButton);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		// The click is first handed to VdsAgent, then dispatched by view id.
		VdsAgent.onClick(this, view);
		int  viewId=view.getId();
		if(viewId==R.id.alert_btn_1x){
			// The call runs 10 ms later as a separate message, after onClick has returned. When a
			// listener is set the dialog is not dismissed here, so the listener has to dismiss it.
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					if(mPositiveListener!=null){
						mPositiveListener.onPositiveClick(DialogCustomText.this);		
					}else{
						dismiss();
					}
				}
			}, 10);
		}else if(viewId==R.id.alert_btn_2x){
			// Mirrors the positive branch for the negative button.
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					if(mNegativeListener!=null){
						mNegativeListener.onNegativeClick(DialogCustomText.this);						
					}else{
						dismiss();
					}
				}
			}, 10);
		}
	}
	
	@Override
	public boolean onKey(android.content.DialogInterface dialog, int keyCode, KeyEvent event) {
		// Consuming the Back key release keeps that event from reaching the dialog's default key
		// handling. The Back press and all other keys return false and pass through.
		if (KeyEvent.KEYCODE_BACK == keyCode
				&& KeyEvent.ACTION_UP == event.getAction()) {
			return true;
		}
		return false;
	}
	

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Each time the window gains focus, the display-minus-offset width is set again, this time
		// through setLayout with a wrap-content height.
		if(hasFocus){
			int alertDialogWidthOffset = mContext.getResources()
					.getDimensionPixelOffset(R.dimen.alert_dialog_width_offset);
			Display d = ((Activity) mContext).getWindowManager()
					.getDefaultDisplay();
			getWindow().setLayout(d.getWidth()
					- alertDialogWidthOffset, WindowManager.LayoutParams.WRAP_CONTENT);	
		}
		
		super.onWindowFocusChanged(hasFocus);
	}
	
}
