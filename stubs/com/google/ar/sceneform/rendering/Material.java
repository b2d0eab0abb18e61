// Stand-in for Sceneform's Material (com.google.ar.sceneform:core), which no registry serves:
// holds the colour and whether it is drawn transparent; there is no shader behind it.
package com.google.ar.sceneform.rendering;

public class Material {

    private final Color color;
    private final boolean transparent;

    Material(Color color, boolean transparent) {
        this.color = new Color(color.r, color.g, color.b, color.a);
        this.transparent = transparent;
    }

    @Override
    public String toString() {
        return (transparent ? "transparent " : "opaque ") + color;
    }
}
