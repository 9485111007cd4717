/*
 * A preference row that opens a custom-drawn dialog for picking one of nine directions on a 3x3
 * grid, with OK and Cancel drawn as rectangles in the same view. SetDirection must run before the
 * first click, since it builds the dialog and stores the listener. The dialog keeps the saved
 * direction and the current pick; OK writes the pick to MyPreferenceManager under the preference
 * key and calls the listener, while Cancel and back restore the saved value. SetHoldable(false)
 * blocks picking the centre cell.
 */
package TelmeLor.Library.Wallpaper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyDirectionPreference extends Preference {

	private TextView title;
	private TextView summary;
	private ImageView widget;

	private String mKey;
	private String mTitle;
	
	private LinearLayout layout;
	private DirectionDialog mDialog;
	
	private OnDirectionChangedListener mListener;
	
	/**
	 * When false, touches on the centre (hold) cell are ignored; a direction already set to hold
	 * is still shown as selected.
	 */
	private boolean canHoldable = true;
	
	public MyDirectionPreference(Context context, AttributeSet attrs){
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = (LinearLayout)inflater.inflate(R.layout.layout_mypreference, null);
		
		title = (TextView)layout.findViewById(R.id.mypreference_title);
		title.setText(getTitle());
		mTitle = getTitle().toString();
		// The key is read once here; getKey().toString() throws if the preference has no key
		// attribute.
		mKey = getKey().toString();
		
		summary = (TextView)layout.findViewById(R.id.mypreference_summary);
		summary.setText(getSummary());
		
		widget = (ImageView)layout.findViewById(R.id.mypreference_widget);
		widget.setImageResource(R.drawable.widget_direction);	
	}
	
	public void SetHoldable(boolean canHoldable) {
		this.canHoldable = canHoldable;
	}
	
	@Override
	protected void onClick() {
		super.onClick();
		// mDialog is only created by SetDirection, which must have been called before this click.
		mDialog.show();
	}
	
	@Override
	protected View onCreateView(ViewGroup parent) {
		return layout;
	}
	
	/**
	 * Rebuilds the dialog each time, so the direction passed here becomes the value that cancel
	 * and back restore until OK saves another.
	 */
	public void SetDirection(Context context, int direction, OnDirectionChangedListener listener) {
		mDialog = new DirectionDialog(context, direction);
		mListener = listener;
	}
	
	private class DirectionDialog extends Dialog{
		
		private DirectionView mView;
		
		/**
		 * lastDirection is the saved code that cancel and back restore; currentDirection is the
		 * pick being shown, both in MyDirection's two-digit form.
		 */
		private int lastDirection;
		private int currentDirection;

		public DirectionDialog(Context context, int direction) {
			super(context);

			lastDirection = direction;
			currentDirection = direction;
			
			// Built here, so the view's size comes from the display metrics at the time the dialog
			// is created.
			mView = new DirectionView(context);
			this.setTitle(mTitle);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			this.setContentView(mView);
		}

		@Override
		public void onBackPressed() {
			super.onBackPressed();
			
			mView.OnBackPressed();
		}
		
		private class DirectionView extends View{
			/**
			 * Indexed [column][row], matching the two digits of a direction code.
			 */
			private Rect rctDirection[][];
			private Rect rctOk;
			private Rect rctCancel;
			private Rect rctSelect = new Rect();

			private String mOk;
			private String mCancel;

			private int viewWidth, viewHeight;
			private int width;
			private int term;
			
			private Bitmap imgDirectionArrow;

			public DirectionView(Context context) {
				super(context);

				rctDirection = new Rect[3][3];
				rctOk = new Rect();
				rctCancel = new Rect();
				
				mOk = context.getResources().getString(R.string.btn_ok);
				mCancel = context.getResources().getString(R.string.btn_cancel);		

				DisplayMetrics metrics = new DisplayMetrics();		
				((WindowManager)context.getSystemService(Context.WINDOW_SERVICE))
		        .getDefaultDisplay()
		        .getMetrics(metrics);			
				int tmpWidth = metrics.widthPixels;
				int tmpHeight = metrics.heightPixels;
				
				if(tmpWidth <= tmpHeight){
					// Each cell is one seventh of the shorter screen edge; for example 480x800
					// gives 68 px cells, a 204x272 view area and a term of 22.
					width = tmpWidth / 7;
				}
				else {
					width = tmpHeight / 7;
				}
				viewWidth = width * 3;
				// The grid takes three cell heights and the fourth holds the buttons.
				viewHeight = width * 4;
				term = width / 3;
				
				// Direction
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 3; j++) {
						rctDirection[i][j] = new Rect();
						// Every rect is offset by a 10 px margin; with 68 px cells, cell (1,2)
						// spans x 78 to 146 and y 146 to 214.
						rctDirection[i][j].set(width * i + 10, width * j + 10,
								width * (i + 1) + 10, width * (j + 1) + 10);
					}
				}
				
				SetRctSelect();
				
				// Buttons sit term pixels below the grid and split its width in half; with 68 px
				// cells OK spans x 10 to 112 and y 236 to 282.
				rctOk.set(10, viewWidth + 10 + term, viewWidth / 2 + 10, viewHeight + 10);
				rctCancel.set(viewWidth / 2 + 10, viewWidth + 10 + term, viewWidth + 10,
						viewHeight + 10);
				
				// Direction Resource;
				Bitmap tmp = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.direction_arrow);
				// The arrow image is scaled over the whole view area, button row included, and
				// drawn at the 10 px margin.
				imgDirectionArrow = Bitmap.createScaledBitmap(tmp, viewWidth, viewHeight, true);
				tmp.recycle();
			}
			
			// The direction value encodes the grid cell as two digits: column, row
			private void SetRctSelect(){
				String tmp;
				if (currentDirection >= 10) {
					tmp = String.valueOf(currentDirection);
				} else {
					// Codes below 10 get a leading zero, so LEFT (1) becomes "01": column 0, row
					// 1.
					tmp = "0" + String.valueOf(currentDirection);
				}

				// Both digits must be 0 to 2 or the array index throws; hold (11) selects the
				// centre cell.
				int i = Integer.parseInt(tmp.substring(0, 1));
				int j = Integer.parseInt(tmp.substring(1));

				rctSelect.set(rctDirection[i][j]);
			}
			
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				// Fixed size that ignores the parent's measure specs: 10 px margin on each side
				// horizontally, 10 above and 20 below vertically.
				this.setMeasuredDimension(viewWidth + 20,
						viewHeight + 30);
			}
			
			public void OnBackPressed() {
				// Called from the dialog's back handler, so back behaves like Cancel.
				currentDirection = lastDirection;
				SetRctSelect();
			}
			
			@Override
			public boolean onTouchEvent(MotionEvent event){
				// A selection is made on touch down.
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					int x = (int)event.getX();
					int y = (int)event.getY();
					
					// OK and Cancel are tested before the grid; both lie below it, since the grid
					// ends at viewWidth + 10.
					if (rctOk.contains(x, y)) {
						// Saves the choice before notifying the listener, and makes it the value
						// that a later cancel or back restores.
						MyPreferenceManager.GetInstance().PutInt(mKey, currentDirection);
						lastDirection = currentDirection;
						mListener.onDirectionChanged(mKey, currentDirection);						
						SetRctSelect();
						DirectionDialog.this.dismiss();
					} else if (rctCancel.contains(x, y)) {
						// Cancel drops the pick without saving or notifying the listener.
						currentDirection = lastDirection;
						SetRctSelect();
						DirectionDialog.this.dismiss();
					}
					else {
						
						for (int i = 0; i < 3; i++) {
							for (int j = 0; j < 3; j++) {
								// With hold disabled, a touch in the centre cell leaves the pick
								// unchanged and skips the redraw.
								if (!canHoldable && rctDirection[1][1].contains(x, y)) {
									return false;
								}
								// Cells share edges, but Rect.contains excludes the right and
								// bottom edges, so an edge point falls in one cell only.
								if (rctDirection[i][j].contains(x, y)) {
									rctSelect.set(rctDirection[i][j]);
									// Rebuilds the code as column then row; column 2 row 0 gives
									// "20", which is RIGHT_UP.
									String tmp = String.valueOf(i) + String.valueOf(j);
									currentDirection = Integer.parseInt(tmp);
								}
							}
						}
						// A touch outside every cell keeps the old pick but still redraws.
						this.invalidate();
					}
					
				}
				
				// Always returns false, so after ACTION_DOWN the rest of the gesture is not
				// delivered to this view.
				return false;
			}
			
			@Override
			public void onDraw(Canvas canvas) {

				canvas.drawColor(Color.BLACK);

				// Direction Bg.
				Paint pnt = new Paint();
				pnt.setColor(Color.GRAY);
				// Grey fills only the square grid area, viewWidth on each side.
				canvas.drawRect(10, 10, viewWidth + 10, viewWidth + 10, pnt);

				// Result Button
				Paint pntResult = new Paint();
				pntResult.setAntiAlias(true);
				pntResult.setColor(Color.BLACK);
				canvas.drawRect(rctOk, pntResult);
				canvas.drawRect(rctCancel, pntResult);

				// Result Text
				pntResult.setColor(Color.WHITE);
				pntResult.setTextAlign(Align.CENTER);
				// Text is a third of a cell high, with its baseline a third of the button height
				// above the button's bottom.
				pntResult.setTextSize(width / 3);
				canvas.drawText(
						mOk,
						(rctOk.left + rctOk.right) / 2,
						rctOk.bottom - (rctOk.bottom - rctOk.top) / 3,
						pntResult);
				canvas.drawText(
						mCancel,
						(rctCancel.left + rctCancel.right) / 2,
						rctCancel.bottom - (rctCancel.bottom - rctCancel.top) / 3,
						pntResult);
				
				// Select Bg.
				Paint pntSelect = new Paint();
				pntSelect.setColor(MyColor.CRIMSON);
				// Drawn after the backgrounds and before the arrow image, so the crimson highlight
				// shows beneath the arrows.
				canvas.drawRect(rctSelect, pntSelect);				
				// Draw Direction
				canvas.drawBitmap(imgDirectionArrow, 10, 10, null);
			}
		}
	}
	
}
