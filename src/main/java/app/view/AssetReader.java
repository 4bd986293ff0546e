/*
 * Reads a whole asset file into a UTF-8 string and returns null instead of throwing when opening
 * or reading fails. The static readAsset only delegates to the Companion singleton, so both give
 * the same result.
 */
package app.view;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// assets 폴더에 있는 파일을 읽어오는 클래스
public abstract class AssetReader {

public static final Companion Companion = new Companion(null);

/**
 * The static form that Kotlin callers use, which sees Companion as the nested class, not the field.
 */
public static String readAsset(String fileName, Context context) {
        return Companion.readAsset(fileName, context);
        }

public static final class Companion {

public Companion(DefaultConstructorMarker marker) {
        this();
        }

public final String readAsset(String fileName, Context context) {
            String inStreamToString;
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            Intrinsics.checkNotNullParameter(context, "context");

        try {
        InputStream inputStream = context.getAssets().open(fileName);
        Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
        // The buffer is sized from available() and filled by one read, and the stream is closed
        // before decoding; an empty asset gives an empty string.
        byte[] bytes = new byte[inputStream.available()];
        inputStream.read(bytes);
        inputStream.close();
        Charset charset = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
        inStreamToString = new String(bytes, charset);
        } catch (IOException e) {
        // Callers therefore get null for a missing or unreadable asset and must check for it.
        e.printStackTrace();
        inStreamToString = null;
        }

        return inStreamToString;
        }

private Companion() {
        }
        }

}
