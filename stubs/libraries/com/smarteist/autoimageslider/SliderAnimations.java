// Stands in for com.smarteist.autoimageslider.SliderAnimations of the Android-Image-Slider library,
// which no registry serves. Only the members the app uses are here.
package com.smarteist.autoimageslider;

/**
 * How one page gives way to the next. SIMPLETRANSFORMATION is the plain sideways slide.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
