// Stand-in for Sceneform's Node (com.google.ar.sceneform:core), which no registry serves: a scene
// graph node with a parent, children, a local position, rotation and scale (world values are
// composed through the parents), an enabled flag and a renderable that nothing draws. The scene
// calls onUpdate on each enabled node, parents before children, once per frame.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

import java.util.ArrayList;

public class Node extends NodeParent {

    NodeParent parent;
    private final Vector3 localPosition = new Vector3();
    private Quaternion localRotation = new Quaternion();
    private final Vector3 localScale = Vector3.one();
    private boolean enabled = true;
    private Renderable renderable;

    public Node() {
    }

    /**
     * Moves this node under parent, or out of the tree when parent is null. The local transform
     * is kept, so the world transform follows the new parent.
     */
    public void setParent(NodeParent parent) {
        if (parent == this.parent) {
            return;
        }
        for (NodeParent p = parent; p instanceof Node; p = ((Node) p).parent) {
            if (p == this) {
                throw new IllegalArgumentException("A node cannot be made a child of itself or of its descendants");
            }
        }
        if (this.parent != null) {
            this.parent.children.remove(this);
        }
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    /** The scene at the root of this node's tree, or null when it is in none. */
    public Scene getScene() {
        NodeParent p = parent;
        while (p instanceof Node) {
            p = ((Node) p).parent;
        }
        return (Scene) p;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public Vector3 getLocalScale() {
        return new Vector3(localScale);
    }

    public void setLocalScale(Vector3 scale) {
        localScale.set(scale);
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = new Quaternion(rotation.x, rotation.y, rotation.z, rotation.w);
    }

    public Vector3 getWorldPosition() {
        Node p = parentNode();
        if (p == null) {
            return new Vector3(localPosition);
        }
        Vector3 scale = p.getWorldScale();
        Vector3 scaled = new Vector3(localPosition.x * scale.x, localPosition.y * scale.y, localPosition.z * scale.z);
        return Vector3.add(p.getWorldPosition(), Quaternion.rotateVector(p.getWorldRotation(), scaled));
    }

    public void setWorldPosition(Vector3 position) {
        Node p = parentNode();
        if (p == null) {
            localPosition.set(position);
            return;
        }
        Vector3 relative = Quaternion.inverseRotateVector(p.getWorldRotation(),
                Vector3.subtract(position, p.getWorldPosition()));
        Vector3 scale = p.getWorldScale();
        localPosition.set(divide(relative.x, scale.x), divide(relative.y, scale.y), divide(relative.z, scale.z));
    }

    public Quaternion getWorldRotation() {
        Node p = parentNode();
        if (p == null) {
            return new Quaternion(localRotation.x, localRotation.y, localRotation.z, localRotation.w);
        }
        return Quaternion.multiply(p.getWorldRotation(), localRotation);
    }

    public void setWorldRotation(Quaternion rotation) {
        Node p = parentNode();
        if (p == null) {
            setLocalRotation(rotation);
            return;
        }
        localRotation = Quaternion.multiply(p.getWorldRotation().inverted(), rotation);
    }

    /** Scales compose per axis. */
    public Vector3 getWorldScale() {
        Node p = parentNode();
        if (p == null) {
            return new Vector3(localScale);
        }
        Vector3 scale = p.getWorldScale();
        return new Vector3(localScale.x * scale.x, localScale.y * scale.y, localScale.z * scale.z);
    }

    public void setWorldScale(Vector3 scale) {
        Node p = parentNode();
        if (p == null) {
            localScale.set(scale);
            return;
        }
        Vector3 parentScale = p.getWorldScale();
        localScale.set(divide(scale.x, parentScale.x), divide(scale.y, parentScale.y), divide(scale.z, parentScale.z));
    }

    /** This node's +y in world space. */
    public Vector3 getUp() {
        return Quaternion.rotateVector(getWorldRotation(), Vector3.up());
    }

    /** This node's -z in world space. */
    public Vector3 getForward() {
        return Quaternion.rotateVector(getWorldRotation(), Vector3.forward());
    }

    /** Called once a frame while this node and its parents are enabled and in a scene. */
    public void onUpdate(FrameTime frameTime) {
    }

    /** Lets a subclass refresh its transform from outside state before onUpdate runs. */
    void beforeUpdate() {
    }

    void dispatchUpdate(FrameTime frameTime) {
        if (!enabled) {
            return;
        }
        beforeUpdate();
        onUpdate(frameTime);
        // A copy, since onUpdate may re-parent nodes; a child moved away in the meantime is skipped.
        for (Node child : new ArrayList<>(children)) {
            if (child.parent == this) {
                child.dispatchUpdate(frameTime);
            }
        }
    }

    private Node parentNode() {
        return parent instanceof Node ? (Node) parent : null;
    }

    private static float divide(float value, float by) {
        return by == 0f ? 0f : value / by;
    }
}
