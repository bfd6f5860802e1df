// Stand-in for FilePicker (droidninja.filepicker, not served by the registry): the order of the
// listed documents.
package droidninja.filepicker.models.sort;

public enum SortingTypes {
    name, type, size, none
}
