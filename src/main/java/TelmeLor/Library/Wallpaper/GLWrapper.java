package TelmeLor.Library.Wallpaper;

import javax.microedition.khronos.opengles.GL;

/**
 * Hook for decorating the GL object, e.g. for logging or error checks.
 */
interface GLWrapper {
	/**
	 * Wraps a gl interface in another gl interface.
	 * 
	 * @param gl
	 *            a GL interface that is to be wrapped.
	 * @return either the input argument or another GL object that wraps the
	 *         input argument.
	 */
	GL wrap(GL gl);
}
