package app.util;

/**
 * Maps int keys to objects. The keys are kept sorted in a primitive array, so lookups
 * use binary search and the keys are never boxed.
 */
public class SparseArrayMap implements Cloneable {
    // Simple marker object used to mark a keys value as 'deleted' in mValues
    private static final Object DELETED = new Object();

    // True when mValues may hold DELETED markers that gc() has to compact away
    private boolean mGarbage = false;

    /**
     * Keys in slots 0..mSize-1 are strictly ascending and mValues[i] belongs to mKeys[i]. Slots
     * from mSize up are never read by lookups.
     */
    private int[] mKeys;
    private Object[] mValues;
    private int mSize;

    /**
     * Creates a new SparseArrayMap containing no values.
     */
    public SparseArrayMap() {
        this(10);
    }

    /**
     * Creates a new SparseArrayMap containing no mappings that will not
     * require any additional memory allocation to store the specified
     * number of mappings.  If you supply an initial capacity of 0, the
     * sparse array will be initialized with a light-weight representation
     * not requiring any additional array allocations.
     */
    public SparseArrayMap(int initialCapacity) {
        // The shared empty arrays have length 0, so they are never written to. The first put or
        // insert finds the map full and grows into new arrays.
        if (initialCapacity == 0) {
            mKeys = ArrayHelpers.EMPTY_INTS;
            mValues = ArrayHelpers.EMPTY_OBJECTS;
        } else {
            final int arraySize = ArrayHelpers.idealIntArraySize(initialCapacity);
            mKeys = new int[arraySize];
            mValues = new Object[arraySize];
        }
    }

    /**
     * Moves every non-DELETED entry down over the DELETED ones, keeping key order, and shrinks
     * mSize to the live count. Any index taken before a gc may not match afterwards.
     */
    private void gc() {
        int n = mSize;
        int o = 0;
        int[] keys = mKeys;
        Object[] values = mValues;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // Clears the old slot so the moved value is not also referenced past mSize.
                    values[i] = null;
                }

                o++;
            }
        }

        mGarbage = false;
        mSize = o;
    }

    /**
     * this is called when size >= length
     */
    private void growKeyAndVals() {
        // Sized for one more entry than is held now. The whole old arrays are copied, including
        // the slots past mSize.
        int n = ArrayHelpers.idealIntArraySize(mSize + 1);

        int[] nkeys = new int[n];
        Object[] nvalues = new Object[n];

        System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
        System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

        mKeys = nkeys;
        mValues = nvalues;
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void put(int key, Object value) {
        int i;
        // The mSize == 0 test keeps mKeys[mSize - 1] from reading index -1. A key above the last
        // key is appended with no search or shift.
        if (mSize == 0 || key > mKeys[mSize - 1]) {
            i = mSize;
        } else {
            // the key does not belong at the end, so place it by binary search
            insert(key, value);
            return;
        }

        if (i >= mKeys.length) {
            if (mGarbage && mSize >= mKeys.length) {
                gc();
                // Compaction moved the live entries down, so the append slot is the new end.
                i = mSize;
            }

            if (mSize >= mKeys.length) {
                growKeyAndVals();
            }
        }

        mKeys[i] = key;
        mValues[i] = value;
        mSize = i + 1;
    }

    /**
     * Removes all key-value mappings from this SparseArrayMap.
     */
    public void clear() {
        // Only values are nulled, so the objects can be collected. Stale keys past mSize are never
        // read.
        for (int i = 0, s = mSize; i < s; i++) {
            mValues[i] = null;
        }

        mSize = 0;
        mGarbage = false;
    }

    @Override
    public SparseArrayMap clone() {
        try {
            SparseArrayMap clone = (SparseArrayMap) super.clone();
            // Both arrays are copied so the two maps can change independently. The value objects
            // themselves stay shared.
            clone.mKeys = mKeys.clone();
            clone.mValues = mValues.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
    }

    public Object get(int key) {
        return getOrDefault(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified value
     * if no such mapping has been made.
     */
    public Object getOrDefault(int key, Object valueIfKeyNotFound) {
        int i = ArrayHelpers.binarySearch(mKeys, mSize, key);
        // Only the first mSize keys are searched. A negative index means the key is absent, and a
        // DELETED marker counts as absent too.
        if (i < 0 || mValues[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return mValues[i];
        }
    }

    /**
     * Returns the index of the first mapping whose value is the specified
     * object (compared by identity), or -1 if there is none.
     */
    public int indexOfValue(Object value) {
        // Compacting first makes the index line up with keyAt and valueAt. Matching uses ==, so an
        // equal but distinct object is not found.
        if (mGarbage) {
            gc();
        }

        for (int i = 0; i < mSize; i++)
            if (mValues[i] == value) {
                return i;
            }

        return -1;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * SparseArrayMap stores.
     *
     * <p>The keys corresponding to indices in ascending order are guaranteed to
     * be in ascending order, e.g., <code>keyAt(0)</code> will return the
     * smallest key and <code>keyAt(size()-1)</code> will return the largest
     * key.</p>
     */
    public int keyAt(int index) {
        if (mGarbage) {
            gc();
        }

        return mKeys[index];
    }

    /**
     * Puts a key/value pair at its sorted position, replacing the previous
     * value if the key is already mapped.
     */
    public void insert(int key, Object value) {
        int i = ArrayHelpers.binarySearch(mKeys, mSize, key);

        if (i >= 0) {
            mValues[i] = value;
        } else {
            // A negative search result holds the insertion point as its complement.
            i = ~i;

            // A DELETED slot at the insertion point takes the key without shifting. For example,
            // keys [2, 5, 9] with 5 deleted: inserting 4 lands at index 1 and gives [2, 4, 9],
            // still sorted.
            if (i < mSize && mValues[i] == DELETED) {
                mKeys[i] = key;
                mValues[i] = value;
                return;
            }

            if (mGarbage && mSize >= mKeys.length) {
                gc();

                // Search again because indices may have changed.
                i = ~ArrayHelpers.binarySearch(mKeys, mSize, key);
            }

            if (mSize >= mKeys.length) {
                growKeyAndVals();
            }

            // Shifts the tail right by one to open slot i. With mSize 3 and i 1, two entries move.
            if (mSize - i != 0) {
                System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
                System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
            }

            mKeys[i] = key;
            mValues[i] = value;
            mSize++;
        }
    }

    /**
     * Returns the number of key-value mappings that this SparseArrayMap
     * currently stores.
     */
    public int size() {
        if (mGarbage) {
            gc();
        }

        return mSize;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * SparseArrayMap stores.
     *
     * <p>The values corresponding to indices in ascending order are guaranteed
     * to be associated with keys in ascending order, e.g.,
     * <code>valueAt(0)</code> will return the value associated with the
     * smallest key and <code>valueAt(size()-1)</code> will return the value
     * associated with the largest key.</p>
     */
    public Object valueAt(int index) {
        if (mGarbage) {
            gc();
        }

        return mValues[index];
    }

    /**
     * Returns a string representation of this SparseArrayMap object.
     */
    @Override
    public String toString() {
        // size() compacts first, so the loop can use mSize and indexes directly.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(mSize * 28);
        buffer.append('{');
        for (int i = 0; i < mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A map that holds itself prints a placeholder instead of recursing forever.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
