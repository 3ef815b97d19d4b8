// Stand-in for the ad consent library (no consent service here). The info update reports success;
// the location counts as in the EEA or unknown unless a test's own call says otherwise; the form
// reports success. Each answer is raised on the BA that asked, from the looper.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ConsentManager {
	private BA ba;
	private String eventPrefix;
	private boolean inEeaOrUnknown = true;
	private String consentState = "UNKNOWN";

	public void Initialize(BA ba, String eventPrefix) {
		this.ba = ba;
		this.eventPrefix = eventPrefix;
	}

	public void RequestInfoUpdate(List publisherIds) {
		ba.raiseEventFromLooper(this, eventPrefix + "_infoupdated", true);
	}

	public boolean getIsRequestLocationInEeaOrUnknown() {
		return inEeaOrUnknown;
	}

	/** Only a test calls this. */
	public void setIsRequestLocationInEeaOrUnknown(boolean value) {
		inEeaOrUnknown = value;
	}

	/** "UNKNOWN" until the form has been answered. */
	public String getConsentState() {
		return consentState;
	}

	public void ShowConsentForm(BA ba, String privacyUrl, boolean personalized, boolean nonPersonalized, boolean adFree) {
		BA.LogInfo("Consent form: " + privacyUrl);
		consentState = "NON_PERSONALIZED";
		ba.raiseEventFromLooper(this, eventPrefix + "_formresult", true, false);
	}
}
