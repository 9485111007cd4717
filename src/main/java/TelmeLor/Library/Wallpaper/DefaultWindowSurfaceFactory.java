package TelmeLor.Library.Wallpaper;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Creates EGL window surfaces, blocking until creation succeeds.
 */
class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {
	@Override
	public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
		// Loops with no retry limit: if the surface can never be created, the calling thread spins
		// forever in 10 ms sleeps. Exceptions and interrupts are swallowed so the loop keeps
		// going.
		EGLSurface result = null;
		// Keep retrying until the surface can be created
		while (result == null)
		{
			try
			{
				result = egl.eglCreateWindowSurface(display, config, nativeWindow, null);
			}
			catch (Throwable e) {}
			finally
			{
				if (result == null)
				{
					try
					{
						Thread.sleep(10);
					}
					catch (InterruptedException e) {}
				}
			}
		}
		return result;
	}

	@Override
	public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
		egl.eglDestroySurface(display, surface);
	}
}
