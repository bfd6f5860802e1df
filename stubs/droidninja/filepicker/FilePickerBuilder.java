// Stand-in for FilePicker (droidninja.filepicker, not served by the registry): opens the document
// picker for a result under request code 234, the chosen paths under "SELECTED_DOCS"; one
// document is picked, in name order.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import droidninja.filepicker.models.sort.SortingTypes;
import droidninja.filepicker.utils.Orientation;

public class FilePickerBuilder {
    public static final int REQUEST_CODE_DOC = 234;

    private final Intent intent = new Intent();
    private final ArrayList<String> extensions = new ArrayList<>();

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    /**
     * Changes nothing here, like the theme, sort and orientation setters, unlike in the library.
     */
    public FilePickerBuilder setMaxCount(int maxCount) {
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        intent.putStringArrayListExtra(FilePickerActivity.KEY_SELECTED_DOCS, new ArrayList<>(selectedFiles));
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public FilePickerBuilder sortDocumentsBy(SortingTypes type) {
        return this;
    }

    /**
     * title is dropped; the library shows it as a tab.
     */
    public FilePickerBuilder addFileSupport(String title, String[] extensions) {
        for (String extension : extensions) {
            this.extensions.add(extension);
        }
        return this;
    }

    public FilePickerBuilder withOrientation(Orientation orientation) {
        return this;
    }

    public void pickFile(Activity context) {
        intent.setClass(context, FilePickerActivity.class);
        intent.putStringArrayListExtra(FilePickerActivity.EXTRA_EXTENSIONS, extensions);
        context.startActivityForResult(intent, REQUEST_CODE_DOC);
    }
}
