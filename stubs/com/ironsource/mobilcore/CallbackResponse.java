// Stand-in for the MobileCore ad SDK: the callback an offer wall answers when it closes.
package com.ironsource.mobilcore;

public interface CallbackResponse {
	enum TYPE {
		OFFERWALL_CLOSED
	}

	void onConfirmation(TYPE pType);
}
