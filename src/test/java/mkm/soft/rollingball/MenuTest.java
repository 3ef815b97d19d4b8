package mkm.soft.rollingball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import anywheresoftware.b4a.objects.LabelWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	static void click(LabelWrapper button) {
		StartExample.idle(600);
		button.getObject().performClick();
		StartExample.idle(200);
	}

	@Test
	public void pauseShowsTheMenuWithFittedTexts() throws Exception {
		main m = StartExample.start().get();
		click(m._pause);
		popup pop = m._pop;
		assertTrue(pop._isactive());
		for (LabelWrapper b : new LabelWrapper[] { pop._sfx_btn, pop._rateapp_btn, pop._share_btn, pop._privacy_btn, pop._freehints_btn, pop._resume_btn }) {
			TextView v = b.getObject();
			assertTrue(v.getTextSize() < 40);
			assertTrue(v.getPaint().measureText(v.getText().toString()) <= b.getWidth());
			assertTrue(v.getParent() == pop._body_pnl.getObject());
		}
		assertTrue(pop._exit_btn.getObject().getParent() == pop._body_pnl.getObject());
	}
}
