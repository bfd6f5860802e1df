// Stand-in for FilePicker (droidninja.filepicker, not served by the registry): the picker
// screen's orientation.
package droidninja.filepicker.utils;

public enum Orientation {
    PORTRAIT_ONLY, LANDSCAPE_ONLY, UNSPECIFIED
}
