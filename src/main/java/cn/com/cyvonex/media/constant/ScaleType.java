package cn.com.cyvonex.media.constant;

/** How a video fills its view. */
public enum ScaleType {
    /** Stretched to fill the view, ignoring the aspect ratio. */
    TYPE_MATCH,
    /** Fills the view at its aspect ratio; what overflows is cropped. */
    TYPE_FULL,
    /** Fits inside the view at its aspect ratio, with bars where it falls short. */
    TYPE_DEFAULT
}
