// Stand-in for FilePicker (droidninja.filepicker, not served by the registry): lists the documents
// of the shared storage (of the given extensions, all when none), sorted by name; a tap returns
// that one path under "SELECTED_DOCS".
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FilePickerActivity extends Activity {
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";
    static final String EXTRA_EXTENSIONS = "EXTENSIONS";

    private final List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> extensions = getIntent().getStringArrayListExtra(EXTRA_EXTENSIONS);
        // Walks the whole shared storage on the main thread and never reads the preselected paths;
        // the library queries the media store and lets several files be checked.
        collect(Environment.getExternalStorageDirectory(), extensions);
        Collections.sort(paths, (a, b) -> new File(a).getName().compareToIgnoreCase(new File(b).getName()));
        List<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> selected = new ArrayList<>();
            selected.add(paths.get(position));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED_DOCS, selected));
            finish();
        });
        setContentView(list);
    }

    private void collect(File dir, List<String> extensions) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, extensions);
            } else if (extensions == null || extensions.isEmpty() || matches(file.getName(), extensions)) {
                paths.add(file.getAbsolutePath());
            }
        }
    }

    private static boolean matches(String name, List<String> extensions) {
        for (String extension : extensions) {
            if (name.toLowerCase().endsWith(extension.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
