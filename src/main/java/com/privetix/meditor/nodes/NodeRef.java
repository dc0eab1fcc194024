/*
 * Mutable pairing of a Node with int x and y values.
 */
package com.privetix.meditor.nodes;

public class NodeRef {
    private Node node;
    private int x;
    private int y;

    public NodeRef(Node node, int x, int y){
        this.node = node;
        this.x = x;
        this.y = y;
    }

    public Node getNode(){
        return node;
    }
    public int getX(){
        return x;
    }
    /**
     * Returns the same x as getX.
     */
    public int getXValue(){
        return x;
    }
    public int getY(){
        return y;
    }
    public void setX(int x){
        this.x = x;
    }
    public void setY(int y){
        this.y = y;
    }
    /**
     * Returns the stored Node reference itself, the same object getNode returns, not a new Node.
     */
    public Node getNodeCopy(){
        return node;
    }
    public void setNode(Node node){
        this.node = node;
    }

}
