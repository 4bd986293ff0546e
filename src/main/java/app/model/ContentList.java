/*
 * Wraps a list of ContentEntry values, each an immutable record of a numbered content item with an
 * index, title, subtitle, body text, an image flag and an image string. The wrapper and every
 * entry reject null arguments at construction. The list is stored as passed.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentList {

public ContentList(List<ContentEntry> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        }

private final List<ContentEntry> list;
public final List<ContentEntry> getList() { return list; }

/**
 * Serializable, so single entries can go through Java serialization even though the wrapping
 * ContentList cannot.
 */
public static final class ContentEntry implements Serializable {

public ContentEntry(
        int no,
        final String index,
        final String title,
        final String subTitle,
        final String contents,
        boolean isImg,
        final String imgEx) {

        // Every string is checked before any field is set, so one null argument fails with an
        // exception naming it and no entry is built; no and isImg are primitives and need no
        // check.
        Intrinsics.checkNotNullParameter(index, "index");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(contents, "contents");
        Intrinsics.checkNotNullParameter(imgEx, "imgEx");

        this.no = no;
        this.index = index;
        this.title = title;
        this.subTitle = subTitle;
        this.contents = contents;
        this.isImg = isImg;
        this.imgEx = imgEx;

        }

private final int no;
public final int getNo() {
        return no;
        }

private final String index;
public final String getIndex() {
        return index;
        }

private final String title;
public final String getTitle() {
        return title;
        }

private final String subTitle;
public final String getSubTitle() {
        return subTitle;
        }

private final String contents;
public final String getContents() {
        return contents;
        }

private final boolean isImg;
public final boolean isImg() {
        return isImg;
        }

private final String imgEx;
public final String getImgEx() {
        return imgEx;
        }

        }
}
