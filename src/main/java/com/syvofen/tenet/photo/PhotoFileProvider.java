/*
 * Empty FileProvider subclass, so the app can declare its own provider class.
 */
package com.syvofen.tenet.photo;

import androidx.core.content.FileProvider;

public class PhotoFileProvider extends FileProvider {
    public PhotoFileProvider() {
    }
}
