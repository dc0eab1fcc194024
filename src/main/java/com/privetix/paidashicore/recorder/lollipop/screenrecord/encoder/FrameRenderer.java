/*
 * Draws a textured quad through a ShaderProgram, passing the shader its vertex buffer,
 * texture-coordinate buffer, rotation matrix and flip flag on every draw. The geometry defaults to
 * the full clip-space square with unit texture coordinates, and callers can swap in custom quads.
 * A private lock stops those buffer swaps from interleaving with draw.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord.encoder;

import android.opengl.Matrix;

import java.nio.FloatBuffer;

/**
 * 帧扭转工具,辅助扭转
 */
public class FrameRenderer {
	private static final String TAG = "FrameRender";
	
	// 顶点坐标
	private static final float[] VERTICES = {
		-1f, -1f,   // 0 bottom left
         1f, -1f,   // 1 bottom right
        -1f,  1f,   // 2 top left
         1f,  1f,   // 3 top right
	};

	// 纹理坐标
    private static final float[] TEXCOORDS = {
    	0f, 0f, 
        1f, 0f,
        0f, 1f,
        1f, 1f,
    };
    
    /**
     * The default buffers are built once and shared; the reset methods point back at them instead
     * of allocating new ones.
     */
    private static final FloatBuffer VERTEX_BUFFER = GlUtils.createFloatBuffer(VERTICES);
    private static final FloatBuffer TEXCOORD_BUFFER = GlUtils.createFloatBuffer(TEXCOORDS);

    private final float[] mvpMatrix = new float[16];
    private boolean flipped = false;
    private final Object lock = new Object();
    private ShaderProgram shader;

    private FloatBuffer vertexBuffer;
    private FloatBuffer texCoordBuffer;
    
    public FrameRenderer(final ShaderProgram shader) {
        this.shader = shader;
        Matrix.setIdentityM(mvpMatrix, 0);
        resetVertices();
        resetTexCoords();
    }

    public void resetVertices() {
        synchronized (lock) {
        	// 顶点数据自然
            vertexBuffer = VERTEX_BUFFER;
        }
    }
    
    public void setVertices(final float[] vertices) {
        // Builds a new buffer from the array on every call; the callers shown pass four x,y pairs
        // in the same order as VERTICES.
        synchronized (lock) {
        	// 重新设置顶点数据-扭转效果
        	vertexBuffer = GlUtils.createFloatBuffer(vertices);
        }
    }
    
    public void setTexCoords(final float[] texCoords) {
        synchronized (lock) {
            texCoordBuffer = GlUtils.createFloatBuffer(texCoords);
        }
    }

    public void resetTexCoords() {
        synchronized (lock) {
            texCoordBuffer = TEXCOORD_BUFFER;
        }
    }

    public void setFlipped(final boolean flipped) {
        this.flipped = flipped;
    }

    /**
     * Maps the display rotation to a z-axis rotation of the MVP matrix: 270 gives 180 degrees, 0
     * gives 90, and 180 gives 270. A value of 90, or any value not listed, leaves the identity
     * matrix.
     */
    public void setRotation(final int rotation) {
    	// 先重置为单位矩阵,再附加扭转
    	Matrix.setIdentityM(mvpMatrix, 0);
        switch (rotation) {
        case 270:
        	Matrix.rotateM(mvpMatrix, 0, 180f, 0f, 0f, 1f);
        	break;
        case 0:
        	Matrix.rotateM(mvpMatrix, 0, 90f, 0f, 0f, 1f);
        	break;
        case 180:
        	Matrix.rotateM(mvpMatrix, 0, 270f, 0f, 0f, 1f);
        	break;
        case 90:
        	// use identity matrix
        	break;

        }
    }
    
    public void release() {
        if (shader != null) {
            shader.release();
            shader = null;
        }
    }

    /**
     * Valid only before release, because release nulls the shader.
     */
    public int getTextureId() {
        return shader.getTextureId();
    }
    public void draw(final int texture_id, final float[] tex_matrix) {
        synchronized (lock) {
            shader.draw(mvpMatrix, vertexBuffer, tex_matrix, texCoordBuffer, texture_id, flipped);
        }
    }
}
