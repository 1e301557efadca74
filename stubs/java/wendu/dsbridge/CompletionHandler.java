// Stand-in for the DSBridge-Android library (not served by any registry): lets an asynchronous Java method answer the JavaScript that called it.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
