/*
 * Stand-in for Realm Java 3.x (not served by any registry here): the object store behind one
 * Realm file. Every Realm opened on the same file shares it. Objects are kept in memory and the
 * whole store is written to the file as JSON (one array of field values per class) at each
 * commitTransaction; the file is read again on the first open after a restart.
 */
package io.realm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

import io.realm.annotations.PrimaryKey;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmFile {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Map<String, RealmFile> OPEN = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    private final File file;
    /** Classes not yet asked for stay in the form read from the file. */
    private final JSONObject saved;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();

    private RealmFile(File file) throws IOException {
        this.file = file;
        saved = file.exists() ? JSON.parseObject(new String(readAll(file), UTF_8)) : new JSONObject();
        if (saved == null) {
            throw new IOException("Not a Realm file: " + file);
        }
    }

    /**
     * Every Realm opened on a file shares this one store from any thread, and only the
     * synchronized methods and the write lock order the access. Realm Java confines each instance
     * to the thread that opened it and throws when it is used from another.
     */
    static synchronized RealmFile open(File file) throws IOException {
        String key = file.getAbsolutePath();
        RealmFile realmFile = OPEN.get(key);
        if (realmFile == null) {
            realmFile = new RealmFile(file);
            OPEN.put(key, realmFile);
        }
        return realmFile;
    }

    static synchronized boolean delete(File file) {
        // Realm Java throws an IllegalStateException when asked to delete the file of a Realm that
        // is still open. This stub only forgets the store, so a Realm opened earlier keeps the old
        // objects and writes them to the file again at its next commit.
        OPEN.remove(file.getAbsolutePath());
        return !file.exists() || file.delete();
    }

    /**
     * A copy of the list of stored objects of the class.
     */
    synchronized <E> List<E> all(Class<E> clazz) {
        List<E> result = new ArrayList<>();
        for (RealmObject o : table(clazz)) {
            result.add(clazz.cast(o));
        }
        return result;
    }

    /**
     * The stored object with the same primary key gets object's field values; without one, a copy
     * of object is stored. Returns the stored object.
     */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E copyOrUpdate(E object) {
        // Nothing here checks for a write transaction. Realm Java throws an IllegalStateException
        // when copyToRealmOrUpdate or a delete runs outside beginTransaction and
        // commitTransaction.
        if (object.realmFile == this) {
            return object;
        }
        Class<E> clazz = (Class<E>) object.getClass();
        Field key = primaryKey(clazz);
        List<RealmObject> table = table(clazz);
        RealmObject stored = null;
        for (RealmObject o : table) {
            if (equal(get(key, o), get(key, object))) {
                stored = o;
                break;
            }
        }
        if (stored == null) {
            stored = newInstance(clazz);
            stored.realmFile = this;
            table.add(stored);
        }
        for (Field f : fields(clazz)) {
            set(f, stored, get(f, object));
        }
        return (E) stored;
    }

    synchronized void remove(RealmObject object) {
        List<RealmObject> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        object.realmFile = null;
    }

    synchronized void save() throws IOException {
        JSONObject root = new JSONObject(new LinkedHashMap<String, Object>());
        root.putAll(saved);
        for (Map.Entry<Class<?>, List<RealmObject>> t : tables.entrySet()) {
            JSONArray rows = new JSONArray();
            for (RealmObject o : t.getValue()) {
                JSONObject row = new JSONObject(new LinkedHashMap<String, Object>());
                for (Field f : fields(t.getKey())) {
                    row.put(f.getName(), get(f, o));
                }
                rows.add(row);
            }
            root.put(t.getKey().getName(), rows);
        }
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(JSON.toJSONString(root).getBytes(UTF_8));
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            JSONArray rows = saved.getJSONArray(clazz.getName());
            if (rows != null) {
                for (int i = 0; i < rows.size(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    RealmObject o = newInstance(clazz);
                    for (Field f : fields(clazz)) {
                        Object value = TypeUtils.cast(row.get(f.getName()), f.getGenericType(), ParserConfig.getGlobalInstance());
                        if (value != null || !f.getType().isPrimitive()) {
                            set(f, o, value);
                        }
                    }
                    o.realmFile = this;
                    table.add(o);
                }
            }
            saved.remove(clazz.getName());
            tables.put(clazz, table);
        }
        return table;
    }

    /**
     * The stored fields of a model class: its own and its superclasses' up to RealmObject,
     * leaving out static and transient ones.
     */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' in " + clazz.getName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " has no @PrimaryKey field");
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Equality of field values; numbers compare by value whatever their boxed type.
     */
    static boolean equal(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return (RealmObject) c.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    private static byte[] readAll(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        return bytes;
    }
}
