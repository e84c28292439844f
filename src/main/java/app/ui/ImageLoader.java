package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import app.util2.AppContext;
import app.util2.DisplayUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Static Glide helpers; everything except the two methods taking a Context starts its request from
 * the application-wide context returned by AppContext.
 */
public class ImageLoader {


    public static void loadWithTransform(String path,ImageView imageView,int roundedPixel,String color,int size){
        loadWithTransformOptions(path, imageView,roundedPixel,color,size,0,0);
    }

    /**
     * placeholderId and errorId are applied only when greater than 0, so 0 or a negative id leaves
     * that option unset; roundedPixel, color and size go unchanged to BorderTransform.
     */
    public static void loadWithTransformOptions(String path,ImageView imageView,
                                                int roundedPixel,String color,int size,
                                                int placeholderId,int errorId){
        BaseRequestOptions<?> options = new RequestOptions()
                .transform(new BorderTransform(AppContext.getContext(),roundedPixel,color,size))
                .dontAnimate();
        if(placeholderId>0){
            // The returned options are reassigned so that later calls and apply() see the value
            // built here.
            options = options.placeholder(placeholderId);
        }
        if(errorId>0){
            options = options.error(errorId);
        }
        Glide.with(AppContext.getContext())
                .load(path)
                .apply(options)
                .into(imageView);

    }
    /**
     * Resource-id counterpart of loadWithTransform with DiskCacheStrategy.NONE, so the result is
     * never written to or read from Glide's disk cache; it takes no placeholder or error ids.
     */
    public static void loadResourceWithTransform(int res,ImageView imageView,int roundedPixel,String color,int size){
        BaseRequestOptions<?> options = new RequestOptions()
                .transform(new BorderTransform(AppContext.getContext(),roundedPixel,color,size))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate();
        Glide.with(AppContext.getContext())
                .load(res)
                .apply(options)
                .into(imageView);
    }
    /**
     * Returns null when the id resolves to no drawable; a non-bitmap drawable must report a
     * positive intrinsic width and height, since Bitmap.createBitmap rejects zero or negative
     * sizes.
     */
    public static Drawable createRoundedDrawable(int resId,int rounded){
        Drawable drawable = ContextCompat.getDrawable(AppContext.getContext(), resId);
        if(drawable==null)
            return null;
        Bitmap bitmap = drawable instanceof BitmapDrawable?((BitmapDrawable)drawable).getBitmap()
                :
                Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
        if(!(drawable instanceof BitmapDrawable)){
            Canvas canvas = new Canvas(bitmap);
            // Without explicit bounds a drawable draws into an empty rectangle, leaving the new
            // bitmap blank.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        RoundedBitmapDrawable mDrawable = RoundedBitmapDrawableFactory.create(AppContext.getContext().getResources(), bitmap);
        // rounded is taken as pixels here, unlike the dp radii of the methods below.
        mDrawable.setCornerRadius(rounded);
        return mDrawable;
    }
    /**
     * Radius is fixed at 100 dp, converted to pixels for the current display.
     */
    public static void loadCropped(int resId, ImageView view) {
        Glide.with(AppContext.getContext())
                .load(resId)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(AppContext.getContext(), 100f)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(view);
    }

    // ======================== UNIFIED LOADING METHODS ========================

    /**
     * Unified method for loading images with placeholder
     * @param context Context
     * @param url Image URL
     * @param imageView Target ImageView
     * @param placeholderRes Placeholder resource id (0 for none)
     * @param roundedCorner Corner radius in dp
     */
    public static void loadWithPlaceholderRes(Context context, String url, ImageView imageView, int placeholderRes, float roundedCorner) {
        // placeholderRes of 0 or below means no placeholder, the same as passing null to
        // loadWithPlaceholder.
        Drawable placeholder = placeholderRes > 0 ? ResourcesCompat.getDrawable(context.getResources(), placeholderRes, null) : null;
        loadWithPlaceholder(context, url, imageView, placeholder, roundedCorner);
    }

    /**
     * Unified method for loading images with placeholder drawable
     * @param context Context
     * @param url Image URL
     * @param imageView Target ImageView
     * @param placeholder Placeholder drawable (null for none)
     * @param roundedCorner Corner radius in dp
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, Drawable placeholder, float roundedCorner) {
        // roundedCorner is in dp and converted to pixels on every call.
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(context, roundedCorner)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);

        // With no placeholder neither error nor placeholder is set; otherwise the placeholder is
        // the drawable the view already shows, and the given one only when the view is empty.
        if (placeholder != null) {
            request = request.error(placeholder);
            if (imageView.getDrawable() != null) {
                request = request.placeholder(imageView.getDrawable());
            } else {
                request = request.placeholder(placeholder);
            }
        }
        request.into(imageView);
    }

    // ======================== PUBLIC API METHODS ========================

    /**
     * Basic image loading with default settings
     */
    public static void loadImage(String url, ImageView imageView) {
        // Default radius is 100 dp with no placeholder.
        loadWithPlaceholderRes(AppContext.getContext(), url, imageView, 0, 100f);
    }

    /**
     * Image loading with placeholder
     */
    public static void loadImageWithPlaceholder(String url, ImageView imageView, int placeholderRes) {
        loadWithPlaceholderRes(AppContext.getContext(), url, imageView, placeholderRes, 100f);
    }

    /**
     * Image loading with custom rounded corner size
     */
    public static void loadImageSized(String url, ImageView imageView, int placeholderRes, float roundedCorner) {
        loadWithPlaceholderRes(AppContext.getContext(), url, imageView, placeholderRes, roundedCorner);
    }

    /**
     * Image loading with custom placeholder drawable
     */
    public static void loadImageWithFallback(String url, ImageView imageView, Drawable fallback, float roundedCorner) {
        loadWithPlaceholder(AppContext.getContext(), url, imageView, fallback, roundedCorner);
    }

    /**
     * Image loading with error state handling
     */
    public static void loadImageWithError(String url, ImageView imageView, int errorRes, float roundedCorner) {
        // Same shape as loadWithPlaceholder but uses FitCenter as the first transformation and an
        // error resource; errorRes of 0 or below sets neither error nor placeholder.
        Context context = AppContext.getContext();
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(url)
                .transform(new FitCenter(), new RoundedCorners(DisplayUtil.dpToPx(context, roundedCorner)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);

        if (errorRes > 0) {
            request = request.error(errorRes);
            // The placeholder is the error drawable only when the view is empty; otherwise it is the
            // drawable already shown.
            if (imageView.getDrawable() == null) {
                request = request.placeholder(ResourcesCompat.getDrawable(context.getResources(), errorRes, null));
            } else {
                request = request.placeholder(imageView.getDrawable());
            }
        }
        request.into(imageView);
    }

}
