/* Stand-in for the united payment SDK's listener (billing is not rebuilt here). */
package com.lemuellabs.payment;

public interface UnitedListener {
	void pay(int payId, int paintsAmount, int priorityFlag, ResultCallback resultCallback);

	void cancel(int payId);

	void fastPayoutCompleted(int payId);
}
