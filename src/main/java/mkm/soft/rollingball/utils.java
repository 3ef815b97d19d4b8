/*
 * Static helpers for a grid puzzle in which a ball rolls through cells. The largest routine turns
 * one cell's opening letters into screen points and appends them to main's shared ball path list,
 * using main's cell side and shift offsets. The neighbour routines convert between 1-based
 * row/column positions and 0-based indexes into main's cell list, and test whether an adjacent
 * cell opens back toward a given cell. Other helpers convert between lists and arrays, read and
 * write file bytes, and decrypt asset files and level images with a passphrase built from the
 * app's signing certificate. The rest animate views, send analytics events and adjust drawing
 * through reflection.
 */
package mkm.soft.rollingball;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class utils {
/**
 * Holds the module references (_main, _starter and the rest) that every static method here reads
 * through mostCurrent. The fields start null, so they must be filled before any method that
 * reaches main or starter is called.
 */
private static utils mostCurrent = new utils();
public static Object getObject() {
    // Always throws, because this class is used only through its static methods.
    throw new RuntimeException("Code module does not support this method.");
}
 
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public mkm.soft.rollingball.main _main = null;
public mkm.soft.rollingball.starter _starter = null;
public mkm.soft.rollingball.reminder _reminder = null;
/**
 * Appends the path for cell _p to main's _ballpath: one point per pixel on straight runs, one per
 * degree on arcs. _isreverse flips the step and swaps the start and end, so the segment is added
 * in the opposite order. Dir chooses the shape: one letter is a dead end to the cell centre, two
 * opposite letters are a straight run, and any other pair is a corner arc.
 */
public static String  _addtoballpath(anywheresoftware.b4a.BA _ba,mkm.soft.rollingball.main._cell _p,boolean _isreverse) throws Exception{
String _dir = "";
int _xshift = 0;
int _yshift = 0;
int _step = 0;
int _i = 0;
mkm.soft.rollingball.main._point _newp = null;
int _stop = 0;
int _radi = 0;
int _angle = 0;
_dir = _p.Dir;
// Col and Row are 1-based. With side 100, shiftx 10 and Col 3, xshift = 2*100+10 = 210, the left
// edge of that cell.
_xshift = (int)((_p.Col-1)*mostCurrent._main._side+mostCurrent._main._shiftx);
_yshift = (int)((_p.Row-1)*mostCurrent._main._side+mostCurrent._main._shifty);
_step = (int)(1);
if (_isreverse) { 
_step = (int)(-1);};
// single-opening cell: the ball runs between the cell center and that edge
if (_dir.length()<2) { 
// Traced with side 100 and yshift 0: forward "t" gives y from 50 down to -1 (52 points), and
// reverse gives y from 0 up to 49 (50 points). The x value stays at the column centre.
switch (BA.switchObjectToInt(_dir,"t","r","b","l")) {
case 0: {
_stop = _yshift;
_i = (int)(mostCurrent._main._side/(double)2+_yshift);
if (_isreverse) { 
_stop = (int)(mostCurrent._main._side/(double)2+_yshift);
_i = _yshift;
 };
// The top and left cases run toward smaller coordinates, so their step is negated.
_step = (int)(-_step);
// The stop is lowered by one in both directions, and the loop test is inclusive.
_stop = (int)(_stop-1);
while ((_step>0 && _i<=_stop) || (_step<0 && _i>=_stop)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_xshift+mostCurrent._main._side/(double)2);
_newp.y = (float) (_i);
mostCurrent._main._ballpath.Add((Object)(_newp));
_i = (int)(_i+_step);
 }
;
 break; }
// Traced with side 100 and xshift 0: forward "r" gives x from 50 to 99, and reverse gives x from
// 100 down to 49.
case 1: {
_stop = (int)(mostCurrent._main._side+_xshift);
_i = (int)(mostCurrent._main._side/(double)2+_xshift);
if (_isreverse) { 
_stop = (int)(mostCurrent._main._side/(double)2+_xshift);
_i = (int)(mostCurrent._main._side+_xshift);
 };
_stop = (int)(_stop-1);
while ((_step>0 && _i<=_stop) || (_step<0 && _i>=_stop)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_i);
_newp.y = (float) (_yshift+mostCurrent._main._side/(double)2);
mostCurrent._main._ballpath.Add((Object)(_newp));
_i = (int)(_i+_step);
 }
;
 break; }
// Same as "r" but along y: forward runs from the centre to yshift+side-1, and reverse runs from
// yshift+side down to the centre minus one.
case 2: {
_stop = (int)(mostCurrent._main._side+_yshift);
_i = (int)(mostCurrent._main._side/(double)2+_yshift);
if (_isreverse) { 
_stop = (int)(mostCurrent._main._side/(double)2+_yshift);
_i = (int)(mostCurrent._main._side+_yshift);
 };
_stop = (int)(_stop-1);
while ((_step>0 && _i<=_stop) || (_step<0 && _i>=_stop)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_xshift+mostCurrent._main._side/(double)2);
_newp.y = (float) (_i);
mostCurrent._main._ballpath.Add((Object)(_newp));
_i = (int)(_i+_step);
 }
;
 break; }
// Traced with side 100 and xshift 0: forward "l" gives x from 50 down to -1, and reverse gives x
// from 0 to 49.
case 3: {
_stop = _xshift;
_i = (int)(mostCurrent._main._side/(double)2+_xshift);
if (_isreverse) { 
_stop = (int)(mostCurrent._main._side/(double)2+_xshift);
_i = _xshift;
 };
_step = (int)(-_step);
_stop = (int)(_stop-1);
while ((_step>0 && _i<=_stop) || (_step<0 && _i>=_stop)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_i);
_newp.y = (float) (_yshift+mostCurrent._main._side/(double)2);
mostCurrent._main._ballpath.Add((Object)(_newp));
_i = (int)(_i+_step);
 }
;
 break; }
}
;
 // straight cell: openings on opposite edges
 }else if(_dir.charAt((int) (0))==BA.ObjectToChar(_inversedirection(_ba,BA.ObjectToString(_dir.charAt((int) (1)))))) { 
switch (BA.switchObjectToInt(_dir,"lr","rl","tb","bt")) {
// "lr" walks x from xshift to xshift+side-1 at the row centre, so side 100 gives 100 points.
case 0: {
_stop = (int)(mostCurrent._main._side+_xshift-1);
_i = _xshift;
while ((_step>0 && _i<=_stop) || (_step<0 && _i>=_stop)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_i);
_newp.y = (float) (_yshift+mostCurrent._main._side/(double)2);
mostCurrent._main._ballpath.Add((Object)(_newp));
_i = (int)(_i+_step);
 }
;
 break; }
// "rl" starts at the right edge and walks down to xshift-1. Side 100 with xshift 0 gives x from
// 100 down to -1, which is 102 points.
case 1: {
_stop = (int)(_xshift-1);
_i = (int)((mostCurrent._main._side+_xshift));
_step = (int)(-_step);
while ((_step>0 && _i<=_stop) || (_step<0 && _i>=_stop)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_i);
_newp.y = (float) (_yshift+mostCurrent._main._side/(double)2);
mostCurrent._main._ballpath.Add((Object)(_newp));
_i = (int)(_i+_step);
 }
;
 break; }
// "tb" walks y from yshift to yshift+side-1 at the column centre.
case 2: {
_stop = (int)(mostCurrent._main._side+_yshift-1);
_i = _yshift;
while ((_step>0 && _i<=_stop) || (_step<0 && _i>=_stop)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_xshift+mostCurrent._main._side/(double)2);
_newp.y = (float) (_i);
mostCurrent._main._ballpath.Add((Object)(_newp));
_i = (int)(_i+_step);
 }
;
 break; }
// "bt" walks y from yshift+side down to yshift-1.
case 3: {
_stop = (int)(_yshift-1);
_i = (int)((mostCurrent._main._side+_yshift));
_step = (int)(-_step);
while ((_step>0 && _i<=_stop) || (_step<0 && _i>=_stop)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_xshift+mostCurrent._main._side/(double)2);
_newp.y = (float) (_i);
mostCurrent._main._ballpath.Add((Object)(_newp));
_i = (int)(_i+_step);
 }
;
 break; }
}
;
 }else {
 // corner cell: quarter-circle arc of radius side/2 around the corner shared by both openings
_radi = (int)(mostCurrent._main._side/(double)2);
_angle = 0;
// Angles are in degrees and y grows downward. Each pair of letters picks the cell corner where its
// two edges meet as the arc centre, so angles put points on the middles of those edges.
switch (BA.switchObjectToInt(_dir,"tr","rt","rb","br","bl","lb","lt","tl")) {
// The centre is the top-right corner. Angle 180 gives (xshift+side/2, yshift), the middle of the
// top edge, and angle 90 gives the middle of the right edge. Forward runs 180 down to 91, which is
// 90 points.
case 0: {
_angle = (int)(180);
_step = (int)(-_step);
while ((_step>0 && _angle<=91) || ( _step<0 && _angle>=91)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_xshift+mostCurrent._main._side+(_radi*Common.CosD(_angle)));
_newp.y = (float) (_yshift+(_radi*Common.SinD(_angle)));
mostCurrent._main._ballpath.Add((Object)(_newp));
_angle = (int)(_angle+_step);
 }
;
 break; }
// Same centre as "tr", walked the other way: 90 up to 179, from the right edge toward the top.
case 1: {
_angle = (int)(90);
while ((_step>0 && _angle<=179) || ( _step<0 && _angle>=179)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_xshift+mostCurrent._main._side+(_radi*Common.CosD(_angle)));
_newp.y = (float) (_yshift+(_radi*Common.SinD(_angle)));
mostCurrent._main._ballpath.Add((Object)(_newp));
_angle = (int)(_angle+_step);
 }
;
 break; }
// The centre is the bottom-right corner. Angle 270 is the middle of the right edge and 180 is the
// middle of the bottom edge. Forward runs 270 down to 181.
case 2: {
_angle = (int)(270);
_step = (int)(-_step);
while ((_step>0 && _angle<=181) || ( _step<0 && _angle>=181)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_xshift+mostCurrent._main._side+(_radi*Common.CosD(_angle)));
_newp.y = (float) (_yshift+mostCurrent._main._side+(_radi*Common.SinD(_angle)));
mostCurrent._main._ballpath.Add((Object)(_newp));
_angle = (int)(_angle+_step);
 }
;
 break; }
// Same centre as "rb": 180 up to 269, from the bottom edge toward the right.
case 3: {
_angle = (int)(180);
while ((_step>0 && _angle<=269) || ( _step<0 && _angle>=269)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_xshift+mostCurrent._main._side+(_radi*Common.CosD(_angle)));
_newp.y = (float) (_yshift+mostCurrent._main._side+(_radi*Common.SinD(_angle)));
mostCurrent._main._ballpath.Add((Object)(_newp));
_angle = (int)(_angle+_step);
 }
;
 break; }
// The centre is the bottom-left corner. Angle 360 is the middle of the bottom edge and 270 is the
// middle of the left edge. Forward runs 360 down to 271.
case 4: {
_angle = (int)(360);
_step = (int)(-_step);
while ((_step>0 && _angle<=271) || ( _step<0 && _angle>=271)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_xshift+(_radi*Common.CosD(_angle)));
_newp.y = (float) (_yshift+mostCurrent._main._side+(_radi*Common.SinD(_angle)));
mostCurrent._main._ballpath.Add((Object)(_newp));
_angle = (int)(_angle+_step);
 }
;
 break; }
// Same centre as "bl": 270 up to 359, from the left edge toward the bottom.
case 5: {
_angle = (int)(270);
while ((_step>0 && _angle<=359) || ( _step<0 && _angle>=359)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_xshift+(_radi*Common.CosD(_angle)));
_newp.y = (float) (_yshift+mostCurrent._main._side+(_radi*Common.SinD(_angle)));
mostCurrent._main._ballpath.Add((Object)(_newp));
_angle = (int)(_angle+_step);
 }
;
 break; }
// The centre is the top-left corner. Angle 90 is the middle of the left edge and 0 is the middle
// of the top edge. Forward runs 90 down to 1.
case 6: {
_angle = (int)(90);
_step = (int)(-_step);
while ((_step>0 && _angle<=1) || ( _step<0 && _angle>=1)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_xshift+(_radi*Common.CosD(_angle)));
_newp.y = (float) (_yshift+(_radi*Common.SinD(_angle)));
mostCurrent._main._ballpath.Add((Object)(_newp));
_angle = (int)(_angle+_step);
 }
;
 break; }
// Same centre as "lt": 0 up to 89, from the top edge toward the left.
case 7: {
_angle = (int)(0);
while ((_step>0 && _angle<=89) || ( _step<0 && _angle>=89)) {
_newp = new mkm.soft.rollingball.main._point();
_newp.x = (float) (_xshift+(_radi*Common.CosD(_angle)));
_newp.y = (float) (_yshift+(_radi*Common.SinD(_angle)));
mostCurrent._main._ballpath.Add((Object)(_newp));
_angle = (int)(_angle+_step);
 }
;
 break; }
}
;
 };
return "";
}
/**
 * The bounds are strict, so a gap of exactly 20 fails. With a.x 100 and b.x 120 the result is
 * false, whereas _isnear(120, 100) returns true.
 */
public static boolean  _are_points_same(anywheresoftware.b4a.BA _ba,mkm.soft.rollingball.main._point _a,mkm.soft.rollingball.main._point _b) throws Exception{
// points count as the same when they are within 20 units on both axes
return (_a.x>_b.x-20.0F) && 
(_a.x<_b.x+20.0F) && 
(_a.y>_b.y-20.0F) && 
(_a.y<_b.y+20.0F);
}
/**
 * Boxes each int in order. An empty array gives an initialized, empty list, because the limit of
 * -1 skips the loop.
 */
public static anywheresoftware.b4a.objects.collections.List  _arraytolist(anywheresoftware.b4a.BA _ba,int[] _arr) throws Exception{
anywheresoftware.b4a.objects.collections.List _rl = null;
int _i = 0;
_rl = new anywheresoftware.b4a.objects.collections.List();
_rl.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_arr.length-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_rl.Add((Object)(_arr[_i]));
 }
};
return _rl;
}
public static String  _bytestofile(anywheresoftware.b4a.BA _ba,String _dir,String _file_name,byte[] _bytes) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _o = null;
_o = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is False, so an existing file with this name is replaced rather than extended.
_o = Common.File.OpenOutput(_dir,_file_name,Common.False);
_o.WriteBytes(_bytes,(int) (0),_bytes.length);
_o.Close();
return "";
}
public static String  _clickview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _scale) throws Exception{
int num = 0;
int _left = 0;
int _top = 0;
int _width = 0;
int _height = 0;
// The click sound is requested from main before the view is resized.
Common.CallSubNew2(_ba.processBA != null ? _ba.processBA : _ba,(Object)(mostCurrent._main.getObject()),"PlaySound","click");
// round the scale up to an even number so the view grows evenly on both sides
num = (int)(_scale+(_scale%2));
// With _scale 5, num is 6, so the view moves 3 left and up while growing 6 in width and height.
// The box is kept first, so that the second step returns the view to it.
_left = _v.getLeft();
_top = _v.getTop();
_width = _v.getWidth();
_height = _v.getHeight();
_v.SetLayoutAnimated((int) (100),(int) ((_v.getLeft()-(num*0.5))),(int) ((_v.getTop()-(num*0.5))),(int) ((_v.getWidth()+num)),(int) ((_v.getHeight()+num)));
_v.SetLayoutAnimated((int) (100),_left,_top,_width,_height);
return "";
}
/**
 * Returns a new initialized list holding _alist's elements in order. Adding to or removing from
 * one list does not change the other.
 */
public static anywheresoftware.b4a.objects.collections.List  _copylist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _alist) throws Exception{
anywheresoftware.b4a.objects.collections.List _rl = null;
_rl = new anywheresoftware.b4a.objects.collections.List();
_rl.Initialize();
_rl.AddAll(_alist);
return _rl;
}
/**
 * Reads the named asset, decrypts it with the passphrase derived from the signing certificate, and
 * writes the plain bytes under the same name in the internal directory. The result therefore
 * depends on the certificate the running package is signed with.
 */
public static String  _dekrpt_files(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
anywheresoftware.b4a.object.B4XEncryption _b4xenc = null;
byte[] _b = null;
byte[] _encode = null;
String _phrase = "";
_b4xenc = new anywheresoftware.b4a.object.B4XEncryption();
_b = _filetobytes(_ba,Common.File.getDirAssets(),_filename);
_encode = mostCurrent._main._genratelevel.Encrypt(_getk(_ba));
// the passphrase is the first 59 bytes of the encrypted signing fingerprint
_phrase = Common.BytesToString(_encode,(int) (0),(int) (59),"UTF-8");
_b = _b4xenc.Decrypt(_b,_phrase);
_bytestofile(_ba,Common.File.getDirInternal(),_filename,_b);
return "";
}
/**
 * Uses the same passphrase derivation as _dekrpt_files, but the decrypted bytes stay in memory and
 * are decoded straight into a bitmap. No file is written.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _dekrptlevel(anywheresoftware.b4a.BA _ba,String _dir,String _imagefile) throws Exception{
anywheresoftware.b4a.object.B4XEncryption _b4xenc = null;
byte[] _b = null;
byte[] _encode = null;
String _phrase = "";
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _ins = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpo = null;
_b4xenc = new anywheresoftware.b4a.object.B4XEncryption();
_b = _filetobytes(_ba,_dir,_imagefile);
_encode = mostCurrent._main._genratelevel.Encrypt(_getk(_ba));
_phrase = Common.BytesToString(_encode,(int) (0),(int) (59),"UTF-8");
_b = _b4xenc.Decrypt(_b,_phrase);
_ins = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_ins.InitializeFromBytesArray(_b,(int) (0),_b.length);
_bmpo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpo.Initialize2((java.io.InputStream)(_ins.getObject()));
return _bmpo;
}
public static byte[]  _filetobytes(anywheresoftware.b4a.BA _ba,String _fdir,String _file) throws Exception{
// Reads the whole file into one array, so memory use grows with the file size.
return Common.Bit.InputStreamToBytes((java.io.InputStream)(Common.File.OpenInput(_fdir,_file).getObject()));
}
/**
 * Scans main's _pzlgrid.Cells in order and skips null entries. It returns the first cell whose Col
 * and Row match _cp, or null when none does. The lookup is linear in the number of cells.
 */
public static mkm.soft.rollingball.main._cell  _get_currentcell(anywheresoftware.b4a.BA _ba,mkm.soft.rollingball.main._cellpos _cp) throws Exception{
mkm.soft.rollingball.main._cell _p = null;
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._main._pzlgrid.Cells.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_p = (mkm.soft.rollingball.main._cell)(mostCurrent._main._pzlgrid.Cells.Get(_i));
if (_p!= null) { 
if ((_p.Col==_cp.col) && (_p.Row==_cp.Row)) { 
return _p;};
 };
 }
};
return (mkm.soft.rollingball.main._cell)(Common.Null);
}
public static int  _get_index(anywheresoftware.b4a.BA _ba,int _row,int _col,int _cols) throws Exception{
// Row-major, 0-based index from a 1-based row and column. Row 2, column 3 with 5 columns gives 2 +
// 1*5 = 7.
return (int) (_col-1+(_row-1)*_cols);
}
/**
 * Inverse of _get_index. Index 7 with 5 columns becomes 8, Row = ceil(8/5) = 2, and col = 8 - 1*5
 * = 3.
 */
public static mkm.soft.rollingball.main._cellpos  _getcellposbyindex(anywheresoftware.b4a.BA _ba,int _indx,int _cols) throws Exception{
mkm.soft.rollingball.main._cellpos _cp = null;
int _index = 0;
_index = (int) (_indx+1);
_cp = new mkm.soft.rollingball.main._cellpos();
_cp.Row = (int) (Common.Ceil(_index/(double)_cols));
_cp.col = (int) (_index-((_cp.Row-1)*_cols));
return _cp;
}
public static String  _getk(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4j.object.JavaObject _pm = null;
Object[] _signatures = null;
anywheresoftware.b4j.object.JavaObject _sig = null;
anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper _digest = null;
byte[] _b = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bcon = null;
String _mdstring = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
// SHA-1 fingerprint of the app's signing certificate, formatted as colon-separated hex
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_pm = _ctxt.RunMethodJO("getPackageManager",(Object[])(Common.Null));
// Asks the package manager for this app's own package with GET_SIGNATURES, and only the first
// signature is used.
_signatures = (Object[])(_pm.RunMethodJO("getPackageInfo",new Object[]{Common.Application.getPackageName(),(Object)(android.content.pm.PackageManager.GET_SIGNATURES)}).GetField("signatures"));
_sig = new anywheresoftware.b4j.object.JavaObject();
_sig.setObject(_signatures[0]);
_digest = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper();
// SHA-1 yields 20 bytes, which become 40 hex digits that the loop below groups into pairs.
_b = _digest.GetMessageDigest((byte[])(_sig.RunMethod("toByteArray",(Object[])(Common.Null))),"SHA-1");
_bcon = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_mdstring = _bcon.HexFromBytes(_b);
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
final int step37 = 2;
final int limit37 = (int) (_mdstring.length()-2);
_i = (int) (0) ;
// Steps two characters at a time and appends each pair followed by a colon.
for (;_i <= limit37 ;_i = _i + step37 ) {
_sb.Append(BA.ObjectToString(_mdstring.charAt(_i))).Append(BA.ObjectToString(_mdstring.charAt((int) (_i+1)))).Append(":");
 }
};
// Drops the trailing colon after the last pair.
_sb.Remove((int) (_sb.getLength()-1),_sb.getLength());
return _sb.ToString();
}
/**
 * Counts the entries that are not equal under equals to a boxed int 0. The element's boxed type
 * therefore decides the match, as well as its numeric value.
 */
public static int  _getmasksize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _m) throws Exception{
int _size = 0;
int _i = 0;
_size = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_m.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((_m.Get(_i).equals((Object)(0)))==Common.False) { 
_size = (int) (_size+1);};
 }
};
return _size;
}
/**
 * Returns the 0-based indexes of the four neighbours, with -1 for any side beyond the grid edge.
 * In a 3-row, 4-column grid, row 1 col 4 is index 3: Right -1, Bottom 7, Left 2, Top -1.
 */
public static mkm.soft.rollingball.main._cellngbrs  _getneighbours2(anywheresoftware.b4a.BA _ba,mkm.soft.rollingball.main._cellpos _cp,int _rws,int _clms) throws Exception{
mkm.soft.rollingball.main._cellngbrs _cn = null;
boolean _isright = false;
boolean _isleft = false;
boolean _istop = false;
boolean _isbottom = false;
int _curidx = 0;
_cn = new mkm.soft.rollingball.main._cellngbrs();
_cn.Bottom = (int) (-1);
_cn.Top = (int) (-1);
_cn.Left = (int) (-1);
_cn.Right = (int) (-1);
_isright = (_cp.col<_clms);
_isleft = (_cp.col>1);
_istop = (_cp.Row>1);
_isbottom = (_cp.Row<_rws);
_curidx = _get_index(_ba,_cp.Row,_cp.col,_clms);
if (_isright) { 
_cn.Right = (int) (_curidx+1);};
if (_isbottom) { 
_cn.Bottom = (int) (_curidx+_clms);};
if (_isleft) { 
_cn.Left = (int) (_curidx-1);};
if (_istop) { 
_cn.Top = (int) (_curidx-_clms);};
return _cn;
}
/**
 * Looks up the cell next to _c in direction _dir on main's _brows by _bcols grid. It returns that
 * cell only when it exists and its Dir or Dir2 holds the opposite letter; otherwise it returns
 * null.
 */
public static mkm.soft.rollingball.main._cell  _hasjointednghbr(anywheresoftware.b4a.BA _ba,mkm.soft.rollingball.main._cell _c,String _dir) throws Exception{
mkm.soft.rollingball.main._cellpos _cp = null;
mkm.soft.rollingball.main._cellngbrs _cn = null;
int _idx = 0;
mkm.soft.rollingball.main._cell _newp = null;
_cp = new mkm.soft.rollingball.main._cellpos();
_cp.col = _c.Col;
_cp.Row = _c.Row;
_cn = _getneighbours2(_ba,_cp,mostCurrent._main._brows,mostCurrent._main._bcols);
_idx = 0;
switch (BA.switchObjectToInt(_dir,"t","r","b","l")) {
case 0: {
_idx = _cn.Top;
 break; }
case 1: {
_idx = _cn.Right;
 break; }
case 2: {
_idx = _cn.Bottom;
 break; }
case 3: {
_idx = _cn.Left;
 break; }
}
;
if ((_idx==-1)) { 
return (mkm.soft.rollingball.main._cell)(Common.Null);
 }else {
// Converts the neighbour index back to a row and column, because cells are found by position
// rather than by list index.
_newp = _get_currentcell(_ba,_getcellposbyindex(_ba,_idx,mostCurrent._main._bcols));
if (_newp== null) { 
return (mkm.soft.rollingball.main._cell)(Common.Null);}
// the neighbour counts only if it opens back towards this cell
else if(_newp.Dir.contains(_inversedirection(_ba,_dir))==Common.False && _newp.Dir2.contains(_inversedirection(_ba,_dir))==Common.False) { 
return (mkm.soft.rollingball.main._cell)(Common.Null);
 }
;
 };
return _newp;
}
public static int  _ifequal(anywheresoftware.b4a.BA _ba,boolean _condition,int _ontrue,int _onfalse) throws Exception{
if (_condition) { 
return _ontrue;}
else {
return _onfalse;}
}
/**
 * Maps each edge letter to the opposite edge. Any other input, including a two-letter string,
 * gives an empty string.
 */
public static String  _inversedirection(anywheresoftware.b4a.BA _ba,String _dir) throws Exception{
if (_dir.equals("r")) { 
return "l";}
else if(_dir.equals("l")) { 
return "r";}
else if(_dir.equals("t")) { 
return "b";}
else if(_dir.equals("b")) { 
return "t";}
else {
return "";}
}
public static boolean  _isnear(anywheresoftware.b4a.BA _ba,int _v,int _basev) throws Exception{
// The bounds are inclusive: values from basev-20 to basev+20 count as near.
if (_v<=_basev+20 && _v>=_basev-20) { 
return Common.True;}
else {
return Common.False;}
}
/**
 * Two nulls count as the same cell, and exactly one null does not. Otherwise position, Dir and
 * each listed flag must match. Dir is compared with equals, so _c1.Dir must not be null here.
 */
public static boolean  _issamecell(anywheresoftware.b4a.BA _ba,mkm.soft.rollingball.main._cell _c1,mkm.soft.rollingball.main._cell _c2) throws Exception{
if ((_c1== null && _c2== null)) { 
return Common.True;};
if ((_c1== null && _c2!= null)) { 
return Common.False;};
if ((_c2== null && _c1!= null)) { 
return Common.False;};
if ((_c1.Col!=_c2.Col)) { 
return Common.False;};
if ((_c1.Row!=_c2.Row)) { 
return Common.False;};
if ((_c1.Dir.equals(_c2.Dir)==Common.False)) { 
return Common.False;};
if ((_c1.Fixed!=_c2.Fixed)) { 
return Common.False;};
if ((_c1.PathIndex!=_c2.PathIndex)) { 
return Common.False;};
if ((_c1.Rotate!=_c2.Rotate)) { 
return Common.False;};
if ((_c1.Star!=_c2.Star)) { 
return Common.False;};
if ((_c1.IsEnd!=_c2.IsEnd)) { 
return Common.False;};
if ((_c1.IsStart!=_c2.IsStart)) { 
return Common.False;};
return Common.True;
}
public static int[]  _listtoarray(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _rl) throws Exception{
int[] _arr = null;
int _i = 0;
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
public static String  _process_globals() throws Exception{
return "";
}
public static String  _sendevent(anywheresoftware.b4a.BA _ba,String _eventname,anywheresoftware.b4a.objects.collections.Map _params) throws Exception{
// Events are dropped silently while starter's analytics object is not initialized.
if (mostCurrent._starter._analytics.IsInitialized()) { 
// The event name gets a fixed suffix, so "level_done" is sent as "level_done_RollingBall".
mostCurrent._starter._analytics.SendEvent(_eventname+"_RollingBall",_params);};
return "";
}
public static String  _setantialias(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _c,int _value) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _canvas = null;
Object _flags = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_canvas = new Object();
_flags = new Object();
_r.Target = (Object)(_c);
// Reads the wrapper's private canvas field by reflection, because the draw filter must be set on
// the underlying Android Canvas.
_canvas = _r.GetField("canvas");
// PaintFlagsDrawFilter(clearBits 0, setBits _value) adds the _value flags to each paint drawn and
// clears none. A _value of 0 makes a filter that changes nothing.
_flags = _r.CreateObject2("android.graphics.PaintFlagsDrawFilter",new Object[]{(Object)(0),(Object)(_value)},new String[]{"java.lang.int","java.lang.int"});
_r.Target = _canvas;
_r.RunMethod4("setDrawFilter",new Object[]{_flags},new String[]{"android.graphics.DrawFilter"});
return "";
}
public static String  _settextshadow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _lbl,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _lbl.getObject();
// Calls setShadowLayer by reflection, so the wrapped view must have that method with float, float,
// float, int parameters.
_ref.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Starts the shake and returns to the caller at the first Sleep. The remaining steps run later, as
 * each 50 ms wait ends.
 */
public static void  _shakeview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _pnl) throws Exception{
ResumableSub_Shakeview rsub = new ResumableSub_Shakeview(null,_ba,_pnl);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
public static anywheresoftware.b4a.objects.collections.List  _sortlistdec(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _alist) throws Exception{
return null;
}
public static int  _sum_array(anywheresoftware.b4a.BA _ba,int[] _arr) throws Exception{
int _sum = 0;
int _i = 0;
_sum = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_arr.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// The int sum wraps on overflow.
_sum = (int) (_sum+_arr[_i]);
 }
};
return _sum;
}
public static int  _sum_list(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _rl) throws Exception{
int _sum = 0;
int _i = 0;
_sum = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_rl.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// The running sum is added in floating point and cast to int at each step. With elements 1.5 and
// 1.5, the sum is 1 after the first and 2 after the second.
_sum = (int) (_sum+BA.ObjectToNumber(_rl.Get(_i)));
 }
};
return _sum;
}
/**
 * State machine for the shake loop. Locals are kept as fields so that they survive each Sleep, and
 * state records where resume continues.
 */
public static class ResumableSub_Shakeview extends BA.ResumableSub {
public ResumableSub_Shakeview(mkm.soft.rollingball.utils parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _pnl) {
this.parent = parent;
this._ba = _ba;
this._pnl = _pnl;
}
mkm.soft.rollingball.utils parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.ConcreteViewWrapper _pnl;
int _left = 0;
int _i = 0;
int _new_left = 0;
int limit2;
int step2;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // moves the view left and right with shrinking amplitude, 50 ms per step
    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
// The starting left is captured once, and every offset is measured from it rather than from the
// view's current position.
_left = _pnl.getLeft();
break;

case 1:
this.state = 10;
step2 = -1;
limit2 = (int) (0);
// _i counts from 5 down to 0 inclusive, which is six moves.
_i = (int) (5) ;
this.state = 11;
break;

case 3:
this.state = 4;
_new_left = (int) (0);
break;

case 4:
this.state = 9;
// Odd _i moves left and even _i moves right, giving offsets of -25, +20, -15, +10, -5 and 0 dip.
// The last move, with _i 0, puts the view back at its starting left.
if (_i%2==1) { 
this.state = 6;
}else {
this.state = 8;
}break;

case 6:
this.state = 9;
_new_left = (int) (_left-_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 break;

case 8:
this.state = 9;
_new_left = (int) (_left+(_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
 break;

case 9:
this.state = 12;
;
_pnl.SetLayout(_new_left,_pnl.getTop(),_pnl.getWidth(),_pnl.getHeight());
// Sleep schedules a later resume and returns. State 13 is where execution picks up after the 50
// ms, so the whole shake takes about 300 ms.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (50));
this.state = 13;
return;
case 13:
this.state = 12;
;
 break;

case 10:
this.state = -1;
;
return;
case 11:
this.state = 10;
// Loop test: while _i is still at or above 0, the next move runs in state 3; otherwise state 10
// ends the routine.
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) this.state = 3;
break;
case 12:
this.state = 11;
// Applies the step of -1 before the loop test in state 11 runs again.
_i = ((int)(0 + _i + step2));
break;
}
}
}
}
}
