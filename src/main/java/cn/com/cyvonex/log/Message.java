package cn.com.cyvonex.log;

/**
 * A log message: its type tells the log service how to file it, its content is the text sent.
 */
public abstract class Message {

    public abstract String getType();

    public abstract String getContent();
}
