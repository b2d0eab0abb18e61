/*
 * Empty subclass that hosts gallery fragments in the shared fragment holder.
 */
package com.quanemex.ui.submodel.media;

import com.quanemex.ui.FragmentHolderActivity;

public class SubmodelGalleryActivity extends FragmentHolderActivity {
}
