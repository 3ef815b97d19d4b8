/*
 * Robolectric tests that start the example level through StartExample.start() and drive main's
 * board with synthetic touch events. Finger positions come from the process globals _side, _shiftx
 * and _shifty, so they follow whatever layout _loadlevel worked out. The tests check piece and
 * star positions, the occupancy board, rotation on a tap and whether sounds play according to the
 * saved setting.
 */
package mkm.soft.rollingball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import anywheresoftware.b4a.objects.streams.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {
	static void touch(main m, int action, float x, float y) {
		// Both time values are 0; dispatching to the board view reaches _board_touch through the
		// "board" event.
		m._board.getObject().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	static float centre(int cell, int shift) {
		// Cells are 1-based: with side 162 and shift 54, cell 2 is centred at 54 + 1.5*162 = 297.
		return shift + (cell - 0.5f) * main._side;
	}

	/** A finger on the cell's centre moves a third of a cell by (dx, dy) and lifts. */
	static void drag(main m, int col, int row, int dx, int dy) {
		float x = centre(col, main._shiftx), y = centre(row, main._shifty);
		touch(m, MotionEvent.ACTION_DOWN, x, y);
		// A third of a cell, 54 px when the side is 162.
		x += dx * main._side / 3f;
		y += dy * main._side / 3f;
		touch(m, MotionEvent.ACTION_MOVE, x, y);
		touch(m, MotionEvent.ACTION_UP, x, y);
	}

	static void tap(main m, int col, int row) {
		touch(m, MotionEvent.ACTION_DOWN, centre(col, main._shiftx), centre(row, main._shifty));
		touch(m, MotionEvent.ACTION_UP, centre(col, main._shiftx), centre(row, main._shifty));
	}

	static puzzle pieceAt(main m, int col, int row) {
		for (int i = 0; i < m._pieces.getSize(); i++) {
			puzzle p = (puzzle) m._pieces.Get(i);
			if (p._cell.Col == col && p._cell.Row == row)
				return p;
		}
		return null;
	}

	static Object board(int col, int row) {
		// Reads the board row by row: col 3, row 2 with 4 columns gives index 6.
		return main._pzlgrid.Board.Get((row - 1) * main._bcols + col - 1);
	}

	@Test
	public void aDragMovesAPieceIntoTheEmptyCellBeside() {
		main m = StartExample.start().get();
		puzzle p = pieceAt(m, 2, 2);
		drag(m, 2, 2, 1, 0);
		assertSame(p, pieceAt(m, 3, 2));
		// The left edge now lies at the start of column 3.
		assertEquals(main._shiftx + 2 * main._side, p._piece.getLeft());
		assertEquals(0, board(2, 2));
		assertEquals(1, board(3, 2));
	}

	@Test
	public void theStarFollowsItsPiece() {
		main m = StartExample.start().get();
		puzzle p = pieceAt(m, 3, 1);
		drag(m, 3, 1, 0, 1);
		assertSame(p, pieceAt(m, 3, 2));
		android.view.View star = ((anywheresoftware.b4a.objects.ImageViewWrapper) m._stars.Get(p._starindx)).getObject();
		android.widget.FrameLayout.LayoutParams place = (android.widget.FrameLayout.LayoutParams) star.getLayoutParams();
		assertEquals((int) p._starpos.x, place.leftMargin);
		assertEquals((int) p._starpos.y, place.topMargin);
		assertEquals(main._shifty + main._side, p._piece.getTop());
	}

	@Test
	public void aPieceStaysWhenTheCellIsTakenOffTheGridOrItIsFixed() {
		main m = StartExample.start().get();
		int[][] drags = { { 2, 2, -1, 0 }, { 3, 1, 0, -1 }, { 3, 3, -1, 0 } }; // a block, the border, a fixed piece
		for (int[] d : drags) {
			puzzle p = pieceAt(m, d[0], d[1]);
			int left = p._piece.getLeft(), top = p._piece.getTop();
			drag(m, d[0], d[1], d[2], d[3]);
			assertSame(p, pieceAt(m, d[0], d[1]));
			assertEquals(left, p._piece.getLeft());
			assertEquals(top, p._piece.getTop());
		}
		// The cells these drags aimed at must still be empty.
		assertEquals(0, board(3, 2));
		assertEquals(0, board(2, 3));
	}

	@Test
	public void aTapTurnsARotatablePieceAQuarterClockwise() {
		main m = StartExample.start().get();
		puzzle p = pieceAt(m, 2, 1);
		tap(m, 2, 1);
		assertEquals("rl", p._cell.Dir);
		// After the quarter turn the piece must show bitmap 8.
		assertSame(main._piecesbmp[8].getObject(), ((BitmapDrawable) p._piece.getObject().getBackground()).getBitmap());
	}

	@Test
	public void soundsPlayOnlyWhenSavedSettingAllows() {
		main m = StartExample.start().get();
		String hitdown = new java.io.File(File.getDirInternal(), "hitdown.wav").toString();
		tap(m, 2, 1);
		assertTrue(shadowOf(main._sp.getObject()).wasPathPlayed(hitdown));
		// The setting is read again at the next start, because _activity_create takes sfx_on from
		// savings.
		starter._savings._put("sfx_on", false);
		m = StartExample.start().get();
		assertFalse(main._sfx_on);
		tap(m, 2, 1);
		assertFalse(shadowOf(main._sp.getObject()).wasPathPlayed(hitdown));
	}
}
