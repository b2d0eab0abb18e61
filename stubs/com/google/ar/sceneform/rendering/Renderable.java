// Stand-in for Sceneform's Renderable (com.google.ar.sceneform:core), which no registry serves:
// what a node would draw. Nothing is drawn; the data is held.
package com.google.ar.sceneform.rendering;

public abstract class Renderable {

    private final Material material;

    Renderable(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }
}
