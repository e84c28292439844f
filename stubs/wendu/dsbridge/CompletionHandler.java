// Stand-in for DSBridge's CompletionHandler, written for this project: how a Java method
// registered with DWebView.addJavascriptObject answers the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
