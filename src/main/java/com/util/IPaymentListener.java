/*
 * Two callbacks: a product name on success, an error text on failure.
 */
package com.util;

/**
 * Told by IAPv3 how a purchase or restore ended.
 */
public interface IPaymentListener
{
	public void onBuySuccessed(String pPackName);
	public void onBuyFailure(String pError);
}
