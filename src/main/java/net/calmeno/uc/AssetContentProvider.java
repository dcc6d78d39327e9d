/*
 * Content provider that serves files bundled in the app's assets through content URIs. Query,
 * insert, update and delete do nothing and return null or 0. Only openAssetFile does work: it maps
 * the URI path to an asset name and returns a descriptor for it.
 */
package net.calmeno.uc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public class AssetContentProvider extends ContentProvider {

    private AssetManager assetManager;

    public static final Uri CONTENT_URI = Uri.parse("content://net.calmeno.uc.AssetContentProvider");

    @Override
    public boolean onCreate() {
        assetManager = getContext().getAssets();
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getPath();
        // Drops the leading slash, so the URI path /www/a.html becomes the asset name www/a.html.
        path = path.substring(1);
        try {
            // openFd works only for assets stored uncompressed in the package. A compressed or
            // absent asset throws IOException, which is reported as FileNotFoundException.
            return assetManager.openFd(path);
        } catch (IOException e) {
            throw new FileNotFoundException("No asset found: " + path);
        }
    }
}
