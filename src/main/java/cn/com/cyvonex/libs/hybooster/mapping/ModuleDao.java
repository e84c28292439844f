/*
 * Writes one module row (name, version, base URL, static base URL) as a task on DaoCenter's
 * executor and replaces any row with the same module name. The delete and the insert share one
 * transaction, so other tasks on that executor never see the module missing.
 */
package cn.com.cyvonex.libs.hybooster.mapping;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

final class ModuleDao implements IDao {

    public ModuleDao() {

    }

    /**
     * Returns immediately and the write happens later; DaoCenter.init must have run, or
     * getInstance returns null here.
     */
    public static void insertOrReplace(ModuleEntry ModuleEntry) {
        DaoCenter.getInstance().getExecutor().execute(new InsertOrReplaceTask(ModuleEntry));
    }

    public static class InsertOrReplaceTask implements Runnable {

        private ModuleEntry mModuleEntry;

        public InsertOrReplaceTask(ModuleEntry ModuleEntry) {
            this.mModuleEntry = ModuleEntry;
        }

        @Override
        public void run() {
            SQLiteDatabase db = DaoCenter.getInstance().getDBHelper().getWritableDatabase();
            db.beginTransaction();
            // Deleting rows with this name before inserting keeps this path to at most one row per
            // module name.
            db.delete("module_entry", "module_name = ?", new String[]{mModuleEntry.moduleName});
            ContentValues cv = new ContentValues();
            cv.put("module_name", mModuleEntry.moduleName);
            cv.put("module_version", mModuleEntry.moduleVersion);
            cv.put("module_base_url", mModuleEntry.moduleBaseUrl);
            cv.put("module_base_static_url", mModuleEntry.moduleBaseStaticUrl);
            db.insert("module_entry", null, cv);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }
}
