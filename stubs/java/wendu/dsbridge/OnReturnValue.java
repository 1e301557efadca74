// Stand-in for the DSBridge-Android library (not served by any registry): receives what a JavaScript handler returned.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
