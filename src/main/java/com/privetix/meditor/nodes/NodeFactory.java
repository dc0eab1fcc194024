/*
 * Builds camera, label and transition nodes by filling a JsonStore with the keys each kind expects
 * and passing it to Node.makeNode, so every method throws NodeException when native creation
 * fails. NodeKind holds the numeric node types used for those calls.
 */
package com.privetix.meditor.nodes;

import com.privetix.meditor.filter.JsonStore;
import com.privetix.meditor.model.NodeException;
import com.privetix.meditor.model.Rect2;
import com.privetix.meditor.model.RgbaColor;

public class NodeFactory {
    private final static String TAG = NodeFactory.class.getName();

    /**
     * Named values match Node's constants, for example CAMERA 6 and kCameraNode 6, or GIF 12 and
     * kGIFNode 12; the KIND_ numbers have no Node constant.
     */
    public static final class NodeKind {
        public static final int NONE = 0;
        public static final int TEXTURE = 1;
        public static final int PNG = 2;
        public static final int VIDEO = 3;
        public static final int LABEL = 4;
        public static final int CANVAS = 5;
        public static final int CAMERA = 6;
        public static final int PICTURE = 7;
        public static final int SURFACE = 8;
        public static final int TRANSITION = 9;
        public static final int KIND_10 = 10;
        public static final int KIND_11 = 11;
        public static final int GIF = 12;
        public static final int VIDEO2 = 13;
        public static final int KIND_14 = 14;
        public static final int KIND_15 = 15;
        public static final int KIND_16 = 16;
        public static final int KIND_17 = 17;
    }
    
    /**
     * Only position and orientation are set, so front_camera is absent rather than false.
     */
    public static Node makeCameraNode(Rect2 position, int orientation) throws NodeException {
    	JsonStore attribute = new JsonStore();
    	attribute.putRect("position", position);
    	attribute.putInt("orientation", orientation);
    	return Node.makeNode(NodeKind.CAMERA, attribute);
    }

    /**
     * Like makeCameraNode but also stores front_camera; when rotationY is true the rotation_x key
     * is set to 180, otherwise that key is left out.
     */
    public static Node makeFrontCameraNode(boolean frontCamera, Rect2 position, int orientation, boolean rotationY) throws NodeException {
        JsonStore attribute = new JsonStore();
        attribute.putBoolean("front_camera", frontCamera);
        attribute.putRect("position", position);
        attribute.putInt("orientation", orientation);
        if (rotationY) {
            attribute.putInt("rotation_x", 180);
        }
        return Node.makeNode(NodeKind.CAMERA, attribute);
    }

    /**
     * Width, height and font size go in as given, and fontColor is stored under font_color through
     * putQuad.
     */
    public static Node makeLabelNode(String text, String font, int width, int height, int fontSize,
                                     int align_mask, RgbaColor fontColor)
            throws NodeException {
    	JsonStore attribute = new JsonStore();
    	attribute.putString("text", text);
    	attribute.putString("font", font);
    	attribute.putInt("width", width);
    	attribute.putInt("height", height);
    	attribute.putInt("font_size", fontSize);
        attribute.putInt("align_mask", align_mask);
    	attribute.putQuad("font_color", fontColor);
    	
    	return Node.makeNode(NodeKind.LABEL, attribute);
    }
    
	/**
	 * transitionType goes under the "type" key, which is separate from the node type
	 * kTransitionNode (9, the same as NodeKind.TRANSITION).
	 */
	public static Node makeTransitionNode(int transitionType, int from, int to) throws NodeException {
		JsonStore attribute = new JsonStore();
		attribute.putInt("type", transitionType);
		// from and to are stored as src_id and dest_id without any check here that they name
		// existing nodes.
		attribute.putInt("src_id", from);
		attribute.putInt("dest_id", to);
		return Node.makeNode(Node.kTransitionNode, attribute);
	}
}
