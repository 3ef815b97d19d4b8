/*
 * Plays the first level through BoardTest's tap and drag helpers and checks the result. It looks
 * at the ball path main builds, the star counted in starter, the progress saved in
 * starter._savings, and the board shown next. StartExample.start resets the modules' static state
 * before each test. The looper is then idled, so timed steps run in order.
 */
package mkm.soft.rollingball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolveTest {
	/**
	 * A tolerance of 1.5 px lets a path point count as a cell centre even after rounding to whole
	 * pixels.
	 */
	static void assertNear(float expected, float actual) {
		assertEquals(expected, actual, 1.5f);
	}

	@Test
	public void solvingLevelOneRollsTheBallTakesTheStarAndShowsLevelTwo() {
		main m = StartExample.start().get();
		// Turns the piece at (2,1). Until it is turned, that piece does not connect to the start,
		// as aPathThatStopsShortRollsNothing shows.
		BoardTest.tap(m, 2, 1);
		BoardTest.drag(m, 2, 2, 1, 0);
		assertTrue(m._rolling);
		// The path starts at the centre of cell 1 and ends at the centre of cell 3, on both axes.
		main._point first = (main._point) main._ballpath.Get(0);
		main._point last = (main._point) main._ballpath.Get(main._ballpath.getSize() - 1);
		assertNear(BoardTest.centre(1, main._shiftx), first.x);
		assertNear(BoardTest.centre(1, main._shifty), first.y);
		assertNear(BoardTest.centre(3, main._shiftx), last.x);
		assertNear(BoardTest.centre(3, main._shifty), last.y);
		BoardTest.tap(m, 3, 2); // ignored while the ball rolls
		// After 100 ms the ball is still on its way, so no star has been counted yet; after 3000
		// ms more, the roll has ended.
		StartExample.idle(100);
		assertEquals(0, starter._starcount);
		StartExample.idle(3000);
		assertEquals(1, starter._starcount);
		assertFalse(m._rolling);
		// Solving is saved as the next current level and as the highest level cleared.
		assertEquals(Integer.valueOf(2), starter._savings._get("currentlevel"));
		assertEquals(Integer.valueOf(1), starter._savings._get("maxcleared"));
		assertEquals(2, m._level);
		// The board was rebuilt for level two, whose piece at (1,1) opens to "b".
		assertEquals("b", BoardTest.pieceAt(m, 1, 1)._cell.Dir);
	}

	@Test
	public void aPathThatStopsShortRollsNothing() {
		main m = StartExample.start().get();
		BoardTest.drag(m, 2, 2, 1, 0); // (2,1) is not turned
		StartExample.idle(3000);
		assertFalse(m._rolling);
		// The level was not solved, so no current level has been saved.
		assertFalse(starter._savings._containskey("currentlevel"));
		assertEquals(1, m._level);
	}
}
