// Stand-in for Sceneform's ModelRenderable (com.google.ar.sceneform:core), which no registry
// serves. A shape from ShapeFactory holds its size, centre and material. A model from the builder
// holds the bytes of its source (an asset path, or a file/content/android.resource URI); the
// model is not parsed or drawn, and a source that cannot be read fails the future as a real load
// would.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.net.Uri;

import com.google.ar.sceneform.math.Vector3;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {

    private final String shape;
    private final Vector3 size;
    private final Vector3 center;
    private final Uri source;
    private final byte[] data;

    ModelRenderable(String shape, Vector3 size, Vector3 center, Material material) {
        super(material);
        this.shape = shape;
        this.size = size;
        this.center = center;
        this.source = null;
        this.data = null;
    }

    private ModelRenderable(Uri source, byte[] data) {
        super(null);
        this.shape = "model";
        this.size = null;
        this.center = null;
        this.source = source;
        this.data = data;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        if (source != null) {
            return "ModelRenderable{model " + source + ", " + data.length + " bytes}";
        }
        return "ModelRenderable{" + shape + " size=" + size + " center=" + center + " material="
                + getMaterial() + "}";
    }

    public static final class Builder {

        private Context context;
        private Uri source;

        private Builder() {
        }

        public Builder setSource(Context context, Uri sourceUri) {
            this.context = context;
            this.source = sourceUri;
            return this;
        }

        /** Accepted for the call's sake; the stand-in reads no glTF. */
        public Builder setIsFilamentGltf(boolean isFilamentGltf) {
            return this;
        }

        public CompletableFuture<ModelRenderable> build() {
            CompletableFuture<ModelRenderable> result = new CompletableFuture<>();
            if (context == null || source == null) {
                result.completeExceptionally(new IllegalStateException("ModelRenderable source is not set"));
                return result;
            }
            try (InputStream in = open()) {
                result.complete(new ModelRenderable(source, in.readAllBytes()));
            } catch (IOException | RuntimeException e) {
                result.completeExceptionally(e);
            }
            return result;
        }

        private InputStream open() throws IOException {
            // A URI without a scheme names an asset, as in "canItFit/sedan01.glb".
            if (source.getScheme() == null) {
                return context.getAssets().open(source.getPath());
            }
            InputStream in = context.getContentResolver().openInputStream(source);
            if (in == null) {
                throw new IOException("Cannot open " + source);
            }
            return in;
        }
    }
}
