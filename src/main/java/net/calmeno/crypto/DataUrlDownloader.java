package net.calmeno.crypto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Script and asset helpers for the pages, and the saving of data: URL downloads.
 */
public class DataUrlDownloader {

    private static final String TAG = "TD_DL";

    /** The extension API that the pages and the content scripts build on (ceApi). */
    private static final String API_SCRIPT = "api.js";

    /**
     * Wraps the script in a function of its own; with a Context, the extension API comes first.
     */
    public static String wrapScript(Context ctx, String script) {
        String wrapped = "(function() {\n" + script + "\n})();";
        return ctx == null ? wrapped : prepareScript(ctx, wrapped, true);
    }

    /**
     * The script, behind the extension API when withApi is set.
     */
    public static String prepareScript(Context ctx, String script, boolean withApi) {
        return withApi ? readAsset(ctx, API_SCRIPT) + "\n" + script : script;
    }

    /** The asset's text, or "" when it can't be read. */
    public static String readAsset(Context ctx, String name) {
        try (InputStream in = ctx.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "cannot read asset " + name, e);
            return "";
        }
    }

    /** The asset image, or null when it can't be read. */
    public static Bitmap loadImage(Context ctx, String path) {
        try (InputStream in = ctx.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "cannot read image " + path, e);
            return null;
        }
    }

    /**
     * Decodes a data: URL, base64 or percent-encoded, into a file in Downloads, then sends the
     * callback message 3 with the text to show, success or failure.
     */
    public static void download(String url, Handler.Callback callback) {
        String text;
        try {
            int comma = url.indexOf(',');
            if (!url.startsWith("data:") || comma < 0) {
                throw new IllegalArgumentException("not a data: URL");
            }
            String header = url.substring(5, comma);
            String data = url.substring(comma + 1);
            byte[] bytes = header.endsWith(";base64")
                    ? Base64.decode(data, Base64.DEFAULT)
                    : Uri.decode(data).getBytes(StandardCharsets.UTF_8);

            String mime = header.split(";")[0];
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime.isEmpty() ? "text/plain" : mime);
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            dir.mkdirs();
            File file = new File(dir, "download-" + System.currentTimeMillis() + (extension == null ? "" : "." + extension));
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            text = "Saved " + file.getPath();
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "download failed", e);
            text = "Download failed";
        }
        callback.handleMessage(Message.obtain(null, 3, text));
    }
}
