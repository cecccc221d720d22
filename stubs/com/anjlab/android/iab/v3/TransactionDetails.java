// Stand-in for the billing library's purchase details: the stand-in store makes no purchase, so it holds nothing.
package com.anjlab.android.iab.v3;

/**
 * The library's class carries the purchase's ids, token and time; here it has no members.
 */
public class TransactionDetails
{
}
