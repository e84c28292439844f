package cn.com.cyvonex.libs.hybooster.mapping;

import java.util.List;

/**
 * Receives the router tables read from the database, on the database thread.
 */
public interface QueryCallback {

    void onResult(List<RouterTable> tables);
}
