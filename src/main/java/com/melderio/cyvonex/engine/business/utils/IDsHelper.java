/*
 * Obtains device identifiers through MdidSdkHelper. fetchDeviceIds starts the SDK with this object
 * as its listener and logs the returned code. The SDK later calls onSupport, which forwards each
 * non-empty OAID, VAID and AAID to the AppIdsUpdater given at construction. The identifiers
 * therefore arrive through the callback, never as a return value of fetchDeviceIds.
 */
package com.melderio.cyvonex.engine.business.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import app.util2.Logger;

public class IDsHelper implements IIdentifierListener {

    public static final String TAG = "IDsHelper";

    public AppIdsUpdater updater;


    public IDsHelper(AppIdsUpdater updater) {
        this.updater = updater;
    }


    public final int initSdk(Context context) {
        // This instance is registered as the IIdentifierListener that receives the result.
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    public void fetchDeviceIds(Context context) {

        try {

            int errCode = initSdk(context);

            // Each listed code only picks a log message. An unlisted code is logged only as the
            // raw value below.
            if (errCode == 1008612) {

                Logger.info(TAG, "不支持的设备");

            } else if (errCode == 1008613) {

                Logger.info(TAG, "加载配置文件出错");

            } else if (errCode == 1008611) {

                Logger.info(TAG, "不支持的设备厂商");

            } else if (errCode == 1008614) {

                Logger.info(TAG, "获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");

            } else if (errCode == 1008615) {

                Logger.info(TAG, "反射调用出错");
            }

            Logger.info(TAG, "return value: " + errCode);


        } catch (Exception ex) {

            // Any exception from initialisation is logged and swallowed, so callers get no error
            // signal.
            Logger.error(TAG, "getDeviceIds error: " + ex.getMessage());
        }
    }

    @Override
    public void onSupport(IdSupplier _supplier) {
        // A null supplier means no identifiers are available, so the updater is not called at all.
        if (_supplier == null) {
            return;
        }
        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();
        // Null or empty identifiers are skipped one by one, so the updater receives anywhere from
        // zero to three calls.
        if (updater != null) {
            if (!TextUtils.isEmpty(oaid)) {
                updater.getOAID(oaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                updater.getVAID(vaid);
            }
            if (!TextUtils.isEmpty(aaid)) {
                updater.getAAID(aaid);
            }
        }
    }


    /**
     * Receives each identifier as it becomes available. Despite the get prefix, each method takes
     * a value rather than returning one.
     */
    public interface AppIdsUpdater {
        void getOAID(String oaid);

        void getVAID(String vaid);

        void getAAID(String aaid);
    }
}
