/*
 * Application subclass that, at app start, makes itself the purchasing observer and asks the
 * purchasing service for purchase updates from a saved offset. Each response is handed to a new
 * PurchaseUpdatesAsyncTask. The private "amazon-billing" preferences hold one true flag per
 * granted SKU, which revokeCatalogItem removes again. Static accessors reach the single instance
 * set in onCreate.
 */
package com.melratia.blazinaces;

import android.app.Application;
import android.content.SharedPreferences;

import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.PurchasingObserver;
import com.amazon.inapp.purchasing.Receipt;

public class AmazonBilling extends Application implements PurchasingObserver {
	/**
	 * Null until onCreate runs, so getSharedPreferencesEditor throws NullPointerException and
	 * Instance returns null if called earlier.
	 */
	private static AmazonBilling instance;
	private SharedPreferences sharedPrefs;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		sharedPrefs = getSharedPreferences("amazon-billing", MODE_PRIVATE);
		// Registration must come before the request so the response has an observer to reach.
		PurchasingManager.registerObserver(this);
		// With no saved "amazon-offset", BEGINNING is used, so updates are asked for from the
		// start of the history.
		PurchasingManager.initiatePurchaseUpdatesRequest(new Offset(sharedPrefs.getString("amazon-offset", Offset.BEGINNING.toString())));
	}

	public static AmazonBilling Instance() { return instance; }

	public static SharedPreferences.Editor getSharedPreferencesEditor() { return instance.sharedPrefs.edit(); }

	public static String getCurrentUser() { return PurchasingManager.getUserId(); }

	@Override
	public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) { new PurchaseUpdatesAsyncTask().execute(response); }

	public void revokeCatalogItem(String sku) { sharedPrefs.edit().remove(sku).commit(); }

	/**
	 * commit writes synchronously, and a repeated receipt for a SKU leaves its flag true.
	 */
	public void processReceiptUpdate(Receipt receipt) { sharedPrefs.edit().putBoolean(receipt.getSku(), true).commit(); }
}
