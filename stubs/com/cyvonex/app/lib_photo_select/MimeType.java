// Stand-in for the in-house photo selection library (com.cyvonex.app.lib_photo_select), which is
// not in this tree and not served: the media types the picker may offer, written for this project.
package com.cyvonex.app.lib_photo_select;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    public final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** Every still image type, without GIF. */
    public static Set<MimeType> ofImageNoGif() {
        return EnumSet.of(JPEG, PNG, BMP, WEBP);
    }
}
