// Stand-in for Sceneform's ArFragment (com.google.ar.sceneform:ux), which no registry serves: an
// androidx Fragment whose view is an ArSceneView. On resume it sets up an ARCore session when
// ArCoreApk reports the device supported (by default it does not, so no frames come), then
// resumes the view; no camera permission or install flow.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Session;
import com.google.ar.sceneform.ArSceneView;

public class ArFragment extends Fragment {

    private ArSceneView arSceneView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        arSceneView = new ArSceneView(inflater.getContext());
        return arSceneView;
    }

    /** Null until the fragment's view is created. */
    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (arSceneView.getSession() == null
                && ArCoreApk.getInstance().checkAvailability(requireContext()).isSupported()) {
            arSceneView.setupSession(new Session(requireContext()));
        }
        arSceneView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        arSceneView.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        arSceneView.pause();
        arSceneView = null;
    }
}
