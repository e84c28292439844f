package com.cyvonex.android.router;

import android.net.Uri;

/** Rewrites a URI before it is routed. */
public interface IPathReplaceService {
    Uri doReplace(Uri uri);
}
