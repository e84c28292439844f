/*
 * Replaces all route rows of one module with the entries of a RouterTable, as a task queued on
 * DaoCenter's executor. Each map entry becomes one router_entry row made of module name, origin
 * URL and target URL, and the delete and the inserts commit together.
 */
package cn.com.cyvonex.libs.hybooster.mapping;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;
import java.util.Set;

final class RouterDao implements IDao {

    public RouterDao() {

    }

    public static void insertOrReplace(RouterTable routerTable) {
        DaoCenter.getInstance().getExecutor().execute(new InsertOrReplaceTask(routerTable));
    }

    public static class InsertOrReplaceTask implements Runnable {

        private RouterTable table;

        public InsertOrReplaceTask(RouterTable routerTable) {
            this.table = routerTable;
        }

        @Override
        public void run() {
            SQLiteDatabase db = DaoCenter.getInstance().getDBHelper().getWritableDatabase();
            db.beginTransaction();
            // A null table still opens and commits an empty transaction.
            if (table != null) {
                // Old routes go first, so routes missing from the new table disappear; an empty
                // items map leaves the module with no routes.
                db.delete("router_entry", "module_name= ?", new String[]{table.tableName});
                if (table.items != null && table.items.size() > 0) {
                    Set<Map.Entry<String, String>> entrySet = table.items.entrySet();
                    for (Map.Entry<String, String> entry : entrySet) {
                        ContentValues cv = new ContentValues();
                        cv.put("module_name", table.tableName);
                        cv.put("origin_url", entry.getKey());
                        cv.put("target_url", entry.getValue());
                        // One row per entry: a table with 3 items writes 3 rows after the delete,
                        // all in the same transaction.
                        db.insert("router_entry", null, cv);
                    }
                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }
}
