package androidx.lifecycle;

/**
 * MutableLiveData under the short name the shrunk code calls it by: d() reads the value, j(value)
 * sets it (on the main thread).
 */
public class F_2<T> extends MutableLiveData<T> {
    public T d() {
        return getValue();
    }

    public void j(T value) {
        setValue(value);
    }
}
