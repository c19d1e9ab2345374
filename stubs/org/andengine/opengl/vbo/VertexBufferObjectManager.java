package org.andengine.opengl.vbo;

// Stand-in for AndEngine's VertexBufferObjectManager: only a type handed around; it manages nothing.
public class VertexBufferObjectManager {
}
