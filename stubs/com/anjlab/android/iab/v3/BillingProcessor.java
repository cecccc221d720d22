// Stand-in for the billing library and the Play Store billing service behind it: the store answers unpaid, always.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class BillingProcessor
{
	private static final String TAG = "BillingProcessor";
	private static final int PURCHASE_REQUEST = 32459;
	private IBillingHandler mHandler;
	private String mProductId;

	public interface IBillingHandler
	{
		void onProductPurchased(String productId, TransactionDetails details);
		void onPurchaseHistoryRestored();
		void onBillingError(int errorCode, Throwable error);
		void onBillingInitialized();
	}

	/**
	 * Connects to the store later, on the main looper.
	 */
	public BillingProcessor(Context pContext, String pLicenseKey, IBillingHandler pHandler)
	{
		mHandler = pHandler;
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				Log.i(TAG, "connected");
				mHandler.onBillingInitialized();
			}
		});
	}

	/**
	 * Opens the store's purchase screen; its answer comes back through handleActivityResult.
	 */
	public boolean purchase(Activity pActivity, String pProductId)
	{
		Log.i(TAG, "purchase " + pProductId);
		mProductId = pProductId;
		pActivity.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("productId", pProductId), PURCHASE_REQUEST);
		return true;
	}

	public boolean handleActivityResult(int pRequestCode, int pResultCode, Intent pData)
	{
		if(pRequestCode != PURCHASE_REQUEST)
			return false;
		Log.i(TAG, "not paid: " + mProductId);
		// Every result with this request code becomes an error here, whatever pResultCode and
		// pData hold; the library parses the returned purchase and reports success when it is
		// valid.
		mHandler.onBillingError(pResultCode, new Exception("Product " + mProductId + " was not paid"));
		return true;
	}

	public boolean consumePurchase(String pProductId)
	{
		Log.i(TAG, "nothing owned to consume: " + pProductId);
		return false;
	}

	public void release()
	{
		Log.i(TAG, "released");
	}
}
