/*
 * Starts the app's process-wide runtime and its saved state from an Android service. On the first
 * creation in a process, onCreate builds the shared processBA, calls the main class's
 * initializeProcessGlobals by reflection and loads the event-sub table. It then raises
 * service_create, which runs as a resumable state machine: it sets up crash reporting and
 * analytics, makes sure a levels file exists in internal storage, opens the key-value stores,
 * loads progress into static fields and requests consent info. It then waits until main is no
 * longer paused and calls its ConsentStateAvailable sub. The nested receiver and onStartCommand
 * both lead to handleStart, which raises service_start when that sub exists.
 */
package mkm.soft.rollingball;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends Service {
	/**
	 * Turns any received broadcast into a start of this service; the original intent travels under
	 * the b4a_internal_intent extra, and a null intent adds no extra.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
        }

    }
	/**
	 * Set to the newest instance in onCreate; the resumable Service_Create reads mostCurrent._main
	 * through it after its waits.
	 */
	static starter mostCurrent;
	/**
	 * Shared by every instance in the process and created only once, guarded by the null check in
	 * onCreate.
	 */
	public static anywheresoftware.b4a.BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds the BA, runs the process globals and loads
        // the sub table; a recreated service reuses all three.
        if (processBA == null) {
		processBA = new BA(this, null, null, "mkm.soft.rollingball", "mkm.soft.rollingball.starter");
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);		
		}
        try {
            // Any reflection failure is rethrown unchecked, so onCreate aborts before the service
            // is wired up.
            Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
            c.getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Fills htSubs, which handleStart queries for service_start.
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "mkm.soft.rollingball.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
		ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper.onStartCommand returns true, nothing more is queued here. Otherwise a
    	// wait-for-layout runnable is queued; it raises service_create again before handleStart
    	// and then removes itself.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY, Android does not recreate the service after killing it unless new
		// start intents arrive.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// If service_start is absent from htSubs, nothing is raised. If that sub takes parameters,
    	// as _service_start here does, the intent is first converted to an IntentWrapper and
    	// passed along.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; no service_destroy event is raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	public anywheresoftware.b4a.keywords.Common __c = null;
	public static b4a.example3.keyvaluestore _savings = null;
	public static b4a.example3.keyvaluestore _levels = null;
	public static b4a.example3.keyvaluestore _filterd_levels = null;
	public static crashlytics _cl = null;
	public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
	public static long _last_run = 0L;
	public static boolean _shownotifi = false;
	public static int _currentlevel = 0;
	public static int _maxcleared = 0;
	public static int _starcount = 0;
	public static int _hintscount = 0;
	public static boolean _rated = false;
	public static int _usedcount = 0;
	public static anywheresoftware.b4a.admobwrapper.ConsentManager _consent = null;
	public static String _pubid = "";
	public b4a.example.dateutils _dateutils = null;
	public mkm.soft.rollingball.main _main = null;
	public mkm.soft.rollingball.utils _utils = null;
	public mkm.soft.rollingball.reminder _reminder = null;
	/**
	 * Always returns true, whatever the exception.
	 */
	public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _e,String _dllname) throws Exception{
return true;
}
/**
 * Precondition: _savings must already be initialized, which Service_Create does just before
 * calling this. Missing keys fall back to currentlevel 1, maxcleared 0, hintscount 5 and shownotif
 * true. rated is true whenever the key exists, whatever its stored value. Each call after the
 * first raises the stored usedcount by one, so a stored 3 becomes 4 and _usedcount becomes 4.
 */
public static String  _getvariables() throws Exception{
if (_savings._containskey("currentlevel")) { 
_currentlevel = (int) (BA.ObjectToNumber(_savings._get("currentlevel")));
 }else {
_currentlevel = (int) (1);
 };
if (_savings._containskey("maxcleared")) { 
_maxcleared = (int) (BA.ObjectToNumber(_savings._get("maxcleared")));
 }else {
_maxcleared = (int) (0);
 };
if (_savings._containskey("hintscount")) { 
_hintscount = (int) (BA.ObjectToNumber(_savings._get("hintscount")));
 }else {
_hintscount = (int) (5);
 };
if (_savings._containskey("shownotif")) { 
_shownotifi = BA.ObjectToBoolean(_savings._get("shownotif"));
 }else {
_shownotifi = anywheresoftware.b4a.keywords.Common.True;
 };
_rated = _savings._containskey("rated");
if (_savings._containskey("usedcount")==anywheresoftware.b4a.keywords.Common.False) { 
_savings._put("usedcount",(Object)(1));
 }else {
_usedcount = (int) (BA.ObjectToNumber(_savings._get("usedcount")));
_usedcount = (int) (_usedcount+1);
_savings._put("usedcount",(Object)(_usedcount));
 };
return "";
}
/**
 * Creates fresh store, crash, analytics and consent objects and resets every counter and flag.
 */
public static String  _process_globals() throws Exception{
_savings = new b4a.example3.keyvaluestore();
_levels = new b4a.example3.keyvaluestore();
_filterd_levels = new b4a.example3.keyvaluestore();
_cl = new crashlytics();
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
_last_run = 0L;
_shownotifi = false;
_currentlevel = 0;
_maxcleared = 0;
_starcount = 0;
_hintscount = 0;
_rated = false;
_usedcount = 0;
_consent = new anywheresoftware.b4a.admobwrapper.ConsentManager();
_pubid = "pub-0000000000000000";
return "";
}
/**
 * The parent is null, which still works because every parent field read in the state machine is
 * static and resolves without the reference.
 */
public static void  _service_create() throws Exception{
ResumableSub_Service_Create rsub = new ResumableSub_Service_Create(null);
rsub.resume(processBA, null);
}
// State machine for Service_Create; suspends on Sleep and Wait For and resumes at the stored state.
public static class ResumableSub_Service_Create extends BA.ResumableSub {
public ResumableSub_Service_Create(mkm.soft.rollingball.starter parent) {
this.parent = parent;
}
mkm.soft.rollingball.starter parent;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _mobilads = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop. A return suspends the sub, and
    // resume re-enters the switch at the stored state; state -1 ends it.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(processBA);
_cl._initialize(processBA,_context);
if (true) break;

case 1:
//if
this.state = 6;
// Analytics is initialized only when Google Play services is available; otherwise the machine goes
// straight to state 6.
if (parent._analytics.getIsGooglePlayServicesAvailable()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._analytics.Initialize();
 if (true) break;

// Has no break, so execution falls through into case 7.
case 6:
this.state = 7;
;

case 7:
//if
this.state = 14;
// The asset copy happens only when internal storage lacks levels, so an existing file is never
// overwritten.
if (!anywheresoftware.b4a.objects.streams.File.Exists(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"levels")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.objects.streams.File.Copy(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"levels",anywheresoftware.b4a.objects.streams.File.getDirInternal(),"levels");
if (true) break;

case 10:
//do while
this.state = 13;
// Polls every 100 ms until the copied file is visible. State 12 sleeps, state 19 resumes, and
// control loops back to 10.
while (!(anywheresoftware.b4a.objects.streams.File.Exists(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"levels"))) {
this.state = 12;
if (true) break;
}
if (true) break;

case 12:
this.state = 10;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (100));
this.state = 19;
return;
case 19:
this.state = 10;
;
 if (true) break;

case 13:
this.state = 14;
;

case 14:
this.state = 15;
// Stores are opened only after levels exists; _getvariables relies on _savings being open.
parent._levels._initialize(processBA,anywheresoftware.b4a.objects.streams.File.getDirInternal(),"levels");
parent._savings._initialize(processBA,anywheresoftware.b4a.objects.streams.File.getDirInternal(),"savings");
_getvariables();
_mobilads = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
_mobilads.Initialize();
parent._consent.Initialize(processBA,"consent");
parent._consent.RequestInfoUpdate(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{parent._pubid}));
// Suspends until consent_infoupdated fires; the machine resumes at state 20 with its boolean in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("consent_infoupdated", processBA, this, null);
this.state = 20;
return;
case 20:
this.state = 15;
_success = (boolean) result[0];
;
if (true) break;

case 15:
//do while
this.state = 18;
// Sleeps 100 ms per round while main is paused, so ConsentStateAvailable is only queued once main
// is active.
while (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._main.getObject())) {
this.state = 17;
if (true) break;
}
if (true) break;

case 17:
this.state = 15;
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (100));
this.state = 21;
return;
case 21:
this.state = 15;
;
 if (true) break;

case 18:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._main.getObject(),"ConsentStateAvailable");
if (true) break;

            }
        }
    }
}
/**
 * Empty body; the event's value is taken by the WaitFor in Service_Create.
 */
public static void  _consent_infoupdated(boolean _success) throws Exception{
}
/**
 * These three handlers return an empty string and have no effect.
 */
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}
