// Stand-in for Sceneform's rendering Color (com.google.ar.sceneform:core), which no registry
// serves: linear RGBA, each 0 to 1.
package com.google.ar.sceneform.rendering;

public class Color {

    public float r;
    public float g;
    public float b;
    public float a;

    public Color(float r, float g, float b) {
        this(r, g, b, 1f);
    }

    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    @Override
    public String toString() {
        return "[r=" + r + ", g=" + g + ", b=" + b + ", a=" + a + "]";
    }
}
