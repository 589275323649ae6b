/* Stand-in for the united payment SDK's result handle (billing is not rebuilt here). */
package com.lemuellabs.payment;

public interface ResultCallback {
	void complete(boolean success);
}
