/*
 * Stand-in for the united payment SDK (billing is not rebuilt here). pay hands each payment to the
 * registered listener; no service tag is enabled unless a test's own call enables it.
 */
package com.lemuellabs.payment;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnitedPay {
	/** The channel priority this stand-in hands on: the first channel. */
	public static final int PRIORITY = 1;
	private static final String TAG = "UnitedPay";
	private static UnitedPay instance;

	private final String tag;
	private final Set<String> enabledTags = new HashSet<String>();
	private UnitedListener listener;

	private UnitedPay(String tag) {
		this.tag = tag;
	}

	public static UnitedPay create(Activity activity, String tag) {
		instance = new UnitedPay(tag);
		return instance;
	}

	public static UnitedPay getInstance() {
		return instance;
	}

	public void setUnitedListener(UnitedListener l) {
		listener = l;
	}

	public void pay(final int payId) {
		Log.i(TAG, tag + " pay " + payId);
		listener.pay(payId, 0, PRIORITY, new ResultCallback() {
			public void complete(boolean success) {
				Log.i(TAG, "pay " + payId + " complete " + success);
			}
		});
	}

	public boolean serviceTagEnabled(String serviceTag) {
		return enabledTags.contains(serviceTag);
	}

	/** For tests only: turns a service tag on. */
	public void enableServiceTag(String serviceTag) {
		enabledTags.add(serviceTag);
	}
}
