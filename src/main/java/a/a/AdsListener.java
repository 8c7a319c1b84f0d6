/*
 * Error callback; AdLoader passes its name as id and appends the name to message.
 */
package a.a;

public interface AdsListener {

    void onError(String id, String message);
}
