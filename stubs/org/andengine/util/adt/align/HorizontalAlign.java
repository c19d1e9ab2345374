package org.andengine.util.adt.align;

// Stand-in for AndEngine's HorizontalAlign: how text lines are aligned.
public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
