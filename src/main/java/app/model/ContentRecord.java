/*
 * Stores one content item as a Realm object, holding the same seven values as
 * ContentList.ContentEntry but mutable and unchecked for null. Every public getter and setter goes
 * through a realmGet$/realmSet$ pair rather than the field itself. When Realm substitutes a proxy
 * subclass that overrides those pairs, reads and writes reach the stored object. On a plain
 * instance they just use the fields.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * 내용 정보를 담는 클래스
 */
public class ContentRecord extends RealmObject {

/**
 * A proxy instance needs its Realm object context injected as soon as it is constructed; a plain
 * record skips this step.
 */
public ContentRecord() {
        if (this instanceof RealmObjectProxy) {
        ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        }

private String index;
public final String getIndex() { return realmGet$index(); }
public final void setIndex(String index) { realmSet$index(index); }
public String realmGet$index() { return index; }
public void realmSet$index(String index) { this.index = index; }

private String title;
public final String getTitle() { return realmGet$title(); }
public final void setTitle(String title) { realmSet$title(title); }
public String realmGet$title() { return title; }
public void realmSet$title(String title) { this.title = title; }

private boolean isImg;
public final boolean isImg() { return realmGet$isImg(); }
public final void setImg(boolean isImg) { realmSet$isImg(isImg); }
public boolean realmGet$isImg() { return isImg; }
public void realmSet$isImg(boolean isImg) { this.isImg = isImg; }

private String imgEx;
public final String getImgEx() { return realmGet$imgEx(); }
public final void setImgEx(String imgEx) { realmSet$imgEx(imgEx); }
public String realmGet$imgEx() { return imgEx; }
public void realmSet$imgEx(String imgEx) { this.imgEx = imgEx; }

/**
 * Boxed, so unlike ContentEntry's int this number can be null, and getNo returns null on a new
 * record until setNo is called.
 */
private Integer no;
public final Integer getNo() { return realmGet$no(); }
public final void setNo(Integer no) { realmSet$no(no); }
public Integer realmGet$no() { return no; }
public void realmSet$no(Integer no) { this.no = no; }

private String subTitle;
public final String getSubTitle() { return realmGet$subTitle(); }
public final void setSubTitle(String subTitle) { realmSet$subTitle(subTitle); }
public String realmGet$subTitle() { return subTitle; }
public void realmSet$subTitle(String subTitle) { this.subTitle = subTitle; }

private String contents;
public final String getContents() { return realmGet$contents(); }
public final void setContents(String contents) { realmSet$contents(contents); }
public String realmGet$contents() { return contents; }
public void realmSet$contents(String contents) { this.contents = contents; }

}
