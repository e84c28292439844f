package com.cyvonex.android.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Turns a lost URI into another postcard to navigate to. Returning ENDING_POSTCARD ends the chain
 * as handled; returning null reports the route as lost.
 */
public interface IDegradeStrategy {
    Postcard ENDING_POSTCARD = new Postcard();

    Postcard resolveDegrade(Uri uri);
}
