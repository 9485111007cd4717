/*
 * A colour dialog whose view draws a hue ring, a centre disc in the current colour, and black and
 * white boxes to its right. Touching a box sets the colour to black or white. Dragging over the
 * rest of the area picks a hue from the touch angle through interpColor. Pressing the centre and
 * releasing inside it reports the colour to the listener with the key and closes the dialog.
 * Drawing and touch both use an origin moved to (90, 90), so all shapes are described in that
 * frame.
 */
package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.view.MotionEvent;

public class MySmallColorPickerDialog extends MyColorDialog
{
	/* 
	 * 构造函数
	 * 0: Context  //对话框容器
	 * 1: String   //颜色描述
	 * 2: OnColorChangedListener  //监听器，需要实现颜色变化后的函数ColorChanged
	 * 3: int color  //初始颜色
	 */
	public MySmallColorPickerDialog(Context context, String key, OnColorChangedListener listener, int initialColor) 
	{
		super(context, key, listener, initialColor);
		// The view is built here, so onCreate can set it as content.
		mView = new ColorPickerView(context);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState); 
		setContentView(mView);
	}
	
	
    /******************************************************************************************************/
	/******************************************************************************************************/
	/******************************************************************************************************/
	private class ColorPickerView extends MyColorPickerView 
	{
	    /**
	     * Used only to turn the touch angle into a fraction of a full turn.
	     */
	    private static final float PI = 3.1415926f;

	    private Paint   mPaint;
	    private Paint   mCenterPaint;
	    /**
	     * Seven gradient stops whose first and last are equal, so the ring wraps with no seam and
	     * interpColor's ends agree.
	     */
	    private final int[] mColors = {
	    		0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00,
	    		0xFFFFFF00, 0xFFFF0000
	    };
	    private Rect rctBlack,rctWhite;
	    
	    /**
	     * CENTER_X serves as the ring's outer radius and, plus 10, as the origin offset; CENTER_Y
	     * is never read.
	     */
	    private static final int CENTER_X = 80;
	    private static final int CENTER_Y = 80;
	    private static final int CENTER_RADIUS = 30;
	    //监听中心是否被点击
	    private boolean mTrackingCenter;
	    private boolean mHighlightCenter;
	    
	    
	    
	    public ColorPickerView(Context context) 
	    {
	        super(context);
	        
	        // Centred at (0, 0), which matches the translated canvas in onDraw.
	        Shader s = new SweepGradient(0, 0, mColors, null);
	        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	        mPaint.setShader(s);
	        mPaint.setStyle(Paint.Style.STROKE);
	        mPaint.setStrokeWidth(32);
	        
	        mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	        //记录初始颜色
	        mCenterPaint.setColor(mBeforeColor);
	        mCenterPaint.setStrokeWidth(5);
	        //创建黑色标记区域和白色标记区域
	        rctBlack = new Rect(CENTER_X + 5,-CENTER_X,
	        		CENTER_X + 45,0);
	        // In the translated frame both boxes span x 85..125; the black box spans y -80..0 and
	        // the white box y 0..80.
	        rctWhite = new Rect(CENTER_X + 5,0,
	        		CENTER_X + 45,CENTER_X);
	    }
	    
	    public void SetColor(int color)
	    {
	        mCenterPaint.setColor(color);
	    }
	    
	    @Override 
	    protected void onDraw(Canvas canvas) 
	    {
	        canvas.drawColor(Color.BLACK);
	        //色盘绘制
	        float r = CENTER_X - mPaint.getStrokeWidth()*0.5f;
	        
	        // Moves the origin to (90, 90), the ring centre; onTouchEvent subtracts the same
	        // offset.
	        canvas.translate(CENTER_X+10, CENTER_X+10);
	        
	        canvas.drawOval(new RectF(-r, -r, r, r), mPaint);
	        //画中心圆,代表颜色
	        canvas.drawCircle(0, 0, CENTER_RADIUS, mCenterPaint);
	        //右侧黑白两个框
	        Paint pnt = new Paint();
	        pnt.setAntiAlias(true);
	        pnt.setColor(Color.BLACK);
	        canvas.drawRect(rctBlack, pnt);
	        pnt.setColor(Color.WHITE);
	        canvas.drawRect(rctWhite, pnt);
	        //框的边界
	        pnt.setColor(Color.WHITE);
	        pnt.setStrokeWidth(1);
	        pnt.setStyle(Paint.Style.STROKE);
	        canvas.drawRect(rctBlack, pnt);
	        canvas.drawRect(rctWhite, pnt);
	        //当中心被点中时
	        if (mTrackingCenter) 
	        {
	            // setAlpha changes the paint colour, so the colour is saved and restored after the
	            // halo is drawn.
	            int color = mCenterPaint.getColor();
	            mCenterPaint.setStyle(Paint.Style.STROKE);
	            
	            // The halo is opaque while the finger is over the centre and half transparent
	            // after it slides off.
	            if (mHighlightCenter) 
	            	mCenterPaint.setAlpha(0xFF);
	            else 
	            	mCenterPaint.setAlpha(0x80);
	            
	            // The halo radius is 30 + 5 = 35, just outside the colour disc.
	            canvas.drawCircle(0, 0, CENTER_RADIUS + mCenterPaint.getStrokeWidth(), mCenterPaint);
	            
	            mCenterPaint.setStyle(Paint.Style.FILL);
	            mCenterPaint.setColor(color);
	        }
	        
	        //画中心圆的边线，颜色与当前颜色形成对比
	        Paint pntCenterLine = new Paint();
	        pntCenterLine.setAntiAlias(true);
	        pntCenterLine.setStrokeWidth(3);
	        pntCenterLine.setStyle(Paint.Style.STROKE);
	        int color = mCenterPaint.getColor();
	        // The border contrasts with the colour: pure red sums to 255 < 384, so it gets white;
	        // yellow sums to 510, so it gets black.
	        if (Color.red(color) + Color.green(color) + Color.blue(color) < 128 * 3) 
	        	pntCenterLine.setColor(Color.WHITE);
	        else 
	            pntCenterLine.setColor(Color.BLACK);
	        canvas.drawCircle(0, 0, CENTER_RADIUS, pntCenterLine);
	        
	    }
	    
	    @Override 
	    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	    {
	    	// 225 x 190 covers the ring at x 10..170 and the boxes out to x 215.
	    	setMeasuredDimension(CENTER_X*2+65, CENTER_X*2+30);
	    }
	    
	    /**
	     * Linear blend rounded to an int: s 0, d 255, p 0.5 gives 0 + round(127.5) = 128.
	     */
	    private int ave(int s, int d, float p) 
	    {
	        return s + Math.round(p * (d - s));
	    }

	    private int interpColor(int colors[], float unit) 
	    {
	        if (unit <= 0) 
	            return colors[0];
	        if (unit >= 1)
	            return colors[colors.length - 1];
	        
	        // unit 0.25 gives p = 1.5, so i = 1 and p = 0.5, halfway between stops 1 and 2; the
	        // guards above keep i + 1 within the array.
	        float p = unit * (colors.length - 1);
	        int i = (int)p;
	        p -= i;

	        // now p is just the fractional part [0...1) and i is the index
	        int c0 = colors[i];
	        int c1 = colors[i+1];
	        int a = ave(Color.alpha(c0), Color.alpha(c1), p);
	        int r = ave(Color.red(c0), Color.red(c1), p);
	        int g = ave(Color.green(c0), Color.green(c1), p);
	        int b = ave(Color.blue(c0), Color.blue(c1), p);
	        
	        return Color.argb(a, r, g, b);
	    }
	    //触摸事件处理
	    @Override 
	    public boolean onTouchEvent(MotionEvent event) 
	    {
	        // Shifts the touch into the same frame onDraw uses after its translate.
	        float x = event.getX() - CENTER_X - 10;
	        float y = event.getY() - CENTER_X - 10;
	        //判断是否点击中心
	        boolean inCenter = Math.sqrt(x*x + y*y) <= CENTER_RADIUS;
	        
	        switch (event.getAction()) 
	        {//{if(){点击目标的判断；获得中心记录；记录点中黑色填充区域或白色填充区域；记录点中中心}}
	        // A press on a box sets the colour at once; a press on the ring picks nothing until
	        // the finger moves.
	        case MotionEvent.ACTION_DOWN:
	        	{
	        	//中心点击记忆
	        	mTrackingCenter = inCenter;
	        	//记忆点击位置
	        	if(rctBlack.contains((int)x,(int)y)) 
	        		mCenterPaint.setColor(Color.BLACK);
	        	else if(rctWhite.contains((int)x,(int)y)) 
	        		mCenterPaint.setColor(Color.WHITE);
	            if (inCenter) 
	            	mHighlightCenter = true;
	            break;
	        	}
	        // Moves outside the box from x -80..125 and y -80..80 return early, so nothing is
	        // redrawn.
	        case MotionEvent.ACTION_MOVE:
	        	{
	        	//当点击区域在界面上时，获得当前的所得颜色，并重绘界面
	            if (x > -CENTER_X && x < CENTER_X + 45 &&
	            		y >= -CENTER_X && y < CENTER_X){
		            if (mTrackingCenter) {//当点中处于中心时
		                boolean isHighlight = inCenter;
		                if (isHighlight != mHighlightCenter) {
		                    mHighlightCenter = isHighlight;
		                }
		            } else {//当点中处于圆环处或者黑色白色填充区域时
		            	//判断黑色白色填充区域
		            	if(rctBlack.contains((int)x,(int)y)) 
		            		mCenterPaint.setColor(Color.BLACK);
		            	else if(rctWhite.contains((int)x,(int)y)) 
		            		mCenterPaint.setColor(Color.WHITE);
		            	else{//点中色环
			                // With screen y pointing down, atan2 and the sweep gradient both turn
			                // clockwise from +x; a point straight below the centre gives pi/2, so
			                // unit is 0.25.
			                float angle = (float)Math.atan2(y, x);
			                // Any point in the area that is not in a box, the centre disc
			                // included, gets a hue this way when tracking did not start in the
			                // centre.
			                float unit = angle/(2*PI);
			                if (unit < 0) {
			                    unit += 1;
			                }
			                mCenterPaint.setColor(interpColor(mColors, unit));
		            	}
		            }
	        	}else
	                return true;
		        break;
	        	}
	        // A colour is committed only if the touch went down and came up inside the centre.
	        case MotionEvent.ACTION_UP:
	        	{	
	        		//当是点中中心时，提交颜色并关闭窗口
		            if (mTrackingCenter) {
		            	if (inCenter) {
		                    mListener.ColorChanged(mKey, mCenterPaint.getColor());
		            		dismiss();
		                }
		                // Clearing the flag stops the halo from being drawn on the next redraw.
		                mTrackingCenter = false;    // so we draw w/o halo
		            }
	        	break; 
	        	}
	        }	        
	        //重绘
        	invalidate();
	        // Every event is consumed, so the view keeps receiving the rest of the gesture.
	        return true;
	    }
	}
}
