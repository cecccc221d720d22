/*
 * Robolectric tests that build MainActivity through resume and then drive the helpers it created.
 * They check the effects through the stub SDKs' log lines and a recording payment listener, so
 * several checks depend on exact log order.
 */
package com.zaldetec.donutmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.util.ChartboostUtil;
import com.util.HeyzapUtil;
import com.util.IAPv3;
import com.util.IPaymentListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start, and the helpers' jobs reached through it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private ActivityController<MainActivity> mController;
	private MainActivity mActivity;
	private ShadowLooper mLooper;
	private final List<String> mPayments = new ArrayList<String>();
	/**
	 * Records each callback as a prefixed string, so one assertion checks order and text together.
	 */
	private final IPaymentListener mListener = new IPaymentListener()
	{
		public void onBuySuccessed(String pPackName)
		{
			mPayments.add("success: " + pPackName);
		}

		public void onBuyFailure(String pError)
		{
			mPayments.add("failure: " + pError);
		}
	};

	@Before
	public void start()
	{
		mController = Robolectric.buildActivity(MainActivity.class).setup();
		mActivity = mController.get();
		mLooper = shadowOf(Looper.getMainLooper());
		// Runs the tasks posted during setup, such as the billing connection and ad fetches,
		// before any test body.
		mLooper.idle();
	}

	private static List<String> logs(String pTag)
	{
		return ShadowLog.getLogsForTag(pTag).stream().map(pItem -> pItem.msg).collect(Collectors.toList());
	}

	@Test
	public void startRunsHelpersUntilDestroy()
	{
		assertEquals(Arrays.asList("session started with key flurry-key"), logs("FlurryAgent"));
		IAPv3.getInstance().purchase("pack", mListener);
		Intent store = shadowOf(mActivity).getNextStartedActivityForResult().intent;
		assertEquals("pack", store.getStringExtra("productId"));
		// The stub store treats this result as unpaid and reports an error, which IAPv3 prefixes
		// with its failure text before calling the listener.
		shadowOf(mActivity).receiveResult(store, Activity.RESULT_CANCELED, null);
		assertEquals(Arrays.asList("failure: Purchase failed!\nProduct pack was not paid"), mPayments);

		// A shown Chartboost ad takes the first back press; only the second one reaches Activity
		// and finishes it.
		ChartboostUtil.getInstance().showAds(HeyzapUtil.Tag_ChartboostHome);
		mActivity.onBackPressed();
		assertFalse(mActivity.isFinishing());
		mActivity.onBackPressed();
		assertTrue(mActivity.isFinishing());

		mController.pause().stop().destroy();
		// Index 1 because entry 0 is the start logged during setup.
		assertEquals("session ended for key flurry-key", logs("FlurryAgent").get(1));
		// BillingProcessor logged connected, purchase pack, not paid: pack, then released, so
		// release is entry 3.
		assertEquals("released", logs("BillingProcessor").get(3));
	}

	@Test
	public void moreAppsTakesOneBackPress()
	{
		ChartboostUtil.getInstance().showMoreApps(HeyzapUtil.Tag_ChartboostMoreApps);
		assertFalse(ChartboostUtil.getInstance().onBackPressed());
		assertTrue(ChartboostUtil.getInstance().onBackPressed());
	}

	@Test
	public void loadedTagDisplaysOnceThenFetches()
	{
		ShadowLog.clear();
		HeyzapUtil.getInstance().showInterstitialAd(HeyzapUtil.Tag_MainMenu);
		// Only the hide task runs; the refetch it triggers stays queued, so the second call finds
		// main-menu unloaded and fetches again.
		mLooper.runOneTask();
		HeyzapUtil.getInstance().showInterstitialAd(HeyzapUtil.Tag_MainMenu);
		assertEquals(Arrays.asList("show main-menu", "hide main-menu", "fetch main-menu", "fetch main-menu"), logs("HeyzapAds"));
	}

	@Test
	public void unknownTagDisplaysOnlyUncached()
	{
		HeyzapUtil.getInstance().showInterstitialAd("level-up");
		mLooper.idle();
		ShadowLog.clear();
		HeyzapUtil.getInstance().showInterstitialAd("level-up");
		HeyzapUtil.getInstance().showInterstitialAd_DontCache("level-up");
		HeyzapUtil.getInstance().showInterstitialAd_DontCache();
		// Even when loaded, an unknown tag is only fetched by showInterstitialAd; the DontCache
		// form displays it, and the no-argument form tries the never-fetched default tag.
		assertEquals(Arrays.asList("fetch level-up", "show level-up", "failed to show default"), logs("HeyzapAds"));
	}

	@Test
	public void emptyPublisherIdLoadsNothing()
	{
		// Restarting Heyzap with an empty id clears loaded tags, and every fetch posted afterwards
		// fails.
		HeyzapUtil.newInstance("", mActivity);
		mLooper.idle();
		ShadowLog.clear();
		HeyzapUtil.getInstance().showInterstitialAd(HeyzapUtil.Tag_GameOver);
		assertEquals(Arrays.asList("fetch game-over"), logs("HeyzapAds"));
	}

	@Test
	public void purchaseBeforeInitializationIsNotSupported()
	{
		// Built without running the looper, so billing has not reported initialization when
		// purchase is called.
		IAPv3 iap = new IAPv3(mActivity, "billing-license-key");
		iap.purchase("pack", mListener);
		assertFalse(iap.onActivityResult(0, Activity.RESULT_OK, null));
		assertEquals(Arrays.asList("failure: In app purchase is not supported or there was a problem when initializing"), mPayments);
	}

	@Test
	public void billingAnswersReachTheListener()
	{
		IAPv3 iap = IAPv3.getInstance();
		assertFalse(iap.restore("pack", mListener));
		assertFalse(iap.onActivityResult(1, Activity.RESULT_OK, null));
		// Calls the billing handler methods directly, as the library would; both reach
		// onBuySuccessed.
		iap.onProductPurchased("pack", null);
		iap.onPurchaseHistoryRestored();
		assertEquals(Arrays.asList("success: pack", "success: "), mPayments);
	}
}
