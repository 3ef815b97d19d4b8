/*
 * Models one sliding puzzle piece as a square panel on a container, placed by grid cell using a
 * side length in pixels and offsets held in main. Initialization stores the container, side and
 * cell record, then adds the panel at the cell's position and picks its background bitmap.
 * Touch-down records the start point, touch-move slides the panel along one axis while the target
 * cell is free, and touch-up either rotates the piece or snaps it to the grid. The cell record and
 * main's board list are shared state that these steps read and write.
 */
package mkm.soft.rollingball;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class puzzle extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table loaded by the first instance is reused by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context once per instance, then runs class_globals (by reflection in shell
     * mode, as an event otherwise), which resets every field to its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mkm.soft.rollingball.puzzle");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", mkm.soft.rollingball.puzzle.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _piece = null;
public int _side = 0;
public anywheresoftware.b4a.objects.PanelWrapper _container = null;
public mkm.soft.rollingball.main._cell _cell = null;
public float _downx = 0f;
public float _downy = 0f;
public int _tempx = 0;
public int _tempy = 0;
public boolean _moved = false;
public boolean _canrotate = false;
/**
 * Star offset inside the piece; starpos below is the star's position in the container.
 */
public mkm.soft.rollingball.main._point _starpos0 = null;
public mkm.soft.rollingball.main._point _starpos = null;
public boolean _hit = false;
public int _starindx = 0;
public b4a.example.dateutils _dateutils = null;
public mkm.soft.rollingball.main _main = null;
public mkm.soft.rollingball.starter _starter = null;
public mkm.soft.rollingball.utils _utils = null;
public mkm.soft.rollingball.reminder _reminder = null;
/**
 * Copies each value in order into a new list; an empty array gives an empty list.
 */
public anywheresoftware.b4a.objects.collections.List  _arraytolist(int[] _arr) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
int _i = 0;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_arr.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_list.Add((Object)(_arr[_i]));
 }
};
return _list;
}
public String  _class_globals() throws Exception{
_piece = new anywheresoftware.b4a.objects.PanelWrapper();
_side = 0;
_container = new anywheresoftware.b4a.objects.PanelWrapper();
_cell = new mkm.soft.rollingball.main._cell();
_downx = 0f;
_downy = 0f;
_tempx = 0;
_tempy = 0;
_moved = false;
_canrotate = false;
_starpos0 = new mkm.soft.rollingball.main._point();
_starpos = new mkm.soft.rollingball.main._point();
_hit = false;
_starindx = 0;
return "";
}
public int[]  _copyarray(int[] _arr) throws Exception{
int[] _arr2 = null;
int _i = 0;
_arr2 = new int[_arr.length];
;
{
final int step2 = 1;
final int limit2 = (int) (_arr.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_arr2[_i] = _arr[_i];
 }
};
return _arr2;
}
public String  _drop_piece() throws Exception{
return "";
}
public mkm.soft.rollingball.main._cellpos  _get_current_pos(int _x,int _y) throws Exception{
mkm.soft.rollingball.main._cellpos _crs = null;
_crs = new mkm.soft.rollingball.main._cellpos();
// Converts pixel coordinates to 1-based row and column. With side 100 and shifty 20, y 270 gives
// floor(250/100)+1 = row 3.
_crs.Row = (int) (1+__c.Floor((double) (__c.Abs(_y-_main._shifty))/(double)_side));
_crs.col = (int) (1+__c.Floor((double) (__c.Abs(_x-_main._shiftx))/(double)_side));
return _crs;
}
public int  _get_index(int _row,int _col,int _ncol) throws Exception{
// Row-major, zero-based: row 2, col 3 with 4 columns gives 1*4+2 = 6.
return (int) ((_row-1)*_ncol+(_col-1));
}
public mkm.soft.rollingball.main._point  _get_lefttop() throws Exception{
return null;
}
/**
 * Must be called before any touch handler. innerInitialize runs first because class_globals would
 * otherwise overwrite side, container and cell set here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _cntr,int _sd,mkm.soft.rollingball.main._cell _ce) throws Exception{
innerInitialize(_ba);
_side = _sd;
_container = _cntr;
_cell = _ce;
_preparepieces();
return "";
}
public boolean  _isemptypos(mkm.soft.rollingball.main._cellpos _crs) throws Exception{
// Cells outside the grid, or indexes outside the board list, count as occupied, so a piece cannot
// be dragged off the board.
if ((_crs.col<1) || (_crs.col>_main._pzlgrid.Cols) || (_crs.Row<1) || (_crs.Row>_main._pzlgrid.Rows)) { 
return __c.False;
 }else {
if (_get_index(_crs.Row,_crs.col,_main._pzlgrid.Cols)<0 || _get_index(_crs.Row,_crs.col,_main._pzlgrid.Cols)>=_main._pzlgrid.Board.getSize()) { 
return __c.False;
 }else {
// a board value of 0 marks a free cell
return _main._pzlgrid.Board.Get(_get_index(_crs.Row,_crs.col,_main._pzlgrid.Cols)).equals((Object)(0));
 }
 }
}
public int[]  _listtoarray(anywheresoftware.b4a.objects.collections.List _rl) throws Exception{
int[] _arr = null;
int _i = 0;
// Each element is converted with ObjectToNumber and truncated to int.
_arr = new int[_rl.getSize()];
;
{
final int step2 = 1;
final int limit2 = (int) (_rl.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_arr[_i] = (int)(BA.ObjectToNumber(_rl.Get(_i)));
 }
};
return _arr;
}
public String  _movetopos(mkm.soft.rollingball.main._cellpos _crs) throws Exception{
// Animates over 200 ms to the pixel corner of the 1-based cell, keeping the panel size.
_piece.SetLayoutAnimated((int) (200),(int) ((_crs.col-1)*_side+_main._shiftx),(int) ((_crs.Row-1)*_side+_main._shifty),_piece.getWidth(),_piece.getHeight());
return "";
}
public String  _on_touchdown(float _x,float _y) throws Exception{
_downx = _x;
_downy = _y;
_tempx = _piece.getLeft();
_tempy = _piece.getTop();
_moved = __c.False;
// Stays true only if the finger never moves past the threshold, making the gesture a tap that
// rotates at touch-up.
_canrotate = __c.True;
_hit = __c.False;
return "";
}
public boolean  _on_touchmove(float _x,float _y) throws Exception{
float _tx = 0f;
float _ty = 0f;
boolean _bxm = false;
boolean _bym = false;
int _nx = 0;
int _ny = 0;
// Once a drag has been finished early, later moves are ignored until the next touch-down clears
// moved.
if (_moved) { 
 }else {
_tx = (float) (_x-_downx);
_ty = (float) (_y-_downy);
// drags shorter than a tenth of a cell are ignored
if ((__c.Abs(_tx)<0.1*_side) && (__c.Abs(_ty)<0.1*_side)) { 
return __c.True;
 };
_canrotate = __c.False;
// a drag beyond half a cell ends the move
if ((__c.Abs(_tx)>_side/(double)2) || (__c.Abs(_ty)>_side/(double)2)) { 
// Touch-up snaps and updates the board here; with side 100, a 51 px drag ends the move.
_on_touchup(_x,_y);
_moved = __c.True;
return __c.True;
 };
// Picks the dominant axis; equal magnitudes leave both false, so nothing moves.
_bxm = __c.Abs(_ty)<__c.Abs(_tx);
_bym = __c.Abs(_tx)<__c.Abs(_ty);
_nx = 0;
_ny = 0;
boolean _valid = false;
if (_bxm==__c.True) { 
_nx = (int) (_tempx+_x-_downx);
if (_tx>0) { 
// Moving right checks the cell under the leading edge, nx+side; moving left checks nx itself. The
// current top fixes the row.
_valid = _isemptypos(_get_current_pos((int) (_nx+_side),_piece.getTop()));
 }else {
_valid = _isemptypos(_get_current_pos(_nx,_piece.getTop()));
 };
 };
if (_bym) { 
_ny = (int) (_tempy+_y-_downy);
if (_ty>0) { 
_valid = _isemptypos(_get_current_pos(_piece.getLeft(),(int) (_ny+_side)));
 }else {
_valid = _isemptypos(_get_current_pos(_piece.getLeft(),_ny));
 };
 };
if (_valid) { 
// a piece only slides along a row or column it is aligned to
if (_bxm) { 
// With side 100 and shifty 20, a top of 220 allows the move; 230 does not.
if ((_piece.getTop()-_main._shifty)%_side==0) { 
_piece.setLeft(_nx);
 };
 };
if (_bym) { 
if ((_piece.getLeft()-_main._shiftx)%_side==0) { 
_piece.setTop(_ny);
 };
 };
// Marks that the piece slid so touch-up plays the sound once.
_hit = __c.True;
if (_cell.Star) { 
_updatestarpos();
 };
 };
 };
return __c.True;
}
/**
 * Returns true on the tap path and false after a drag has been snapped.
 */
public boolean  _on_touchup(float _x,float _y) throws Exception{
float _ix = 0f;
float _iy = 0f;
if (_canrotate) { 
if (_cell.Rotate) { 
_rotate();
__c.CallSubNew2(ba,(Object)(_main.getObject()),"PlaySound",(Object)("hitdown"));
 };
return __c.True;
 }else {
// a quarter cell bias in the drag direction before snapping to the grid
if (_piece.getLeft()!=_tempx) { 
// ix is +0.25 or -0.25 by drag direction. With shiftx 20, side 100, tempx 120 and left 150:
// 1.3+0.25 rounds to 2, so left becomes 220; without the bias it would fall back to 120.
_ix = (float) ((_piece.getLeft()-_tempx)*0.25/__c.Abs(_piece.getLeft()-_tempx));
 }else {
_ix = 0f;
 };
// iy keeps its initial 0 when the top did not change.
if (_piece.getTop()!=_tempy) { 
_iy = (float) ((_piece.getTop()-_tempy)*0.25/__c.Abs(_piece.getTop()-_tempy));
 };
_piece.setLeft((int) (_main._shiftx+__c.Round(_ix+(_piece.getLeft()-_main._shiftx)/(double)_side)*_side));
_piece.setTop((int) (_main._shifty+__c.Round(_iy+(_piece.getTop()-_main._shifty)/(double)_side)*_side));
if (_cell.Star) { 
_updatestarpos();
 };
// Runs after snapping so the board records the final cell.
_updateboard();
if (_hit) { 
__c.CallSubNew2(ba,(Object)(_main.getObject()),"PlaySound",(Object)("hitdown"));
_hit = __c.False;
 };
return __c.False;
 }
}
public String  _preparepieces() throws Exception{
int _t = 0;
int _l = 0;
int _ix = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
int _sz = 0;
_t = 0;
_l = 0;
// The panel starts at the cell's 1-based row and column.
_l = (int) (_main._shiftx+(_cell.Col-1)*_side);
_t = (int) (_main._shifty+(_cell.Row-1)*_side);
_piece.Initialize(ba,"");
_container.AddView((android.view.View)(_piece.getObject()),_l,_t,_side,_side);
_ix = 0;
// Zero-based index into main's piece bitmaps.
_ix = (int) (_cell.ImgIndx-1);
// end pieces and fixed directed pieces, unless a start, use the images 10 further on
if ((_cell.IsEnd) || ((_cell.Dir.equals("") == false) && _cell.Fixed)) { 
if (__c.Not(_cell.IsStart)) { 
_ix = (int) (_ix+10);
 };
 };
// A second direction overrides the choices above: fixed pieces use ImgIndx+1, others ImgIndx-1.
if (__c.Not(_cell.Dir2.equals(""))) { 
if (_cell.Fixed) { 
_ix = (int) (_cell.ImgIndx+1);
 }else {
_ix = (int) (_cell.ImgIndx-1);
 };
 };
if (_cell.Star) { 
_setstarpos();
_updatestarpos();
 };
if (_cell.Rotate) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
_sz = (int) (_side/(double)2);
// Centres an overlay half the side wide; side 100 gives a 50 px view at offset 25.
_piece.AddView((android.view.View)(_iv.getObject()),(int) (_side/(double)2-_sz/(double)2),(int) (_side/(double)2-_sz/(double)2),_sz,_sz);
_iv.setGravity(__c.Gravity.FILL);
_iv.setBitmap((android.graphics.Bitmap)(__c.LoadBitmapSample(__c.File.getDirAssets(),"rot.png",_iv.getWidth(),_iv.getHeight()).getObject()));
 };
_piece.SetBackgroundImageNew((android.graphics.Bitmap)(_main._piecesbmp[_ix].getObject()));
return "";
}
public String  _remove() throws Exception{
_piece.RemoveView();
return "";
}
public String  _rest() throws Exception{
return "";
}
public String  _rotate() throws Exception{
// turns the piece's directions a quarter clockwise
switch (BA.switchObjectToInt(_cell.Dir,"tr","rt","rb","br","bl","lb","lt","tl","rl","lr","bt","tb")) {
// Both spellings of a pair map to one result: tr to rb, rb to bl, bl to lt, lt to tr, and straight
// pieces swap rl and bt. Values not listed stay unchanged.
case 0: 
case 1: {
_cell.Dir = "rb";
 break; }
case 2: 
case 3: {
_cell.Dir = "bl";
 break; }
case 4: 
case 5: {
_cell.Dir = "lt";
 break; }
case 6: 
case 7: {
_cell.Dir = "tr";
 break; }
case 8: 
case 9: {
_cell.Dir = "bt";
 break; }
case 10: 
case 11: {
_cell.Dir = "rl";
 break; }
}
;
switch (BA.switchObjectToInt(_cell.Dir2,"tr","rt","rb","br","bl","lb","lt","tl","rl","lr","bt","tb")) {
case 0: 
case 1: {
_cell.Dir2 = "rb";
 break; }
case 2: 
case 3: {
_cell.Dir2 = "bl";
 break; }
case 4: 
case 5: {
_cell.Dir2 = "lt";
 break; }
case 6: 
case 7: {
_cell.Dir2 = "tr";
 break; }
case 8: 
case 9: {
_cell.Dir2 = "bt";
 break; }
case 10: 
case 11: {
_cell.Dir2 = "rl";
 break; }
}
;
// Single-direction pieces take their image from selectbmp; two-direction pieces toggle between
// images 23 and 24.
if (_cell.Dir2.equals("")) { 
_cell.ImgIndx = _selectbmp(_cell.Dir);
 }else {
if (_cell.ImgIndx==23) { 
_cell.ImgIndx = (int) (24);
 }else {
_cell.ImgIndx = (int) (23);
 };
 };
// ImgIndx is 1-based, hence the minus one.
_piece.SetBackgroundImageNew((android.graphics.Bitmap)(_main._piecesbmp[_cell.ImgIndx-1].getObject()));
return "";
}
/**
 * Maps a direction string to a 1-based image index regardless of letter order; an unlisted string
 * returns 0.
 */
public int  _selectbmp(String _r) throws Exception{
int _i = 0;
_i = (int) (0);
if ((_r.equals("tr")) || (_r.equals("rt"))) { 
_i = (int) (8);
 }else if((_r.equals("br")) || (_r.equals("rb"))) { 
_i = (int) (5);
 }else if((_r.equals("rr")) || (_r.equals("ll")) || (_r.equals("rl")) || (_r.equals("lr"))) { 
_i = (int) (9);
 }else if((_r.equals("tl")) || (_r.equals("lt"))) { 
_i = (int) (7);
 }else if((_r.equals("bl")) || (_r.equals("lb"))) { 
_i = (int) (6);
 }else if((_r.equals("tt")) || (_r.equals("bb")) || (_r.equals("bt")) || (_r.equals("tb"))) { 
_i = (int) (10);
 }else if(_r.equals("r")) { 
_i = (int) (3);
 }else if(_r.equals("b")) { 
_i = (int) (4);
 }else if(_r.equals("l")) { 
_i = (int) (1);
 }else if(_r.equals("t")) { 
_i = (int) (2);
 };
return _i;
}
public String  _setstarpos() throws Exception{
switch (BA.switchObjectToInt(_cell.Dir,"tr","rt","rb","br","bl","lb","lt","tl")) {
case 0: 
case 1: {
_starpos0.x = (float) (_side-(_side/(double)2)*0.707);
_starpos0.y = (float) ((_side/(double)2)*0.707);
 break; }
case 2: 
case 3: {
_starpos0.x = (float) (_side-(_side/(double)2)*0.707);
_starpos0.y = (float) (_side-(_side/(double)2)*0.707);
 break; }
case 4: 
case 5: {
_starpos0.x = (float) ((_side/(double)2)*0.707);
_starpos0.y = (float) (_side-(_side/(double)2)*0.707);
 break; }
case 6: 
case 7: {
_starpos0.x = (float) ((_side/(double)2)*0.707);
_starpos0.y = (float) ((_side/(double)2)*0.707);
 break; }
default: {
_starpos0.x = (float) (_side/(double)2);
_starpos0.y = (float) (_side/(double)2);
 break; }
}
;
return "";
}
public String  _update_board() throws Exception{
return "";
}
public String  _updateboard() throws Exception{
mkm.soft.rollingball.main._cellpos _crs = null;
int _i = 0;
int _j = 0;
_crs = _get_current_pos(_piece.getLeft(),_piece.getTop());
_i = 0;
_j = 0;
// The old index comes from the cell's stored row and column before they are overwritten below.
_i = _get_index(_cell.Row,_cell.Col,_main._pzlgrid.Cols);
_j = _get_index(_crs.Row,_crs.col,_main._pzlgrid.Cols);
// free the old cell, occupy the new one
_main._pzlgrid.Board.Set(_i,(Object)(0));
_main._pzlgrid.Board.Set(_j,(Object)(1));
_cell.Col = _crs.col;
_cell.Row = _crs.Row;
return "";
}
public String  _updatestarpos() throws Exception{
// Converts the in-piece offset to container coordinates, moved up and left by a sixth of the side,
// 16.67 px for side 100.
_starpos.x = (float) (_starpos0.x+_piece.getLeft()-_side/(double)6);
_starpos.y = (float) (_starpos0.y+_piece.getTop()-_side/(double)6);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports that no sub is handled here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
