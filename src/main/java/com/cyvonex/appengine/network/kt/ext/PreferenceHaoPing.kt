/*
 * Property delegate that reads and writes one key in the private SharedPreferences file
 * "shareName". Reads pick the getter from the default value's type and writes pick the putter from
 * the assigned value's type, covering Long, String, Int, Boolean and Float only. Nothing is
 * cached, so every property access goes to the preferences.
 */
package com.cyvonex.appengine.network.kt.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 *
 * @param context Context
 * @param name String  name是属性的名称，通过PreferenceHaoPing获取对应的值
 * @param default T 这个是默认值
 */
class PreferenceHaoPing<T>(private val context: Context, private val name: String,private val default:T){
    //保存数据的sp名称为 "shareName"
    private val prefs : SharedPreferences by lazy {
        // Opened lazily, on the first read or write.
        context.getSharedPreferences("shareName",Context.MODE_PRIVATE)
    }

    /**
     * 这个函数主要是找到默认值的类型，然后进行sp的获取操作
      * @param name String
     * @param default T
     * @return T
     */
    private fun <T> findPreference(name: String, default: T): T =with(prefs){
        // With default 1 the key is read by getInt; SharedPreferences throws ClassCastException if
        // the key holds another type.
        val result : Any? = when(default){
            is Long -> getLong(name, default as Long) as Any
            is String -> getString(name, default as String) as Any
            is Int -> getInt(name, default as Int) as Any
            is Boolean -> getBoolean(name, default as Boolean) as Any
            is Float -> getFloat(name, default as Float) as Any
            else -> throw IllegalArgumentException("This type can be saved into Preferences")
        }

        result as T
    }

    /**
     * apply() updates memory at once and writes to disk in the background.
     */
    @SuppressLint("CommitPrefEdits")
    private fun <T> putPreference(name: String, value: T) = with(prefs.edit()) {
        // A null value matches no branch and throws IllegalArgumentException.
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> throw IllegalArgumentException("This type can't be saved into Preferences")
        }.apply()
    }
    //被委托对象的get操作，调用findPreference函数获取值，进行返回
     operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return findPreference(name,default)
    }
    //被委托对象的set操作，调用putPreference方法进行数据写入
    //例如：private var sex: Int by PreferenceHaoPing(context, "sex", 1)
    //表示：我创建了一个私有的可变得变量，它的名称叫sex，它的类型是Int 类型，这个属性是由PreferenceHaoPing这个类来管理着
     operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putPreference(name,value)
    }
}
