/*
 * Scene node that loads six vehicle models, swaps among them by type, and offers static helpers
 * that convert between measurements, per-axis scale and size in meters. init builds all six
 * renderables in parallel and, only once every one has loaded, shows the SUV model and attaches
 * the node to the scene parent. setCurrentVehicleType then switches the shown renderable, while
 * directionIndex is a separate counter cycling through four values. Each Vector3 uses x for width,
 * y for height and z for length.
 */
package com.quanemex.ui.canitfit;

import android.content.Context;
import android.net.Uri;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.NodeParent;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ModelRenderable;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/**
 * This node represents a virtual vehicle in Can it Fit. Use the various vehicle models to mimic
 * true vehicle dimensions and perspectives.
 */
public class CanItFitVehicle extends Node {

    /**
     * Set only after every renderable has loaded and the node has been attached; it stays false if
     * any load fails.
     */
    private boolean isInitialized;

    private CanItFitVehicleType currentVehicleType;
    /**
     * Kept in the range 0 to 3 by incrementDirectionIndex; this class never applies it to the
     * node's rotation itself.
     */
    private int directionIndex;

    private ModelRenderable compactRenderable;
    private ModelRenderable coupeRenderable;
    private ModelRenderable minivanRenderable;
    private ModelRenderable truckRenderable;
    private ModelRenderable sedanRenderable;
    private ModelRenderable suvRenderable;
    private ModelRenderable currentVehicleRenderable;

    /**
     * Inverse of getCarScaleFromMeasurements: it multiplies each base dimension in meters by the
     * scale on its axis.
     */
    static Vector3 getActualVehicleSize(CanItFitVehicleType car, Vector3 vehicleScale) {
        float width = car.getBaseWidthInMeters() * vehicleScale.x;
        float length = car.getBaseLengthInMeters() * vehicleScale.z;
        float height = car.getBaseHeightInMeters() * vehicleScale.y;
        return new Vector3(width, height, length);
    }

    /**
     * Each axis is the measurement, converted with CanItFitMath.toMeters, divided by the type's
     * base size; the base sizes go through the same conversion, so SEDAN with a width of 81.5
     * gives an x scale of exactly 1.0.
     */
    static Vector3 getCarScaleFromMeasurements(CanItFitVehicleType car, float width, float height, float length) {
        return new Vector3(
                CanItFitMath.toMeters(width) / car.getBaseWidthInMeters(),
                CanItFitMath.toMeters(height) / car.getBaseHeightInMeters(),
                CanItFitMath.toMeters(length) / car.getBaseLengthInMeters()
        );
    }

    // Width x Height x Length
    static Vector3 getDefaultVehicleSize(CanItFitVehicleType car) {
        return new Vector3(car.getBaseWidthInMeters(), car.getBaseHeightInMeters(), car.getBaseLengthInMeters());
    }

    /**
     * Get current {@link CanItFitVehicleType}
     */
    public CanItFitVehicleType getCurrentVehicleType() {
        return currentVehicleType;
    }

    public int getDirectionIndex() {
        return directionIndex;
    }

    public void incrementDirectionIndex() {
        // Wraps after four steps: 0, 1, 2, 3, then back to 0.
        this.directionIndex = (this.directionIndex + 1) % 4;
    }

    /**
     * @param sceneParent NodeParent object, setting this causes the node to be visible in the scene
     */
    void init(Context context, NodeParent sceneParent) {
        // All six builds start at once and load asynchronously, with the asset paths resolved
        // against the given context.
        CompletableFuture<ModelRenderable> compactStage = ModelRenderable
                .builder()
                .setSource(context, Uri.parse("canItFit/compact01.glb"))
                .setIsFilamentGltf(true)
                .build();

        CompletableFuture<ModelRenderable> coupeStage = ModelRenderable
                .builder()
                .setSource(context, Uri.parse("canItFit/coupe01.glb"))
                .setIsFilamentGltf(true)
                .build();

        CompletableFuture<ModelRenderable> minivanStage = ModelRenderable
                .builder()
                .setSource(context, Uri.parse("canItFit/mini-van01.glb"))
                .setIsFilamentGltf(true)
                .build();

        CompletableFuture<ModelRenderable> truckStage = ModelRenderable
                .builder()
                .setSource(context, Uri.parse("canItFit/pickup_truck01.glb"))
                .setIsFilamentGltf(true)
                .build();

        CompletableFuture<ModelRenderable> sedanStage = ModelRenderable
                .builder()
                .setSource(context, Uri.parse("canItFit/sedan01.glb"))
                .setIsFilamentGltf(true)
                .build();

        CompletableFuture<ModelRenderable> suvStage = ModelRenderable
                .builder()
                .setSource(context, Uri.parse("canItFit/suv02.glb"))
                .setIsFilamentGltf(true)
                .build();

        // handle runs after all six futures complete, successfully or not, so one failed model
        // leaves the node uninitialised and unparented with only a toast shown.
        CompletableFuture.allOf(
                compactStage,
                coupeStage,
                minivanStage,
                truckStage,
                sedanStage,
                suvStage
        ).handle((result, throwable) -> {
            if (throwable != null) {
                CanItFitUtil.display(context, "Failed to load vehicle models");
                return null;
            }

            try {
                // get() does not wait here, since allOf has already completed every future.
                compactRenderable = compactStage.get();
                coupeRenderable = coupeStage.get();
                minivanRenderable = minivanStage.get();
                truckRenderable = truckStage.get();
                sedanRenderable = sedanStage.get();
                suvRenderable = suvStage.get();

                // SUV is the starting type, and currentVehicleType has to be set here because
                // setCurrentVehicleType dereferences it.
                currentVehicleRenderable = suvRenderable;
                setRenderable(currentVehicleRenderable);
                currentVehicleType = CanItFitVehicleType.SUV;
                // Parenting comes after setRenderable, so the node joins the scene already showing
                // a model.
                setParent(sceneParent);

                isInitialized = true;

            } catch (InterruptedException | ExecutionException ex) {
                CanItFitUtil.display(context, "Failed to load vehicle models");
                return null;
            }

            return null;
        });
    }

    /**
     * Checks whether this object has been initialized or not
     */
    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Sets the current vehicle type and vehicle renderable to be used
     */
    void setCurrentVehicleType(CanItFitVehicleType vehicleType) {
        // Check if renderable needs to be switched
        if (currentVehicleType.equals(vehicleType)) { return; }

        // Call this only after init has succeeded: before that, currentVehicleType is null and the
        // equality check above throws.
        currentVehicleType = vehicleType;

        // Picks the renderable that init loaded for the requested type; same-type calls have
        // already returned, so setRenderable runs only on an actual change.
        switch(vehicleType) {
            case COMPACT:
                currentVehicleRenderable = compactRenderable;
                break;
            case COUPE:
                currentVehicleRenderable = coupeRenderable;
                break;
            case MINIVAN:
                currentVehicleRenderable = minivanRenderable;
                break;
            case SEDAN:
                currentVehicleRenderable = sedanRenderable;
                break;
            case SUV:
                currentVehicleRenderable = suvRenderable;
                break;
            case TRUCK:
                currentVehicleRenderable = truckRenderable;
                break;
            default:
                // Every current constant has its own case; the default branch would clear both the
                // renderable and the type, hiding the model.
                currentVehicleRenderable = null;
                currentVehicleType = null;
        }

        setRenderable(currentVehicleRenderable);
    }
}
