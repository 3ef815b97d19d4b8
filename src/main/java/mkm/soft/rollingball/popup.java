/*
 * Shows the game's modal popups (confirm message, pause menu, rate request and free-hints offer)
 * inside a full-screen container panel that hides everything behind it. _initialize must run
 * first: it builds the container, loads the frame bitmaps and creates all buttons through
 * _initializebuttons, whose event prefixes route taps to the *_Click handlers. Each show method
 * clears the body panel and places it off-screen at a point from _getrndmpos. It then paints the
 * frame with draw_backgrnd, adds its views, fits their text, slides the panel to screen centre and
 * shakes it. Every click handler is a resumable state machine that shares a 500 ms tap guard in
 * _main._last_click, pulses the button and waits 100 ms before acting. Several handlers then close
 * the popup through _exitpopup.
 */
package mkm.soft.rollingball;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class popup extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance fills it once with loadHtSubs, and later
     * instances hand the filled map to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method>htSubs;
    /**
     * Builds this instance's BA only on the first call, but the globals step below runs on every
     * call, so calling _initialize again replaces every field with a fresh, uninitialized wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "mkm.soft.rollingball.popup");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals. In shell mode it is invoked by reflection; otherwise
        // it is raised as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", mkm.soft.rollingball.popup.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Full-screen layer added to the activity; showing and hiding it is what makes the popup appear
 * and vanish, and its touch listener swallows taps meant for views behind it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _container = null;
/**
 * The visible popup box. Each show method and _exitpopup remove all its children, so one set of
 * button views can be re-added to it every time.
 */
public anywheresoftware.b4a.objects.PanelWrapper _body_pnl = null;
/**
 * Header artwork, loaded at 90% of screen width with height scaled by 227/594; draw_backgrnd
 * rescales it to the body panel's width before each draw.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _head_bmp = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btm_bmp = null;
/**
 * Buttons are labels; the event prefix passed to Initialize in _initializebuttons ties each one to
 * the matching *_click method of this class.
 */
public anywheresoftware.b4a.objects.LabelWrapper _exit_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _sfx_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _music_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _yes_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _no_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _rate_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _later_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _noti_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _privacy_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _resume_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _freehints_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _rateapp_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _share_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _watchnow_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _ok_btn = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv = null;
public anywheresoftware.b4a.objects.LabelWrapper _msg_lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _title_lbl = null;
/**
 * Set true at the end of each show method and false by _exitpopup.
 */
public boolean _isvisible = false;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _white_drw = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _gray_drw = null;
public boolean _ongothints = false;
/**
 * Initialized on the body panel by draw_backgrnd; the text-fitting methods measure with it, so
 * they need draw_backgrnd to have run first.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
/**
 * Text shadow colour (white) given to setTextShadow for every button and label set up in
 * _initializebuttons.
 */
public int _shadowcolor = 0;
/**
 * Accent text colour used for normal and "on" states; gray marks an "off" or secondary choice.
 */
public int _btnstxtclr = 0;
public b4a.example.dateutils _dateutils = null;
/**
 * Supplies _last_click, _sfx_on, _bgm_on, _pkgfont and the PlaySound and load_video_ad subs used
 * here.
 */
public mkm.soft.rollingball.main _main = null;
public mkm.soft.rollingball.starter _starter = null;
public mkm.soft.rollingball.utils _utils = null;
public mkm.soft.rollingball.reminder _reminder = null;
/**
 * Fits the text of every view in the body panel, searched recursively, to that view's current
 * size. Every child must be a TextView at the moment of the call, because each one is cast to it.
 * _canvas must already be initialized, which draw_backgrnd does.
 */
public String  _adapt_labelsofpanel() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.BA.IterableList _ls = null;
int _i = 0;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Collects nested views too, in the order the recursive walk returns them, so the loop below
// reaches views inside child panels as well.
_ls = _body_pnl.GetAllViewsRecursive();
{
final int step5 = 1;
final int limit5 = (int) (_ls.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_lbl.setObject((android.widget.TextView)(_ls.Get(_i)));
// Passes isbtn false and islabel true, so each view keeps its layout and its width test includes
// two extra characters. Example: a 100 x 50 px label accepts the first size from 40 down whose
// text is at most 20 px high and whose text plus "AA" is at most 90 px wide.
_adapttextsize(_lbl,_lbl.getHeight(),_lbl.getWidth(),__c.False,__c.True);
 }
};
return "";
}
/**
 * Finds the text size from 40 downwards, one step at a time. A size is accepted when the measured
 * height is at most 40% of _mh and the measured width is at most 90% of _mw. Larger sizes are
 * never tried, so text that fits at 40 stays at 40. Height is tested on the bare text; width
 * includes _empty.
 */
public String  _adapttextsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,int _mh,int _mw,boolean _isbtn,boolean _islabel) throws Exception{
int _i = 0;
int _h = 0;
int _w = 0;
String _empty = "";
_i = (int) (40);
_h = 0;
_w = 0;
// Stays empty for buttons; for labels the "AA" suffix widens the measured text, leaving side
// margin inside the label.
_empty = "";
if (_islabel) { 
_empty = "AA";};
// Shrink the text size until the text fits into the given height and width
while (true) {
// Measured with the candidate size _i and truncated to whole pixels before the comparison below.
_h = (int) (_canvas.MeasureStringHeight(_lbl.getText(),_lbl.getTypeface(),_i));
_w = (int) (_canvas.MeasureStringWidth(_lbl.getText()+_empty,_lbl.getTypeface(),_i));
if (_h<=0.4*_mh && _w<=0.9*_mw) { 
break;};
_i = (int) (_i-1);
 }
;
// _i is the first size that passed both tests, and _w still holds that size's width for the button
// layout below.
_lbl.setTextSize(_i);
// In button mode the view is resized to exactly the measured text width, keeping its top and
// height. The tag must hold a number. Example: tag 200 and _w 80 give left 160 and width 80.
if (_isbtn) { 
// The tag holds the horizontal center of the button
_lbl.SetLayout((int) ((double)(BA.ObjectToNumber(_lbl.getTag()))-_w/(double)2),_lbl.getTop(),_w,_lbl.getHeight());
 };
return "";
}
/**
 * Single-line measurements are converted into a two-line estimate: height doubled, width divided
 * by 1.5. The size is accepted when that height is at most 60% of the label height and that width
 * fits the label width. Example: a 300 x 100 px label accepts the first size from 40 down whose
 * line height is at most 30 px and whose one-line width is at most 450 px.
 */
public String  _adapttextsizemultiline(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
int _i = 0;
int _h = 0;
int _w = 0;
_i = (int) (40);
_h = 0;
_w = 0;
// Text is expected to wrap onto two lines
while (true) {
_h = (int) (_canvas.MeasureStringHeight(_lbl.getText(),_lbl.getTypeface(),_i)*2);
_w = (int) (_canvas.MeasureStringWidth(_lbl.getText(),_lbl.getTypeface(),_i)/(double)1.5);
if (_h<=0.6*_lbl.getHeight() && _w<=_lbl.getWidth()) { 
break;};
_i = (int) (_i-1);
 }
;
// Unlike _adapttextsize, the layout is left untouched; only the size changes.
_lbl.setTextSize(_i);
return "";
}
/**
 * Adds the shared title label across the top of the body panel, 10% of screen width high. An
 * Android view can have only one parent, so this relies on the panel having been cleared first, as
 * every caller does.
 */
public String  _addtitle(String _title) throws Exception{
_body_pnl.AddView((android.view.View)(_title_lbl.getObject()),(int) (0),(int) (0),_body_pnl.getWidth(),__c.PerXToCurrent((float) (10),ba));
_title_lbl.setText(BA.ObjectToCharSequence(_title));
return "";
}
/**
 * Creates fresh, uninitialized wrappers for every view and drawable; _initialize and
 * _initializebuttons must initialize them before use.
 */
public String  _class_globals() throws Exception{
_container = new anywheresoftware.b4a.objects.PanelWrapper();
_body_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_head_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_btm_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_exit_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_sfx_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_music_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_yes_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_no_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_rate_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_later_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_noti_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_privacy_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_resume_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_freehints_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_rateapp_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_share_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_watchnow_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_ok_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_msg_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_title_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_isvisible = false;
_white_drw = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_gray_drw = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_ongothints = __c.False;
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_shadowcolor = __c.Colors.White;
_btnstxtclr = __c.Colors.RGB(218,109,66);
return "";
}
/**
 * Gives tap feedback: plays the "click" sound through main's PlaySound sub, then pulses the view
 * with two 100 ms layout animations.
 */
public String  _clickview(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _amount) throws Exception{
int _ammnt = 0;
int _left = 0;
int _top = 0;
int _width = 0;
int _height = 0;
// The sound name is passed as the single argument to PlaySound on the main module.
__c.CallSubNew2(ba,(Object)(_main.getObject()),"PlaySound",(Object)("click"));
// Round up to an even amount so the view grows equally on both sides
_ammnt = (int) (_amount+_amount%2);
// Example: amount 7 becomes 8, so the view moves 4 px left and up and gets 8 px wider and taller,
// keeping its center. The box is kept first, so that the second step returns the view to it.
_left = _view.getLeft();
_top = _view.getTop();
_width = _view.getWidth();
_height = _view.getHeight();
_view.SetLayoutAnimated((int) (100),(int) (_view.getLeft()-_ammnt/(double)2),(int) (_view.getTop()-_ammnt/(double)2),_view.getWidth()+_ammnt,_view.getHeight()+_ammnt);
// Returns the view to its original box.
_view.SetLayoutAnimated((int) (100),_left,_top,_width,_height);
return "";
}
/**
 * Bound in _initialize through reflection as the container's touch listener; none of the
 * parameters are read.
 */
public boolean  _container_touch(Object _sender,int _action,float _x,float _y,Object _motionevent) throws Exception{
// Consume all touches so views behind the popup don't react
return __c.True;
}
/**
 * Paints the popup frame onto the body panel: header at the top, bottom piece at the bottom, and a
 * stretched strip between them. The panel must already have its final width and height from
 * SetLayout. Example: width 594 and height 600 give a header 227 high, a bottom piece from 466 to
 * 600, and a middle band from 227 to 466.
 */
public String  _draw_backgrnd() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _head_rc = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _btm_rc = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _center_rc = null;
int _edges_h = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _btm_rc2 = null;
// Both pieces are scaled to the panel width, keeping the 594-wide artwork's proportions (227 and
// 134 high).
_head_bmp = _head_bmp.Resize((float) (_body_pnl.getWidth()),(float) (_body_pnl.getWidth()*227/(double)594),__c.True);
_btm_bmp = _btm_bmp.Resize((float) (_body_pnl.getWidth()),(float) (_body_pnl.getWidth()*134/(double)594),__c.True);
// The canvas targets the body panel's background, so the frame sits behind any child views,
// whatever order they are added in.
_canvas.Initialize((android.view.View)(_body_pnl.getObject()));
_canvas.DrawColor(__c.Colors.Transparent);
_head_rc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_btm_rc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_center_rc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Height for the full panel width is recomputed from the resized bitmap's own dimensions, so
// rounding from Resize carries through to the rectangle.
_edges_h = (int) (_head_bmp.getHeight()*_body_pnl.getWidth()/(double)_head_bmp.getWidth());
_head_rc.Initialize((int) (0),(int) (0),_body_pnl.getWidth(),_edges_h);
_canvas.DrawBitmap((android.graphics.Bitmap)(_head_bmp.getObject()),(android.graphics.Rect)(__c.Null),(android.graphics.Rect)(_head_rc.getObject()));
_edges_h = (int) (_btm_bmp.getHeight()*_body_pnl.getWidth()/(double)_btm_bmp.getWidth());
// Anchored to the panel's bottom edge, so the bottom piece follows the panel height each show
// method chose.
_btm_rc.Initialize((int) (0),(int) (_body_pnl.getHeight()-_edges_h),_body_pnl.getWidth(),_body_pnl.getHeight());
_canvas.DrawBitmap((android.graphics.Bitmap)(_btm_bmp.getObject()),(android.graphics.Rect)(__c.Null),(android.graphics.Rect)(_btm_rc.getObject()));
// The middle band spans exactly from the header's bottom to the bottom piece's top, so the three
// drawings meet without gaps.
_center_rc.Initialize((int) (0),_head_rc.getBottom(),_body_pnl.getWidth(),_btm_rc.getTop());
// Stretch the top 3 pixel rows of the bottom image over the middle area
_btm_rc2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_btm_rc2.Initialize((int) (0),(int) (0),_btm_bmp.getWidth(),(int) (3));
_canvas.DrawBitmap((android.graphics.Bitmap)(_btm_bmp.getObject()),(android.graphics.Rect)(_btm_rc2.getObject()),(android.graphics.Rect)(_center_rc.getObject()));
return "";
}
/**
 * Hides the layer and clears the body panel so the next show method can re-add the shared views;
 * the view objects themselves are kept.
 */
public String  _exitpopup() throws Exception{
_container.setVisible(__c.False);
_isvisible = __c.False;
_body_pnl.RemoveAllViews();
return "";
}
/**
 * Raised by the exit button (prefix ExitPopUp). The state machine runs at once up to its first
 * Sleep.
 */
public void  _exitpopup_click() throws Exception{
ResumableSub_ExitPopUp_Click rsub = new ResumableSub_ExitPopUp_Click(this);
rsub.resume(ba, null);
}
/**
 * Steps: 0 goes to 1; state 1 picks 3 for a tap that comes too soon, or 6. State 3 returns without
 * scheduling a resume, so that tap is dropped. State 6 stamps the time, pulses the button, sleeps
 * 100 ms and returns; the resume enters state 7, which closes the popup.
 */
public static class ResumableSub_ExitPopUp_Click extends BA.ResumableSub {
public ResumableSub_ExitPopUp_Click(mkm.soft.rollingball.popup parent) {
this.parent = parent;
}
mkm.soft.rollingball.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
// Ignore taps that follow the previous one within 500 ms
this.state = 6;
// _last_click lives in main and is shared by all handlers here. Example: last click at 10 000 ms
// and now 10 300 ms gives 300 < 500, so this tap ends in state 3.
if (parent.__c.DateTime.getNow()-parent._main._last_click<500) { 
this.state = 3;
;}break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
// Stamped before the Sleep, so a second tap during the press animation is already inside the 500
// ms window.
parent._main._last_click = parent.__c.DateTime.getNow();
// Pulse amount 15, larger than the other buttons' 7: it becomes 16, so the small exit icon grows 8
// px on each side.
parent._clickview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._exit_btn.getObject())),(int) (15));
// Sleep arranges a later resume; the state is set to 7 before returning, so the resume continues
// with the close step.
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
;
parent._exitpopup();
break;

            }
        }
    }
}
/**
 * Raised by the free-hints button on the pause menu.
 */
public void  _freehints_click() throws Exception{
ResumableSub_freehints_Click rsub = new ResumableSub_freehints_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_freehints_Click extends BA.ResumableSub {
public ResumableSub_freehints_Click(mkm.soft.rollingball.popup parent) {
this.parent = parent;
}
mkm.soft.rollingball.popup parent;
anywheresoftware.b4a.objects.LabelWrapper _btn = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (parent.__c.DateTime.getNow()-parent._main._last_click<500) { 
this.state = 3;
;}break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main._last_click = parent.__c.DateTime.getNow();
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the label that raised the click; the cast requires it to be a TextView.
_btn.setObject((android.widget.TextView)(parent.__c.Sender(ba)));
parent._clickview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject())),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
;
// Replaces the pause menu with the free-hints popup; _showvideo clears the body panel first.
parent._showvideo();
// Reports the named event through _utils._sendevent with a Map that wraps Null, so no parameters
// are sent.
parent._utils._sendevent(ba,"FreeHntClk",(anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(parent.__c.Null)));
break;

            }
        }
    }
}
/**
 * Returns one of four start points for a popup's slide-in, all just outside the screen. Rnd's
 * upper bound is exclusive, so _s is 0 to 3.
 */
public mkm.soft.rollingball.main._point  _getrndmpos() throws Exception{
int _s = 0;
mkm.soft.rollingball.main._point _p = null;
// Random off-screen start position for the popup's slide-in
_s = __c.Rnd((int) (0),(int) (4));
_p = new mkm.soft.rollingball.main._point();
// 0 is left, 1 is top, 2 is right, 3 is bottom. Example on a 1080 x 1920 screen: case 2 gives
// (1188, 480), and case 1 gives (108, -1920).
switch (_s) {
case 0:
_p.x = -anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba);
_p.y = __c.PerYToCurrent((float) (25),ba);
 break;
case 1:
_p.x = __c.PerXToCurrent((float) (10),ba);
_p.y = -anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba);
 break;
case 2:
_p.x = __c.PerXToCurrent((float) (110),ba);
_p.y = __c.PerYToCurrent((float) (25),ba);
 break;
case 3:
_p.x = __c.PerXToCurrent((float) (10),ba);
_p.y = __c.PerYToCurrent((float) (110),ba);
 break;
}
;
return _p;
}
/**
 * Must run before any show method. innerInitialize comes first because it resets all fields;
 * initializing views before it would lose them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _frm) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
// An empty event prefix raises no panel events; touches arrive through the reflection listener set
// below.
_container.Initialize(ba,"");
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_container.getObject());
// Routes the container's touches to container_Touch, whose true return consumes them.
_r.SetOnTouchListener(ba,"container_Touch");
_body_pnl.Initialize(ba,"");
// Covers the whole activity from 0,0; it stays hidden until a show method makes it visible.
_frm.AddView((android.view.View)(_container.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_container.setVisible(__c.False);
// Loaded with keep-aspect-ratio at 90% of screen width, the same width every show method except
// _showpause gives the body panel.
_head_bmp = __c.LoadBitmapResize(__c.File.getDirAssets(),"menu_head.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba)*227/(double)594),__c.True);
_btm_bmp = __c.LoadBitmapResize(__c.File.getDirAssets(),"menu_btm.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba)*134/(double)594),__c.True);
_white_drw.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.RGB(86,50,50));
_gray_drw.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.Gray);
// Placeholder size only; each show method sets the real box with SetLayout before drawing.
_container.AddView((android.view.View)(_body_pnl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba),__c.DipToCurrent((int) (1)));
_initializebuttons();
// Gets no event prefix; _showvideo uses it only to display an image.
_imgv.Initialize(ba,"");
return "";
}
/**
 * Configures the shared buttons and labels once: size, shared rounded-border backgrounds, font,
 * colours and text shadows. The widths set here are reused by the show methods, while most heights
 * are replaced when the views are added.
 */
public String  _initializebuttons() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _btnbgclr = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _btnbgclr2 = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _btnbgclr3 = null;
// Falls back to the default typeface so the setTypeface calls below get a real font if main has
// not loaded its own.
if (__c.Not(_main._pkgfont.IsInitialized())) { 
_main._pkgfont.setObject((android.graphics.Typeface)(__c.Typeface.DEFAULT));};
_btnbgclr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Transparent fill with a 10 dip corner radius and a 2 dip white border. The one drawable object
// is shared by eight list-style buttons.
_btnbgclr.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.White);
// The prefix ExitPopUp ties this label to _exitpopup_click.
_exit_btn.Initialize(ba,"ExitPopUp");
_exit_btn.setWidth(__c.PerXToCurrent((float) (8),ba));
_exit_btn.setHeight(__c.PerXToCurrent((float) (8),ba));
// The label box is 8% of width square, but its image is requested at 8% of width by 8% of height
// with keep-aspect-ratio.
_exit_btn.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmapResize(__c.File.getDirAssets(),"menu_exit.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),ba),__c.PerYToCurrent((float) (8),ba),__c.True).getObject()));
_sfx_btn.Initialize(ba,"SfxOnOff");
_sfx_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_sfx_btn.setHeight(__c.PerYToCurrent((float) (5),ba));
_sfx_btn.setTextColor(_btnstxtclr);
_sfx_btn.setGravity(__c.Gravity.CENTER);
_sfx_btn.setTypeface(_main._pkgfont.getObject());
// Text and colour start from main's current sound-effects flag; SfxOnOff_Click keeps them in step
// afterwards.
if (_main._sfx_on) { 
_sfx_btn.setText(BA.ObjectToCharSequence("SFX ON"));
_sfx_btn.setTextColor(_btnstxtclr);
 }else {
_sfx_btn.setText(BA.ObjectToCharSequence("SFX OFF"));
_sfx_btn.setTextColor(__c.Colors.Gray);
 };
_sfx_btn.setBackground(_btnbgclr.getObject());
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// setTextShadow takes a ConcreteViewWrapper, so _c is pointed at each view in turn before the
// call.
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_c, (android.view.View)(_sfx_btn.getObject()));
// Shadow radius and both offsets are 1 dip, in the white _shadowcolor.
_settextshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),_shadowcolor);
_music_btn.Initialize(ba,"musicOnOff");
_music_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_music_btn.setHeight(__c.PerYToCurrent((float) (5),ba));
_music_btn.setTextColor(_btnstxtclr);
_music_btn.setGravity(__c.Gravity.CENTER);
_music_btn.setTypeface(_main._pkgfont.getObject());
// Start text and colour follow main's background-music flag.
if (_main._bgm_on) { 
_music_btn.setText(BA.ObjectToCharSequence("MUSIC ON"));
_music_btn.setTextColor(_btnstxtclr);
 }else {
_music_btn.setText(BA.ObjectToCharSequence("MUSIC OFF"));
_music_btn.setTextColor(__c.Colors.Gray);
 };
_music_btn.setBackground(_btnbgclr.getObject());
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_c, (android.view.View)(_music_btn.getObject()));
_settextshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),_shadowcolor);
// Second shared border drawable, used by the YES and NO buttons; a third, below, is shared by RATE
// and LATER.
_btnbgclr2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_btnbgclr2.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.White);
_yes_btn.Initialize(ba,"yes");
// Only this width is reused: _showmsg adds the YES and NO buttons with its own height of 7% of
// screen height.
_yes_btn.setWidth(__c.PerXToCurrent((float) (15),ba));
_yes_btn.setHeight(__c.PerXToCurrent((float) (10),ba));
_yes_btn.setBackground(_btnbgclr2.getObject());
_yes_btn.setTypeface(_main._pkgfont.getObject());
_yes_btn.setText(BA.ObjectToCharSequence("YES"));
_yes_btn.setTextColor(_btnstxtclr);
_yes_btn.setGravity(__c.Gravity.CENTER);
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_c, (android.view.View)(_yes_btn.getObject()));
_settextshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),_shadowcolor);
_no_btn.Initialize(ba,"no");
_no_btn.setWidth(__c.PerXToCurrent((float) (15),ba));
_no_btn.setHeight(__c.PerXToCurrent((float) (10),ba));
_no_btn.setBackground(_btnbgclr2.getObject());
_no_btn.setTypeface(_main._pkgfont.getObject());
_no_btn.setText(BA.ObjectToCharSequence("NO"));
_no_btn.setTextColor(__c.Colors.Gray);
_no_btn.setGravity(__c.Gravity.CENTER);
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_c, (android.view.View)(_no_btn.getObject()));
_settextshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),_shadowcolor);
_btnbgclr3 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_btnbgclr3.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.White);
_rate_btn.Initialize(ba,"rate");
_rate_btn.setWidth(__c.PerXToCurrent((float) (25),ba));
_rate_btn.setHeight(__c.PerXToCurrent((float) (15),ba));
_rate_btn.setBackground(_btnbgclr3.getObject());
_rate_btn.setTypeface(_main._pkgfont.getObject());
_rate_btn.setText(BA.ObjectToCharSequence("RATE"));
_rate_btn.setTextColor(_btnstxtclr);
_rate_btn.setGravity(__c.Gravity.CENTER);
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_c, (android.view.View)(_rate_btn.getObject()));
_settextshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),_shadowcolor);
_later_btn.Initialize(ba,"later");
_later_btn.setWidth(__c.PerXToCurrent((float) (25),ba));
_later_btn.setHeight(__c.PerXToCurrent((float) (15),ba));
_later_btn.setBackground(_btnbgclr3.getObject());
_later_btn.setTypeface(_main._pkgfont.getObject());
_later_btn.setText(BA.ObjectToCharSequence("LATER"));
_later_btn.setTextColor(__c.Colors.Gray);
_later_btn.setGravity(__c.Gravity.CENTER);
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_c, (android.view.View)(_later_btn.getObject()));
_settextshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),_shadowcolor);
// The OK button gets font, colour and shadow, but no border drawable.
_ok_btn.Initialize(ba,"ok");
_ok_btn.setWidth(__c.PerXToCurrent((float) (30),ba));
_ok_btn.setHeight(__c.PerXToCurrent((float) (15),ba));
_ok_btn.setTypeface(_main._pkgfont.getObject());
_ok_btn.setText(BA.ObjectToCharSequence("Ok"));
_ok_btn.setTextColor(_btnstxtclr);
_ok_btn.setGravity(__c.Gravity.CENTER);
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_c, (android.view.View)(_ok_btn.getObject()));
_settextshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),_shadowcolor);
_privacy_btn.Initialize(ba,"privacy");
_privacy_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_privacy_btn.setHeight(__c.PerYToCurrent((float) (5),ba));
_privacy_btn.setTypeface(_main._pkgfont.getObject());
_privacy_btn.setText(BA.ObjectToCharSequence("PRIVACY"));
_privacy_btn.setTextColor(_btnstxtclr);
_privacy_btn.setGravity(__c.Gravity.CENTER);
_privacy_btn.setBackground(_btnbgclr.getObject());
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_c, (android.view.View)(_privacy_btn.getObject()));
_settextshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),_shadowcolor);
_resume_btn.Initialize(ba,"resume");
_resume_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_resume_btn.setHeight(__c.PerYToCurrent((float) (5),ba));
_resume_btn.setBackground(_btnbgclr.getObject());
_resume_btn.setText(BA.ObjectToCharSequence("RESUME"));
_resume_btn.setTypeface(_main._pkgfont.getObject());
_resume_btn.setTextColor(_btnstxtclr);
_resume_btn.setGravity(__c.Gravity.CENTER);
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_c, (android.view.View)(_resume_btn.getObject()));
_settextshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),_shadowcolor);
_freehints_btn.Initialize(ba,"freehints");
_freehints_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_freehints_btn.setHeight(__c.PerYToCurrent((float) (5),ba));
_freehints_btn.setBackground(_btnbgclr.getObject());
_freehints_btn.setTextColor(_btnstxtclr);
_freehints_btn.setText(BA.ObjectToCharSequence("FREE HINTS"));
_freehints_btn.setTypeface(_main._pkgfont.getObject());
_freehints_btn.setGravity(__c.Gravity.CENTER);
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_c, (android.view.View)(_freehints_btn.getObject()));
_settextshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),_shadowcolor);
_rateapp_btn.Initialize(ba,"rateapp");
_rateapp_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_rateapp_btn.setHeight(__c.PerYToCurrent((float) (5),ba));
_rateapp_btn.setBackground(_btnbgclr.getObject());
_rateapp_btn.setTextColor(_btnstxtclr);
_rateapp_btn.setText(BA.ObjectToCharSequence("RATE"));
_rateapp_btn.setTypeface(_main._pkgfont.getObject());
_rateapp_btn.setGravity(__c.Gravity.CENTER);
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_c, (android.view.View)(_rateapp_btn.getObject()));
_settextshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),_shadowcolor);
_share_btn.Initialize(ba,"share");
_share_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
_share_btn.setHeight(__c.PerYToCurrent((float) (5),ba));
_share_btn.setBackground(_btnbgclr.getObject());
_share_btn.setTextColor(_btnstxtclr);
_share_btn.setText(BA.ObjectToCharSequence("SHARE"));
_share_btn.setTypeface(_main._pkgfont.getObject());
_share_btn.setGravity(__c.Gravity.CENTER);
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_c, (android.view.View)(_share_btn.getObject()));
_settextshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),_shadowcolor);
_watchnow_btn.Initialize(ba,"watch");
_watchnow_btn.setWidth(__c.PerXToCurrent((float) (45),ba));
// WATCH NOW is slightly taller (6% of height); _showvideo keeps this height when placing it.
_watchnow_btn.setHeight(__c.PerYToCurrent((float) (6),ba));
_watchnow_btn.setBackground(_btnbgclr.getObject());
_watchnow_btn.setText(BA.ObjectToCharSequence("WATCH NOW"));
_watchnow_btn.setTextColor(_btnstxtclr);
_watchnow_btn.setTypeface(_main._pkgfont.getObject());
_watchnow_btn.setGravity(__c.Gravity.CENTER);
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_c, (android.view.View)(_watchnow_btn.getObject()));
// Radius 5 and offsets 0 and 1 are raw pixels here, not converted with DipToCurrent as on the
// other buttons.
_settextshadow(_c,(float) (5),(float) (0),(float) (1),_shadowcolor);
_msg_lbl.Initialize(ba,"");
// The message label uses the system default typeface rather than main's font, unlike the buttons
// and title.
_msg_lbl.setTypeface(__c.Typeface.DEFAULT);
_msg_lbl.setGravity(__c.Gravity.CENTER);
_msg_lbl.setTextColor(_btnstxtclr);
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_c, (android.view.View)(_msg_lbl.getObject()));
_settextshadow(_c,__c.DipToCurrent((int) (2)),(float) (1),(float) (1),_shadowcolor);
_title_lbl.Initialize(ba,"");
_title_lbl.setTypeface(_main._pkgfont.getObject());
_title_lbl.setTextColor(_btnstxtclr);
_title_lbl.setGravity(__c.Gravity.CENTER);
_c = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_c, (android.view.View)(_title_lbl.getObject()));
_settextshadow(_c,(float) (5),(float) (0),(float) (1),_shadowcolor);
return "";
}
/**
 * Reads the container's visibility instead of _isvisible; the show methods and _exitpopup change
 * both.
 */
public boolean  _isactive() throws Exception{
return _container.getVisible();
}
public void  _later_click() throws Exception{
ResumableSub_later_Click rsub = new ResumableSub_later_Click(this);
rsub.resume(ba, null);
}
/**
 * Same guard, pulse and 100 ms wait as ExitPopUp_Click, then closes the rate popup without opening
 * the store.
 */
public static class ResumableSub_later_Click extends BA.ResumableSub {
public ResumableSub_later_Click(mkm.soft.rollingball.popup parent) {
this.parent = parent;
}
mkm.soft.rollingball.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (parent.__c.DateTime.getNow()-parent._main._last_click<500) { 
this.state = 3;
;}break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main._last_click = parent.__c.DateTime.getNow();
parent._clickview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._later_btn.getObject())),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
;
parent._exitpopup();
break;

            }
        }
    }
}
public void  _no_click() throws Exception{
ResumableSub_no_Click rsub = new ResumableSub_no_Click(this);
rsub.resume(ba, null);
}
/**
 * Same steps as the LATER handler, for the NO button of _showmsg: guard, pulse, wait, close.
 */
public static class ResumableSub_no_Click extends BA.ResumableSub {
public ResumableSub_no_Click(mkm.soft.rollingball.popup parent) {
this.parent = parent;
}
mkm.soft.rollingball.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (parent.__c.DateTime.getNow()-parent._main._last_click<500) { 
this.state = 3;
;}break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main._last_click = parent.__c.DateTime.getNow();
parent._clickview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._no_btn.getObject())),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
;
parent._exitpopup();
break;

            }
        }
    }
}
public void  _ok_click() throws Exception{
ResumableSub_ok_Click rsub = new ResumableSub_ok_Click(this);
rsub.resume(ba, null);
}
/**
 * After the guard, pulse and wait, clears _ongothints before closing the popup.
 */
public static class ResumableSub_ok_Click extends BA.ResumableSub {
public ResumableSub_ok_Click(mkm.soft.rollingball.popup parent) {
this.parent = parent;
}
mkm.soft.rollingball.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (parent.__c.DateTime.getNow()-parent._main._last_click<500) { 
this.state = 3;
;}break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main._last_click = parent.__c.DateTime.getNow();
parent._clickview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._ok_btn.getObject())),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
;
parent._ongothints = parent.__c.False;
parent._exitpopup();
break;

            }
        }
    }
}
public void  _privacy_click() throws Exception{
ResumableSub_privacy_Click rsub = new ResumableSub_privacy_Click(this);
rsub.resume(ba, null);
}
/**
 * After the guard, pulse and wait, the flow branches on location (state 7). The consent branch
 * shows the form, waits for its result and toasts on failure. The other branch opens the policy
 * page. The popup stays open in both branches.
 */
public static class ResumableSub_privacy_Click extends BA.ResumableSub {
public ResumableSub_privacy_Click(mkm.soft.rollingball.popup parent) {
this.parent = parent;
}
mkm.soft.rollingball.popup parent;
boolean _success = false;
boolean _userprefersadfreeoption = false;
anywheresoftware.b4a.objects.IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (parent.__c.DateTime.getNow()-parent._main._last_click<500) { 
this.state = 3;
;}break;

case 3:
this.state = 6;
return;

case 6:
// State 7 is stored early, but the Sleep below overwrites it with 23, whose resume returns to
// state 7.
this.state = 7;
parent._main._last_click = parent.__c.DateTime.getNow();
parent._clickview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._privacy_btn.getObject())),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 23;
return;
case 23:
this.state = 7;
;
break;

case 7:
// Users in the EEA (or of unknown location) get the consent form, others the policy page
this.state = 22;
if (parent._starter._consent.getIsRequestLocationInEeaOrUnknown()==parent.__c.True) { 
this.state = 9;
}else {
this.state = 21;
}break;

case 9:
this.state = 10;
parent._starter._consent.ShowConsentForm(ba,"https://policy.example/privacy-policy",parent.__c.True,parent.__c.True,parent.__c.False);
// Registers this sub for the consent_formresult event and returns; state 24 runs when that event
// is raised, with its arguments in result.
parent.__c.WaitFor("consent_formresult", ba, this, null);
this.state = 24;
return;
case 24:
this.state = 10;
// Arguments arrive in the event's order: success first, then the ad-free preference.
_success = (Boolean) result[0];
_userprefersadfreeoption = (Boolean) result[1];
;
break;

case 10:
this.state = 19;
if (_success) { 
this.state = 12;
}else {
this.state = 18;
}break;

case 12:
this.state = 13;
break;

case 13:
this.state = 16;
if (_userprefersadfreeoption) { 
this.state = 15;
;}break;

case 15:
this.state = 16;
 break;

case 16:
this.state = 19;
 break;

case 18:
this.state = 19;
// Shown only when the consent form reported failure.
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Problem Occurred! Closing.."),parent.__c.True);
break;

case 19:
this.state = 22;
;
 break;

case 21:
this.state = 22;
// ACTION_VIEW with the policy address lets Android pick an app that can open the page.
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"https://policy.example/privacy-policy");
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
 break;

case 22:
this.state = -1;
;
break;

            }
        }
    }
}
/**
 * Its parameters fix the argument order that privacy_Click reads from result: success, then the
 * ad-free preference.
 */
public void  _consent_formresult(boolean _success,boolean _userprefersadfreeoption) throws Exception{
// The result is taken by the Wait For in privacy_Click
}
public void  _rate_click() throws Exception{
ResumableSub_rate_Click rsub = new ResumableSub_rate_Click(this);
rsub.resume(ba, null);
}
/**
 * Guard, pulse and wait as the other handlers, then tries to open the store page inside a try
 * region. Success and failure both reach state 12, which closes the popup.
 */
public static class ResumableSub_rate_Click extends BA.ResumableSub {
public ResumableSub_rate_Click(mkm.soft.rollingball.popup parent) {
this.parent = parent;
}
mkm.soft.rollingball.popup parent;
String _furi = "";
anywheresoftware.b4a.objects.IntentWrapper _market = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (parent.__c.DateTime.getNow()-parent._main._last_click<500) { 
this.state = 3;
;}break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
parent._main._last_click = parent.__c.DateTime.getNow();
parent._clickview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._rate_btn.getObject())),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 13;
return;
case 13:
this.state = 7;
;
break;

case 7:
this.state = 12;
// catchState 11 makes the catch block below jump to the toast state if any step of state 9 throws.
this.catchState = 11;
this.state = 9;
break;

case 9:
this.state = 12;
this.catchState = 11;
_furi = "";
// A market: link for this package; opening it needs an app that handles that scheme.
_furi = "market://details?id=mkm.soft.rollingball";
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_market.Initialize(_market.ACTION_VIEW,_furi);
// If this call throws, the toast, the rated flag and the save below are skipped, so the game is
// marked rated only after the store page opens.
parent.__c.StartActivity(ba,(Object)(_market.getObject()));
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Thanks for rating this app"),parent.__c.True);
parent._starter._rated = parent.__c.True;
// Saves the flag under "rated" in _starter._savings so it survives restarts.
parent._starter._savings._put("rated",(Object)(parent.__c.True));
parent._utils._sendevent(ba,"GotoRate",(anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(parent.__c.Null)));
 break;

case 11:
// No app can handle the market link
this.state = 12;
this.catchState = 0;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Market not found!"),parent.__c.True);
 break;

case 12:
this.state = -1;
// Clearing catchState ends the try region, so any later exception is rethrown instead of reaching
// the handler.
this.catchState = 0;
;
parent._exitpopup();
break;

                }} 
           catch (Exception e) {
            // With no try region active the exception propagates; otherwise the machine continues
            // at the handler state and records the exception.
            if (this.catchState == 0)
                throw e;
			state = this.catchState;
			ba.setLastException(e);
            }
        }
    }
}
public void  _rateapp_click() throws Exception{
ResumableSub_rateapp_Click rsub = new ResumableSub_rateapp_Click(this);
rsub.resume(ba, null);
}
/**
 * Raised by the RATE button on the pause menu; after the pulse it replaces the menu with the rate
 * popup and reports the named event.
 */
public static class ResumableSub_rateapp_Click extends BA.ResumableSub {
public ResumableSub_rateapp_Click(mkm.soft.rollingball.popup parent) {
this.parent = parent;
}
mkm.soft.rollingball.popup parent;
anywheresoftware.b4a.objects.LabelWrapper _btn = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (parent.__c.DateTime.getNow()-parent._main._last_click<500) { 
this.state = 3;
;}break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main._last_click = parent.__c.DateTime.getNow();
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_btn.setObject((android.widget.TextView)(parent.__c.Sender(ba)));
parent._clickview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject())),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
;
parent._showrate();
parent._utils._sendevent(ba,"RateAppClk",(anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(parent.__c.Null)));
break;

            }
        }
    }
}
/**
 * Returns a resumable-sub wrapper that a caller can wait on. It completes with True when a
 * yes_click event reaches it, after closing the popup.
 */
public Common.ResumableSubWrapper  _result() throws Exception{
ResumableSub_result rsub = new ResumableSub_result(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_result extends BA.ResumableSub {
public ResumableSub_result(mkm.soft.rollingball.popup parent) {
this.parent = parent;
}
mkm.soft.rollingball.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
// Ending normally without a value completes the caller's wait with null.
parent.__c.ReturnFromResumableSub(this,null);
return;
}
case 0:
this.state = -1;
// Suspends until an event named yes_click is raised for this object, which the YES button raises.
parent.__c.WaitFor("yes_click", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
;
parent._exitpopup();
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

            }
        }
    }
}
public void  _resume_click() throws Exception{
ResumableSub_resume_Click rsub = new ResumableSub_resume_Click(this);
rsub.resume(ba, null);
}
/**
 * Same guard, pulse and wait as the other handlers, then closes the pause menu.
 */
public static class ResumableSub_resume_Click extends BA.ResumableSub {
public ResumableSub_resume_Click(mkm.soft.rollingball.popup parent) {
this.parent = parent;
}
mkm.soft.rollingball.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (parent.__c.DateTime.getNow()-parent._main._last_click<500) { 
this.state = 3;
;}break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main._last_click = parent.__c.DateTime.getNow();
parent._clickview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._resume_btn.getObject())),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
;
parent._exitpopup();
break;

            }
        }
    }
}
/**
 * Calls TextView.setShadowLayer through reflection with the radius, offsets dx and dy and color.
 * The view must wrap a TextView.
 */
public String  _settextshadow(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _view.getObject();
// The type-name strings select the overload: three floats then an int, in setShadowLayer's order
// of radius, dx, dy, colour.
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
public void  _sfxonoff_click() throws Exception{
ResumableSub_SfxOnOff_Click rsub = new ResumableSub_SfxOnOff_Click(this);
rsub.resume(ba, null);
}
/**
 * After the guard, pulse and wait, state 13 flips main's flag. States 9 and 11 relabel the button,
 * and state 12 stores the new value. Example: a tap while "SFX ON" ends with "SFX OFF" in gray and
 * false saved under "sfx_on".
 */
public static class ResumableSub_SfxOnOff_Click extends BA.ResumableSub {
public ResumableSub_SfxOnOff_Click(mkm.soft.rollingball.popup parent) {
this.parent = parent;
}
mkm.soft.rollingball.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (parent.__c.DateTime.getNow()-parent._main._last_click<500) { 
this.state = 3;
;}break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
parent._main._last_click = parent.__c.DateTime.getNow();
parent._clickview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._sfx_btn.getObject())),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 13;
return;
case 13:
this.state = 7;
;
// The flip happens after the 100 ms wait, so the label changes once the pulse has run.
parent._main._sfx_on = parent.__c.Not(parent._main._sfx_on);
break;

case 7:
this.state = 12;
if (parent._main._sfx_on) { 
this.state = 9;
}else {
this.state = 11;
}break;

case 9:
this.state = 12;
parent._sfx_btn.setText(BA.ObjectToCharSequence("SFX ON"));
parent._sfx_btn.setTextColor(parent._btnstxtclr);
 break;

case 11:
this.state = 12;
parent._sfx_btn.setText(BA.ObjectToCharSequence("SFX OFF"));
parent._sfx_btn.setTextColor(parent.__c.Colors.Gray);
 break;

case 12:
this.state = -1;
;
// Persists the new value in _starter._savings under "sfx_on".
parent._starter._savings._put("sfx_on",(Object)(parent._main._sfx_on));
break;

            }
        }
    }
}
/**
 * Starts the shake loop on the given panel; the loop continues through 50 ms sleeps after this
 * call returns.
 */
public void  _shakepanel(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
ResumableSub_ShakePanel rsub = new ResumableSub_ShakePanel(this,_pnl);
rsub.resume(ba, null);
}
public static class ResumableSub_ShakePanel extends BA.ResumableSub {
public ResumableSub_ShakePanel(mkm.soft.rollingball.popup parent,anywheresoftware.b4a.objects.PanelWrapper _pnl) {
this.parent = parent;
this._pnl = _pnl;
}
mkm.soft.rollingball.popup parent;
anywheresoftware.b4a.objects.PanelWrapper _pnl;
int _left = 0;
int _i = 0;
int _new_left = 0;
int step2;
int limit2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The starting left edge is read once here; every swing is measured from it, and the last step
// puts the panel back there.
_left = _pnl.getLeft();
break;

case 1:
// Swing the panel left and right with shrinking amplitude, i from 5 down to 0
this.state = 10;
step2 = -1;
limit2 = (int) (0);
_i = (int) (5) ;
this.state = 11;
break;

case 11:
this.state = 10;
// Continues while _i has not passed 0; when the loop ends, state 10 finishes the sub.
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) this.state = 3;
break;

case 12:
this.state = 11;
_i = ((int)(0 + _i + step2)) ;
break;

case 3:
this.state = 4;
_new_left = 0;
break;

case 4:
this.state = 9;
// Odd steps go left and even steps go right, 5 dip per unit of _i. Trace: 5 gives -25, 4 gives
// +20, 3 gives -15, 2 gives +10, 1 gives -5 and 0 gives 0 dip, six moves in about 300 ms.
if (_i%2==1) { 
this.state = 6;
;}else {
this.state = 8;
}break;

case 6:
this.state = 9;
_new_left = (int) (_left-_i*parent.__c.DipToCurrent((int) (5)));
 break;

case 8:
this.state = 9;
_new_left = (int) (_left+_i*parent.__c.DipToCurrent((int) (5)));
 break;

case 9:
this.state = 12;
;
_pnl.SetLayout(_new_left,_pnl.getTop(),_pnl.getWidth(),_pnl.getHeight());
// Each position is held 50 ms before the next step; state 13 then steps _i down through state 12.
parent.__c.Sleep(ba,this,(int) (50));
this.state = 13;
return;
case 13:
this.state = 12;
;
 break;

case 10:
this.state = -1;
;
break;

            }
        }
    }
}
public void  _share_click() throws Exception{
ResumableSub_share_Click rsub = new ResumableSub_share_Click(this);
rsub.resume(ba, null);
}
/**
 * After the guard, pulse and wait, opens Android's share chooser for plain text; the popup stays
 * open.
 */
public static class ResumableSub_share_Click extends BA.ResumableSub {
public ResumableSub_share_Click(mkm.soft.rollingball.popup parent) {
this.parent = parent;
}
mkm.soft.rollingball.popup parent;
anywheresoftware.b4a.objects.LabelWrapper _btn = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (parent.__c.DateTime.getNow()-parent._main._last_click<500) { 
this.state = 3;
;}break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
parent._main._last_click = parent.__c.DateTime.getNow();
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_btn.setObject((android.widget.TextView)(parent.__c.Sender(ba)));
parent._clickview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject())),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// SEND with type text/plain and the TEXT and SUBJECT extras lets any app that accepts shared text
// receive the store link.
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT","https://play.google.com/store/apps/details?id=mkm.soft.rollingball");
_i.PutExtra("android.intent.extra.SUBJECT","Share app via");
parent.__c.StartActivity(ba,(Object)(_i.getObject()));
break;

            }
        }
    }
}
/**
 * Shows a YES/NO message box titled _title. _result can be awaited to learn of a YES tap, while NO
 * closes the box. The box is 90% of width by 40% of height and ends centred, with left at 5% of
 * width. Example on a 2000 px tall screen: h 800 and final top 1000 - 400 = 600.
 */
public String  _showmsg(String _msg,String _title) throws Exception{
double _h = 0;
mkm.soft.rollingball.main._point _p = null;
// The shared views may still sit in the panel from an earlier popup, and re-adding a view that has
// a parent fails.
_body_pnl.RemoveAllViews();
_container.BringToFront();
_container.setVisible(__c.True);
_h = (double) (__c.PerYToCurrent((float) (40),ba));
_p = _getrndmpos();
// Sizes the panel at its off-screen start before draw_backgrnd, which needs the final size.
_body_pnl.SetLayout((int) (_p.x),(int) (_p.y),__c.PerXToCurrent((float) (90),ba),(int) (_h));
_draw_backgrnd();
_addtitle(_title);
_body_pnl.AddView((android.view.View)(_msg_lbl.getObject()),__c.PerXToCurrent((float) (10),ba),__c.PerYToCurrent((float) (10),ba),(int) (_body_pnl.getWidth()-__c.PerXToCurrent((float) (20),ba)),__c.PerYToCurrent((float) (17),ba));
_msg_lbl.setTextColor(_btnstxtclr);
// Buttons are 7% of screen height, placed 5% of height above the panel bottom. Example with h 800
// on a 2000 px screen: top 800 - 140 - 100 = 560. YES is 15% of width from the left and NO the
// same distance from the right.
_body_pnl.AddView((android.view.View)(_yes_btn.getObject()),__c.PerXToCurrent((float) (15),ba),(int) ((_body_pnl.getHeight()-__c.PerYToCurrent((float) (10-3),ba))-__c.PerYToCurrent((float) (5),ba)),_yes_btn.getWidth(),__c.PerYToCurrent((float) (10-3),ba));
_body_pnl.AddView((android.view.View)(_no_btn.getObject()),(int) ((_body_pnl.getWidth()-_no_btn.getWidth())-__c.PerXToCurrent((float) (15),ba)),(int) ((_body_pnl.getHeight()-__c.PerYToCurrent((float) (10-3),ba))-__c.PerYToCurrent((float) (5),ba)),_no_btn.getWidth(),__c.PerYToCurrent((float) (10-3),ba));
_msg_lbl.setText(BA.ObjectToCharSequence(_msg));
// Runs after every child is in place and after draw_backgrnd set up the canvas; title, message and
// both buttons are fitted as single-line labels.
_adapt_labelsofpanel();
// Fades the panel in over 500 ms while the 100 ms layout animation slides it from the random start
// to the centre.
_body_pnl.SetVisibleAnimated((int) (500),__c.True);
_body_pnl.SetLayoutAnimated((int) (100),__c.PerXToCurrent((float) (5),ba),(int) (__c.PerYToCurrent((float) (50),ba)-_h/(double)2),__c.PerXToCurrent((float) (90),ba),(int) (_h));
// Starts the shake right after the slide is requested; the shake reads the panel's left edge at
// this moment.
_shakepanel(_body_pnl);
__c.CallSubNew2(ba,(Object)(_main.getObject()),"PlaySound",(Object)("unlock"));
_isvisible = __c.True;
return "";
}
/**
 * Shows the pause menu: a panel 80% of width by 63% of height, an exit button in the top-right
 * corner, and six list buttons in a column. Sound, rate, share, privacy, free hints and resume
 * each get a row 6% of height high with 1% gaps.
 */
public String  _showpause() throws Exception{
double _h = 0;
mkm.soft.rollingball.main._point _p = null;
int _space = 0;
_body_pnl.RemoveAllViews();
_container.BringToFront();
_container.setVisible(__c.True);
_h = (double) (__c.PerYToCurrent((float) (63),ba));
_p = _getrndmpos();
_body_pnl.SetLayout((int) (_p.x),(int) (_p.y),__c.PerXToCurrent((float) (80),ba),(int) (_h));
// The exit button sits 2% of width inside the right edge and 3% of height from the top.
_body_pnl.AddView((android.view.View)(_exit_btn.getObject()),(int) (_body_pnl.getWidth()-_exit_btn.getWidth()-__c.PerXToCurrent((float) (2),ba)),__c.PerYToCurrent((float) (3),ba),_exit_btn.getWidth(),_exit_btn.getHeight());
_draw_backgrnd();
_addtitle("PAUSE");
_space = (int) (__c.PerYToCurrent((float) (6),ba));
// 40% of width is the horizontal centre of the 80%-wide panel, so each 45%-wide button starts at
// 17.5% of width. Example on a 2000 px tall screen: rows start at 280, 420, 560, 700, 840 and 980
// px.
_body_pnl.AddView((android.view.View)(_sfx_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-_sfx_btn.getWidth()/(double)2),__c.PerYToCurrent((float) (14),ba),_sfx_btn.getWidth(),_space);
_body_pnl.AddView((android.view.View)(_rateapp_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-_rateapp_btn.getWidth()/(double)2),_sfx_btn.getTop()+_space+__c.PerYToCurrent((float) (1),ba),_rateapp_btn.getWidth(),_space);
_body_pnl.AddView((android.view.View)(_share_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-_share_btn.getWidth()/(double)2),_rateapp_btn.getTop()+_space+__c.PerYToCurrent((float) (1),ba),_share_btn.getWidth(),_space);
_body_pnl.AddView((android.view.View)(_privacy_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-_privacy_btn.getWidth()/(double)2),_share_btn.getTop()+_space+__c.PerYToCurrent((float) (1),ba),_privacy_btn.getWidth(),_space);
_body_pnl.AddView((android.view.View)(_freehints_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-_freehints_btn.getWidth()/(double)2),_privacy_btn.getTop()+_space+__c.PerYToCurrent((float) (1),ba),_freehints_btn.getWidth(),_space);
_body_pnl.AddView((android.view.View)(_resume_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-_resume_btn.getWidth()/(double)2),_freehints_btn.getTop()+_space+__c.PerYToCurrent((float) (1),ba),_resume_btn.getWidth(),_space);
// Fits every child, the exit label included, as single-line text; the row heights set above give
// each button a 40% height limit.
_adapt_labelsofpanel();
_body_pnl.SetVisibleAnimated((int) (500),__c.True);
_body_pnl.SetLayoutAnimated((int) (100),__c.PerXToCurrent((float) (10),ba),(int) (__c.PerYToCurrent((float) (50),ba)-_h/(double)2),__c.PerXToCurrent((float) (80),ba),(int) (_h));
_shakepanel(_body_pnl);
__c.CallSubNew2(ba,(Object)(_main.getObject()),"PlaySound",(Object)("unlock"));
_isvisible = __c.True;
return "";
}
/**
 * Shows the rate request: a panel 90% of width by 46% of height with a star image, a two-line
 * message and LATER and RATE buttons along the bottom.
 */
public String  _showrate() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
double _h = 0;
mkm.soft.rollingball.main._point _p = null;
_body_pnl.RemoveAllViews();
_container.BringToFront();
_container.setVisible(__c.True);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_h = (double) (__c.PerYToCurrent((float) (46),ba));
_p = _getrndmpos();
_body_pnl.SetLayout((int) (_p.x),(int) (_p.y),__c.PerXToCurrent((float) (90),ba),(int) (_h));
_draw_backgrnd();
_addtitle("RATE GAME");
// A plain label carries the star artwork as background, 50% of width wide with height scaled by
// 50/270 to match the image's proportions.
_body_pnl.AddView((android.view.View)(_lbl.getObject()),__c.PerXToCurrent((float) (20),ba),__c.PerYToCurrent((float) (12),ba),__c.PerXToCurrent((float) (50),ba),(int) (__c.PerXToCurrent((float) (50),ba)*50/(double)270));
_lbl.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmapResize(__c.File.getDirAssets(),"5star.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)*50/(double)270),__c.True).getObject()));
_msg_lbl.setTextColor(_btnstxtclr);
_body_pnl.AddView((android.view.View)(_later_btn.getObject()),__c.PerXToCurrent((float) (15),ba),(int) ((_body_pnl.getHeight()-__c.PerYToCurrent((float) (10-3),ba))-__c.PerYToCurrent((float) (5),ba)),_later_btn.getWidth(),__c.PerYToCurrent((float) (10-3),ba));
_body_pnl.AddView((android.view.View)(_rate_btn.getObject()),(int) ((_body_pnl.getWidth()-_rate_btn.getWidth())-__c.PerXToCurrent((float) (15),ba)),(int) ((_body_pnl.getHeight()-__c.PerYToCurrent((float) (10-3),ba))-__c.PerYToCurrent((float) (5),ba)),_rate_btn.getWidth(),__c.PerYToCurrent((float) (10-3),ba));
// Runs before the message label is added, so only the two-line fitting below sets the message's
// size.
_adapt_labelsofpanel();
_msg_lbl.setText(BA.ObjectToCharSequence("If you enjoy this game,"+__c.CRLF+"please rate it."));
_body_pnl.AddView((android.view.View)(_msg_lbl.getObject()),__c.PerXToCurrent((float) (10),ba),__c.PerYToCurrent((float) (16),ba),(int) (_body_pnl.getWidth()-__c.PerXToCurrent((float) (20),ba)),__c.PerYToCurrent((float) (17),ba));
// The message holds two lines, joined by CRLF, so it is fitted with the two-line estimate against
// its 17%-of-height box.
_adapttextsizemultiline(_msg_lbl);
_body_pnl.SetVisibleAnimated((int) (500),__c.True);
_body_pnl.SetLayoutAnimated((int) (100),__c.PerXToCurrent((float) (5),ba),(int) (__c.PerYToCurrent((float) (50),ba)-_h/(double)2),__c.PerXToCurrent((float) (90),ba),(int) (_h));
_shakepanel(_body_pnl);
__c.CallSubNew2(ba,(Object)(_main.getObject()),"PlaySound",(Object)("unlock"));
_isvisible = __c.True;
return "";
}
/**
 * Shows the free-hints offer: a panel 90% of width by 60% of height with an exit button, a video
 * icon, a two-line message and a centred WATCH NOW button. This is the one show method that plays
 * no sound.
 */
public String  _showvideo() throws Exception{
double _h = 0;
mkm.soft.rollingball.main._point _p = null;
_body_pnl.RemoveAllViews();
_container.BringToFront();
_container.setVisible(__c.True);
_h = (double) (__c.PerYToCurrent((float) (60),ba));
_p = _getrndmpos();
_body_pnl.SetLayout((int) (_p.x),(int) (_p.y),__c.PerXToCurrent((float) (90),ba),(int) (_h));
_draw_backgrnd();
_body_pnl.AddView((android.view.View)(_exit_btn.getObject()),(int) (_body_pnl.getWidth()-_exit_btn.getWidth()-__c.PerXToCurrent((float) (2),ba)),__c.PerYToCurrent((float) (3),ba),_exit_btn.getWidth(),_exit_btn.getHeight());
_addtitle("FREE HINTS");
_msg_lbl.setTextColor(_btnstxtclr);
_msg_lbl.setText(BA.ObjectToCharSequence("Watch a short video ad,"+__c.CRLF+" and earn free hints!"));
// Centred horizontally and placed 7% of height above the panel bottom, keeping the button's own 6%
// height.
_body_pnl.AddView((android.view.View)(_watchnow_btn.getObject()),(int) (_body_pnl.getWidth()/(double)2-_watchnow_btn.getWidth()/(double)2),(int) ((_h-_watchnow_btn.getHeight())-__c.PerYToCurrent((float) (7),ba)),_watchnow_btn.getWidth(),_watchnow_btn.getHeight());
// Fits the exit button, title and WATCH NOW before the message and image are added. The image view
// must come later because this pass casts every child to TextView.
_adapt_labelsofpanel();
// Placed 1% of height below the icon, whose top is 12% of height and whose height is 20% of width,
// and 7% of width from the left.
_body_pnl.AddView((android.view.View)(_msg_lbl.getObject()),__c.PerXToCurrent((float) (7),ba),__c.PerXToCurrent((float) (20),ba)+__c.PerYToCurrent((float) (12),ba)+__c.PerYToCurrent((float) (1),ba),(int) (_body_pnl.getWidth()-__c.PerXToCurrent((float) (15),ba)),__c.PerYToCurrent((float) (15),ba));
_adapttextsizemultiline(_msg_lbl);
// The icon is 20% of width square and centred: its left is the panel's half-width minus 10% of
// width.
_body_pnl.AddView((android.view.View)(_imgv.getObject()),(int) (_body_pnl.getWidth()/(double)2-__c.PerXToCurrent((float) (10),ba)),__c.PerYToCurrent((float) (12),ba),__c.PerXToCurrent((float) (20),ba),__c.PerXToCurrent((float) (20),ba));
_imgv.setBitmap((android.graphics.Bitmap)(__c.LoadBitmapResize(__c.File.getDirAssets(),"video.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba),__c.PerXToCurrent((float) (20),ba),__c.True).getObject()));
_body_pnl.SetVisibleAnimated((int) (500),__c.True);
_body_pnl.SetLayoutAnimated((int) (100),__c.PerXToCurrent((float) (5),ba),(int) (__c.PerYToCurrent((float) (50),ba)-_h/(double)2),__c.PerXToCurrent((float) (90),ba),(int) (_h));
_shakepanel(_body_pnl);
_isvisible = __c.True;
return "";
}
public void  _watch_click() throws Exception{
ResumableSub_watch_Click rsub = new ResumableSub_watch_Click(this);
rsub.resume(ba, null);
}
/**
 * After the guard, pulse and wait, asks main's load_video_ad sub to load the ad, closes the popup
 * and reports the named event.
 */
public static class ResumableSub_watch_Click extends BA.ResumableSub {
public ResumableSub_watch_Click(mkm.soft.rollingball.popup parent) {
this.parent = parent;
}
mkm.soft.rollingball.popup parent;
anywheresoftware.b4a.objects.LabelWrapper _btn = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (parent.__c.DateTime.getNow()-parent._main._last_click<500) { 
this.state = 3;
;}break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main._last_click = parent.__c.DateTime.getNow();
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
_btn.setObject((android.widget.TextView)(parent.__c.Sender(ba)));
parent._clickview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject())),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
;
parent.__c.CallSubNew(ba,(Object)(parent._main.getObject()),"load_video_ad");
parent._exitpopup();
parent._utils._sendevent(ba,"WtchVidClk",(anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(parent.__c.Null)));
break;

            }
        }
    }
}
public void  _yes_click() throws Exception{
ResumableSub_yes_Click rsub = new ResumableSub_yes_Click(this);
rsub.resume(ba, null);
}
/**
 * Only the guard, press pulse and wait run here; closing on YES is done by _result's wait on the
 * yes_click event.
 */
public static class ResumableSub_yes_Click extends BA.ResumableSub {
public ResumableSub_yes_Click(mkm.soft.rollingball.popup parent) {
this.parent = parent;
}
mkm.soft.rollingball.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (parent.__c.DateTime.getNow()-parent._main._last_click<500) { 
this.state = 3;
;}break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._main._last_click = parent.__c.DateTime.getNow();
parent._clickview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._yes_btn.getObject())),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
;
break;

            }
        }
    }
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
