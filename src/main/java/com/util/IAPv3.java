/*
 * Wraps an anjlab BillingProcessor and acts as its callback handler, passing purchase outcomes to
 * one IPaymentListener. Purchases are refused with ERROR_NOT_SUPPORTED until the processor calls
 * onBillingInitialized. Each purchase or restore call replaces the stored listener, so each
 * callback reaches the listener given in the latest call. The hosting Activity must forward
 * onActivityResult and call onDestroy.
 */
package com.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class IAPv3 implements BillingProcessor.IBillingHandler
{
	private static IAPv3 mInstance;
	private BillingProcessor mBillingProcessor;
	
	private Activity mContext;
	private IPaymentListener mPaymentListener;
	
	private static final String ERROR_NOT_SUPPORTED = "In app purchase is not supported or there was a problem when initializing";
	private static final String ERROR_BUY_FAILED = "Purchase failed!";
	private static final String ERROR_UNABLE_TO_PAYMENT = "Unable to payment!";
	private static final String TAG = "TAG";
	
	/**
	 * Set only by onBillingInitialized and never reset; it gates both purchase and
	 * onActivityResult.
	 */
	private boolean mIAPSupport = false;

	public static IAPv3 getInstance()
	{
		return mInstance;
	}
	public static IAPv3 newInstance(Activity pContext, String pLicense)
	{
		mInstance = new IAPv3(pContext, pLicense);
		return mInstance;
	}
	
	public IAPv3(Activity pContext, String pLicense)
	{
		mContext = pContext;
		mBillingProcessor = new BillingProcessor(mContext, pLicense, this);
	}
	
	public void purchase(String pPackId, IPaymentListener pPaymentListener)
	{
		mPaymentListener = pPaymentListener;
		Log.e(TAG, "mIAPSupport = " + mIAPSupport + " - mBillingProcessor = " + mBillingProcessor);
		if(!mIAPSupport)
		{
			if(mPaymentListener!=null)
				mPaymentListener.onBuyFailure(ERROR_NOT_SUPPORTED);
			return;
		}
		if(mBillingProcessor!=null)
		{
			mBillingProcessor.purchase(mContext, pPackId);
		}
		else
		{
			if(mPaymentListener!=null)
				mPaymentListener.onBuyFailure(ERROR_UNABLE_TO_PAYMENT);
		}
	}

	/**
	 * The failure text is ERROR_BUY_FAILED, a newline, then the throwable's message; the error
	 * code is not passed on.
	 */
	@Override
	public void onBillingError(int pErrorCode, Throwable pE) {
		if(mPaymentListener!=null)
			mPaymentListener.onBuyFailure(ERROR_BUY_FAILED + "\n" + pE.getMessage());
	}
	@Override
	public void onBillingInitialized() {
		mIAPSupport = true;
	}
	@Override
	public void onProductPurchased(String pPackName, TransactionDetails pDetails) {
		if(mPaymentListener!=null)
			mPaymentListener.onBuySuccessed(pPackName);
	}
	/**
	 * Reports success with an empty product name, so the listener cannot tell which product was
	 * restored.
	 */
	@Override
	public void onPurchaseHistoryRestored() {
		if(mPaymentListener!=null)
			mPaymentListener.onBuySuccessed("");
	}
	
	/**
	 * Stores the listener and returns the result of consumePurchase for the given product, or
	 * false when there is no processor; it does not wait for initialization.
	 */
	public boolean restore(String pPackName, IPaymentListener pPaymentListener)
	{
		mPaymentListener = pPaymentListener;
		return mBillingProcessor!=null ? mBillingProcessor.consumePurchase(pPackName) : false;
	}
	
	public void onDestroy()
	{
		if (mBillingProcessor != null) 
			  mBillingProcessor.release();  
	}
	
	/**
	 * Returns false before initialization, with no processor, or when handleActivityResult throws;
	 * otherwise it returns that call's result.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		boolean handled = false;
		if (mIAPSupport && mBillingProcessor != null) 
		{
			try
			{
				handled = mBillingProcessor.handleActivityResult(requestCode, resultCode, data);
			}
			catch(Exception e)
			{
				// treated as not handled
			}
		}  
		return handled;
	}
}
