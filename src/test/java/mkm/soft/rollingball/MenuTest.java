/*
 * Robolectric tests of the pause popup and of main's back key, rewarded video and consent
 * handlers, each starting the app fresh through StartExample. click idles around every tap so that
 * the popup's click spacing and bounce delay pass before the assertions. Outgoing intents are read
 * from the activity's shadow, toasts from ShadowToast, and consent forms and analytics events are
 * counted through log messages that contain given text.
 */
package mkm.soft.rollingball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.widget.TextView;
import anywheresoftware.b4a.objects.LabelWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/** A tap more than 500 ms after the last one, and the 100 ms bounce before the button acts. */
	static void click(LabelWrapper button) {
		StartExample.idle(600);
		button.getObject().performClick();
		StartExample.idle(200);
	}

	static main startAndPause() {
		main m = StartExample.start().get();
		click(m._pause);
		return m;
	}

	static int logged(String text) {
		// Counts over all logs since the test began, so callers compare before and after.
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			n += item.msg.contains(text) ? 1 : 0;
		return n;
	}

	@Test
	public void pauseShowsTheMenuWithFittedTexts() throws Exception {
		main m = startAndPause();
		popup pop = m._pop;
		assertTrue(pop._isactive());
		for (LabelWrapper b : new LabelWrapper[] { pop._sfx_btn, pop._rateapp_btn, pop._share_btn, pop._privacy_btn, pop._freehints_btn, pop._resume_btn }) {
			TextView v = b.getObject();
			// Each button's text must stay under 40 px and fit its width.
			assertTrue(v.getTextSize() < 40);
			assertTrue(v.getPaint().measureText(v.getText().toString()) <= b.getWidth());
			assertTrue(v.getParent() == pop._body_pnl.getObject());
		}
		assertTrue(pop._exit_btn.getObject().getParent() == pop._body_pnl.getObject());
	}

	@Test
	public void sfxSwitchesSavesAndIsKeptByTheNextStart() throws Exception {
		main m = startAndPause();
		click(m._pop._sfx_btn);
		assertFalse(main._sfx_on);
		assertEquals("SFX OFF", m._pop._sfx_btn.getText());
		assertEquals(Boolean.FALSE, starter._savings._get("sfx_on"));
		m = startAndPause();
		assertFalse(main._sfx_on);
		assertEquals("SFX OFF", m._pop._sfx_btn.getText());
	}

	@Test
	public void tapsWithin500msOfTheLastAreIgnored() throws Exception {
		main m = startAndPause();
		click(m._pop._sfx_btn);
		// A second tap with no 600 ms wait in between is ignored, so sound stays off until the
		// next spaced click.
		m._pop._sfx_btn.getObject().performClick();
		StartExample.idle(200);
		assertFalse(main._sfx_on);
		click(m._pop._sfx_btn);
		assertTrue(main._sfx_on);
	}

	@Test
	public void rateOpensTheStoreAndIsSaved() throws Exception {
		main m = startAndPause();
		click(m._pop._rateapp_btn);
		assertEquals("RATE GAME", m._pop._title_lbl.getText());
		click(m._pop._later_btn);
		assertFalse(m._pop._isactive());
		click(m._pause);
		click(m._pop._rateapp_btn);
		click(m._pop._rate_btn);
		Intent market = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=mkm.soft.rollingball", market.getDataString());
		assertTrue(starter._rated);
		assertEquals(Boolean.TRUE, starter._savings._get("rated"));
		assertFalse(m._pop._isactive());
	}

	@Test
	public void rateWithoutAStoreSaysSoAndSavesNothing() throws Exception {
		main m = startAndPause();
		// With activity checking on, starting an intent that nothing resolves fails, which leads
		// to the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(m._pop._rateapp_btn);
		click(m._pop._rate_btn);
		assertEquals("Market not found!", ShadowToast.getTextOfLatestToast());
		assertFalse(starter._savings._containskey("rated"));
		assertFalse(m._pop._isactive());
	}

	@Test
	public void shareSendsTheStoreLink() throws Exception {
		main m = startAndPause();
		click(m._pop._share_btn);
		Intent send = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=mkm.soft.rollingball", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void privacyShowsTheConsentFormInTheEeaAndThePolicyOutside() throws Exception {
		main m = startAndPause();
		// A baseline, since the start itself may already log a form.
		int forms = logged("Consent form");
		click(m._pop._privacy_btn);
		assertEquals(forms + 1, logged("Consent form"));
		assertNull(shadowOf(m).getNextStartedActivity());
		// Outside the EEA the button opens the policy page instead of the form.
		starter._consent.setIsRequestLocationInEeaOrUnknown(false);
		click(m._pop._privacy_btn);
		assertEquals("https://policy.example/privacy-policy", shadowOf(m).getNextStartedActivity().getDataString());
		assertEquals(forms + 1, logged("Consent form"));
	}

	@Test
	public void consentFormShowsAtTheStartOnlyWhileUnanswered() throws Exception {
		StartExample.start();
		assertEquals(1, logged("Consent form"));
		// Calling it again after the start must not log a second form.
		main._consentstateavailable();
		StartExample.idle(100);
		assertEquals(1, logged("Consent form"));
	}

	@Test
	public void aWatchedVideoGivesFreeHints() throws Exception {
		main m = startAndPause();
		click(m._pop._freehints_btn);
		assertEquals("FREE HINTS", m._pop._title_lbl.getText());
		click(m._pop._watchnow_btn);
		// Three hints are added to the starting count and saved.
		assertEquals(8, starter._hintscount);
		assertEquals(Integer.valueOf(8), starter._savings._get("hintscount"));
		assertFalse(m._pop._isactive());
		// without Play services the analytics events are dropped
		assertEquals(0, logged("_RollingBall"));
	}

	@Test
	public void analyticsLogsTheMenuEventsWithPlayServices() throws Exception {
		// Installs a package named like Play services in the shadow package manager, so the
		// analytics events get logged.
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
		main m = startAndPause();
		click(m._pop._freehints_btn);
		click(m._pop._watchnow_btn);
		click(m._pause);
		click(m._pop._rateapp_btn);
		click(m._pop._rate_btn);
		for (String event : new String[] { "FreeHntClk", "WtchVidClk", "RateAppClk", "GotoRate" })
			assertEquals(1, logged(event + "_RollingBall"));
	}

	@Test
	public void resumeAndCloseCloseThePopup() throws Exception {
		main m = startAndPause();
		click(m._pop._resume_btn);
		assertFalse(m._pop._isactive());
		click(m._pause);
		click(m._pop._exit_btn);
		assertFalse(m._pop._isactive());
	}

	@Test
	public void backClosesThePopupOrAsksBeforeLeaving() throws Exception {
		main m = startAndPause();
		// The first back press closes the pause popup, and the second opens the exit question.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(m._pop._isactive());
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("EXIT", m._pop._title_lbl.getText());
		click(m._pop._no_btn);
		assertFalse(m._pop._isactive());
		assertFalse(m.isFinishing());
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// YES completes the popup result, and AskExit then finishes the activity.
		click(m._pop._yes_btn);
		assertTrue(m.isFinishing());
	}
}
