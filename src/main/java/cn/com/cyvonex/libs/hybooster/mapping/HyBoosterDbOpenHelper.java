package cn.com.cyvonex.libs.hybooster.mapping;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The router database: router_entry (URL mappings per module) and module_entry (version and base URLs
 * per module). The tables are rebuilt empty on an upgrade; the packages fill them again when parsed.
 */
public final class HyBoosterDbOpenHelper extends SQLiteOpenHelper {

    public HyBoosterDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + RouterEntry.TABLE
                + " (module_name TEXT NOT NULL, origin_url TEXT NOT NULL, target_url TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + ModuleEntry.TABLE
                + " (module_name TEXT PRIMARY KEY, module_version TEXT, module_base_url TEXT, module_base_static_url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + RouterEntry.TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ModuleEntry.TABLE);
        onCreate(db);
    }
}
