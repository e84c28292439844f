/*
 * Keeps URL routing tables in a SQLite database and runs the reads and writes shown here on one
 * single-thread executor. init must run once before getInstance returns anything but null, and the
 * DAO classes call getInstance directly. update queues a module-row task and then a route-rows
 * task. Because the executor runs tasks in submission order, a getRouterTables call made after
 * update sees both writes. The query rebuilds RouterTable objects from router_entry rows, fills in
 * version and URLs from module_entry rows, and passes the list to the callback on the executor
 * thread.
 */
package cn.com.cyvonex.libs.hybooster.mapping;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class DaoCenter {

    private static final String DB_NAME = "hybooster_router_table";

    private static DaoCenter INSTANCE;

    /**
     * Created once in the constructor; tasks reach it through getInstance().getDBHelper() instead
     * of keeping their own reference.
     */
    private volatile HyBoosterDbOpenHelper mDbHelper;

    /**
     * One thread, so tasks run one at a time in the order they were queued; a delete-then-insert
     * inside one task never interleaves with another task.
     */
    private Executor executor = Executors.newSingleThreadExecutor();

    private DaoCenter(Context context) {
        mDbHelper = new HyBoosterDbOpenHelper(context, DB_NAME, null, 3);
    }

    public static DaoCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first call creates the instance; later calls, even with a different Context, change
     * nothing.
     */
    public static void init(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new DaoCenter(context);
        }
    }

    public HyBoosterDbOpenHelper getDBHelper() {
        return mDbHelper;
    }

    public Executor getExecutor() {
        return executor;
    }

    /**
     * Returns at once; the callback runs later on the executor thread, not on the caller's thread.
     */
    public void getRouterTables(final QueryCallback callback) {
        getInstance().getExecutor().execute(new QueryTask(callback));
    }

    /**
     * A null table is ignored. Otherwise two tasks are queued, module row first and route rows
     * second, and each commits in its own transaction.
     */
    public void update(RouterTable routerTable) {
        if (routerTable == null) {
            return;
        }

        ModuleDao.insertOrReplace(
                new ModuleEntry(routerTable.tableName, routerTable.version, routerTable.baseUrl, routerTable.baseStaticUrl));
        RouterDao.insertOrReplace(routerTable);
    }

    public class QueryTask implements Runnable {

        QueryCallback callback;

        public QueryTask(QueryCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            SQLiteDatabase db = getInstance().getDBHelper().getReadableDatabase();
            db.beginTransaction();
            String orderBy = "module_name DESC";// 根据module_name降序
            // Rows come sorted by module name, descending, but the HashMap below does not keep
            // that order, so the result list follows the map's iteration order.
            Cursor cursor = db.query("router_entry", RouterEntry.COLUMN_ALL, null, null, null, null, orderBy);
            Map<String, RouterTable> tableMap = new HashMap<>();// key module_name
            // -1 means not resolved yet; column indices are looked up on the first row and reused
            // for the rest.
            int module_name_index = -1;
            int origin_url_index = -1;
            int target_url_index = -1;
            while (cursor.moveToNext()) {
                if (module_name_index == -1) {
                    module_name_index = cursor.getColumnIndex("module_name");
                    origin_url_index = cursor.getColumnIndex("origin_url");
                    target_url_index = cursor.getColumnIndex("target_url");
                }

                String module_name = cursor.getString(module_name_index);
                String origin_url = cursor.getString(origin_url_index);
                String target_url = cursor.getString(target_url_index);

                // Groups rows by module: rows (a, /x, /lx) and (a, /y, /ly) produce one
                // RouterTable "a" with two items.
                RouterTable routerTable = tableMap.get(module_name);
                if (routerTable == null) {
                    routerTable = new RouterTable(module_name);
                    tableMap.put(module_name, routerTable);
                }
                routerTable.putItem(origin_url, target_url);
            }
            cursor.close();

            // query module
            cursor = db.query("module_entry", ModuleEntry.COLUMN_ALL, null, null, null, null, orderBy);
            int module_version_index = -1;
            int module_base_url_index = -1;
            int module_base_static_url = -1;
            while (cursor.moveToNext()) {
                if (module_version_index == -1) {
                    // Resolved again because module_entry has a different column layout from
                    // router_entry.
                    module_name_index = cursor.getColumnIndex("module_name");
                    module_version_index = cursor.getColumnIndex("module_version");
                    module_base_url_index = cursor.getColumnIndex("module_base_url");
                    module_base_static_url = cursor.getColumnIndex("module_base_static_url");
                }

                String module_name = cursor.getString(module_name_index);
                String moduleVersion = cursor.getString(module_version_index);
                String moduleBaseUrl = cursor.getString(module_base_url_index);
                String baseStaticUrl = cursor.getString(module_base_static_url);

                RouterTable routerTable = tableMap.get(module_name);
                // A module row with no route rows is dropped, so a table appears in the result
                // only if router_entry has at least one row for it.
                if (routerTable != null) {
                    routerTable.version = moduleVersion;
                    routerTable.baseUrl = moduleBaseUrl;
                    routerTable.baseStaticUrl = baseStaticUrl;
                }
            }
            cursor.close();
            // Only reads happened inside this transaction, so committing just closes it.
            db.setTransactionSuccessful();
            db.endTransaction();

            Set<String> keys = tableMap.keySet();
            List<RouterTable> result = new ArrayList<>();
            Iterator<String> it = keys.iterator();
            while (it.hasNext()) {
                result.add(tableMap.get(it.next()));
            }
            // Called even when nothing was found, with an empty list.
            callback.onResult(result);
        }
    }
}
