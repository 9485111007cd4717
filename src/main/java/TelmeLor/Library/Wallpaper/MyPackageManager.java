/*
 * Holds the package names of a family of apps and maps a package name to its AID and PID strings.
 * The index constants pick one dot-separated segment of the running app's package name for
 * GetPackageName, and ALL asks for the whole name. GetAID and GetPID each accept either a Context,
 * whose getPackageName() is used, or a package name given directly, and compare it against every
 * known Home package in turn.
 */
package TelmeLor.Library.Wallpaper;

import android.content.Context;

public class MyPackageManager {
	/**
	 * Passed as the publisher name to the intent helpers' GetMyAppsIntent when the other-apps
	 * preference is clicked.
	 */
	public static final String MY_PUB = "TelmeLor";

	public static final String BASE64_PUBLIC_KEY =
			"YOUR_BASE64_PUBLIC_KEY";
	
	/**
	 * Each app has a Home and a Global package name plus AID and PID values; GetAID and GetPID
	 * match only the eight Wallpaper Home names and never a Global name.
	 */
	public static final String SWEET_SPRING_LITE_HOME_PACKAGE  = "TelmeLor.Wallpaper.P.Lite.SweetSpring.Home";
	public static final String SWEET_SPRING_LITE_GLOBAL_PACKAGE  = "TelmeLor.Wallpaper.P.Lite.SweetSpring.Global";
	public static final String SWEET_SPRING_LITE_HOME_AID  = "YOUR_SWEET_SPRING_LITE_HOME_AID";
	public static final String SWEET_SPRING_LITE_HOME_PID  = "YOUR_SWEET_SPRING_LITE_HOME_PID";
	
	public static final String SWEET_SPRING_PRO_HOME_PACKAGE   = "TelmeLor.Wallpaper.P.Pro.SweetSpring.Home";
	public static final String SWEET_SPRING_PRO_GLOBAL_PACKAGE   = "TelmeLor.Wallpaper.P.Pro.SweetSpring.Global";
	public static final String SWEET_SPRING_PRO_HOME_AID   = "YOUR_SWEET_SPRING_PRO_HOME_AID";
	public static final String SWEET_SPRING_PRO_HOME_PID   = "YOUR_SWEET_SPRING_PRO_HOME_PID";

	public static final String ROMANTIC_MOON_LITE_HOME_PACKAGE  = "TelmeLor.Wallpaper.P.Lite.RomanticMoon.Home";
	public static final String ROMANTIC_MOON_LITE_GLOBAL_PACKAGE  = "TelmeLor.Wallpaper.P.Lite.RomanticMoon.Global";
	public static final String ROMANTIC_MOON_LITE_HOME_AID  = "YOUR_ROMANTIC_MOON_LITE_HOME_AID";
	public static final String ROMANTIC_MOON_LITE_HOME_PID  = "YOUR_ROMANTIC_MOON_LITE_HOME_PID";

	public static final String ROMANTIC_MOON_PRO_HOME_PACKAGE   = "TelmeLor.Wallpaper.P.Pro.RomanticMoon.Home";
	public static final String ROMANTIC_MOON_PRO_GLOBAL_PACKAGE   = "TelmeLor.Wallpaper.P.Pro.RomanticMoon.Global";
	public static final String ROMANTIC_MOON_PRO_HOME_AID   = "YOUR_ROMANTIC_MOON_PRO_HOME_AID";
	public static final String ROMANTIC_MOON_PRO_HOME_PID   = "YOUR_ROMANTIC_MOON_PRO_HOME_PID";
	
	public static final String HEART_BEAT_LITE_HOME_PACKAGE  = "TelmeLor.Wallpaper.P.Lite.HeartBeat.Home";
	public static final String HEART_BEAT_LITE_GLOBAL_PACKAGE  = "TelmeLor.Wallpaper.P.Lite.HeartBeat.Global";
	public static final String HEART_BEAT_LITE_HOME_AID  = "YOUR_HEART_BEAT_LITE_HOME_AID";
	public static final String HEART_BEAT_LITE_HOME_PID  = "YOUR_HEART_BEAT_LITE_HOME_PID";

	public static final String HEART_BEAT_PRO_HOME_PACKAGE    = "TelmeLor.Wallpaper.P.Pro.HeartBeat.Home";
	public static final String HEART_BEAT_PRO_GLOBAL_PACKAGE   = "TelmeLor.Wallpaper.P.Pro.HeartBeat.Global";
	public static final String HEART_BEAT_PRO_HOME_AID    = "YOUR_HEART_BEAT_PRO_HOME_AID";
	public static final String HEART_BEAT_PRO_HOME_PID    = "YOUR_HEART_BEAT_PRO_HOME_PID";

	public static final String BLINGBLING_LITE_HOME_PACKAGE  = "TelmeLor.Wallpaper.P.Lite.BlingBling.Home";
	public static final String BLINGBLING_LITE_GLOBAL_PACKAGE  = "TelmeLor.Wallpaper.P.Lite.BlingBling.Global";
	public static final String BLINGBLING_LITE_HOME_AID  = "YOUR_BLINGBLING_LITE_HOME_AID";
	public static final String BLINGBLING_LITE_HOME_PID  = "YOUR_BLINGBLING_LITE_HOME_PID";

	public static final String BLINGBLING_PRO_HOME_PACKAGE  = "TelmeLor.Wallpaper.P.Pro.BlingBling.Home";
	public static final String BLINGBLING_PRO_GLOBAL_PACKAGE  = "TelmeLor.Wallpaper.P.Pro.BlingBling.Global";
	public static final String BLINGBLING_PRO_HOME_AID  = "YOUR_BLINGBLING_PRO_HOME_AID";
	public static final String BLINGBLING_PRO_HOME_PID  = "YOUR_BLINGBLING_PRO_HOME_PID";
	
	public static final String ANGRY_AVENGERS_HOME_PACKAGE = "TelmeLor.Game.P.Free.AngryAvengers.Home";
	public static final String ANGRY_AVENGERS_GLOBAL_PACKAGE = "TelmeLor.Game.P.Free.AngryAvengers.Global";
	public static final String ANGRY_AVENGERS_HOME_AID = "YOUR_ANGRY_AVENGERS_HOME_AID";
	public static final String ANGRY_AVENGERS_HOME_PID = "YOUR_ANGRY_AVENGERS_HOME_PID";
	
	public static final String ANGRY_AVENGERS_PLUS_HOME_PACKAGE = "TelmeLor.Game.P.Plus.AngryAvengers.Home";
	public static final String ANGRY_AVENGERS_HOME_PLUS_AID = "YOUR_ANGRY_AVENGERS_HOME_PLUS_AID";
	public static final String ANGRY_AVENGERS_HOME_PLUS_PID = "YOUR_ANGRY_AVENGERS_HOME_PLUS_PID";
	
	/**
	 * Indexes into the dot-split package name. For TelmeLor.Wallpaper.P.Lite.SweetSpring.Home
	 * they give TelmeLor, Wallpaper, P, Lite, SweetSpring and Home.
	 */
	public static final int COMPANY = 0;
	public static final int APP_KIND = 1;
	public static final int GROUP = 2;
	public static final int PAY = 3;
	public static final int APP_NAME = 4;
	public static final int LOCAL = 5;
	/**
	 * ALL is not a segment index; GetPackageName checks for it and returns the whole name without
	 * splitting.
	 */
	public static final int ALL = 10;
	
	
	public static String GetPackageName(Context context, int part) {
		String tmp = context.getPackageName();
		String name = tmp;
		
		if(part != ALL) {
			// split takes a regular expression, so the dot is escaped; a bare "." would match
			// every character and leave no segments.
			String[] tmps = tmp.split("\\.");
			// A part past the last segment throws ArrayIndexOutOfBoundsException; for example,
			// LOCAL on a five-segment name.
			name = tmps[part];
		}
		
		return name;
	}
	
	/**
	 * End is inclusive, and segments are joined with a backslash and a dot, not a bare dot, e.g. 0
	 * to 1 gives TelmeLor\.Wallpaper. Start greater than end returns the single start segment.
	 */
	public static String GetPackageName(Context context, int start, int end) {
		String tmp = context.getPackageName();
		String[] tmps = tmp.split("\\.");
		// start is indexed before the loop, so an out-of-range start throws even when the loop
		// body never runs.
		String name  = tmps[start];
		
		// Runs from start + 1 through end inclusive; for example, a.b.c.d.e.f with start 2 and end
		// 4 gives c\.d\.e.
		for(int i = start + 1; i < end + 1; i++){
			name += "\\." + tmps[i];
		}
		
		return name;
	}
	
	public static String GetAID(final Context context) {
		// Uses this app's own package name, so the result is null unless the app runs under one of
		// the listed Home packages.
		return GetAID(context.getPackageName());
	}
	
	/**
	 * Exact, case-sensitive comparison against the eight Home names, in order; any other name
	 * returns null, and a null packageName throws NullPointerException at the first equals.
	 */
	public static String GetAID(final String packageName) {
		String ret = null;
		
		if(packageName.equals(SWEET_SPRING_LITE_HOME_PACKAGE)) {
			ret = SWEET_SPRING_LITE_HOME_AID;
		}
		else if(packageName.equals(SWEET_SPRING_PRO_HOME_PACKAGE)) {
			ret = SWEET_SPRING_PRO_HOME_AID;
		}
		else if(packageName.equals(ROMANTIC_MOON_LITE_HOME_PACKAGE)) {
			ret = ROMANTIC_MOON_LITE_HOME_AID;
		}
		else if(packageName.equals(ROMANTIC_MOON_PRO_HOME_PACKAGE)) {
			ret = ROMANTIC_MOON_PRO_HOME_AID;
		}
		else if(packageName.equals(HEART_BEAT_LITE_HOME_PACKAGE)) {
			ret = HEART_BEAT_LITE_HOME_AID;
		}
		else if(packageName.equals(HEART_BEAT_PRO_HOME_PACKAGE)) {
			ret = HEART_BEAT_PRO_HOME_AID;
		}
		else if(packageName.equals(BLINGBLING_LITE_HOME_PACKAGE)) {
			ret = BLINGBLING_LITE_HOME_AID;
		}
		else if(packageName.equals(BLINGBLING_PRO_HOME_PACKAGE)) {
			ret = BLINGBLING_PRO_HOME_AID;
		}
		
		return ret;
	}
	
	public static String GetPID(final Context context) {
		// Looks up the running app's own package name in the same way as GetAID(Context).
		return GetPID(context.getPackageName());
	}

	/**
	 * Matches exactly like GetAID(String) but returns the PID paired with the matched Home
	 * package, or null when none matches.
	 */
	public static String GetPID(final String packageName) {
		String ret = null;
		
		if(packageName.equals(SWEET_SPRING_LITE_HOME_PACKAGE)) {
			ret = SWEET_SPRING_LITE_HOME_PID;
		}
		else if(packageName.equals(SWEET_SPRING_PRO_HOME_PACKAGE)) {
			ret = SWEET_SPRING_PRO_HOME_PID;
		}
		else if(packageName.equals(ROMANTIC_MOON_LITE_HOME_PACKAGE)) {
			ret = ROMANTIC_MOON_LITE_HOME_PID;
		}
		else if(packageName.equals(ROMANTIC_MOON_PRO_HOME_PACKAGE)) {
			ret = ROMANTIC_MOON_PRO_HOME_PID;
		}
		else if(packageName.equals(HEART_BEAT_LITE_HOME_PACKAGE)) {
			ret = HEART_BEAT_LITE_HOME_PID;
		}
		else if(packageName.equals(HEART_BEAT_PRO_HOME_PACKAGE)) {
			ret = HEART_BEAT_PRO_HOME_PID;
		}
		else if(packageName.equals(BLINGBLING_LITE_HOME_PACKAGE)) {
			ret = BLINGBLING_LITE_HOME_PID;
		}
		else if(packageName.equals(BLINGBLING_PRO_HOME_PACKAGE)) {
			ret = BLINGBLING_PRO_HOME_PID;
		}
		
		return ret;
	}
}
