package mkm.soft.rollingball;

import anywheresoftware.b4a.BA;

/**
 * Crash reporting. There is no crash service here: initialize keeps the context it is given, no
 * more.
 */
public class crashlytics {
public anywheresoftware.b4j.object.JavaObject _context = null;
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.object.JavaObject _ctx) throws Exception{
_context = _ctx;
return "";
}
}
