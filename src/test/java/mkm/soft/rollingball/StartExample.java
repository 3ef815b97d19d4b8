package mkm.soft.rollingball;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Android creates main, then the starter service that main asks for, and runs the main
 * looper. Prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	/** Starts the program as Android does in a new process; the files of earlier starts stay. */
	public static ActivityController<main> start() {
		return start(false);
	}

	/** The same; pausedFirst pauses main before the starter service runs. */
	static ActivityController<main> start(boolean pausedFirst) {
		// A new process: the modules' static state is fresh.
		starter.processBA = null;
		main.processBA = null;
		ActivityController<main> activity = Robolectric.buildActivity(main.class).setup();
		if (pausedFirst)
			activity.pause();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
		idle(1000);
		return activity;
	}

	public static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** Each shown view with its place, size and text, children indented. */
	public static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		System.out.println(indent + v.getClass().getSimpleName() + " at " + v.getLeft() + "," + v.getTop() + " size " + v.getWidth() + "x" + v.getHeight() + text);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
		}
	}

	@Test
	public void startAndPrintTheScreen() {
		main m = start().get();
		System.out.println("Level " + m._level + ": " + main._brows + "x" + main._bcols + " cells of " + main._side + " px");
		print(m.layout, "");
	}
}
