// Stand-in for Sceneform's HitTestResult (com.google.ar.sceneform:core), which no registry
// serves. With no renderer nothing on screen is hit, so it carries no node.
package com.google.ar.sceneform;

public class HitTestResult {

    HitTestResult() {
    }
}
