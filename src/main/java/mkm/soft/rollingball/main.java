/*
 * Builds each level from a text entry in the starter's levels store, places one puzzle view per
 * piece on a full-screen board panel and centres the ball on the start cell. Touches go to the
 * piece under the finger, and every release walks the joined openings from the start cell. When
 * that walk reaches the end cell, utils fills _ballpath with screen points and a resumable sub
 * steps the ball along them, takes stars, saves progress and loads the next level. The static
 * fields live for the whole process, while the views are rebuilt by _globals on each create, which
 * runs only after the starter service is ready.
 */
package mkm.soft.rollingball;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The game screen: the board with the pieces of the current level, the ball, the sounds and the
 * pause control. Its process globals are read by the other modules.
 */
public class main extends android.app.Activity {
	/**
	 * The instance most recently created or resumed; the static subs reach the views through it.
	 */
	public static main mostCurrent;
	/**
	 * Created only on the first onCreate of the process and then kept, so it outlives re-created
	 * activities; firstTime is derived from it being null.
	 */
	public static BA processBA;
	BA activityBA;
	android.widget.FrameLayout layout;
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// True only for the first activity of the process; _activity_create loads bitmaps and
		// sounds only then.
		final boolean firstTime = processBA == null;
		if (firstTime) {
			processBA = new BA(this.getApplicationContext(), null, null, "mkm.soft.rollingball", "mkm.soft.rollingball.main");
			processBA.loadHtSubs(this.getClass());
		}
		layout = new android.widget.FrameLayout(this);
		setContentView(layout);
		activityBA = new BA(this, null, processBA, "mkm.soft.rollingball", "mkm.soft.rollingball.main");
		Runnable create = new Runnable() {
			public void run() {
				afterFirstLayout(firstTime);
			}
		};
		// Activity_Create waits until the starter service has been created: it reads the stores that
		// the starter opens.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, create, false))
			create.run();
	}
	/**
	 * Runs once the starter is ready; if another instance has become mostCurrent in the meantime,
	 * this stale one does nothing. _activity must wrap the layout before activity_create is
	 * raised, because _activity_create adds its views to it.
	 */
	private void afterFirstLayout(boolean firstTime) {
		if (this != mostCurrent)
			return;
		try {
			_globals();
			_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
			_activity.setObject(layout);
		} catch (Exception e) {
			throw BA.toRuntime(e);
		}
		BA.LogInfo("** Activity (main) Create, isFirst = " + firstTime + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, firstTime);
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		processBA.setActivityPaused(false);
	}
	@Override
	public void onPause() {
		super.onPause();
		processBA.setActivityPaused(true);
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// The key goes to _activity_keypress; only a TRUE result consumes it, and anything else
		// falls through to the default handling.
		if (Boolean.TRUE.equals(processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode)))
			return true;
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Resets the static state of main, starter and utils in that order; checked exceptions are
	 * rethrown unchecked.
	 */
	public static void initializeProcessGlobals() {
		try {
			main._process_globals();
			starter._process_globals();
			utils._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static long _last_click = 0L;
public static boolean _sfx_on = false;
public static boolean _bgm_on = false;
public static anywheresoftware.b4a.keywords.Common.TypefaceWrapper _pkgfont = null;
/**
 * Board holds rows*cols entries, 1 where a piece sits and 0 where the cell is empty; Cells holds
 * the _cell of each piece in level order.
 */
public static mkm.soft.rollingball.main._grid _pzlgrid = null;
public static int _brows = 0;
public static int _bcols = 0;
/**
 * Cell side in pixels, together with the left and top margins that centre the grid; all three are
 * set by _loadlevel.
 */
public static int _side = 0;
public static int _shiftx = 0;
public static int _shifty = 0;
/**
 * Screen points of the ball's route, in travel order; RollBall reads them as _point.
 */
public static anywheresoftware.b4a.objects.collections.List _ballpath = null;
/**
 * Thirty slots indexed by piece image number; a slot stays null when its asset is missing.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _piecesbmp = null;
public static anywheresoftware.b4a.object.B4XEncryption _genratelevel = null;
public static anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
/**
 * Maps a sound name to the id that SoundPool Load returned.
 */
public static anywheresoftware.b4a.objects.collections.Map _sounds = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public anywheresoftware.b4a.objects.PanelWrapper _board = null;
public anywheresoftware.b4a.objects.LabelWrapper _pause = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ball = null;
public mkm.soft.rollingball.popup _pop = null;
/**
 * One puzzle per piece in level order, while _stars holds the star images, which each puzzle finds
 * through its _starindx.
 */
public anywheresoftware.b4a.objects.collections.List _pieces = null;
public anywheresoftware.b4a.objects.collections.List _stars = null;
/**
 * The piece picked on ACTION_DOWN, cleared on ACTION_UP; while it is null, moves and releases do
 * nothing.
 */
public mkm.soft.rollingball.puzzle _touched = null;
public boolean _rolling = false;
public int _level = 0;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper _rv = null;
public mkm.soft.rollingball.starter _starter = null;
public mkm.soft.rollingball.utils _utils = null;
/**
 * Col and Row are 1-based, since placement uses Col-1 and Row-1. Dir and Dir2 hold the opening
 * letters of a piece's one or two paths.
 */
public static class _cell{
public int Col;
public int Row;
public String Dir = "";
public String Dir2 = "";
public boolean Fixed;
public boolean Rotate;
public boolean Star;
public boolean IsStart;
public boolean IsEnd;
public int ImgIndx;
public int PathIndex;
}
public static class _cellpos{
public int Row;
public int col;
}
public static class _cellngbrs{
public int Top;
public int Right;
public int Bottom;
public int Left;
}
public static class _point{
public float x;
public float y;
}
public static class _grid{
public int Rows;
public int Cols;
public anywheresoftware.b4a.objects.collections.List Board;
public anywheresoftware.b4a.objects.collections.List Cells;
}
/**
 * The sound default of true is replaced by the saved value in _activity_create.
 */
public static String  _process_globals() throws Exception{
_last_click = 0L;
_sfx_on = true;
_bgm_on = false;
_pkgfont = new anywheresoftware.b4a.keywords.Common.TypefaceWrapper();
_pzlgrid = new mkm.soft.rollingball.main._grid();
_brows = 0;
_bcols = 0;
_side = 0;
_shiftx = 0;
_shifty = 0;
_ballpath = new anywheresoftware.b4a.objects.collections.List();
// piece images by index: 0-9 movable, 10-19 fixed or end, 20 block, 22-25 two-path, 26-29 start
_piecesbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[30];
_genratelevel = new anywheresoftware.b4a.object.B4XEncryption();
_sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_sounds = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._board = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pause = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ball = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pop = new mkm.soft.rollingball.popup();
mostCurrent._pieces = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._stars = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._touched = null;
mostCurrent._rolling = false;
mostCurrent._level = 0;
mostCurrent._rv = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper();
return "";
}
/**
 * Loads shared assets only on the first create; the board, pause label, ball and popup are built
 * on every create, and then the starter's current level is shown.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
String _name = "";
// Read before the popup is made: its sound button shows the setting.
if (mostCurrent._starter._savings._containskey("sfx_on")) { 
_sfx_on = BA.ObjectToBoolean(mostCurrent._starter._savings._get("sfx_on"));
 }else {
_sfx_on = Common.True;
 };
if (_firsttime) { 
for (_i = 0; _i <= 29; _i++) {
// Indexes that have no asset are skipped and keep a null bitmap.
if (Common.File.Exists(Common.File.getDirAssets(),"piece"+BA.NumberToString(_i)+".png")) { 
_piecesbmp[_i] = Common.LoadBitmap(Common.File.getDirAssets(),"piece"+BA.NumberToString(_i)+".png");
 };
 }
;
// Up to four sounds can play at once.
_sp.Initialize((int) (4));
_sounds.Initialize();
// SoundPool loads from a file, so the sounds are copied out of the assets first.
for (String _s : new String[]{"click","unlock","hitdown"}) {
_name = _s+".wav";
Common.File.Copy(Common.File.getDirAssets(),_name,Common.File.getDirInternal(),_name);
_sounds.Put((Object)(_s),(Object)(_sp.Load(Common.File.getDirInternal(),_name)));
 }
;
 };
// The event name "board" routes this panel's touches to _board_touch.
mostCurrent._board.Initialize(mostCurrent.activityBA,"board");
mostCurrent._board.setColor(Common.Colors.RGB(38,50,56));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._board.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pause.Initialize(mostCurrent.activityBA,"pause");
mostCurrent._pause.setText(BA.ObjectToCharSequence("PAUSE"));
mostCurrent._pause.setTextColor(Common.Colors.White);
mostCurrent._pause.setGravity(Common.Gravity.CENTER);
mostCurrent._pause.setColor(Common.Colors.RGB(198,40,40));
// Pause sits at 3% and 2% of the screen, 25% wide and 7% high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pause.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerYToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (25),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// The ball is made here but added to the board only by _loadlevel, at the start cell.
mostCurrent._ball.Initialize(mostCurrent.activityBA,"");
mostCurrent._ball.setGravity(Common.Gravity.FILL);
mostCurrent._ball.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"ball.png").getObject()));
mostCurrent._pop._initialize(mostCurrent.activityBA,mostCurrent._activity);
_loadlevel(mostCurrent._starter._currentlevel);
return "";
}
/**
 * Shows a level from the levels store. Its value is "rows,cols;" and then one
 * "col,row,dir,dir2,imgindx,flags" per piece, the flags S start, E end, F fixed, R rotate and * star
 * ("-" for none).
 */
public static String  _loadlevel(int _lvl) throws Exception{
String[] _parts = null;
String[] _f = null;
int _i = 0;
mkm.soft.rollingball.main._cell _c = null;
mkm.soft.rollingball.puzzle _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _star = null;
// The board is emptied before the new level's views are added.
mostCurrent._level = _lvl;
mostCurrent._board.RemoveAllViews();
// The level is looked up by its number as text, for example "3".
_parts = Common.Regex.Split(";",BA.ObjectToString(mostCurrent._starter._levels._get(BA.NumberToString(_lvl))));
_f = Common.Regex.Split(",",_parts[0]);
// Parsed as a double and truncated, so both "6" and "6.0" give 6.
_brows = (int)(Double.parseDouble(_f[0]));
_bcols = (int)(Double.parseDouble(_f[1]));
_pzlgrid.Rows = _brows;
_pzlgrid.Cols = _bcols;
_pzlgrid.Board = new anywheresoftware.b4a.objects.collections.List();
_pzlgrid.Board.Initialize();
_pzlgrid.Cells = new anywheresoftware.b4a.objects.collections.List();
_pzlgrid.Cells.Initialize();
// Every cell starts empty, and the piece loop below marks the occupied ones.
for (_i = 0; _i <= _brows*_bcols-1; _i++) {
_pzlgrid.Board.Add((Object)(0));
 }
;
// The grid fits in 90% of the width and 75% of the height, centred.
_side = (int) (Common.Min(Common.PerXToCurrent((float) (90),mostCurrent.activityBA)/(double)_bcols,Common.PerYToCurrent((float) (75),mostCurrent.activityBA)/(double)_brows));
_shiftx = (int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_side*_bcols)/(double)2);
_shifty = (int) ((Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_side*_brows)/(double)2);
mostCurrent._pieces.Initialize();
mostCurrent._stars.Initialize();
// Index 0 is the size header, so pieces start at 1; each entry needs all six fields, or the
// indexing below throws.
for (_i = 1; _i <= _parts.length-1; _i++) {
_f = Common.Regex.Split(",",_parts[_i]);
_c = new mkm.soft.rollingball.main._cell();
_c.Col = (int)(Double.parseDouble(_f[0]));
_c.Row = (int)(Double.parseDouble(_f[1]));
_c.Dir = _f[2];
_c.Dir2 = _f[3];
_c.ImgIndx = (int)(Double.parseDouble(_f[4]));
_c.IsStart = _f[5].contains("S");
_c.IsEnd = _f[5].contains("E");
_c.Fixed = _f[5].contains("F");
_c.Rotate = _f[5].contains("R");
_c.Star = _f[5].contains("*");
_pzlgrid.Cells.Add((Object)(_c));
// Marks the piece's cell as occupied in the row-major board.
_pzlgrid.Board.Set(mostCurrent._utils._get_index(mostCurrent.activityBA,_c.Row,_c.Col,_bcols),(Object)(1));
_p = new mkm.soft.rollingball.puzzle();
_p._initialize(mostCurrent.activityBA,mostCurrent._board,_side,_c);
mostCurrent._pieces.Add((Object)(_p));
 }
;
// Stars and then the ball are added after the pieces, so they show above them.
for (_i = 0; _i <= mostCurrent._pieces.getSize()-1; _i++) {
_p = (mkm.soft.rollingball.puzzle)(mostCurrent._pieces.Get(_i));
if (_p._cell.Star) { 
_star = new anywheresoftware.b4a.objects.ImageViewWrapper();
_star.Initialize(mostCurrent.activityBA,"");
_star.setGravity(Common.Gravity.FILL);
_star.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"star.png").getObject()));
mostCurrent._board.AddView((android.view.View)(_star.getObject()),(int) (_p._starpos.x),(int) (_p._starpos.y),(int) (_side/(double)3),(int) (_side/(double)3));
// The star's position in _stars, which _movestar and _takestars use to find its image.
_p._starindx = mostCurrent._stars.getSize();
mostCurrent._stars.Add((Object)(_star));
 };
if (_p._cell.IsStart) { 
// The ball is a third of a cell wide; it is added at 0,0 and then moved.
mostCurrent._board.AddView((android.view.View)(mostCurrent._ball.getObject()),(int) (0),(int) (0),(int) (_side/(double)3),(int) (_side/(double)3));
// The centre of the start cell: for col 2 with side 162 and shift 54, x = 54 + 162 + 81 = 297.
_placeball((float) (_shiftx+(_p._cell.Col-1)*_side+_side/(double)2),(float) (_shifty+(_p._cell.Row-1)*_side+_side/(double)2));
 };
 }
;
return "";
}
/**
 * Centres the ball, a third of a cell wide, on the point.
 */
public static String  _placeball(float _x,float _y) throws Exception{
// Subtracting side/6, half the ball's width, centres it: with side 162, the point 297 gives a left
// edge of 270.
mostCurrent._ball.SetLayout((int) (_x-_side/(double)6),(int) (_y-_side/(double)6),mostCurrent._ball.getWidth(),mostCurrent._ball.getHeight());
return "";
}
/**
 * Touches go to the piece under the finger; fixed pieces don't slide. Nothing moves while the ball
 * rolls.
 */
public static String  _board_touch(int _action,float _x,float _y) throws Exception{
int _i = 0;
mkm.soft.rollingball.puzzle _p = null;
// While the ball rolls, every touch is dropped, including a release.
if (mostCurrent._rolling) { 
return "";};
// DOWN, MOVE and UP map to 0, 1 and 2; any other action matches no case.
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_MOVE,mostCurrent._activity.ACTION_UP)) {
case 0: {
// The loop does not stop at the first hit: every piece that contains the point gets _on_touchdown,
// and the last one becomes _touched.
mostCurrent._touched = null;
for (_i = 0; _i <= mostCurrent._pieces.getSize()-1; _i++) {
_p = (mkm.soft.rollingball.puzzle)(mostCurrent._pieces.Get(_i));
if (_x>=_p._piece.getLeft() && _x<_p._piece.getLeft()+_p._piece.getWidth() && _y>=_p._piece.getTop() && _y<_p._piece.getTop()+_p._piece.getHeight()) { 
mostCurrent._touched = _p;
_p._on_touchdown(_x,_y);
 };
 }
;
 break; }
case 1: {
// A fixed piece gets no moves, but it still gets _on_touchup below.
if (mostCurrent._touched!= null && Common.Not(mostCurrent._touched._cell.Fixed)) { 
mostCurrent._touched._on_touchmove(_x,_y);
_movestar(mostCurrent._touched);
 };
 break; }
case 2: {
if (mostCurrent._touched!= null) { 
mostCurrent._touched._on_touchup(_x,_y);
_movestar(mostCurrent._touched);
mostCurrent._touched = null;
// The path is checked after every release.
_checkpath();
 };
 break; }
}
;
return "";
}
/**
 * The star image follows its piece.
 */
public static String  _movestar(mkm.soft.rollingball.puzzle _p) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _star = null;
if (_p._cell.Star) { 
_star = (anywheresoftware.b4a.objects.ImageViewWrapper)(mostCurrent._stars.Get(_p._starindx));
_star.SetLayout((int) (_p._starpos.x),(int) (_p._starpos.y),_star.getWidth(),_star.getHeight());
 };
return "";
}
/**
 * Follows the path from the start piece through joined neighbours. When it reaches the end piece,
 * fills the ball path in travel order and rolls the ball.
 */
public static String  _checkpath() throws Exception{
mkm.soft.rollingball.main._cell _c = null;
mkm.soft.rollingball.main._cell _n = null;
mkm.soft.rollingball.main._cell _t = null;
anywheresoftware.b4a.objects.collections.List _path = null;
String _dir = "";
String _in = "";
int _i = 0;
// If several cells carry the S flag, the last one becomes the start.
for (_i = 0; _i <= _pzlgrid.Cells.getSize()-1; _i++) {
_n = (mkm.soft.rollingball.main._cell)(_pzlgrid.Cells.Get(_i));
if (_n.IsStart) { 
_c = _n;};
 }
;
_path = new anywheresoftware.b4a.objects.collections.List();
_path.Initialize();
// the start piece is walked from its centre out
_path.Add((Object)(_c));
// The ball leaves the start cell in the direction of its Dir.
_dir = _c.Dir;
while (true) {
// utils gives the neighbour in direction _dir whose opening joins, or null if there is none.
_n = mostCurrent._utils._hasjointednghbr(mostCurrent.activityBA,_c,_dir);
// the path stops short
if (_n== null) { 
return "";};
// _in is the side of the neighbour that the ball enters by.
_in = mostCurrent._utils._inversedirection(mostCurrent.activityBA,_dir);
if (_n.IsEnd) { 
break;};
// The ball leaves by the other opening of the path that it came in by.
if (_n.Dir.contains(_in)) { 
_dir = _n.Dir.replace(_in,"");
 }else {
_dir = _n.Dir2.replace(_in,"");
 };
// An empty result means the entry was the only opening, so the route is a dead end.
if ((_dir).equals("")) { 
return "";};
// the cell as the ball travels it: in by _in, out by _dir
_t = new mkm.soft.rollingball.main._cell();
_t.Col = _n.Col;
_t.Row = _n.Row;
_t.Dir = _in+_dir;
_path.Add((Object)(_t));
_c = _n;
 }
;
// Clears the route of any earlier roll.
_ballpath.Initialize();
for (_i = 0; _i <= _path.getSize()-1; _i++) {
// False marks a cell that the ball crosses; only the end cell, added after this loop, gets true.
mostCurrent._utils._addtoballpath(mostCurrent.activityBA,(mkm.soft.rollingball.main._cell)(_path.Get(_i)),Common.False);
 }
;
// the end piece from its edge to its centre
mostCurrent._utils._addtoballpath(mostCurrent.activityBA,_n,Common.True);
_rollball();
return "";
}
public static void  _rollball() throws Exception{
// The sub is static, so it has no parent instance.
ResumableSub_RollBall rsub = new ResumableSub_RollBall(null);
rsub.resume(processBA, null);
}
/**
 * Moves the ball along _ballpath, six points a frame, to its last point, taking the stars that it
 * passes; then the level is cleared.
 */
public static class ResumableSub_RollBall extends BA.ResumableSub {
public ResumableSub_RollBall(mkm.soft.rollingball.main parent) {
this.parent = parent;
}
mkm.soft.rollingball.main parent;
int _i = 0;
mkm.soft.rollingball.main._point _pt = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._rolling = Common.True;
_i = 0;
break;

case 1:
this.state = 2;
// Each pass draws point _i, checks the stars there and sleeps 16 ms; Sleep resumes the sub in
// state 2.
_pt = (mkm.soft.rollingball.main._point)(_ballpath.Get(_i));
_placeball(_pt.x,_pt.y);
_takestars();
Common.Sleep(processBA,this,(int) (16));
return;

case 2:
this.state = 1;
if (_i==_ballpath.getSize()-1) { 
this.state = 3;
}else {
// The step is clamped, so the last point is always drawn: with 20 points the ball visits 0, 6, 12,
// 18 and 19.
_i = (int) (Common.Min(_i+6,_ballpath.getSize()-1));
}break;

case 3:
this.state = -1;
// Cleared before the next level is loaded, so that level takes touches again.
mostCurrent._rolling = Common.False;
_levelcleared();
break;
            }
        }
    }
}
/**
 * A star is taken when the ball is on it: its image goes and the star count grows.
 */
public static String  _takestars() throws Exception{
int _i = 0;
mkm.soft.rollingball.puzzle _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _star = null;
mkm.soft.rollingball.main._point _bp = null;
_bp = new mkm.soft.rollingball.main._point();
// The ball's top-left corner is compared with _starpos, the star image's top-left; both images are
// side/3 wide.
_bp.x = (float) (mostCurrent._ball.getLeft());
_bp.y = (float) (mostCurrent._ball.getTop());
for (_i = 0; _i <= mostCurrent._pieces.getSize()-1; _i++) {
_p = (mkm.soft.rollingball.puzzle)(mostCurrent._pieces.Get(_i));
if (_p._cell.Star) { 
_star = (anywheresoftware.b4a.objects.ImageViewWrapper)(mostCurrent._stars.Get(_p._starindx));
// A hidden star is skipped, so each star adds to the count at most once per load of the level.
if (_star.getVisible() && mostCurrent._utils._are_points_same(mostCurrent.activityBA,_bp,_p._starpos)) { 
_star.setVisible(Common.False);
mostCurrent._starter._starcount = (int) (mostCurrent._starter._starcount+1);
 };
 };
 }
;
return "";
}
/**
 * Saves the progress and shows the next level, or level 1 after the last.
 */
public static String  _levelcleared() throws Exception{
// Keeps the highest level cleared, so replaying an earlier level never lowers it.
mostCurrent._starter._maxcleared = (int) (Common.Max(mostCurrent._starter._maxcleared,mostCurrent._level));
mostCurrent._starter._currentlevel = (int) (mostCurrent._level+1);
// When no levels entry exists for the next number, play wraps round to level 1.
if (Common.Not(mostCurrent._starter._levels._containskey(BA.NumberToString(mostCurrent._starter._currentlevel)))) { 
mostCurrent._starter._currentlevel = (int) (1);};
// Both values are saved at once, so a restart resumes at the next level.
mostCurrent._starter._savings._put("currentlevel",(Object)(mostCurrent._starter._currentlevel));
mostCurrent._starter._savings._put("maxcleared",(Object)(mostCurrent._starter._maxcleared));
_loadlevel(mostCurrent._starter._currentlevel);
return "";
}
public static String  _pause_click() throws Exception{
mostCurrent._pop._showpause();
return "";
}
/**
 * Back closes an open popup; otherwise it asks whether to leave the game.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is always consumed; any other key returns false and gets the default handling.
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pop._isactive()) { 
mostCurrent._pop._exitpopup();
 }else {
_askexit();
 };
return Common.True;
 };
return Common.False;
}
public static void  _askexit() throws Exception{
ResumableSub_AskExit rsub = new ResumableSub_AskExit(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_AskExit extends BA.ResumableSub {
public ResumableSub_AskExit(mkm.soft.rollingball.main parent) {
this.parent = parent;
}
mkm.soft.rollingball.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
mostCurrent._pop._showmsg("Do you want to leave the game?","EXIT");
// Result completes only on YES.
Common.WaitFor("complete", processBA, this, mostCurrent._pop._result());
this.state = 1;
return;
case 1:
this.state = -1;
// Reached only when the popup's result completes.
mostCurrent._activity.Finish();
return;
            }
        }
    }
}
public static String  _playsound(String _name) throws Exception{
if (_sfx_on) { 
// Both volumes are 1, priority 1, no loop and normal rate.
_sp.Play((int)(BA.ObjectToNumber(_sounds.Get((Object)(_name)))),(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
return "";
}
public static String  _load_video_ad() throws Exception{
// The event prefix "rv" ties the load to _rv_receivead and _rv_rewarded; the video is shown as
// soon as it arrives.
mostCurrent._rv.Initialize(processBA,"rv");
mostCurrent._rv.LoadAd("ca-app-pub-0000000000000000/0000000000");
return "";
}
public static String  _rv_receivead() throws Exception{
mostCurrent._rv.Show();
return "";
}
/**
 * Each video watched to its end gives three free hints.
 */
public static String  _rv_rewarded() throws Exception{
mostCurrent._starter._hintscount = (int) (mostCurrent._starter._hintscount+3);
// Saved at once, so the hints outlive a restart.
mostCurrent._starter._savings._put("hintscount",(Object)(mostCurrent._starter._hintscount));
return "";
}
/**
 * Shows the consent form when the location is in the EEA or unknown and no answer was given yet.
 */
public static String  _consentstateavailable() throws Exception{
// The form shows only while the consent state string is still "UNKNOWN".
if (mostCurrent._starter._consent.getIsRequestLocationInEeaOrUnknown() && (mostCurrent._starter._consent.getConsentState()).equals("UNKNOWN")) { 
mostCurrent._starter._consent.ShowConsentForm(mostCurrent.activityBA,"https://policy.example/privacy-policy",Common.True,Common.True,Common.False);
 };
return "";
}
}
