/*
 * Connects to the Play Install Referrer service through one shared instance and reads the install
 * referrer once the connection succeeds. The result reaches the registered RefererListener as a
 * filled RefererDetailsInfo or as an integer error code. initialize() must run before start(), and
 * the listener must be set before the connection result arrives, because the callbacks use both
 * fields without null checks.
 */
package com.evlaza.android.service.external.referrer;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.evlaza.android.service.external.referrer.model.RefererDetailsInfo;

public class GoogleRefererHelper implements RefererHelper {

	private static final String TAG = "GoogleRefererHelper";

	private Context context;
	private RefererListener refererListener;
	/**
	 * Created by the first getInstance call and then returned by every later call.
	 */
	private static GoogleRefererHelper single_instance = null;


	private InstallReferrerClient referrerClient;

	private GoogleRefererHelper(Context context) {
		this.context = context;
	}


	// The method of Singleton Design Pattern
	public static synchronized GoogleRefererHelper getInstance(Context context) {
		// Only the first caller's Context is stored; Contexts passed on later calls are ignored.
		if (single_instance == null)
			single_instance = new GoogleRefererHelper(context);
		return single_instance;
	}


	public void initialize() {
		// Builds a new client each time it is called; start() throws NullPointerException if this
		// has not run.
		referrerClient = InstallReferrerClient.newBuilder(context).build();
	}


	public void start() {
		referrerClient.startConnection(new InstallReferrerStateListener() {

			@Override
			public void onInstallReferrerSetupFinished(int responseCode) {
				// Maps the setup result to listener codes: FEATURE_NOT_SUPPORTED gives 2,
				// SERVICE_UNAVAILABLE gives 1, and any other non-OK code gives -1.
				switch (responseCode) {
				case InstallReferrerClient.InstallReferrerResponse.OK:
					/* Connection established. */
					onResponseOK();
					break;
				case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
					/* API not available on the current Play Store app. */
					refererListener.onResponseError(2);
					break;
				case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
					/* Connection couldn't be established. */
					refererListener.onResponseError(1);
					break;
				default:
					refererListener.onResponseError(-1);
					break;
				}
			}


			@Override
			public void onInstallReferrerServiceDisconnected() {
				// A disconnect is only printed; the listener is not notified and no reconnect is
				// attempted.
				System.out.println("onInstallReferrerServiceDisconnected");
			}
		});
	}


	public void setRefererListener(RefererListener refererListener){
		this.refererListener = refererListener;
	}


	/**
	 * Reports onResponseOK once when details were read; a null response or a caught exception ends
	 * in onResponseError(-1). Any other exception propagates after the finally block has closed
	 * the connection.
	 */
	private void onResponseOK(){
		try {
			ReferrerDetails response = referrerClient.getInstallReferrer();

			if(response != null) {
				String referrerUrl = response.getInstallReferrer();

				RefererDetailsInfo refererDetailsInfo = new RefererDetailsInfo();
				refererDetailsInfo.setReferrerUrl(referrerUrl);
				refererDetailsInfo.setAppInstallTime(response.getInstallBeginTimestampSeconds());
				refererDetailsInfo.setInstantExperienceLaunched(response.getGooglePlayInstantParam());
				refererDetailsInfo.setReferrerClickTime(response.getReferrerClickTimestampSeconds());

				if(referrerUrl != null && !referrerUrl.isEmpty()){
					// indexOf > 0 sends a string that starts with '&' to the else branch whole.
					// Example: "a=1&b=2&c=3" gives source "a=1" and medium "b=2", and "c=3" is
					// dropped. The limit -1 keeps a trailing empty part, so "a=1&" gives medium
					// "".
					if(referrerUrl.indexOf('&') > 0){
						refererDetailsInfo.setUtmSource(referrerUrl.split("&")[0]);
						refererDetailsInfo.setUtmMedium(referrerUrl.split("&", -1)[1]);
					} else{
						refererDetailsInfo.setUtmSource(referrerUrl);
					}

					LogOut(referrerUrl);
				}
				refererListener.onResponseOK(refererDetailsInfo);
				// Skips the error callback below; the finally block still runs first.
				return;
			}

		} catch (RemoteException | ArrayIndexOutOfBoundsException | IllegalStateException e) {
			e.printStackTrace();
		} finally {
			referrerClient.endConnection();
		}
		refererListener.onResponseError(-1);
	}


	private void LogOut(String referrerUrl) {
		Log.i(TAG,"LogOut: " + referrerUrl);
	}

}
