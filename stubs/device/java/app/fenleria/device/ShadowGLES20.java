// Stand-in for the device's OpenGL ES 2.0 driver under Robolectric, written for this project: shaders
// and programs get handles and report success, so libGDX's SpriteBatch and ShaderProgram can be built.
// Nothing is drawn; every other GLES20 call stays a no-op. It replaces Robolectric's own ShadowGLES20.
package app.fenleria.device;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLES20.class)
public class ShadowGLES20 {
	private static int handles;

	@Implementation
	protected static int glCreateShader(int type) {
		return ++handles;
	}

	@Implementation
	protected static int glCreateProgram() {
		return ++handles;
	}

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(1);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(1);
	}

	@Implementation
	protected static String glGetString(int name) {
		// Every name reads as empty here, whereas a real driver returns vendor, renderer, version
		// or extension text.
		return "";
	}
}
