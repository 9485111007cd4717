/*
 * Holds public string constants in four named pairs, each with a GLOBAL and a HOME variant, for
 * callers to read directly; the class has no state or methods.
 */
package TelmeLor.Library.Wallpaper;

public class AdmobID {
	
	/**
	 * Each name has its GLOBAL entry followed by its HOME entry, so a caller picks one of the pair
	 * by that suffix.
	 */
	public static final String SWEET_SPRING_LITE_GLOBAL = "YOUR_SWEET_SPRING_LITE_GLOBAL_AD_UNIT_ID";
	public static final String SWEET_SPRING_LITE_HOME = "YOUR_SWEET_SPRING_LITE_HOME_AD_UNIT_ID";
	public static final String HEART_BEAT_LITE_GLOBAL = "YOUR_HEART_BEAT_LITE_GLOBAL_AD_UNIT_ID";
	public static final String HEART_BEAT_LITE_HOME = "YOUR_HEART_BEAT_LITE_HOME_AD_UNIT_ID";
	public static final String ROMANTIC_MOON_LITE_GLOBAL = "YOUR_ROMANTIC_MOON_LITE_GLOBAL_AD_UNIT_ID";
	public static final String ROMANTIC_MOON_LITE_HOME = "YOUR_ROMANTIC_MOON_LITE_HOME_AD_UNIT_ID";
	public static final String BLINGBLING_LITE_GLOBAL = "YOUR_BLINGBLING_LITE_GLOBAL_AD_UNIT_ID";
	public static final String BLINGBLING_LITE_HOME = "YOUR_BLINGBLING_LITE_HOME_AD_UNIT_ID";
	
}
