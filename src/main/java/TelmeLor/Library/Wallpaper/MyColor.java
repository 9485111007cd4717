/*
 * Extends android.graphics.Color with extra named colours as packed ARGB ints, so callers can use
 * both sets of names through one class.
 */
package TelmeLor.Library.Wallpaper;

import android.graphics.Color;

public class MyColor extends Color {
	/**
	 * Each value is 0xAARRGGBB with alpha 0xff, fully opaque; for example CRIMSON 0xffdc143c is
	 * red 220, green 20, blue 60.
	 */
	public static final int AQUA = 0xff00ffff;
	public static final int AQUA_MARIN = 0xff7fffd4;
	public static final int BROWN = 0xffa52a2a;
	public static final int CHOCOLATE = 0xffd2691e;
	public static final int CORAL = 0xffff7f50;
	public static final int CRIMSON = 0xffdc143c;
	public static final int DARK_BLUE = 0xff00008b;
	public static final int DARK_MAGNETA = 0xff8b008b;
	public static final int DARK_VIOLET = 0xff9400d3;
	public static final int DEEP_PINK = 0xffff1493;
	public static final int DEEP_SKY_BLUE = 0xff00bfff;
	public static final int GOLD = 0xffffd700;
	public static final int HOT_PINK = 0xffff69b4;
	public static final int INDIGO = 0xff4b0082;
	public static final int LIGHT_BLUE = 0xffadd8e6;
	public static final int LIGHT_PINK = 0xffffb6c1;
	public static final int LIGHT_SKY_BLUE = 0xff87cefa;
	public static final int LIME = 0xff00ff00;
	public static final int MID_NIGHT_BLUE = 0xff191970;
	public static final int NAVY = 0xff000080;
	public static final int ORANGE = 0xffffa500;
	public static final int PINK = 0xffff88df;
	public static final int PURPLE = 0xff800080;
	public static final int SALMON = 0xfffa8072;
	public static final int SILVER = 0xffc0c0c0;
	public static final int SKY_BLUE = 0xff87ceeb;
	public static final int TOMATO = 0xffff6347;
	public static final int VIOLET = 0xffee82ee;
}
