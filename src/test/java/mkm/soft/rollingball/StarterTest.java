package mkm.soft.rollingball;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
	@Test
	public void aFreshInstallStartsAtLevelOneAndEachStartIsCounted() {
		StartExample.start();
		assertEquals(1, starter._currentlevel);
		assertEquals(0, starter._maxcleared);
		assertEquals(5, starter._hintscount);
		assertEquals(Integer.valueOf(1), starter._savings._get("usedcount"));
		// ConsentStateAvailable ran once main was resumed, and showed the consent form.
		assertEquals("NON_PERSONALIZED", starter._consent.getConsentState());
		StartExample.start();
		assertEquals(Integer.valueOf(2), starter._savings._get("usedcount"));
	}

	@Test
	public void consentWaitsWhileMainIsPaused() {
		starter.processBA = null;
		main.processBA = null;
		ActivityController<main> activity = Robolectric.buildActivity(main.class).setup().pause();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
		StartExample.idle(1000);
		assertEquals("UNKNOWN", starter._consent.getConsentState());
		activity.resume();
		StartExample.idle(200);
		assertEquals("NON_PERSONALIZED", starter._consent.getConsentState());
	}
}
