/*
 * Stand-in for the carrier billing SDK (billing is not rebuilt here). pay answers unpaid
 * (payFailed) unless a test's own call to setAnswer says otherwise; nothing is ever charged.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import java.util.Map;

public class EgamePay {
	public static final int FAILED = 0;
	public static final int SUCCESS = 1;
	public static final int CANCEL = 2;
	/** Error code of an unpaid answer. */
	public static final int NOT_PAID = -1;
	private static final String TAG = "EgamePay";

	private static Activity activity;
	private static int answer = FAILED;

	public static void init(Activity a) {
		activity = a;
	}

	/** For tests only: how the following payments end. */
	public static void setAnswer(int a) {
		answer = a;
	}

	public static void pay(Activity a, Map<String, String> params, EgamePayListener listener) {
		Log.i(TAG, "pay toolsAlias=" + params.get("toolsAlias") + " priority=" + params.get("priority"));
		if (answer == SUCCESS) {
			listener.paySuccess(params);
		} else if (answer == CANCEL) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, NOT_PAID);
		}
	}

	public static void exit(Activity a, final EgameExitListener listener) {
		new AlertDialog.Builder(a)
				.setMessage("Exit?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						listener.exit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						listener.cancel();
					}
				})
				.show();
	}

	public static void moreGame(Activity a) {
		Toast.makeText(a, "More games", Toast.LENGTH_SHORT).show();
	}
}
