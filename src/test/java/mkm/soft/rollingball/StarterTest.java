/*
 * Starts the program through StartExample and checks what starter reads and keeps. This covers the
 * defaults of a fresh install and the use counter kept in its savings across starts. It also
 * checks that the consent form waits until main is resumed.
 */
package mkm.soft.rollingball;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
		// A second start keeps the saved files, so the use counter goes from 1 to 2.
		StartExample.start();
		assertEquals(Integer.valueOf(2), starter._savings._get("usedcount"));
	}

	@Test
	public void consentWaitsWhileMainIsPaused() {
		// Main is paused before the starter service runs, so the consent state stays "UNKNOWN".
		ActivityController<main> activity = StartExample.start(true);
		assertEquals("UNKNOWN", starter._consent.getConsentState());
		activity.resume();
		// Idling after the resume lets the looper deliver the consent events.
		StartExample.idle(200);
		assertEquals("NON_PERSONALIZED", starter._consent.getConsentState());
	}
}
