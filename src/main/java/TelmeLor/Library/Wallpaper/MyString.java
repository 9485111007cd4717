/*
 * A drawable line of text that pairs a string with its own Paint and keeps a rough size worked out
 * from font metrics. The paint is centre-aligned, so Draw's x is the horizontal middle and its y
 * is the vertical middle of the text. SetOptions or SetTextSize must run before GetScaleX,
 * GetScaleY or Draw for the size to be non-zero. The size is worked out from the string as it was
 * at that moment, so a later SetText does not update it.
 */
package TelmeLor.Library.Wallpaper;

import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

public class MyString extends MyObject
{
	/* -----------------------------------------------------------------------------------------------
	 * 变量区
	 * ----------------------------------------------------------------------------------------------- */
	protected Paint pntString = new Paint();  //String画笔
	/**
	 * Set by the constructors and SetText; Draw passes it straight to drawText.
	 */
	protected String mString;  //String对象
	/**
	 * Half the distance between ascent and descent, in pixels.
	 */
	protected int height;  //高度
	/**
	 * Half the estimated text width, used only by GetScaleX.
	 */
	protected int width;  //宽度
	
	
	
	/* -----------------------------------------------------------------------------------------------
	 * 构造函数
	 * ----------------------------------------------------------------------------------------------- */
	public MyString(int resource)
	{
		// Looked up through the MyResourceManager singleton, which must already be able to read
		// resources.
		mString = MyResourceManager.GetInstance().GetString(resource);
	}
	public MyString(CharSequence resource)
	{
		mString = resource.toString();
	}
	public MyString(String resource)
	{
		mString = resource;
	}
	
	
	/* -----------------------------------------------------------------------------------------------
	 * 初始化
	 * ----------------------------------------------------------------------------------------------- */
	//设置字符串
	public void SetText(int resource)
	{
		mString = MyResourceManager.GetInstance().GetString(resource);
	}
	public void SetText(CharSequence resource)
	{
		mString = resource.toString();
	}
	public void SetText(String resource)
	{
		mString = resource;
	}
	//设置字体
	public void SetTypeFace(Typeface typeFace)
	{
		pntString.setTypeface(typeFace);
	}
	//设置抗锯齿、居中对齐并重新计算尺寸
	public void SetOptions()
	{
		pntString.setAntiAlias(true);
		pntString.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetrics fm = pntString.getFontMetrics();
		// The cast applies before the division: ascent -28 and descent 7 give (int)21 / 2 = 10.
		height = (int)-(fm.ascent + fm.descent) / 2;
		// Estimates width from character count, not from measured glyphs: height 10 with 4
		// characters gives (int)(10 * 5.5) / 2 = 27.
		width = (int)(height * (mString.length() + 1.5f)) / 2;
	}
	//设置效果渲染
	public void SetMaskFilter(MaskFilter maskfilter)
	{
		pntString.setMaskFilter(maskfilter);
	}
	//设置着色器
	public void SetShader(Shader shader)
	{
		pntString.setShader(shader);
	}

	//重设颜色
	public void SetColor(int color){
		pntString.setColor(color);
	}
	
	
	/* -----------------------------------------------------------------------------------------------
	 * 其他组件操作
	 * ----------------------------------------------------------------------------------------------- */
	//重设文字大小
	public void SetTextSize(int size)
	{
		pntString.setTextSize(size);
		
		// Recomputed because a new size changes the font metrics.
		Paint.FontMetrics fm = pntString.getFontMetrics();
		height = (int)-(fm.ascent + fm.descent) / 2;
		width = (int)(height * (mString.length() + 1.5f)) / 2;
	}
	
	//获得字符串本地X轴方向上尺寸
	public int GetScaleX()
	{
		// Both halves were rounded down, so this can be one pixel less than the value the formula
		// gives before rounding.
		return width * 2;
	}	
	//获得字符串本地Y轴方向上尺寸
	public int GetScaleY()
	{
		return height * 2;
	}
	
	
	/* -----------------------------------------------------------------------------------------------
	 * 基本函数
	 * ----------------------------------------------------------------------------------------------- */
	//动画组件绘制在Canvas上
	public void Draw(Canvas canvas, float x, float y)
	{
		// A baseline at y + height puts the middle of the ascent-descent box on y.
		canvas.drawText(mString, x, y+height, pntString);
	}
	public void Draw(Canvas canvas, int x, int y)
	{
		canvas.drawText(mString, x, y+height, pntString);
	}

}
