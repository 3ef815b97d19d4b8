// Stand-in for the ads library (no ad service here): the ads SDK start does nothing; the rewarded
// video loads at once and rewards when shown, each answer raised on the BA that asked, from the
// looper.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	public static class MobileAdsWrapper {
		public void Initialize() {
		}
	}

	public static class RewardedVideoAdWrapper {
		private BA ba;
		private String eventPrefix;

		public void Initialize(BA ba, String eventPrefix) {
			this.ba = ba;
			this.eventPrefix = eventPrefix;
		}

		/** Raises prefix_receivead. */
		public void LoadAd(String adUnitId) {
			ba.raiseEventFromLooper(this, eventPrefix + "_receivead");
		}

		/** Raises prefix_rewarded. */
		public void Show() {
			ba.raiseEventFromLooper(this, eventPrefix + "_rewarded");
		}
	}
}
