/*
 * Static helpers that move a value from a current position toward a target. Slower covers a fixed
 * fraction of the remaining distance per call, so the approach slows as it nears the target; GoTo
 * covers a fixed step and stops exactly on the target; GetRange returns the distance that Slower
 * computes.
 */
package TelmeLor.Library.Wallpaper;

public class MyMovement {

	/**
	 * Every sign branch reduces the distance to |end - start|. The result is start moved toward
	 * end by distance / speed, unless the distance is below extra (raised to at least 1), in which
	 * case end is returned as it is. For example, start 0, end 10, speed 4 gives 2.5; start 0, end
	 * 0.5 gives 0.5.
	 */
	public static float Slower(float start, float end, float speed, float extra){
		
		float range = 0;
		
		if(extra < 1){
			extra = 1;
		}
		
		if(end < 0){
			if(start < 0){
				range = Math.abs((Math.abs(end) - Math.abs(start)));
				
				if(!(range < extra)){
					if(end < start){
						end = start - range / speed;
					}
					else{
						end = start + range / speed;
					}
				}
			}
			else{
				range = Math.abs(end) + start;
				
				if(!(range < extra)){
					end = start - range / speed;
				}
			}
		}
		else{
			if(start < 0 ){
				range = Math.abs(start) + end;
				
				if(!(range < extra)){
					end = start + range / speed;
				}
			}
			else{
				range = Math.abs(start - end);
				
				if(!(range < extra)){
					if(end < start){
						end = start - range / speed;
					}
					else{
						end = start + range / speed;
					}
				}
			}
		}
		
		return end;
	}
	
	/**
	 * Same as the four-argument form with extra fixed at 1.
	 */
	public static float Slower(float start, float end, float speed) {
		
		float range = 0;
		
		if(end < 0) {
			if(start < 0) {
				range = Math.abs(Math.abs(end) - Math.abs(start));
			
				if(!(range < 1)) {
					if(end < start) {
						end = start - range / speed;
					}
					else {
						end = start + range / speed;
					}
				}
			}
			else {
				range = Math.abs(end) + start;
			
				if(!(range < 1)) {
					end = start - range / speed;
				}
			}
		}
		else {
			if(start < 0 ) {
				range = Math.abs(start) + end;
			
				if(!(range < 1)) {
					end = start + range / speed;
				}
			}
			else {
				range = Math.abs(start - end);
			
				if(!(range < 1)) {
					if(end < start) {
						end = start - range / speed;
					}
					else {
						end = start + range / speed;
					}
				}
			}
		}
		
		return end;
	}

	/**
	 * Each branch yields |end - start|; for example, start -3, end 4 gives 3 + 4 = 7.
	 */
	public static float GetRange(float start, float end) {
		
		float range = 0;
		
		if(end < 0) {
			if( start < 0 ) {
				range = Math.abs(Math.abs(end) - Math.abs(start));
			}
			else {
				range = Math.abs(end) + start;
			}
		}
		else {
			if(start < 0 ) {
				range = Math.abs(start) + end;
			}
			else {
				range = Math.abs(start - end);
			}
		}
		
		return range;
	}

	/**
	 * Steps by speed and clamps so the target is never overshot: start 5, end 7, speed 3 gives 7,
	 * not 8.
	 */
	public static float GoTo(float start, float end, float speed){
		
		if(start != end) {
			if(end < start) {
				start -= speed;
				if(start <= end){
					start = end;
				}
			}
			else {
				start += speed;
				if( start >= end ) {
					start = end;
				}
			}
		}
		
		return start;
	}
	
	public static int GoTo(int start, int end, int speed){
		
		if( start != end) {
			if(end < start){
				start -= speed;
				if(start <= end){
					start = end;
				}
			}
			else{
				start += speed;
				if(start >= end) {
					start = end;
				}
			}
		}
		
		return start;
	}
}
