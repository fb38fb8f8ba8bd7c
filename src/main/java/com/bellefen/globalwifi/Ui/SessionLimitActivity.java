/*
 * Shows a modal session-limit dialog. Its message comes from a localized lookup by the session's
 * warning-message id, falling back to the extend text or the warn text when the lookup is null or
 * empty. The Cancel button is added only when warnSessionTimeout is true. A local receiver listens
 * for Session broadcasts from onCreate until onDestroy.
 */
package com.bellefen.globalwifi.Ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.bellefen.globalwifi.R;
import com.bellefen.globalwifi.Util.App;
import com.bellefen.globalwifi.Util.StringUtils;
import com.bellefen.globalwifi.config.LocalizationManager;
import com.bellefen.globalwifi.service.AppServices;
import com.bellefen.globalwifi.service.SessionLimit;

public class SessionLimitActivity extends BaseActivity {

	/**
	 * Created in the constructor so it exists when onCreate registers it.
	 */
	private BroadcastReceiver sessionReceiver;
	Context appContext;
	SessionLimit sessionLimit;
	AlertDialog.Builder dialogBuilder;
	AlertDialog dialog;


	public SessionLimitActivity(){
		this.sessionReceiver = new SessionReceiver(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.bellefen.globalwifi.intent.Session");
		appContext = getApplicationContext();
		// The application context is used both here and in onDestroy, so unregistering removes the
		// same registration.
		LocalBroadcastManager.getInstance(appContext).registerReceiver(sessionReceiver, intentFilter);
		sessionLimit = AppServices.getInstance().getWIFISessionLimit();
		LocalizationManager manager = LocalizationManager.getInstance(getApplicationContext());
		String alertMessage = manager.getLocalize().getResourceValue(sessionLimit.getWarningMessageId());
		String title = String.format(getResources().getString(R.string.nl_ipass_message),
				getResources().getString(R.string.entity_name));
		if (StringUtils.isNullOrEmpty(alertMessage)) {
			// The fallback text follows the same flag that decides whether Cancel appears: the
			// extend text pairs with Cancel, and the warn text pairs with OK only.
			if (sessionLimit.warnSessionTimeout())
				alertMessage = getString(R.string.nl_extend_session);
			else
				alertMessage = getString(R.string.nl_warn_session);
		}
		dialogBuilder = new AlertDialog.Builder(this);
		   dialogBuilder.setTitle(title).setMessage(alertMessage);
			if(!App.isBranded())
				dialogBuilder.setIcon(R.drawable.msg_icon_red);
			else
				dialogBuilder.setIcon(R.drawable.notification_icon);

		   dialogBuilder.setPositiveButton(R.string.Ok,
				new PositiveClickListener(this));
		// Add the cancel button only in case, when session can be extended.
		if (sessionLimit.warnSessionTimeout())
			dialogBuilder.setNegativeButton(R.string.Cancel,
				new NegativeClickListener(this));
			dialog = dialogBuilder.create();
		dialog.show();
		// Touching outside the dialog doesn't dismiss it, and key presses are passed to
		// KeyListener.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(new KeyListener(this));
	}
	@Override
	public void onDestroy() {
		LocalBroadcastManager.getInstance(appContext).unregisterReceiver(sessionReceiver);
		super.onDestroy();
	}

}
