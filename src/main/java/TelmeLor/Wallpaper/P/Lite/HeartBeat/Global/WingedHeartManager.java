/*
 * Runs a three-depth animation of winged-heart sprites plus hearts spawned by touches, drawn with
 * horizontal parallax. The constructor first calls SetSize, which subclasses override to fill rad
 * and area, and then scales every bitmap from rad, so both arrays must be set inside SetSize.
 * MakeAnimation grows each depth's list, MoveAnimation advances all hearts, and the three
 * DrawLayer methods paint them at different parallax rates. OnTouchEvent adds touch hearts to the
 * layer-0 set. ClearAnimation empties the lists, while RemoveAnimation also recycles the bitmaps.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyResourceManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;

public class WingedHeartManager implements AnimationState{

	/**
	 * Indexed [color][num][depth], where depth 0 to 2 selects the size matching rad[depth].
	 */
	protected Bitmap[][][] imgWingedHearts = 
			new Bitmap[2][2][3];
	
	protected ArrayList<WingedHeart> listWingedHeart0 = new ArrayList<WingedHeart>();
	protected ArrayList<WingedHeart> listWingedHeart1 = new ArrayList<WingedHeart>();
	protected ArrayList<WingedHeart> listWingedHeart2 = new ArrayList<WingedHeart>();
	
	protected ArrayList<WingedHeartM> listWingedHeartM = new ArrayList<WingedHeartM>();
	
	/**
	 * Per-depth values set by SetSize: area is passed to each new WingedHeart, and rad is the
	 * sprite half-size used to centre drawing.
	 */
	protected int[] area = new int[3];
	protected int[] rad = new int[3];
	
	/**
	 * Source rect covering a whole depth-0 bitmap, so touch hearts can be stretched into any
	 * destination rect.
	 */
	protected Rect sRect = new Rect();
	
	public WingedHeartManager(){
		
		// Set Width & Height from WingedHeartManager***
		
		SetSize();
				
		// First color
		
		for(int i=0;i<2;i++){
			
			// Picks the drawable whose resource id is i past wingedheart00, at a diameter of
			// rad[0]*2.
			imgWingedHearts[0][i][0] = MyResourceManager.GetInstance().
					GetScaledBitmap(R.drawable.wingedheart00 + i,rad[0]*2,rad[0]*2,true);
		}
		
		// Second color
		
		for(int i=0;i<2;i++){
			
			imgWingedHearts[1][i][0] = MyResourceManager.GetInstance().
					GetScaledBitmap(R.drawable.wingedheart02 +i, rad[0]*2, rad[0]*2,true);
		}
			
		// Depths 1 and 2 are rescaled from the depth-0 bitmap rather than decoded again.
		for(int i=0;i<2;i++){
			for(int k=1;k<3;k++){
				imgWingedHearts[0][i][k] = MyResourceManager.GetScaledBitmap(
						imgWingedHearts[0][i][0], rad[k]*2, rad[k]*2,true);
			}
		}
		
		for(int i=0;i<2;i++){
			for(int k=1;k<3;k++){
				imgWingedHearts[1][i][k] = MyResourceManager.GetScaledBitmap(
						imgWingedHearts[1][i][0], rad[k]*2, rad[k]*2,true);
			}
		}
				
		sRect.set(0, 0, imgWingedHearts[0][0][0].getWidth(), imgWingedHearts[0][0][0].getHeight());			
	}
	
	protected void SetSize(){}
	
	/**
	 * Recycles and nulls all 12 bitmaps, leaving the manager with no images to draw.
	 * ClearAnimation is the variant that keeps them.
	 */
	public void RemoveAnimation(){
		
		listWingedHeart0.clear();
		listWingedHeart1.clear();
		listWingedHeart2.clear();
		
		listWingedHeartM.clear();
		
		for(int i=0;i<3;i++){
			for(int k=0;k<2;k++){
				for(int l=0;l<2;l++){
					imgWingedHearts[l][k][i].recycle();
					imgWingedHearts[l][k][i] = null;
				}
			}
		}		
	}
	
	public void ClearAnimation(){
		
		listWingedHeart0.clear();
		listWingedHeart1.clear();
		listWingedHeart2.clear();
		
		listWingedHeartM.clear();
	}
	
	/**
	 * Adds at most one heart per list on each call, so lists fill gradually up to 4, 6 and 9.
	 */
	public void MakeAnimation(){
		
		if(listWingedHeart0.size() < 4){
			listWingedHeart0.add(new WingedHeart(rad[0],area[0]));
		}
		
		if(listWingedHeart1.size() < 6){
			listWingedHeart1.add(new WingedHeart(rad[1],area[1]));
		}
		
		if(listWingedHeart2.size() < 9){
			listWingedHeart2.add(new WingedHeart(rad[2],area[2]));
		}
	}
	
	public void MoveAnimation(){
		
		// Walks backwards so that removing a dead touch heart does not skip the next one.
		for(int i=listWingedHeartM.size() - 1;i>=0;i--){
			
			listWingedHeartM.get(i).Move();
			
			if(listWingedHeartM.get(i).GetDead()){
				listWingedHeartM.remove(i);
			}
		}
		
		for(WingedHeart tmp:listWingedHeart0){
			tmp.Move();
		}
		
		for(WingedHeart tmp:listWingedHeart1){
			tmp.Move();
		}
		
		for(WingedHeart tmp:listWingedHeart2){
			tmp.Move();
		}
	}
	
	public void DrawLayer0(Canvas canvas, float xp){
		
		// Depth 0 scrolls at half the offset, depth 1 at two thirds and depth 2 at the full
		// offset, giving parallax.
		xp /= 2.0f;
		
		for(WingedHeart tmp:listWingedHeart0){
			// Subtracting rad turns the heart's centre into the bitmap's top-left corner.
			canvas.drawBitmap(imgWingedHearts[tmp.GetColor()][tmp.GetNum()][0],
					tmp.GetX() - rad[0] + xp,tmp.GetY() - rad[0], null);
		}		
		
		for(WingedHeartM tmp:listWingedHeartM){	
			tmp.SetRect(xp);
			canvas.drawBitmap(imgWingedHearts[tmp.GetColor()][tmp.GetNum()][0], 
					sRect,tmp.GetRect(),null);		
		}		
	}
	
	public void DrawLayer1(Canvas canvas, float xp){
		
		xp = xp * 2.f / 3.f;
		
		for(WingedHeart tmp:listWingedHeart1){
			canvas.drawBitmap(imgWingedHearts[tmp.GetColor()][tmp.GetNum()][1],
					tmp.GetX() - rad[1] + xp,tmp.GetY() - rad[1], null);
		}
	}
	
	public void DrawLayer2(Canvas canvas, float xp){
		
		for(WingedHeart tmp:listWingedHeart2){
			canvas.drawBitmap(imgWingedHearts[tmp.GetColor()][tmp.GetNum()][2],
					tmp.GetX() - rad[2] + xp,tmp.GetY() - rad[2], null);
		}
	}
	
	public boolean OnTouchEvent(MotionEvent event, float xp){
		
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			
			int x = (int)event.getX();
			int y = (int)event.getY();			
			
			// Stores x minus half the offset, matching the halved offset that layer 0 uses when
			// drawing. Returning false never claims the event.
			listWingedHeartM.add(new WingedHeartM(x - xp /2.f, 
					y, rad[0]));
		}
		
		return false;
	}
}
