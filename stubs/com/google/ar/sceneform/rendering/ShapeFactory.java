// Stand-in for Sceneform's ShapeFactory (com.google.ar.sceneform:core), which no registry serves:
// makes renderables that hold a shape's size, centre and material.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public final class ShapeFactory {

    private ShapeFactory() {
    }

    public static ModelRenderable makeCube(Vector3 size, Vector3 center, Material material) {
        return new ModelRenderable("cube", new Vector3(size), new Vector3(center), material);
    }

    /** The held size is the sphere's diameter on each axis. */
    public static ModelRenderable makeSphere(float radius, Vector3 center, Material material) {
        return new ModelRenderable("sphere", new Vector3(2 * radius, 2 * radius, 2 * radius),
                new Vector3(center), material);
    }
}
