/*
 * Checks utils against a started program. It covers the signing-key string, the neighbour indices
 * of a corner cell, the round trip between cell positions and indices, and which neighbour a piece
 * joins before and after a tap.
 */
package mkm.soft.rollingball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import anywheresoftware.b4a.BA;
import java.security.MessageDigest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	@Test
	public void getkIsTheSigningCertificatesSha1InColonSeparatedHex() throws Exception {
		main m = StartExample.start().get();
		// Four arbitrary bytes stand as the package's only signing certificate.
		byte[] cert = { 1, 2, 3, (byte) 250 };
		PackageInfo info = shadowOf(m.getPackageManager()).getInternalMutablePackageInfo(m.getPackageName());
		info.signatures = new Signature[] { new Signature(cert) };
		StringBuilder expected = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-1").digest(cert))
			expected.append(String.format(":%02X", b));
		String k = utils._getk(main.processBA);
		// SHA-1 gives 20 bytes, so 20 × 2 hex digits plus 19 colons make 59 characters.
		assertEquals(59, k.length());
		assertEquals(expected.substring(1), k);
	}

	@Test
	public void neighboursIndicesAndJoints() throws Exception {
		main m = StartExample.start().get();
		BA ba = main.processBA;
		main._cellpos corner = new main._cellpos();
		corner.Row = 1;
		corner.col = 3;
		// The expected values fit index = (Row-1)*cols + (col-1). On a 3×3 board, corner (1,3) has
		// no top or right cell (-1), its left (1,2) gives 1, and its bottom (2,3) gives 3 + 2 = 5.
		main._cellngbrs n = utils._getneighbours2(ba, corner, 3, 3);
		assertEquals(-1, n.Top);
		assertEquals(-1, n.Right);
		assertEquals(5, n.Bottom);
		assertEquals(1, n.Left);
		// Every index from 0 to 11 on a 4-column board must come back unchanged after going to a
		// position and back.
		for (int i = 0; i < 12; i++) {
			main._cellpos p = utils._getcellposbyindex(ba, i, 4);
			assertEquals(i, utils._get_index(ba, p.Row, p.col, 4));
		}
		main._cell start = BoardTest.pieceAt(m, 1, 1)._cell;
		assertNull(utils._hasjointednghbr(ba, start, "r")); // (2,1) "tb" does not open back
		assertNull(utils._hasjointednghbr(ba, start, "t")); // the border
		// After the tap turns (2,1), that piece joins the start piece on its right.
		BoardTest.tap(m, 2, 1);
		assertEquals(BoardTest.pieceAt(m, 2, 1)._cell, utils._hasjointednghbr(ba, start, "r"));
	}
}
