// Stand-in for Realm (io.realm): the registry serves it only with Android-native libraries that a JVM
// cannot load. A small working replacement with only the members the app calls: objects kept per
// configuration, queries by field, transactions, delete, and saved as JSON to a file in the app's files
// folder, so that what was stored survives a restart.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm {
    private static final Gson GSON = new Gson();
    private static File filesDir;
    /** Open stores by file path; every instance of one configuration shares its store. */
    private static final Map<String, Map<String, List<RealmObject>>> STORES = new HashMap<>();

    private final File file;
    private final Map<String, List<RealmObject>> objects;

    private Realm(File file, Map<String, List<RealmObject>> objects) {
        this.file = file;
        this.objects = objects;
    }

    /** Called once at start: later instances read their stores from the files again. */
    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
        STORES.clear();
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (filesDir == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getInstance");
        }
        File file = new File(filesDir, configuration.name);
        Map<String, List<RealmObject>> objects = STORES.get(file.getPath());
        if (objects == null) {
            objects = load(file, configuration.deleteIfMigrationNeeded);
            STORES.put(file.getPath(), objects);
        }
        return new Realm(file, objects);
    }

    private static Map<String, List<RealmObject>> load(File file, boolean deleteIfMigrationNeeded) {
        Map<String, List<RealmObject>> objects = new LinkedHashMap<>();
        if (!file.exists()) {
            return objects;
        }
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                Class<?> clazz = Class.forName(entry.getKey(), true, Realm.class.getClassLoader());
                List<RealmObject> list = new ArrayList<>();
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    list.add((RealmObject) GSON.fromJson(element, clazz));
                }
                objects.put(entry.getKey(), list);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        } catch (JsonParseException | IllegalStateException | ClassNotFoundException | ClassCastException e) {
            // The file no longer fits the classes: a schema change.
            if (!deleteIfMigrationNeeded) {
                throw new IllegalStateException("Migration is required for " + file, e);
            }
            file.delete();
            objects.clear();
        }
        return objects;
    }

    private List<RealmObject> list(Class<?> clazz) {
        return objects.computeIfAbsent(clazz.getName(), name -> new ArrayList<>());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        @SuppressWarnings("unchecked")
        List<E> all = (List<E>) list(clazz);
        return new RealmQuery<>(this, all);
    }

    /** Changes are made in memory at once; commitTransaction writes them to the file. */
    public void beginTransaction() {
    }

    public void commitTransaction() {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, List<RealmObject>> entry : objects.entrySet()) {
            json.add(entry.getKey(), GSON.toJsonTree(entry.getValue()));
        }
        try {
            Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            list(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    void deleteAll(Collection<? extends RealmObject> deleted) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(deleted);
        for (List<RealmObject> list : objects.values()) {
            list.removeIf(gone::contains);
        }
    }

    /** Nothing native to release: the store stays shared with the configuration's other instances. */
    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
