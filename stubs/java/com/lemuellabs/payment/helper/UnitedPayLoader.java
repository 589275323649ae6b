/* Stand-in for the united payment SDK's loader (billing is not rebuilt here): it logs the load. */
package com.lemuellabs.payment.helper;

import android.content.Context;
import android.util.Log;

public class UnitedPayLoader {
	public static void loadSdk(Context context) {
		Log.i("UnitedPayLoader", "loadSdk " + context.getClass().getName());
	}
}
