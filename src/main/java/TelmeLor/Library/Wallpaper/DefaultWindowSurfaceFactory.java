package TelmeLor.Library.Wallpaper;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Creates EGL window surfaces, blocking until creation succeeds or the thread is interrupted.
 */
class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {
	@Override
	public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
		// Loops with no retry limit, in 10 ms sleeps, while creation throws. An interrupt ends the
		// wait: the flag is kept and EGL_NO_SURFACE returned.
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
					catch (InterruptedException e)
					{
						Thread.currentThread().interrupt();
						return EGL10.EGL_NO_SURFACE;
					}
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
