package dagger.hilt.android

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.Contexts
import dagger.hilt.EntryPoints
import kotlin.jvm.JvmStatic

object b_2 {

    /**
     * 从 Activity 实例获取指定的 EntryPoint 实现，用于在普通类中获取依赖项。
     *
     * @param activity 实现了该 EntryPoint 接口的 Activity 实例
     * @param entryPoint 你的 EntryPoint 接口 Class, 比如 MyEntryPoint.class
     * @return 该接口的具体实现，可调用其中定义的方法以获取依赖
     * */
    @JvmStatic
    fun <T> b(activity: Activity, entryPoint: Class<T>): T {
        // The activity must be a Hilt entry-point holder, such as one annotated
        // @AndroidEntryPoint, or EntryPoints.get fails.
        return EntryPoints.get(activity, entryPoint)
    }

    /**
     * 从 Application Context 中获取指定 EntryPoint 的实现，用于在任意地方获取应用级依赖
     *
     * 传入的 Context 自动转换为 Application Context（即使你传入的是 Activity Context）
     *
     * @param context 任意 Context（实际会转为 Application Context）
     * @param entryPoint 你定义的 EntryPoint 接口类
     * @return 该接口的实现，可调用其中方法获取 Hilt 提供的依赖
     */
    @JvmStatic
    fun <T> d(context: Context, entryPoint: Class<T>): T {
        // applicationContext is taken first, so an Activity context still resolves
        // application-level bindings.
        return EntryPoints.get(
            Contexts.getApplication(context.applicationContext),
            entryPoint
        )
    }

    /**
     * 从 Fragment 实例获取指定的 EntryPoint 实现，用于在普通类或 ViewModel 中获取 Fragment 级依赖（比如在单例类全局使用）
     *
     * @param fragment 实现了该 EntryPoint 接口的 Fragment 实例
     * @param entryPoint 你的 EntryPoint 接口 Class, 比如 MyEntryPoint::class.java
     * @return 该接口的具体实现，可调用其中定义的方法以获取依赖
     * */
    @JvmStatic
    fun <T> f(fragment: Fragment, entryPoint: Class<T>): T {
        // Same rule as b: the fragment must be a Hilt entry-point holder.
        return EntryPoints.get(fragment, entryPoint)
    }

    /**
     * 从 View 实例获取指定的 EntryPoint 实现，用于在普通类或自定义 View 中获取 View 所在作用域的依赖。
     * View 作用域通常是由 Activity 或 Fragment 承载，根据 View 所在 Context 决定作用域。
     *
     * @param view 实现了该 EntryPoint 接口的 View 实例
     * @param entryPoint 你的 EntryPoint 接口 Class, 比如 MyEntryPoint.class
     * @return 该接口的具体实现，可调用其中定义的方法以获取依赖
     */
    @JvmStatic
    fun <T> h(view: View, entryPoint: Class<T>): T {
        return EntryPoints.get(view, entryPoint)
    }

    /**
     * 以 reified 类型参数调用 [b]
     */
    inline fun <reified T> a(activity: Activity): T {
        // Reified T drops the Class argument: a<MyEntryPoint>(activity) equals b(activity,
        // MyEntryPoint::class.java).
        return b(activity, T::class.java)
    }

    /**
     * 以 reified 类型参数调用 [d]
     */
    inline fun <reified T> c(context: Context): T {
        // c<MyEntryPoint>(context) equals d(context, MyEntryPoint::class.java).
        return d(context, T::class.java)
    }

    /**
     * 以 reified 类型参数调用 [f]
     */
    inline fun <reified T> e(fragment: Fragment): T {
        return f(fragment, T::class.java)
    }

    /**
     * 以 reified 类型参数调用 [h]
     */
    inline fun <reified T> g(view: View): T {
        return h(view, T::class.java)
    }
}
