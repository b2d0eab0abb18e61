// Stand-in for Sceneform's Quaternion (com.google.ar.sceneform:core), which no registry serves: a
// unit rotation quaternion (x, y, z, w) with the operations the app and the node stand-ins use.
// Angles are in degrees.
package com.google.ar.sceneform.math;

public class Quaternion {

    public float x;
    public float y;
    public float z;
    public float w = 1f;

    /** The identity rotation. */
    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        float length = (float) Math.sqrt(x * x + y * y + z * z + w * w);
        if (length == 0f) {
            return;
        }
        this.x = x / length;
        this.y = y / length;
        this.z = z / length;
        this.w = w / length;
    }

    /** A rotation of angle degrees about axis (right-handed). */
    public Quaternion(Vector3 axis, float angle) {
        Vector3 unit = axis.normalized();
        double half = Math.toRadians(angle) / 2.0;
        float sin = (float) Math.sin(half);
        x = unit.x * sin;
        y = unit.y * sin;
        z = unit.z * sin;
        w = (float) Math.cos(half);
    }

    public Quaternion inverted() {
        return new Quaternion(-x, -y, -z, w);
    }

    /** lhs * rhs: rotates by rhs first, then by lhs. */
    public static Quaternion multiply(Quaternion lhs, Quaternion rhs) {
        return new Quaternion(
                lhs.w * rhs.x + lhs.x * rhs.w + lhs.y * rhs.z - lhs.z * rhs.y,
                lhs.w * rhs.y - lhs.x * rhs.z + lhs.y * rhs.w + lhs.z * rhs.x,
                lhs.w * rhs.z + lhs.x * rhs.y - lhs.y * rhs.x + lhs.z * rhs.w,
                lhs.w * rhs.w - lhs.x * rhs.x - lhs.y * rhs.y - lhs.z * rhs.z);
    }

    public static Vector3 rotateVector(Quaternion q, Vector3 v) {
        // v' = v + w * t + q x t, with t = 2 * (q x v)
        Vector3 axis = new Vector3(q.x, q.y, q.z);
        Vector3 t = Vector3.cross(axis, v).scaled(2f);
        return Vector3.add(Vector3.add(v, t.scaled(q.w)), Vector3.cross(axis, t));
    }

    public static Vector3 inverseRotateVector(Quaternion q, Vector3 v) {
        return rotateVector(q.inverted(), v);
    }

    /**
     * The rotation that turns Vector3.forward() (-z) towards forwardInWorld, with +y as close to
     * desiredUpInWorld as that allows.
     */
    public static Quaternion lookRotation(Vector3 forwardInWorld, Vector3 desiredUpInWorld) {
        Vector3 back = forwardInWorld.normalized().scaled(-1f);
        Vector3 right = Vector3.cross(desiredUpInWorld, back).normalized();
        if (right.length() == 0f) {
            // Up is along forward: any axis across forward will do.
            Vector3 other = Math.abs(back.x) < 0.9f ? new Vector3(1f, 0f, 0f) : new Vector3(0f, 0f, 1f);
            right = Vector3.cross(other, back).normalized();
        }
        Vector3 up = Vector3.cross(back, right);

        // Columns of the rotation matrix are right, up, back.
        float m00 = right.x, m01 = up.x, m02 = back.x;
        float m10 = right.y, m11 = up.y, m12 = back.y;
        float m20 = right.z, m21 = up.z, m22 = back.z;
        float trace = m00 + m11 + m22;
        if (trace > 0f) {
            float s = (float) Math.sqrt(trace + 1f) * 2f;
            return new Quaternion((m21 - m12) / s, (m02 - m20) / s, (m10 - m01) / s, 0.25f * s);
        } else if (m00 > m11 && m00 > m22) {
            float s = (float) Math.sqrt(1f + m00 - m11 - m22) * 2f;
            return new Quaternion(0.25f * s, (m01 + m10) / s, (m02 + m20) / s, (m21 - m12) / s);
        } else if (m11 > m22) {
            float s = (float) Math.sqrt(1f + m11 - m00 - m22) * 2f;
            return new Quaternion((m01 + m10) / s, 0.25f * s, (m12 + m21) / s, (m02 - m20) / s);
        } else {
            float s = (float) Math.sqrt(1f + m22 - m00 - m11) * 2f;
            return new Quaternion((m02 + m20) / s, (m12 + m21) / s, 0.25f * s, (m10 - m01) / s);
        }
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + ", w=" + w + "]";
    }
}
