/*
 * Processes an Amazon in-app purchasing update response off the main thread. Responses for anyone
 * but AmazonBilling's current user are dropped; otherwise revoked SKUs are revoked, and on success
 * each receipt is applied, the returned offset is saved to shared preferences, and the next page
 * is requested while more remain.
 */
package com.melratia.blazinaces;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;

public class PurchaseUpdatesAsyncTask extends AsyncTask<PurchaseUpdatesResponse, Void, Boolean>{
	
	@Override
	protected Boolean doInBackground(PurchaseUpdatesResponse... responses) {

		PurchaseUpdatesResponse response = responses[0];
		SharedPreferences.Editor sharedPrefsEditor = AmazonBilling.getSharedPreferencesEditor();
		String currentUserId = AmazonBilling.getCurrentUser();
		
		// A user mismatch returns false before any revocation, so the response changes nothing.
		if (!response.getUserId().equals(currentUserId))
		{
			return false;
		}

		// Process Revoked SKUs
		for(String revokedSku : response.getRevokedSkus()) {
			AmazonBilling.Instance().revokeCatalogItem(revokedSku);
		}

		switch (response.getPurchaseUpdatesRequestStatus()) {
		case SUCCESSFUL:
			for (Receipt receipt : response.getReceipts()) {
				AmazonBilling.Instance().processReceiptUpdate(receipt);
			}
			Offset newOffset = response.getOffset();
			// Committing the offset before requesting the next page keeps the stored position in
			// step with the receipts already applied.
			sharedPrefsEditor.putString("amazon-offset", newOffset.toString());
			sharedPrefsEditor.commit();

			// if the response contains a partial list, request next set
			if (response.isMore()) {
				Log.i("yoyo", "AMAZON-BILLING: Initiating Another Purchase Updates with offset "+newOffset.toString());
				PurchasingManager.initiatePurchaseUpdatesRequest(newOffset);
			}
			
			return true;
		// FAILED and any other status fall through to return false, but revocations already
		// applied above remain in effect.
		case FAILED:
		default:
			// fail gracefully
		}
		
		return false;
	}
	
	@Override
	protected void onPostExecute(Boolean result)
	{
		super.onPostExecute(result);
	}
}
