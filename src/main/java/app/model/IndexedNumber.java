/*
 * Immutable pair of an index string and an int; construction fails if the index is null, so
 * getIndex never returns null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedNumber {

private final String index;
private final int num;

public IndexedNumber(String index, int num) {
        Intrinsics.checkNotNullParameter(index, "index");
        this.index = index;
        this.num = num;
        }

public final String getIndex() {
        return index;
        }

public final int getNum() {
        return num;
    }
}
