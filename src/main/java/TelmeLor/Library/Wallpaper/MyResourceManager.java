/*
 * A process-wide holder for one Context and its Resources, used to load strings, raw streams,
 * asset fonts and decoded or scaled bitmaps, plus a shared Random. SetContext must run before any
 * loader, because each loader reads mContext or mResources. OnDestroy drops the singleton, so the
 * next GetInstance starts empty.
 */
package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;

import java.io.InputStream;
import java.util.Random;

public class MyResourceManager {
	private static MyResourceManager instance = null;
	private Context mContext;
	private Resources mResources;
	
	private Random rnd = new Random();
	
	private Typeface typeFace;
	
	public static MyResourceManager GetInstance(){
		if(instance == null){
			instance = new MyResourceManager();
		}
		return instance;
	}
	
	/**
	 * Clears the static reference as well, so a later GetInstance builds a new object that needs
	 * SetContext again.
	 */
	public void OnDestroy(){
		mResources = null;
		instance = null;
		mContext = null;
	}
	
	public Resources GetResources(){
		return mResources;
	}
	
	/**
	 * path is relative to the assets fonts folder, and any load failure falls back to
	 * Typeface.DEFAULT; until this runs, GetTypeFace returns null.
	 */
	public void SetTypeFace(String path){
		try{
			typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + path);
		}catch(Exception e){
			typeFace = Typeface.DEFAULT;
		}
	}
	
	public InputStream OpenRawResource(int id){
		return mResources.openRawResource(id);
	}
	
	public Context GetContext(){
		return mContext;
	}
	
	public Typeface GetTypeFace(){
		return typeFace;
	}
	
	/**
	 * Only the first context is kept; later calls are ignored until OnDestroy clears it.
	 */
	public void SetContext(Context context){
		if(mContext == null){
			mContext = context;
			mResources = mContext.getResources();
		}
	}
	
	public int GetRandomNumber(int range){
		// Returns 0 through range - 1, and nextInt throws unless range is positive.
		return rnd.nextInt(range);
	}
	
	public float GetRandomNumber() {
		return rnd.nextFloat();
	}
	
	public String GetString(int id){
		return mResources.getString(id);
	}
	
	public Bitmap GetBitmap(int id){
		Bitmap tmp;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPurgeable = true;
		
		try{
			tmp = BitmapFactory.decodeResource(mResources, id, options);
		}catch(OutOfMemoryError e){
			// The single retry decodes at half width and height, so 1024x768 becomes 512x384; a
			// second OutOfMemoryError propagates to the caller.
			options.inSampleSize = 2;
			tmp = BitmapFactory.decodeResource(mResources, id, options);
		}
		
		return tmp;
	}
	
	public Bitmap GetScaledBitmap(int id, int width, int height, boolean filter){
		Bitmap tmp;
		Bitmap img;
		tmp = GetBitmap(id);
		img = Bitmap.createScaledBitmap(tmp, width, height, filter);
		// The decoded source is recycled after scaling, unless the size was its own and scaling
		// handed back the same bitmap.
		if(img != tmp)
			tmp.recycle();
		
		return img;
	}
	
	public static Bitmap GetScaledBitmap(Bitmap bitmap, int width, int height, boolean filter) {
		return Bitmap.createScaledBitmap(bitmap, width, height, filter);
	}
	
	public static Bitmap GetBitmap(Bitmap bitmap, int width, int height, Matrix matrix, boolean filter) {
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, filter);
	}
	
	public Bitmap GetBitmap(int id, int width, int height, Matrix matrix, boolean filter){
		Bitmap tmp = GetBitmap(id);
		
		// Takes the top-left width by height region of the decoded image, so both must be within
		// its size.
		return Bitmap.createBitmap(tmp, 0, 0, width, height, matrix, filter);
	}
}
