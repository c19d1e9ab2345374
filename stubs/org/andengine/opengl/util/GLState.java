package org.andengine.opengl.util;

// Stand-in for AndEngine's GLState: the GL state handed to draw hooks. Nothing is drawn here.
public class GLState {
	// Does nothing: nothing is drawn, so there is no dithering to switch on.
	public void enableDither() {
	}
}
