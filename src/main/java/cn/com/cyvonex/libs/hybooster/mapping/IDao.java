package cn.com.cyvonex.libs.hybooster.mapping;

/**
 * Marks the classes that write one table of the router database.
 */
interface IDao {
}
