package net.calmeno.crypto;

import android.view.View;

/**
 * Gives the root view whose children take part in a shared-element transition; null while there is
 * none.
 */
interface ViewSource {
    View getView();
}
