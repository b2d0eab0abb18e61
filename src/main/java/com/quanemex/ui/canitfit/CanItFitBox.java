/*
 * Draws a translucent measuring box in the AR scene that the user shapes by placing up to three
 * anchored points, while a hit test at the view center supplies the point still being placed. Each
 * frame onUpdate moves a hidden tracker node to that hit. Then, by how many points addPoint has
 * stored, it collapses the box, stretches it into a thin line, or scales a unit cube into a
 * rectangle whose height comes from setHeight. init must run first: it loads materials
 * asynchronously, attaches five face slabs and parents the box. renderCollisions toggles the
 * slabs, and reset drops the points.
 */
package com.quanemex.ui.canitfit;

import android.content.Context;

import com.google.ar.core.HitResult;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.NodeParent;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.ShapeFactory;

import java.util.ArrayList;
import java.util.List;

public class CanItFitBox extends Node {

    ArSceneView arSceneView;
    /**
     * Slab thickness in the unit cube's own coordinates; the slabs are children of the scaled box,
     * so their real thickness is 0.01 times the box's scale on that axis, e.g. 0.02 across x for a
     * box 2 long.
     */
    private float collisionThickness = 0.01f;
    /**
     * Follows the center-screen hit; after init it has no renderable, so it only supplies the
     * position of the point in progress.
     */
    private Node trackerNode = new Node();
    /**
     * Placed corner points in order; addPoint caps it at three, and onUpdate picks its branch by
     * this size.
     */
    private List<AnchorNode> points = new ArrayList<>(3);

    /**
     * Reused vectors refilled from anchor poses each update; point3 is only filled in the
     * three-point branch, the others use local tracker positions.
     */
    private Vector3 point1 = new Vector3();
    private Vector3 point2 = new Vector3();
    private Vector3 point3 = new Vector3();

    /**
     * Box height, used as the y scale and to lift the center by half; the same 0.01 is the
     * threshold at or below which CanItFitCollision skips the height check.
     */
    private float height = 0.01f;
    /**
     * Height and depth of the bar drawn while only one point is placed.
     */
    private float lineThickness = 0.01f;

    private Node boxCollisionIndicatorLeftNode, boxCollisionIndicatorRightNode, boxCollisionIndicatorTopNode;
    private Node boxCollisionIndicatorFrontNode, boxCollisionIndicatorBackNode;

    private Color collisionColor = new Color(0.9f, 0f, 0f, 0.9f);
    /**
     * Alpha 0.02 keeps the box faces nearly transparent.
     */
    private Color boxColor = new Color(0.96f, 0.77f, 0.0f, .02f);
    private Color pointColor = new Color(1.0f, 0.8f, 0.0f);
    private Color trackerColor = new Color(0.1f, 0.1f, 1.0f);

    /**
     * Center of the box's base, stored before the half-height lift; only the two- and three-point
     * branches set it, so otherwise it keeps its last value.
     */
    private Vector3 origin = new Vector3();

    /**
     * Set at the end of init; onUpdate does nothing until then.
     */
    private boolean isInitialized;
    private Renderable pointRenderable;

    /**
     * Accepts a point only while fewer than three are stored and returns false otherwise. The node
     * is parented to the scene rather than this box, so the box's scale does not stretch it; it
     * shows a sphere only if init's point material has already loaded.
     */
    public boolean addPoint(AnchorNode pointNode) {

        if (points.size() < 3) {

            pointNode.setRenderable(pointRenderable);
            pointNode.setParent(getScene());

            return points.add(pointNode);
        }

        return false;

    }

    public float getHeight() {
        return height;
    }

    /**
     * While the box is longer along x than z, the rotation is turned 90 degrees about the box's up
     * axis, so the returned orientation's z axis runs along the larger horizontal extent.
     */
    public Quaternion getOrientationTowardsLength() {

        Vector3 worldScale = getWorldScale();
        Quaternion orientation = getWorldRotation();

        if (worldScale.x > worldScale.z) {
            orientation = Quaternion.multiply(getWorldRotation(), new Quaternion(getUp(), 90));
        }

        return orientation;
    }

    /**
     * Returns a copy so callers cannot move the stored base center.
     */
    public Vector3 getOrigin() {
        return new Vector3(origin);
    }

    public int getPointsCount() {
        return points.size();
    }

    /**
     * The renderable is a unit cube, so the local scale set in onUpdate is the box's x, y and z
     * extent.
     */
    Vector3 getWorldSize() {
        return getLocalScale();
    }

    public void init(Context context, ArSceneView arSceneView, NodeParent sceneParent) {

        // Unit cube centered on the node; onUpdate sizes the box only through scale.
        MaterialFactory
                .makeTransparentWithColor(context, boxColor)
                .thenAccept(material -> setRenderable(ShapeFactory.makeCube(Vector3.one(), new Vector3(0.0f, 0.0f, 0.0f), material)));

        MaterialFactory
                .makeOpaqueWithColor(context, pointColor)
                .thenAccept(material -> pointRenderable = ShapeFactory.makeSphere(.02f, Vector3.zero(), material));

        MaterialFactory
                .makeOpaqueWithColor(context, trackerColor)
                .thenAccept(material -> {
                    // Setting and then clearing the renderable leaves the tracker in the scene
                    // without drawing it; it is still positioned each frame.
                    trackerNode.setRenderable(ShapeFactory.makeSphere(.02f, Vector3.zero(), material));
                    trackerNode.setParent(getScene());
                    trackerNode.setRenderable(null);
                });

        // Each slab node is created before its material is chained, because thenAccept can run the
        // lambda at once if the material is already available, and the lambda reads the field.
        // This slab is 0.01 thick and centered at -0.505, spanning -0.51 to -0.5, so it sits just
        // outside the cube's -x face.
        boxCollisionIndicatorLeftNode = new Node();
        MaterialFactory
                .makeTransparentWithColor(context, collisionColor)
                .thenAccept(material ->
                        boxCollisionIndicatorLeftNode.setRenderable(
                                ShapeFactory.makeCube(
                                        new Vector3(collisionThickness, 1.0f, 1.0f),
                                        new Vector3(-0.5f - collisionThickness / 2.0f, 0.0f, 0.0f),
                                        material)));

        // Mirror of the left slab, just outside the +x face.
        boxCollisionIndicatorRightNode = new Node();
        MaterialFactory
                .makeTransparentWithColor(context, collisionColor)
                .thenAccept(material ->
                        boxCollisionIndicatorRightNode.setRenderable(
                                ShapeFactory.makeCube(
                                        new Vector3(collisionThickness, 1.0f, 1.0f),
                                        new Vector3(0.5f + collisionThickness / 2.0f, 0.0f, 0.0f),
                                        material)));

        // Slabs on the -z and +z faces, built the same way.
        boxCollisionIndicatorFrontNode = new Node();
        MaterialFactory
                .makeTransparentWithColor(context, collisionColor)
                .thenAccept(material ->
                        boxCollisionIndicatorFrontNode.setRenderable(
                                ShapeFactory.makeCube(
                                        new Vector3(1.0f, 1.0f, collisionThickness),
                                        new Vector3(0.0f, 0.0f, -0.5f - collisionThickness / 2.0f),
                                        material)));

        boxCollisionIndicatorBackNode = new Node();
        MaterialFactory
                .makeTransparentWithColor(context, collisionColor)
                .thenAccept(material ->
                        boxCollisionIndicatorBackNode.setRenderable(
                                ShapeFactory.makeCube(
                                        new Vector3(1.0f, 1.0f, collisionThickness),
                                        new Vector3(0.0f, 0.0f, 0.5f + collisionThickness / 2.0f),
                                        material)));

        // Thin slab resting on the top face.
        boxCollisionIndicatorTopNode = new Node();
        MaterialFactory
                .makeTransparentWithColor(context, collisionColor)
                .thenAccept(material ->
                        boxCollisionIndicatorTopNode.setRenderable(
                                ShapeFactory.makeCube(
                                        new Vector3(1.0f, collisionThickness, 1.0f),
                                        new Vector3(0.0f, 0.5f + collisionThickness / 2.0f, 0.0f),
                                        material)));

        boxCollisionIndicatorLeftNode.setParent(this);
        boxCollisionIndicatorRightNode.setParent(this);
        boxCollisionIndicatorFrontNode.setParent(this);
        boxCollisionIndicatorBackNode.setParent(this);
        boxCollisionIndicatorTopNode.setParent(this);

        // Parenting into the scene is what starts onUpdate calls; isInitialized comes last so
        // onUpdate only runs once arSceneView and every node are set.
        this.arSceneView = arSceneView;
        setParent(sceneParent);

        isInitialized = true;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Call only after init, since the slab nodes are created there.
     */
    public void isRenderFrontAndBackCollisionIndicators(boolean isRender) {

        boxCollisionIndicatorFrontNode.setEnabled(isRender);
        boxCollisionIndicatorBackNode.setEnabled(isRender);
    }

    public void isRenderSideCollisionIndicators(boolean isRender) {

        boxCollisionIndicatorLeftNode.setEnabled(isRender);
        boxCollisionIndicatorRightNode.setEnabled(isRender);
    }

    public void isRenderTopCollisionIndicator(boolean isRender) {
        boxCollisionIndicatorTopNode.setEnabled(isRender);
    }

    @Override
    public void onUpdate(FrameTime frameTime) {

        if (isInitialized) {

            //Handle hit detection
            final int screenCenterX = arSceneView.getWidth() / 2;
            // Hit test at the middle pixel of the view; ARCore orders hits nearest first, so index
            // 0 is the closest surface under the screen center.
            final int screenCenterY = arSceneView.getHeight() / 2;
            final List<HitResult> hits = arSceneView.getArFrame().hitTest(screenCenterX, screenCenterY);

            //Update tracker node position
            if (trackerNode.isEnabled() && !hits.isEmpty()) {

                // The tracker only moves on frames with a hit, so it keeps its last position when
                // the center points at nothing.
                Pose pose = hits.get(0).getHitPose();
                Vector3 point = new Vector3(
                        pose.tx(), pose.ty(), pose.tz());

                trackerNode.setWorldPosition(point);
            }

            // The box is updated only on frames whose center hit test found something, even here
            // where only stored anchors are read.
            if (points.size() == 3) {

                if (!hits.isEmpty()) {

                    // Anchor poses are re-read every frame because ARCore can adjust anchors as
                    // tracking improves.
                    point1.set(
                            points.get(0).getAnchor().getPose().tx(),
                            points.get(0).getAnchor().getPose().ty(),
                            points.get(0).getAnchor().getPose().tz());

                    point2.set(
                            points.get(1).getAnchor().getPose().tx(),
                            points.get(1).getAnchor().getPose().ty(),
                            points.get(1).getAnchor().getPose().tz());

                    point3.set(
                            points.get(2).getAnchor().getPose().tx(),
                            points.get(2).getAnchor().getPose().ty(),
                            points.get(2).getAnchor().getPose().tz());

                    Vector3 direction = Vector3.subtract(point2, point1);

                    // cross(direction, up) is horizontal and perpendicular to the point1 to point2
                    // edge; looking along it with world up puts the box's local x axis along the
                    // horizontal part of that edge, so the edge maps to x and the depth to z.
                    Quaternion rotation = Quaternion.lookRotation(Vector3.cross(direction.normalized(), Vector3.up()).normalized(), Vector3.up());

                    setWorldRotation(rotation);

                    Vector3 b = Vector3.subtract(point3, point2);
                    Vector3 a = Vector3.subtract(point1, point2);
                    double angleBetweenAB = Vector3.angleBetweenVectors(b, a);
                    // angleBetweenVectors gives degrees, hence toRadians. cos times |b| projects b
                    // onto the edge, making point4 the foot of the perpendicular from point3; sin
                    // times |b| is point3's distance from the edge line, the width. Example:
                    // point1 (0,0,0), point2 (2,0,0), point3 (1.5,0,1) give projection 0.5, point4
                    // (1.5,0,0), width 1.
                    float length = (float) (Math.cos(Math.toRadians(angleBetweenAB)) * b.length());

                    Vector3 point4 = Vector3.add(point2, a.normalized().scaled(length));
                    float width = (float) (Math.sin(Math.toRadians(angleBetweenAB)) * b.length());

                    // Center is the edge midpoint pushed halfway toward point3; in the example
                    // (1,0,0) plus (0,0,1) times 0.5 gives (1,0,0.5).
                    Vector3 boxPosition = CanItFitMath.midpoint(point1, point2);
                    Vector3 positionToPoint3 = Vector3.subtract(point3, point4);
                    positionToPoint3 = positionToPoint3.normalized();
                    boxPosition = Vector3.add(boxPosition, positionToPoint3.scaled(width / 2f));
                    origin = new Vector3(boxPosition);

                    // Lifting by half the height puts the cube's bottom face at base level; origin
                    // keeps the unlifted value.
                    boxPosition.y += height / 2;
                    setWorldPosition(boxPosition);

                    // length is reused: the projection was only needed for point4, and the x scale
                    // is the full edge length, giving (2, height, 1) in the example.
                    length = CanItFitMath.distance(point1, point2);
                    setLocalScale(new Vector3(length, height, width));

                }

            } else if (points.size() == 2) {

                // Same construction as the three-point case with the tracker standing in for the
                // third corner, so the rectangle follows the screen center until the last point is
                // placed; changes to one branch must be mirrored in the other.
                if (!hits.isEmpty()) {

                    point1.set(
                            points.get(0).getAnchor().getPose().tx(),
                            points.get(0).getAnchor().getPose().ty(),
                            points.get(0).getAnchor().getPose().tz());

                    point2.set(
                            points.get(1).getAnchor().getPose().tx(),
                            points.get(1).getAnchor().getPose().ty(),
                            points.get(1).getAnchor().getPose().tz());

                    Vector3 point3 = trackerNode.getWorldPosition();

                    Vector3 direction = Vector3.subtract(point2, point1);

                    Quaternion rotation = Quaternion.lookRotation(Vector3.cross(direction.normalized(), Vector3.up()).normalized(), Vector3.up());

                    setWorldRotation(rotation);

                    Vector3 b = Vector3.subtract(point3, point2);
                    Vector3 a = Vector3.subtract(point1, point2);
                    double angleBetweenAB = Vector3.angleBetweenVectors(b, a);
                    float length = (float) (Math.cos(Math.toRadians(angleBetweenAB)) * b.length());

                    Vector3 point4 = Vector3.add(point2, a.normalized().scaled(length));
                    float width = (float) (Math.sin(Math.toRadians(angleBetweenAB)) * b.length());

                    Vector3 boxPosition = CanItFitMath.midpoint(point1, point2);
                    Vector3 positionToPoint3 = Vector3.subtract(point3, point4);
                    positionToPoint3 = positionToPoint3.normalized();
                    boxPosition = Vector3.add(boxPosition, positionToPoint3.scaled(width / 2f));
                    origin = new Vector3(boxPosition);

                    boxPosition.y += height / 2f;
                    setWorldPosition(boxPosition);

                    length = CanItFitMath.distance(point1, point2);
                    setLocalScale(new Vector3(length, height, width));
                }
            } else if (points.size() == 1) {

                if (!hits.isEmpty()) {

                    point1.set(
                            points.get(0).getAnchor().getPose().tx(),
                            points.get(0).getAnchor().getPose().ty(),
                            points.get(0).getAnchor().getPose().tz());

                    // A bar from the first point to the tracker: centered on their midpoint,
                    // rotated like the box so its x scale spans the distance, with lineThickness
                    // as height and depth.
                    Vector3 point2 = trackerNode.getWorldPosition();

                    float length = CanItFitMath.distance(point1, point2);

                    setWorldPosition(CanItFitMath.midpoint(point1, point2));
                    Vector3 direction = Vector3.subtract(point2, point1);
                    Quaternion rotation = Quaternion.lookRotation(Vector3.cross(direction.normalized(), Vector3.up()).normalized(), Vector3.up());
                    setWorldRotation(rotation);

                    setLocalScale(new Vector3(length, lineThickness, lineThickness));

                }

            } else if (points.size() == 0) {

                // With no points the box follows the hit, lifted by half the height, but its scale
                // is forced to zero every frame, hit or not, so nothing shows.
                if (!hits.isEmpty()) {
                    Pose pose = hits.get(0).getHitPose();
                    Vector3 point = new Vector3(
                            pose.tx(), pose.ty() + height / 2, pose.tz());

                    setWorldPosition(point);
                }

                setLocalScale(new Vector3(0, 0, 0));

            }

        }

    }

    /**
     * All slabs are hidden first, so only types in the list stay visible; null or an empty list
     * hides everything and duplicates are harmless. WIDTH lights the ±x slabs and LENGTH the ±z
     * slabs, matching the axes CanItFitCollision compares for each type.
     */
    void renderCollisions(List<CanItFitCollision.Type> collisionTypes) {

        isRenderSideCollisionIndicators(false);
        isRenderFrontAndBackCollisionIndicators(false);
        isRenderTopCollisionIndicator(false);

        if (collisionTypes == null)
            return;

        for (CanItFitCollision.Type collisionType : collisionTypes) {

            switch (collisionType) {

                case HEIGHT:
                    isRenderTopCollisionIndicator(true);
                    break;
                case WIDTH:
                    isRenderSideCollisionIndicators(true);
                    break;
                case LENGTH:
                    isRenderFrontAndBackCollisionIndicators(true);
                    break;

            }

        }

    }

    /**
     * Detaches each anchor and removes its node from the scene; the next onUpdate sees no points
     * and collapses the box. Height and origin are left as they are.
     */
    public void reset() {

        points.forEach(pointNode -> {
            pointNode.getAnchor().detach();
            pointNode.setParent(null);
        });
        points.clear();

    }

    /**
     * Takes effect on the next onUpdate, which uses it for the y scale and the half-height lift.
     */
    public void setHeight(float height) {
        this.height = height;
    }

}
