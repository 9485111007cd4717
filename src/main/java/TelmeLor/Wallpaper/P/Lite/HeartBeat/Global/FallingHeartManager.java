/*
 * Keeps three layers of falling hearts, one list each, drawn from a table of scaled, rotated
 * bitmaps built once in the constructor; subclasses set the radii and spawn widths in SetSize. Per
 * frame MakeAnimation spawns, MoveAnimation advances and the DrawLayer methods paint, each layer
 * shifted by its own share of the offset. Only layer 0 reacts to touch.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyResourceManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;

public class FallingHeartManager implements AnimationState{
	
	public static final int FALLING_HEART_KIND = 3;
	public static final int FALLING_HEART_SIZE = 3;
	public static final int FALLING_HEART_ANG = 4;
	
	protected int[] rad,area;
	/**
	 * Indexed [kind][layer][angle step]; angle 0 is the unrotated image.
	 */
	protected Bitmap[][][] imgFallingHeart = new Bitmap[FALLING_HEART_KIND][FALLING_HEART_SIZE][FALLING_HEART_ANG];
	protected Rect sRect;
	
	protected ArrayList<FallingHeart> listFallingHeart0;
	protected ArrayList<FallingHeart> listFallingHeart1;
	protected ArrayList<FallingHeart> listFallingHeart2;
		
	
	public FallingHeartManager() {
		
		listFallingHeart0 = new ArrayList<FallingHeart>();
		listFallingHeart1 = new ArrayList<FallingHeart>();
		listFallingHeart2 = new ArrayList<FallingHeart>();
		rad = new int[3];
		area = new int[3];
		sRect = new Rect();
		
		
		// Calls the subclass override, so rad and area must already exist; the base version leaves
		// every radius zero.
		SetSize();
		
		Matrix mtx = new Matrix();
		
		for(int i=0; i<FALLING_HEART_KIND; i++){
			// Only the largest size is loaded from resources; each smaller one is rescaled from
			// the previous size.
			imgFallingHeart[i][0][0] = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.fallingheart00+i, rad[0]*2, rad[0]*2, true);
			for(int j=1; j<FALLING_HEART_SIZE; j++)
				imgFallingHeart[i][j][0] = MyResourceManager.GetScaledBitmap(imgFallingHeart[i][j-1][0], rad[j]*2, rad[j]*2, true);
		}

		// rotated copies of each heart, 12 degrees further per step
		for(int i=0; i<FALLING_HEART_KIND; i++){
			for(int j=0; j<FALLING_HEART_SIZE; j++){
				
				mtx.reset();
				// mtx is not reset per angle, so rotations add up: steps 1, 2 and 3 turn 12, 36
				// and 72 degrees.
				for(int k=1; k<FALLING_HEART_ANG; k++){
					mtx.preRotate(12*k, rad[j], rad[j]);
					
					// The rotated copy is larger than its source, so it is centred on a canvas of
					// the unrotated size, clipping the corners, then freed.
					Bitmap tmp = Bitmap.createBitmap(imgFallingHeart[i][j][0], 0, 0, rad[j]*2, rad[j]*2, mtx, true);
					imgFallingHeart[i][j][k] = Bitmap.createBitmap(rad[j]*2, rad[j]*2, Bitmap.Config.ARGB_8888);
					
					Canvas canvas = new Canvas();
					canvas.setBitmap(imgFallingHeart[i][j][k]);
					
					canvas.drawBitmap(tmp, rad[j]-tmp.getWidth()/2, rad[j]-tmp.getHeight()/2, null);

					tmp.recycle();
				}
			}
		}
		
		sRect.set(0, 0, rad[0]*2, rad[0]*2);
		
	}
	
	protected void SetSize(){
		
		
	}	
	
	/**
	 * Unlike ClearAnimation, also recycles and nulls every bitmap, so the manager must not draw
	 * afterwards.
	 */
	public void RemoveAnimation(){
		
		listFallingHeart0.clear();
		listFallingHeart1.clear();
		listFallingHeart2.clear();
		
		for(int i=0; i<FALLING_HEART_KIND; i++){
			for(int j=0; j<FALLING_HEART_SIZE; j++){
				for(int k=0; k<FALLING_HEART_ANG; k++){
					imgFallingHeart[i][j][k].recycle();
					imgFallingHeart[i][j][k] = null;
				}
			}
		}
	}
	
	public void ClearAnimation(){
		
		listFallingHeart0.clear();
		listFallingHeart1.clear();
		listFallingHeart2.clear();
		
	}
	
	/**
	 * At most one spawn per layer per call, only below 3, 4 or 5 hearts and when the random draw
	 * beats 148.
	 */
	public void MakeAnimation(){
		
		if(listFallingHeart0.size()<3 && MyResourceManager.GetInstance().GetRandomNumber(150)>148)
			listFallingHeart0.add(new FallingHeart(rad[0], area[0]));
		if(listFallingHeart1.size()<4 && MyResourceManager.GetInstance().GetRandomNumber(150)>148)
			listFallingHeart1.add(new FallingHeart(rad[1], area[1]));
		if(listFallingHeart2.size()<5 && MyResourceManager.GetInstance().GetRandomNumber(150)>148)
			listFallingHeart2.add(new FallingHeart(rad[2], area[2]));
	}
	
	public void MoveAnimation(){
		
		for(FallingHeart tmp:listFallingHeart0)
			tmp.Move();
		for(FallingHeart tmp:listFallingHeart1)
			tmp.Move();
		for(FallingHeart tmp:listFallingHeart2)
			tmp.Move();
				
	}
	
	/**
	 * Shifts by half the offset, against two thirds for layer 1 and all of it for layer 2; SetRect
	 * also gives CheckTouch the rectangle to test.
	 */
	public void DrawLayer0(Canvas canvas,float xp){
		
		float offset = xp/2;
			
		for(FallingHeart tmp:listFallingHeart0){
			tmp.SetRect(offset);
			canvas.drawBitmap(imgFallingHeart[tmp.GetKind()][0][tmp.GetAng()], sRect, tmp.GetRect(), null);
		}

				
	}
	
	public void DrawLayer1(Canvas canvas,float xp){
		
		float offset = 2*xp/3;
			
		for(FallingHeart tmp:listFallingHeart1)
			canvas.drawBitmap(imgFallingHeart[tmp.GetKind()][1][tmp.GetAng()], tmp.GetX()+offset-rad[1], tmp.GetY()-rad[1], null);
				
	}
	
	public void DrawLayer2(Canvas canvas,float xp){
		
		for(FallingHeart tmp:listFallingHeart2)
			canvas.drawBitmap(imgFallingHeart[tmp.GetKind()][2][tmp.GetAng()], tmp.GetX()+xp-rad[2], tmp.GetY()-rad[2], null);
				
	}
	
	private void CheckTouch(int x,int y){
		
		for(int i=listFallingHeart0.size()-1; i>=0 ;i--){
			if(listFallingHeart0.get(i).GetRect().contains(x, y)){
				listFallingHeart0.get(i).SetTouched(true);
			}
		}
	}
	
	/**
	 * Only ACTION_DOWN counts, xp is ignored and the result is always false.
	 */
	public boolean OnTouchEvent(MotionEvent event,float xp){
		
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			
			int x = (int)event.getX(),y = (int)event.getY();
			CheckTouch(x, y);
			
		}
		
		return false;
	}
	
}
