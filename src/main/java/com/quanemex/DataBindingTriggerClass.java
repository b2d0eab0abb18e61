/*
 * Empty class carrying the BindingBuildInfo annotation from the data binding library.
 */
package com.quanemex;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
