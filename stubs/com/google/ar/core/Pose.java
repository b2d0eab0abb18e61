// Stand-in for ARCore's Pose (com.google.ar:core), which no registry serves: a rigid transform,
// a translation plus a unit rotation quaternion (x, y, z, w), given by the caller.
package com.google.ar.core;

public class Pose {

    private final float[] translation;
    private final float[] rotation;

    public Pose(float[] translation, float[] rotation) {
        this.translation = new float[] {translation[0], translation[1], translation[2]};
        float length = (float) Math.sqrt(rotation[0] * rotation[0] + rotation[1] * rotation[1]
                + rotation[2] * rotation[2] + rotation[3] * rotation[3]);
        if (length == 0f) {
            this.rotation = new float[] {0f, 0f, 0f, 1f};
        } else {
            this.rotation = new float[] {rotation[0] / length, rotation[1] / length,
                    rotation[2] / length, rotation[3] / length};
        }
    }

    public static Pose makeTranslation(float tx, float ty, float tz) {
        return new Pose(new float[] {tx, ty, tz}, new float[] {0f, 0f, 0f, 1f});
    }

    public float tx() {
        return translation[0];
    }

    public float ty() {
        return translation[1];
    }

    public float tz() {
        return translation[2];
    }

    public float qx() {
        return rotation[0];
    }

    public float qy() {
        return rotation[1];
    }

    public float qz() {
        return rotation[2];
    }

    public float qw() {
        return rotation[3];
    }

    /** The transform that undoes this one. */
    public Pose inverse() {
        float[] conjugate = {-rotation[0], -rotation[1], -rotation[2], rotation[3]};
        float[] t = rotate(conjugate, translation);
        return new Pose(new float[] {-t[0], -t[1], -t[2]}, conjugate);
    }

    /** Rotates then translates a point given in this pose's local frame. */
    public float[] transformPoint(float[] point) {
        float[] rotated = rotate(rotation, point);
        return new float[] {rotated[0] + translation[0], rotated[1] + translation[1],
                rotated[2] + translation[2]};
    }

    private static float[] rotate(float[] q, float[] v) {
        // v' = v + w * t + q x t, with t = 2 * (q x v)
        float tx = 2f * (q[1] * v[2] - q[2] * v[1]);
        float ty = 2f * (q[2] * v[0] - q[0] * v[2]);
        float tz = 2f * (q[0] * v[1] - q[1] * v[0]);
        return new float[] {
                v[0] + q[3] * tx + (q[1] * tz - q[2] * ty),
                v[1] + q[3] * ty + (q[2] * tx - q[0] * tz),
                v[2] + q[3] * tz + (q[0] * ty - q[1] * tx)};
    }

    @Override
    public String toString() {
        return "t:[x:" + tx() + ", y:" + ty() + ", z:" + tz() + "], q:[x:" + qx() + ", y:" + qy()
                + ", z:" + qz() + ", w:" + qw() + "]";
    }
}
