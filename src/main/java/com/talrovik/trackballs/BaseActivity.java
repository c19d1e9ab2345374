/*
 * Sets up the game in the order the engine calls it. It creates the camera first, then loads
 * resources and starts the ad and billing services, then builds the first menu scene. It also
 * forwards the back key to whichever scene is current. Scenes and layers read and change its
 * public static flags (AdsEnabled, failCount, paused) and call its purchase, mail and share
 * methods on the instance. The ad-availability callback keeps isAdcolonyAdAvailable current.
 */
package com.talrovik.trackballs;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.android.vending.billing.BillingService;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.revmob.RevMob;
import com.talrovik.blastzombies.R;
import com.talrovik.trackballs.Managers.GameManager;
import com.talrovik.trackballs.Managers.ResourcesManager;
import com.talrovik.trackballs.Managers.SceneManager;
import com.talrovik.trackballs.Managers.UserData;
import com.talrovik.trackballs.dbutil.GameFrameworkPrefInApp;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The launcher activity: builds the camera and the engine, loads the menu resources and shows the main
 * menu, and holds the ad, billing, feedback and share hooks that the scenes and layers call.
 */
public class BaseActivity extends BaseGameActivity implements AdColonyAdListener, AdColonyAdAvailabilityListener {
	/**
	 * Used as the name of the timed analytics event that runs between onStart and onStop.
	 */
	private static final String TAG = BaseActivity.class.getSimpleName();

	/**
	 * The camera is 800 by 480 scene units, whatever the screen's pixel size; the scenes and the
	 * tests place entities in these units.
	 */
	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;

	private static final String ADCOLONY_APP_ID = "YOUR_ADCOLONY_APP_ID";
	private static final String ADCOLONY_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
	private static final String DEVELOPER_EMAIL = "feedback@example.com";

	/**
	 * Cleared when a purchase is answered as paid, which stops ads for the rest of this run.
	 */
	public static boolean AdsEnabled = true;
	/**
	 * Shared by failures and replays to space out the fullscreen ads.
	 */
	public static int failCount = 0;
	/**
	 * Only the availability callback below writes this.
	 */
	public static boolean isAdcolonyAdAvailable = false;
	/**
	 * Set when the pause layer resumes the game; GameScene clears it once the zombies are touchable again.
	 */
	public static boolean paused = false;

	public RevMob revmob;
	/**
	 * Set by code outside this class and may still be null, which is why the purchase callback
	 * checks it before hiding it.
	 */
	public ButtonSprite removeAds;

	private Camera camera;
	private BillingService billingService;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Kept in a field because onCreateResources, which the engine calls after this method,
		// hands the same camera to ResourcesManager.
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(camera);
	}

	@Override
	public void onCreateResources() {
		// ResourcesManager must be prepared before anything here loads through it.
		ResourcesManager.prepareManager(getEngine(), this, camera, getVertexBufferObjectManager());
		// Reads the saved scores and the mute flag before onCreateScene builds the menu, so that
		// the menu can show the saved sound setting.
		UserData.getInstance().init(this);
		ResourcesManager.getInstance().loadMenuResources();
		MoreGamesInterface.init(this);
		revmob = RevMob.start(this);
		AdColony.configure(this, "version:1.0,store:google", ADCOLONY_APP_ID, ADCOLONY_ZONE_ID);
		// Registers this activity so that onAdColonyAdAvailabilityChange keeps
		// isAdcolonyAdAvailable up to date.
		AdColony.addAdAvailabilityListener(this);
		billingService = new BillingService(this);
	}

	@Override
	public Scene onCreateScene() {
		// Uses createMenuScene rather than loadMenuScene because at start there is no current
		// scene to dispose of.
		return SceneManager.getInstance().createMenuScene();
	}

	@Override
	public void onPopulateScene(Scene pScene) {
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (FlurryManager.ENABLE_FLURRY) {
			FlurryManager.logTimedEventOnActivityStart(this, TAG);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (FlurryManager.ENABLE_FLURRY) {
			FlurryManager.endTimedEventOnActivityStop(this, TAG);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is always consumed here; the current scene decides whether to close a layer, go
			// to the menu or finish.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Asks the store for the product; only a paid answer stores the purchase and hides the remove-ads button.
	 */
	public void initiatePurchase(String sku) {
		billingService.purchase(this, sku, new BillingService.OnPurchaseFinishedListener() {
			@Override
			public void onPurchaseFinished(String pSku, boolean pPurchased) {
				if (pPurchased) {
					// Saved so the ad-free state lasts across restarts; AdsEnabled covers only the
					// running session.
					GameFrameworkPrefInApp.setIsAdsFreeVersionPurchased(BaseActivity.this, true);
					AdsEnabled = false;
					if (removeAds != null) {
						removeAds.setVisible(false);
					}
				}
			}
		});
	}

	public void sendFeedbackToDeveloper() {
		// ACTION_SENDTO with a mailto URI offers only apps that can send mail.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + DEVELOPER_EMAIL));
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback");
		startActivity(intent);
	}

	public void onTwitterClick() {
		// Uri.encode escapes the spaces and the "!" in the text, so that the whole sentence fits
		// into the query parameter.
		String tweet = "I scored " + GameManager.getInstance().getCurrentScore() + " in " + getString(R.string.app_name) + "!";
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(tweet))));
	}

	@Override
	public void onAdColonyAdAvailabilityChange(boolean pAvailable, String pZoneId) {
		// The zone id is ignored, so one flag stands for all zones.
		isAdcolonyAdAvailable = pAvailable;
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd pAd) {
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd pAd) {
	}
}
