// Stand-in for the app's webservice: its in-memory data. Each JSON file in the data folder holds
// tables (name -> list of rows, each row a map of field -> text); pictures lie in files/ beside them.
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Store {
    /** A row's value that starts with this names a stored picture; answers give its full URL. */
    static final String FILE_PREFIX = "files/";

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int uploads;

    static Store load(File dataDir) throws IOException {
        Store store = new Store();
        Type type = new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {
        }.getType();
        File[] jsonFiles = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (jsonFiles == null) {
            throw new IOException("No data folder: " + dataDir.getAbsolutePath());
        }
        for (File json : jsonFiles) {
            try (Reader reader = Files.newBufferedReader(json.toPath(), StandardCharsets.UTF_8)) {
                Map<String, List<Map<String, Object>>> loaded = new Gson().fromJson(reader, type);
                for (Map.Entry<String, List<Map<String, Object>>> table : loaded.entrySet()) {
                    store.table(table.getKey()).addAll(table.getValue());
                }
            }
        }
        File[] pictures = new File(dataDir, "files").listFiles();
        if (pictures != null) {
            for (File picture : pictures) {
                store.files.put(picture.getName(), Files.readAllBytes(picture.toPath()));
            }
        }
        return store;
    }

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** The first row of the table whose field has the value, or null. */
    Map<String, Object> find(String table, String field, String value) {
        for (Map<String, Object> row : table(table)) {
            if (value.equals(text(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** Every row of the table whose field has the value. */
    List<Map<String, Object>> findAll(String table, String field, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (value.equals(text(row, field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds the row under the next free numeric id of the table and returns that id. */
    String insert(String table, Map<String, Object> row) {
        int max = 0;
        for (Map<String, Object> existing : table(table)) {
            try {
                max = Math.max(max, Integer.parseInt(text(existing, "id")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers take no part in the numbering
            }
        }
        String id = String.valueOf(max + 1);
        row.put("id", id);
        table(table).add(row);
        return id;
    }

    static String text(Map<String, Object> row, String field) {
        Object value = row.get(field);
        return value == null ? "" : value.toString();
    }

    String keepFile(String part, byte[] data) {
        String name = part + "_" + (++uploads) + ".jpg";
        files.put(name, data);
        return FILE_PREFIX + name;
    }

    byte[] file(String name) {
        return files.get(name);
    }
}
