package dimension

import android.content.res.Resources

/** dp to px with the system density. */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
