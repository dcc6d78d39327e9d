/*
 * Checks that the app's content provider returns each asset byte for byte, and that a path with no
 * asset ends in FileNotFoundException.
 */
package net.calmeno.uc;

import static org.junit.Assert.assertArrayEquals;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetContentProviderTest {

    /**
     * The part of the URI after this base is the asset path, so "images/icon.png" tests a nested
     * path.
     */
    private static final String BASE = "content://net.calmeno.uc.AssetContentProvider/";

    @Test
    public void servesTheAsset() throws Exception {
        ContentResolver resolver = AndroidSide.app().getContentResolver();
        for (String path : new String[] {"api.js", "images/icon.png"}) {
            try (InputStream served = resolver.openInputStream(Uri.parse(BASE + path));
                 InputStream asset = AndroidSide.app().getAssets().open(path)) {
                // Passing the path as the message shows which asset did not match.
                assertArrayEquals(path, asset.readAllBytes(), served.readAllBytes());
            }
        }
    }

    @Test(expected = FileNotFoundException.class)
    public void refusesAMissingOne() throws Exception {
        // No asset exists under this name, so openInputStream must throw.
        AndroidSide.app().getContentResolver().openInputStream(Uri.parse(BASE + "missing.js"));
    }
}
