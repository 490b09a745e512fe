// Stand-in for Amazon's in-app purchasing SDK.
package com.amazon.inapp.purchasing;

import java.util.Set;

public class PurchasingManager {
	private static PurchasingObserver observer;

	public static String getUserId() { return "stand-in-user"; }

	public static void registerObserver(PurchasingObserver purchasingObserver) { observer = purchasingObserver; }

	public static void initiatePurchaseUpdatesRequest(Offset offset) {
		// The stub answers at once on the caller's thread, always with no receipts or revoked
		// SKUs. The SDK answers later through the observer.
		observer.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(getUserId(),
				PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus.SUCCESSFUL, Set.of(), Set.of(), offset, false));
	}
}
